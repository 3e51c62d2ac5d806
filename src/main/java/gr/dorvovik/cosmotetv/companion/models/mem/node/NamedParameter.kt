/*
 * Immutable string key/value pair that Jackson binds from the JSON fields key and value.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class NamedParameter(
      @JsonProperty("key")
      val key: String,
      @JsonProperty("value")
      val value: String
)
