/*
 * Models a GetProductsByContent request for products tied to one content ID and type, with paging
 * through count and offset.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class GetProductsByContentRequest(
    @JsonProperty("contentID") val contentID: Int,
    @JsonProperty("contentType") val contentType: String,
    @JsonProperty("productType") val productType: Int,  // 0=monthly package, 1=times-based, -1=all
    @JsonProperty("count") val count: Int? = -1,
    @JsonProperty("offset") val offset: Int? = 0
) : BaseRequest(requestName = "GetProductsByContent") {
    /**
     * Named values for productType, matching the codes noted beside that field.
     */
    companion object {
        const val PRODUCT_TYPE_MONTHLY_PACKAGE = 0
        const val PRODUCT_TYPE_TIMES_BASED = 1
        const val PRODUCT_TYPE_ALL = -1
    }
}
