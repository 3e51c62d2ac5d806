/*
 * Jackson-mapped chapter with an integer id and offtime, a title and an optional Picture.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class Chapter (
    @JsonProperty("id") val id:Int,
    @JsonProperty("title") val title:String,
    @JsonProperty("offtime") val offtime:Int,
    @JsonProperty("picture") val picture:Picture?
    )
