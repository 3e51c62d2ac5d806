/*
 * Maps a list of PlayBillVersion entries; here the list is non-null, while the sibling responses
 * use nullable lists.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion

data class GetDataVersionResponse(
    @JsonProperty("version")
    val version: List<PlayBillVersion>
) : BaseResponse()
