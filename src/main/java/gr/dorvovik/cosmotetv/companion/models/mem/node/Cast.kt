/*
 * Jackson-mapped holder of four credit strings (actor, director, producer, adaptor), each declared
 * nullable.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class Cast(
    @JsonProperty("actor") val actor:String?,
    @JsonProperty("director")  val director:String?,
    @JsonProperty("producer") val producer:String?,
    @JsonProperty("adaptor") val adaptor:String?
)
