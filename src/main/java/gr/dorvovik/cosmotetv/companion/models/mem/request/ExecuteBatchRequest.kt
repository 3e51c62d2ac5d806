/*
 * Wraps a list of BatchRequestItem entries into one request passed to BaseRequest under the name
 * ExecuteBatch.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

import gr.dorvovik.cosmotetv.companion.models.mem.node.BatchRequestItem

data class ExecuteBatchRequest(
    @JsonProperty("requestList") val requestList: List<BatchRequestItem>
) : BaseRequest(requestName = "ExecuteBatch")
