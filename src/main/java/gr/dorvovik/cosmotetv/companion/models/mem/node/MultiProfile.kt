/*
 * Holds one profile record for reading and writing JSON with Jackson, where each constructor
 * parameter is bound to a JSON key by its @JsonProperty annotation rather than by its Kotlin name.
 * For example, logoUrl is read from "logourl" and receiveSMS from "reviceSMS", so renaming a
 * property leaves the wire format alone, but editing an annotation string changes which key is
 * bound. Every field has a nullable type, so a record with any value absent is representable. Some
 * parameters carry Kotlin defaults, such as lang = 1, reminderInterval = 5 and
 * needSubscriberCnfmFlag = true, which a Kotlin caller gets by omitting that argument. Lists such
 * as categoryIds and channelIds are held as single strings, and nothing here splits them.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two profiles
 * with the same id that differ only in isOnline are unequal.
 */
data class MultiProfile(
        @JsonProperty("id")                     val id: String?,
        @JsonProperty("name")                   val name: String?,
        @JsonProperty("introduce")              val introduce: String?,
        @JsonProperty("password")               val password: String?,
        @JsonProperty("quota")                  val quota: Int?,
        @JsonProperty("logourl")                val logoUrl: String?,
        @JsonProperty("levels")                 val levels: String?,
        @JsonProperty("categoryids")            val categoryIds: String?,
        @JsonProperty("channelids")             val channelIds: String?,
        @JsonProperty("vasids")                 val vasIds: String?,
        @JsonProperty("profiletype")            val profileType: Int?,
        @JsonProperty("hidemessage")            val hidemessage: Boolean? = false,
        @JsonProperty("template")               val template: String?,
        @JsonProperty("lang")                   val lang: Int? = 1,
        @JsonProperty("mobilePhone")            val mobilePhone: String?,
        @JsonProperty("reviceSMS")              val receiveSMS: Boolean? = false,
        @JsonProperty("needSubscriberCnfmFlag") val needSubscriberCnfmFlag: Boolean? = true,
        @JsonProperty("email")                  val email: String?,
        @JsonProperty("isDisplayInfoBar")       val isDisplayInfoBar: Boolean? = false,
        @JsonProperty("channellistType")        val channellistType: Int? = 1,
        @JsonProperty("sendSMSForReminder")     val sendSMSForReminder: Boolean? = false,
        @JsonProperty("reminderInterval")       val reminderInterval: Int? = 5,
        @JsonProperty("leadTimeForSendReminder") val leadTimeForSendReminder: Int? = 5,
        @JsonProperty("deviceid")               val deviceId: String?,
        @JsonProperty("birthday")               val birthday: String?,
        @JsonProperty("nationality")            val nationality: String?,
        @JsonProperty("familyRole")             val familyRole: String?,
        @JsonProperty("receiveADType")          val receiveADType: String?,
        @JsonProperty("profilePINEnable")       val profilePINEnable: Boolean?  = true,
        @JsonProperty("multiscreenEnable")      val multiscreenEnable: Int? = 0,
        @JsonProperty("purchaseEnable")         val purchaseEnable: Boolean?  = true,
        @JsonProperty("loginName")              val loginName: String?,
        @JsonProperty("isonline")               val isOnline: Boolean?,
        @JsonProperty("subscriberId")           val subscriberId: String?,
        @JsonProperty("location")               val location: String?,
        @JsonProperty("sign")                   val sign: String?,
        @JsonProperty("createTime")             val createTime: String?,
        @JsonProperty("isFilterLevel")          val isFilterLevel: Boolean?  = false
)
