/*
 * Holds the decoded login reply, with each JSON key bound by Jackson to a constructor parameter.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Some property names differ from their JSON keys: for example, key enctytoken fills encryptToken
 * and upgAddr4OTT fills upgAddr4OT. The last five fields are nullable.
 */
data class LoginResponse(
    @JsonProperty("enctytoken")         val encryptToken: String,
    @JsonProperty("encryptiontype")     val encryptionType: String,
    @JsonProperty("platformcode")       val platformCode: String,
    @JsonProperty("epgurl")             val epgUrl: String,
    @JsonProperty("version")            val version: String,
    @JsonProperty("epghttpsurl")        val epgHttpsUrl: String?,
    @JsonProperty("rootCerAddr")        val rootCerAddr: String?,
    @JsonProperty("rootCerPath")        val rootCerPath: String?,
    @JsonProperty("upgAddr4IPTV")       val upgAddr4IPTV: String?,
    @JsonProperty("upgAddr4OTT")        val upgAddr4OT: String?
): BaseResponse()
