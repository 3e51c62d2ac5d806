/*
 * Maps a nullable genre list from a JSON reply, with the BaseResponse status fields.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre

data class GetGenreListResponse(
    @JsonProperty("genres")
    val genres: List<Genre>?
) : BaseResponse()
