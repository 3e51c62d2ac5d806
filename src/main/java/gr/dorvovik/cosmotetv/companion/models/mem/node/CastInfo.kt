/*
 * Jackson-mapped cast entry with an id, an integer role type and a name, none nullable.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class CastInfo(
    @JsonProperty("castId") val castId:String,
    @JsonProperty("roleType") val roleType:Int,
    @JsonProperty("castName") val castName:String
)
