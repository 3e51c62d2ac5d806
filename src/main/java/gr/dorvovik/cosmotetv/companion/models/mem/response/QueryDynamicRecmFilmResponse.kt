/*
 * Jackson maps the QueryDynamicRecmFilm reply's counttotal and contentlist keys here, and
 * contentlist may be null.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty

import gr.dorvovik.cosmotetv.companion.models.mem.node.VodMem

data class QueryDynamicRecmFilmResponse(

        @JsonProperty("counttotal")
        val counttotal: Int,
        @JsonProperty("contentlist")
        val contentlist: List<VodMem>?

)
