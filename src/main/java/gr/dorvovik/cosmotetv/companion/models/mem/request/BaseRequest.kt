/*
 * Parent of request bodies. Each subclass fixes requestName, which JsonIgnore keeps out of the
 * JSON, and may set the mutable properties list.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import gr.dorvovik.cosmotetv.companion.models.mem.node.SpecifiedAttributes

abstract class BaseRequest(
    @field:JsonIgnore
    val requestName: String,

    @JsonProperty("properties")
    var properties: List<SpecifiedAttributes>? = null,
)
