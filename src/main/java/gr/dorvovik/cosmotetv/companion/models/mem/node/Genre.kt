/*
 * Jackson-bound genre record; only genreName is a var, so it can change after deserialization.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class Genre(
		@JsonProperty("genreId")
		val genreId: Int,
		@JsonProperty("genreType")
		val genreType: Int,
		@JsonProperty("genreName")
		var genreName: String
)
