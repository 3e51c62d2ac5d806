/*
 * Describes a VodList request for one category as an immutable value with JSON keys fixed by
 * Jackson.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter

/**
 * categoryid must be passed but may be null, and count has no default; ordering and both filter
 * lists default to null.
 */
data class VodListRequest(
    @JsonProperty("categoryid")
    val categoryid: String?,
    @JsonProperty("count")
    val count: Int,
    @JsonProperty("offset")
    val offset: Int = 0,
    @JsonProperty("orderType")
    val orderType: Int? = null,
    @JsonProperty("filterlist")
    val filterlist: List<NamedParameter>? = null,
    @JsonProperty("excluderlist")
    val excluderlist: List<NamedParameter>? = null
) : BaseRequest("VodList")
