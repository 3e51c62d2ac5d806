/*
 * Gathers VOD, channel, category and playbill entries from a single JSON reply into four nullable
 * lists. It does not extend BaseResponse, so it has no retcode or isSuccess, and callers must
 * null-check each list.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.CategoryDetails
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillMem
import gr.dorvovik.cosmotetv.companion.models.mem.node.VodMem

data class ContentDetailResponse(
    @JsonProperty("vodlist")
    val vodlist: List<VodMem>?,

    @JsonProperty("channellist")
    val channellist: List<Channel>?,

    @JsonProperty("categorylist")
    val categorylist: List<CategoryDetails>?,

    @JsonProperty("playbilllist")
    val playbilllist: List<PlayBillMem>?
)
