/*
 * Maps a named attribute filter whose include and exclude lists are sent as comma-joined strings
 * rather than JSON arrays.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class SpecifiedAttributes (
    @JsonProperty("name")
    val name: String,

    @JsonIgnore
    val include: List<String>?,

    @JsonIgnore
    val exclude: List<String>?
) {
    /**
     * For example, ["a","b"] becomes "a,b", a null list stays null, and an empty list gives "".
     */
    @get:JsonProperty("include")
    val includeString: String?
        get() = include?.joinToString(",")

    @get:JsonProperty("exclude")
    val excludeString: String?
        get() = exclude?.joinToString(",")
}
