/*
 * Pairs a request name with its BaseRequest parameter as one Jackson-mapped entry; both fields are
 * mutable.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.request.BaseRequest

data class BatchRequestItem(
    @JsonProperty("name") var name: String,
    @JsonProperty("param") var param: BaseRequest
)
