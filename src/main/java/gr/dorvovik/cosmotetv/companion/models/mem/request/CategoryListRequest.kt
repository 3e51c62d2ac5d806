/*
 * Body of a CategoryList call. Only categoryid is required; count defaults to -1 and offset to 0.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryListRequest(
    @JsonProperty("categoryid")
    val categoryid: String,

    @JsonProperty("type")
    val type: String? = null,

    @JsonProperty("count")
    val count: Int = -1,

    @JsonProperty("offset")
    val offset: Int = 0,

    ): BaseRequest("CategoryList")
