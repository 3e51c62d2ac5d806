/*
 * Maps the extensionInfo string map of a config reply, with the BaseResponse status fields.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty

data class GetCustomizeConfigResponse(
    @JsonProperty("extensionInfo")
    val extensionInfo: Map<String, String>?
) : BaseResponse()
