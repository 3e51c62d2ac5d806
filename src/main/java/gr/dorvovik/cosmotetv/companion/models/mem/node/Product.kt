/*
 * Holds one product record read from JSON, mapping each JSON key named in @JsonProperty onto an
 * immutable constructor property. Prices, times and sizes are kept as the raw strings from the
 * payload, with no parsing or checks, so any conversion is left to the code that reads them.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only id, name, introduce, price, priceobjectid, type, priceobjecttype and issubscribed are
 * non-nullable, so a JSON object giving null for one of the String ones fails Kotlin's null check
 * in the constructor. contentRefreshMode alone has a default, 0, which applies when a Kotlin
 * caller omits it; since it stays Int?, an explicit null is still kept.
 */
data class Product(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("introduce") val introduce: String,
    @JsonProperty("price") val price: String,
    @JsonProperty("starttime") val starttime: String?,
    @JsonProperty("endtime") val endtime: String?,
    @JsonProperty("point") val point: Int?,
    @JsonProperty("telecompoint") val telecompoint: Int?,
    @JsonProperty("servicecode") val servicecode: String?,
    @JsonProperty("type") val type: Int,
    @JsonProperty("continueable") val continueable: Boolean?,
    @JsonProperty("priceobjectid") val priceobjectid: String,
    @JsonProperty("priceobjecttype") val priceobjecttype: Int,
    @JsonProperty("spacesize") val spacesize: String?,
    @JsonProperty("contentid") val contentid: String?,
    @JsonProperty("contenttype") val contenttype: String?,
    @JsonProperty("points") val points: Int?,
    @JsonProperty("contentname") val contentname: String?,
    @JsonProperty("contentprice") val contentprice: String?,
    @JsonProperty("rentPeriod") val rentPeriod: Int?,
    @JsonProperty("isMain") val isMain: Int?,
    @JsonProperty("restriction") val restriction: String?,
    @JsonProperty("inCondition") val inCondition: String?,
    @JsonProperty("issubscribed") val issubscribed: Boolean,
    @JsonProperty("isEnableOnlinePurchase") val isEnableOnlinePurchase: Boolean?,
    @JsonProperty("totalChooseNum") val totalChooseNum: Int?,
    @JsonProperty("contentRefreshMode") val contentRefreshMode: Int? = 0,
    @JsonProperty("residualChooseNum") val residualChooseNum: Int?,
    @JsonProperty("cycleEndTime") val cycleEndTime: String?,
    @JsonProperty("contentRentPeriod") val contentRentPeriod: Int?,
    @JsonProperty("chargeMode") val chargeMode: Int?,
    @JsonProperty("periodLength") val periodLength: Int?,
    @JsonProperty("businessType") val businessType: Int?,
    @JsonProperty("isSupportDownload") val isSupportDownload: Boolean?,
    @JsonProperty("downloadPeriodLength") val downloadPeriodLength: Int?,
    @JsonProperty("productType") val productType: String?
)
