/*
 * Describes the body of a profile modification request as an immutable Kotlin data class whose
 * properties Jackson maps to JSON keys through their JsonProperty annotations. Each instance
 * passes the constant "ModifyProfile" to the BaseRequest constructor. The caller must supply only
 * id and name; every other field is optional.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JsonProperty strings, not the Kotlin names, fix the JSON keys, so a property can be renamed
 * without changing the key and a key such as "reviceSMS" stays exactly as spelled. Every optional
 * field defaults to null except lang, which defaults to 1, so ModifyProfileRequest("7", "Kids")
 * carries lang 1 and all other optional fields null.
 */
data class ModifyProfileRequest(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("introduce") val introduce: String? = null,
    @JsonProperty("password") val password: String? = null,
    @JsonProperty("quota") val quota: Int? = null,
    @JsonProperty("logourl") val logourl: String? = null,
    @JsonProperty("levels") val levels: String? = null,
    @JsonProperty("hidemessage") val hidemessage: Boolean? = null,
    @JsonProperty("template") val template: String? = null,
    @JsonProperty("lang") val lang: Int? = 1,
    @JsonProperty("mobilePhone") val mobilePhone: String? = null,
    @JsonProperty("reviceSMS") val reviceSMS: Boolean? = null,
    @JsonProperty("needSubscriberCnfmFlag") val needSubscriberCnfmFlag: Boolean? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("isDisplayInfoBar") val isDisplayInfoBar: Boolean? = null,
    @JsonProperty("channellistType") val channellistType: Int? = null,
    @JsonProperty("receiveADType") val receiveADType: String? = null,
    @JsonProperty("birthday") val birthday: String? = null,
    @JsonProperty("sendSMSForReminder") val sendSMSForReminder: Boolean? = null,
    @JsonProperty("reminderInterval") val reminderInterval: Int? = null,
    @JsonProperty("leadTimeForSendReminder") val leadTimeForSendReminder: Int? = null,
    @JsonProperty("nationality") val nationality: String? = null,
    @JsonProperty("familyRole") val familyRole: String? = null,
    @JsonProperty("profilePINEnable") val profilePINEnable: Boolean? = null,
    @JsonProperty("multiscreenEnable") val multiscreenEnable: Int? = null,
    @JsonProperty("purchaseEnable") val purchaseEnable: Boolean? = null,
    @JsonProperty("loginName") val loginName: String? = null,
    @JsonProperty("verifyPwd") val verifyPwd: String? = null,
    @JsonProperty("location") val location: String? = null,
    @JsonProperty("sign") val sign: String? = null,
    @JsonProperty("isFilterLevel") val isFilterLevel: Boolean? = null
) : BaseRequest("ModifyProfile")
