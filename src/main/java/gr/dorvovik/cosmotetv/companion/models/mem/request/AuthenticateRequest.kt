/*
 * Builds the JSON body of an Authenticate call as a Jackson-mapped data class. Every field is
 * nullable, defaults to null and carries its own JSON key. The fixed name "Authenticate" is passed
 * up to BaseRequest, which keeps that name out of the JSON and adds the shared properties list.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class AuthenticateRequest(
    @JsonProperty("userid") val userid: String? = null,
    @JsonProperty("authenticator") val authenticator: String? = null,
    @JsonProperty("cnonce") val cnonce: String? = null,
    @JsonProperty("terminalid") val terminalid: String? = null,
    @JsonProperty("terminaltype") val terminaltype: String? = null,
    @JsonProperty("stbversion") val stbversion: String? = null,
    @JsonProperty("mac") val mac: String? = null,
    @JsonProperty("locale") val locale: Int? = null,
    @JsonProperty("terminalvendor") val terminalvendor: String? = null,
    @JsonProperty("timezone") val timezone: String? = null,
    @JsonProperty("osversion") val osversion: String? = null,
    /**
     * One of the USER_TYPE_* constants.
     */
    @JsonProperty("userType") val userType: Int? = null,
    @JsonProperty("utcEnable") val utcEnable: Boolean? = null,
    @JsonProperty("templatename") val templatename: String? = null,
    @JsonProperty("areaid") val areaid: String? = null,
    @JsonProperty("usergroup") val usergroup: String? = null,
    @JsonProperty("packageid") val packageid: String? = null,
    @JsonProperty("subnetId") val subnetId: String? = null
): BaseRequest("Authenticate") {
    /**
     * Integer codes for userType. They are plain Int constants, so nothing stops another number
     * from being set.
     */
    companion object {
        const val USER_TYPE_SUBSCRIBER_ID = 0
        const val USER_TYPE_LOGIN_NAME = 1
        const val USER_TYPE_DEVICE_ID = 2
        const val USER_TYPE_GUEST = 3
    }
}
