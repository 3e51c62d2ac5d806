/*
 * Models a HeartBit request carrying only the required userid string.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class HeartBitRequest(
    @JsonProperty("userid") val userid: String
) : BaseRequest(requestName = "HeartBit")
