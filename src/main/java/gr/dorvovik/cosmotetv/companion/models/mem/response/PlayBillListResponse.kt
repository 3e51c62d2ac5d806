/*
 * Holds a playbill list reply, bound by Jackson from its JSON keys.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillMem
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion

/**
 * playbilllist is nullable, while playbillVersion and counttotal are non-null types.
 */
data class PlayBillListResponse(
    @JsonProperty("playbilllist")      val playbilllist: List<PlayBillMem>?,
    @JsonProperty("playbillVersion")   val playbillVersion: List<PlayBillVersion>,
    @JsonProperty("counttotal")        val counttotal: Int
): BaseResponse()
