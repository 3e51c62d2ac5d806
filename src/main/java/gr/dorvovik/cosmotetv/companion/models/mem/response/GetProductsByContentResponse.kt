/*
 * Maps a nullable product list and a nullable total count, with the status fields from
 * BaseResponse.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.Product

data class GetProductsByContentResponse(
    @JsonProperty("list")
    val list: List<Product>?,

    @JsonProperty("counttotal")
    val counttotal: Int?
) : BaseResponse()
