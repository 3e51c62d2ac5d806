/*
 * Jackson-mapped holder whose only field, a Verimatrix, is nullable.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class CAInfo(
    @JsonProperty("verimatrix") val verimatrix:Verimatrix?
)
