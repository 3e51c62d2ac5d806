/*
 * Wraps a batch reply whose ResponseList entries each carry a msg, read one at a time by position
 * or all at once.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.ResponseList

data class ExecuteBatchResponse(
    @JsonProperty("responseList")
    private val responseList: List<ResponseList>
) : BaseResponse() {

    /**
     * The cast to T is unchecked, so a wrong T fails only where the caller uses the result; a bad
     * index throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseResponse> getResponse(index: Int): T {
        return responseList[index].msg as T
    }

    val allResponses: List<BaseResponse?>
        get() = responseList.map { it.msg }

    val responseCount: Int
        get() = responseList.size
}
