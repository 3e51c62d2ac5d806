/*
 * Maps a category list reply with its total count, adding the BaseResponse status fields;
 * categorylist is nullable.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.CategoryDetails

data class CategoryListResponse(
    @JsonProperty("counttotal")
    val counttotal: Int,

    @JsonProperty("categorylist")
    val categorylist: List<CategoryDetails>?
) : BaseResponse()
