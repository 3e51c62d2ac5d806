/*
 * Jackson fills counttotal and the nullable vodlist from the VodList reply, along with whatever
 * fields BaseResponse contributes.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty

import gr.dorvovik.cosmotetv.companion.models.mem.node.VodMem

data class VodListResponse(

    @JsonProperty("counttotal")
    val counttotal: Int,
    @JsonProperty("vodlist")
    val vodlist: List<VodMem>?

) : BaseResponse()
