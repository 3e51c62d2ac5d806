/*
 * Maps Verimatrix settings from JSON, with required server address, port and vksaddr; csmip and
 * csmport are nullable and may be absent together or separately.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class Verimatrix(
    @JsonProperty("company")
    val company: String,

    @JsonProperty("serveraddr")
    val serveraddr: String,

    @JsonProperty("serverport")
    val serverport: Int,

    @JsonProperty("vksaddr")
    val vksaddr: String,

    @JsonProperty("csmip")
    val csmip: String?,

    @JsonProperty("csmport")
    val csmport: Int?
)
