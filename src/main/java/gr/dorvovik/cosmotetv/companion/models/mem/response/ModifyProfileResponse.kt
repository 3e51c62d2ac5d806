/*
 * Holds the decoded reply to a profile change; all three counters are nullable Ints, so a null
 * value is accepted.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ModifyProfileResponse(
        @JsonProperty("updatePeriod") val updatePeriod: Int?,
        @JsonProperty("updateTimes") val updateTimes: Int?,
        @JsonProperty("remainDays") val remainDays: Int?
): BaseResponse()
