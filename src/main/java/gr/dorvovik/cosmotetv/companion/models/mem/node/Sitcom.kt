/*
 * Maps one JSON episode entry with its vodid, episode number, vod type and name.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class Sitcom(
    @JsonProperty("vodid")
    val vodid: String,

    @JsonProperty("sitcomnum")
    val sitcomnum: Int,

    @JsonProperty("vodtype")
    val vodtype: Int,

    @JsonProperty("name")
    val name: String
)
