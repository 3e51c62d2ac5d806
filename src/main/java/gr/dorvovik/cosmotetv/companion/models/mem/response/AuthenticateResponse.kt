/*
 * Holds the reply to an authentication call as a Jackson-bound data class, one constructor
 * property per JSON key, with nested objects and lists mapped to their own node classes. Each
 * @JsonProperty names its key explicitly, so a property can be renamed in Kotlin without changing
 * which key fills it. Every property except isFirstLogin is nullable, so callers must null-check
 * any of the others before use. For the same reason, a key the reply leaves out can be represented
 * as null rather than by an invented default. The currenttime value is a ThreeTenBP ZonedDateTime,
 * which Jackson can only fill if a deserializer for that type is registered on the mapper doing
 * the reading.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty

import gr.dorvovik.cosmotetv.companion.models.mem.node.CAInfo
import gr.dorvovik.cosmotetv.companion.models.mem.node.MultiProfile
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter
import gr.dorvovik.cosmotetv.companion.models.mem.node.Parameters
import gr.dorvovik.cosmotetv.companion.models.mem.node.UserIdentity

import org.threeten.bp.ZonedDateTime

/**
 * The naming inspection is silenced because property names copy the JSON keys exactly, including
 * mixed forms such as STBRCUsubscribed, fccIP and bootStrapUrl4MBMS that break Kotlin property
 * naming conventions.
 */
@Suppress("PropertyName")
data class AuthenticateResponse(
    @JsonProperty("upgradedomain") val upgradedomain: String?,
    @JsonProperty("upgradedomainbackup") val upgradedomainbackup: String?,
    @JsonProperty("mgmtdomain") val mgmtdomain: String?,
    @JsonProperty("mgmtdomainbackup") val mgmtdomainbackup: String?,
    @JsonProperty("ntpdomain") val ntpdomain: String?,
    @JsonProperty("ntpdomainbackup") val ntpdomainbackup: String?,
    @JsonProperty("areaid") val areaid: String?,
    @JsonProperty("templatename") val templatename: String?,
    @JsonProperty("usergroup") val usergroup: String?,
    @JsonProperty("packageid") val packageid: String?,
    @JsonProperty("epgurl") val epgurl: String?,
    @JsonProperty("transportprotocol") val transportprotocol: Int?,
    @JsonProperty("ca") val ca: CAInfo?,
    @JsonProperty("sessionid") val sessionid: String?,
    @JsonProperty("currenttime") val currenttime: ZonedDateTime?,
    @JsonProperty("parameters") val parameters: Parameters?,
    @JsonProperty("users") val users: List<UserIdentity>?,
    @JsonProperty("isTriplePlay") val isTriplePlay: Int?,
    @JsonProperty("fccIP") val fccIP: String?,
    @JsonProperty("defaultProfile") val defaultProfile: String?,
    @JsonProperty("STBRCUsubscribed") val STBRCUsubscribed: Int?,
    @JsonProperty("bandwidth") val bandwidth: Int?,
    @JsonProperty("isFirstLogin") val isFirstLogin: Int,
    @JsonProperty("dsmdomain") val dsmdomain: String?,
    @JsonProperty("dsmdomainbackup") val dsmdomainbackup: String?,
    @JsonProperty("timezone") val timezone: String?,
    @JsonProperty("dstTime") val dstTime: String?,
    @JsonProperty("subnetId") val subnetId: String?,
    @JsonProperty("userID") val userID: String?,
    @JsonProperty("loginOccasion") val loginOccasion: String?,
    @JsonProperty("deviceId") val deviceId: String?,
    @JsonProperty("profileId") val profileId: String?,
    @JsonProperty("loginName") val loginName: String?,
    @JsonProperty("needSignEULA") val needSignEULA: Int?,
    @JsonProperty("lockedNum") val lockedNum: Int?,
    @JsonProperty("waitUnLockTime") val waitUnLockTime: Long?,
    @JsonProperty("remainLockedNum") val remainLockedNum: Int?,
    @JsonProperty("pwdResetTime") val pwdResetTime: String?,
    @JsonProperty("provisioningType") val provisioningType: String?,
    @JsonProperty("pictureUrl") val pictureUrl: List<String>?,
    @JsonProperty("profiles") val profiles: List<MultiProfile>?,
    @JsonProperty("bootStrapUrl4MBMS") val bootStrapUrl4MBMS: String?,
    @JsonProperty("hotelId") val hotelId: String?,
    @JsonProperty("antiTamperURI") val antiTamperURI: List<NamedParameter>?,
    @JsonProperty("location") val location: String?,
) : BaseResponse()
