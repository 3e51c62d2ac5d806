/*
 * Holds the status fields that the response types inherit, mapped from JSON by Jackson.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty

abstract class BaseResponse {
    @JsonProperty("retcode")
    var retcode: Long = Long.MIN_VALUE

    @JsonProperty("errorCode")
    var errorCode: String? = null

    @JsonProperty("retmsg")
    var retmsg: String? = null

    /**
     * A reply without retcode keeps Long.MIN_VALUE, so isSuccess reads false.
     */
    val isSuccess: Boolean
        get() = retcode == 0L
}
