/*
 * Jackson-mapped category record that extends BaseResponse, so it can be passed wherever a
 * BaseResponse is expected. Its id, name, type, foreignsn and parentCategoryId strings are
 * non-nullable, while introduce, picture, priceType, genres and genreIds may be null.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.response.BaseResponse

data class CategoryDetails(
    @JsonProperty("id") val id:String,
    @JsonProperty("name") val name:String,
    @JsonProperty("type") val type:String,
    @JsonProperty("introduce") val introduce:String?,
    @JsonProperty("picture") val picture: Picture?,
    @JsonProperty("haschildren") val haschildren:Int,
    @JsonProperty("ratingid") val ratingid:Int,
    @JsonProperty("issubscribed") val issubscribed:Boolean,
    @JsonProperty("foreignsn") val foreignsn:String,
    @JsonProperty("parentCategoryId") val parentCategoryId:String,
    @JsonProperty("priceType") val priceType:Int?,
    @JsonProperty("genres") val genres:String?,
    @JsonProperty("genreIds") val genreIds:List<String>?
) : BaseResponse()
