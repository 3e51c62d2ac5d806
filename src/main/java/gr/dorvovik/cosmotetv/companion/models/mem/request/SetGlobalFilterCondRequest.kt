/*
 * Wraps one filter list, which may be null, as the body of a SetGlobalFilterCond request.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter

data class SetGlobalFilterCondRequest(
    @JsonProperty("filterlist")
    val filterlist: List<NamedParameter>?
) : BaseRequest("SetGlobalFilterCond")
