/*
 * Holds a recommendation query as an immutable Jackson-mapped value; unlike the other requests
 * here, it extends no base class.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * vodid, count and ratingId have no defaults, so skipping the defaulted fields between them needs
 * named arguments.
 */
data class QueryDynamicRecmFilmRequest(
    @JsonProperty("vodid")
    val vodid: Int?,
    @JsonProperty("count")
    val count: Int,
    @JsonProperty("offset")
    val offset: Int = 0,
    @JsonProperty("type")
    val type: Int? = 0,
    @JsonProperty("scenario")
    val scenario: String? = null,
    @JsonProperty("network")
    val network: Int? = null,
    @JsonProperty("recmdRegionID")
    val recmdRegionID: String? = null,
    @JsonProperty("ratingId")
    val ratingId: Int?
)
