/*
 * Models a GetCustomizeConfig request whose fields Jackson writes under the annotated keys.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class GetCustomizeConfigRequest(
    @JsonProperty("key") val key: String? = null,
    @JsonProperty("queryType") val queryType: Int = QUERY_TYPE_EPG,
    @JsonProperty("isFuzzyQuery") val isFuzzyQuery: Int? = 0,
    @JsonProperty("terminalType") val terminalType: String? = null
) : BaseRequest(requestName = "GetCustomizeConfig") {
    /**
     * queryType takes one of these codes; with no argument it defaults to QUERY_TYPE_EPG, sending
     * 2.
     */
    companion object {
        const val QUERY_TYPE_TERMINAL = 0
        const val QUERY_TYPE_TEMPLATE = 1
        const val QUERY_TYPE_EPG = 2
    }
}
