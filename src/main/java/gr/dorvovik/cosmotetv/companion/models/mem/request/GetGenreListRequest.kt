/*
 * Models a GetGenreList request; genreType and genreIds are both optional and default to null.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class GetGenreListRequest(
    @JsonProperty("genreType") val genreType: Int? = null,
    @JsonProperty("genreIds") val genreIds: List<String>? = null
) : BaseRequest(requestName = "GetGenreList")
