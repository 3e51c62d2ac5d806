/*
 * Pages through entries for one vodid, which is the only required, non-null field; count defaults
 * to -1 and offset to 0.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class SitcomListRequest(
    @JsonProperty("count")
    val count: Int = -1,
    @JsonProperty("offset")
    val offset: Int = 0,
    @JsonProperty("vodid")
    val vodid: String
)
