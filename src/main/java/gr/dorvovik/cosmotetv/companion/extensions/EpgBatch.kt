/*
 * Sends several EPG requests as one batch call. Each request is wrapped together with its name,
 * and the call path carries those names as its query string.
 */
package gr.dorvovik.cosmotetv.companion.extensions

import io.reactivex.Single
import gr.dorvovik.cosmotetv.companion.models.mem.node.BatchRequestItem
import gr.dorvovik.cosmotetv.companion.models.mem.request.BaseRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.ExecuteBatchRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.ExecuteBatchResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

fun EpgInterface.executeBatch(vararg requests: BaseRequest): Single<ExecuteBatchResponse> {
    val batchRequestItemList: List<BatchRequestItem> =
        requests.map(::toBatchItem)
    val body = ExecuteBatchRequest(batchRequestItemList)
    val path = "EPG/JSON/ExecuteBatch?${joinRequestNames(batchRequestItemList)}"
    return executeBatchReal(path, body)
}

private fun toBatchItem(request: BaseRequest) =
    BatchRequestItem(request.requestName, request)

/**
 * Only consecutive repeats are collapsed, so names A, A, B, A give "A,B,A"; an empty list gives an
 * empty string, which leaves the path ending in "?".
 */
private fun joinRequestNames(list: List<BatchRequestItem>): String {
    val names = ArrayList<String>()
    var last: String? = null
    for (item in list) {
        val name = item.name
        if (name != last) {
            names.add(name)
        }
        last = name
    }
    return names.joinToString(",")
}
