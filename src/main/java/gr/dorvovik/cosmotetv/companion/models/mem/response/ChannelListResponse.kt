/*
 * Maps a channel list and its total count; it does not extend BaseResponse, so it has no status
 * fields.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel

data class ChannelListResponse(
    @JsonProperty("counttotal")
    val counttotal: Int,

    @JsonProperty("channellist")
    val channellist: List<Channel>?
)
