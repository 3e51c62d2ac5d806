/*
 * Body of a channel list query in which every field is nullable. Unlike the other requests here,
 * it does not extend BaseRequest, so it has no requestName or properties.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter

/**
 * channelNamespace has no default value, so every construction must pass it, even if only as null.
 */
data class ChannelListRequest(
    @JsonProperty("categoryid")
    val categoryid: String? = null, // nullable

    @JsonProperty("count")
    val count: Int? = -1,

    @JsonProperty("offset")
    val offset: Int? = 0,

    @JsonProperty("contenttype")
    val contenttype: String? = null,

    @JsonProperty("domain")
    val domain: Int? = null,

    @JsonProperty("channelNamespace")
    val channelNamespace: String?,

    @JsonProperty("filterlist")
    val filterlist: List<NamedParameter>? = null
)
