/*
 * Holds the fields of a ContentDetail request for Jackson to write under the given JSON keys;
 * every field may be null, and idType defaults to 0 rather than null.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentDetailRequest(
    @JsonProperty("vod") val vod: String? = null,
    @JsonProperty("channel") val channel: String? = null,
    @JsonProperty("category") val category: String? = null,
    @JsonProperty("vas") val vas: String? = null,
    @JsonProperty("playbill") val playbill: String? = null,
    @JsonProperty("idType") val idType: Int? = 0,
    @JsonProperty("filterType") val filterType: Int? = null
) : BaseRequest(requestName = "ContentDetail")
