/*
 * Holds the decoded heartbeat reply. Jackson binds each @JsonProperty key to its constructor
 * parameter, and the class extends BaseResponse. The reply carries a user-validity flag, the next
 * call interval, and version strings for channels and several per-user data sets.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.Parameters

/**
 * Only uservalid, nextcallinterval, channelversion and parameters are non-null types. The other
 * version fields and the personalDataVersions map are nullable, so they accept a null value.
 */
data class HeartBitResponse(
        @JsonProperty("uservalid")
        val uservalid: String,

        @JsonProperty("nextcallinterval")
        val nextcallinterval: Int,

        @JsonProperty("channelversion")
        val channelversion: String,

        @JsonProperty("parameters")
        val parameters: Parameters,

        @JsonProperty("favoversion")
        val favoversion: String?,

        @JsonProperty("lockversion")
        val lockversion: String?,

        @JsonProperty("bookmarkversion")
        val bookmarkversion: String?,

        @JsonProperty("profileversion")
        val profileversion: String?,

        @JsonProperty("pvrversion")
        val pvrversion: String?,

        @JsonProperty("ppvversion")
        val ppvversion: String?,

        @JsonProperty("reminderversion")
        val reminderversion: String?,

        @JsonProperty("remotepvrversion")
        val remotepvrversion: String?,

        @JsonProperty("personalDataVersions")
        val personalDataVersions: Map<String, String>?
): BaseResponse()
