/*
 * Holds one configuration parameter set that Jackson reads from JSON into a single immutable data
 * class. Each property is tied to the exact key string in its @JsonProperty annotation, and most
 * of those keys are lowercase rather than the camelCase Kotlin names. Renaming a Kotlin property
 * therefore keeps the mapping, but editing an annotation string changes which JSON field is read.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The address and URL strings, sqmurl and favoCatalogLimit are nullable types. The limits,
 * intervals, delays, offsets, loyalty counters and flags are non-null Int or Boolean values.
 */
data class Parameters(
		@JsonProperty("favouritelimit")
		val favouriteLimit: Int,
		@JsonProperty("bookmarklimit")
		val bookmarkLimit: Int,
		@JsonProperty("locklimit")
		val lockLimit: Int,
		@JsonProperty("profilelimit")
		val profileLimit: Int,
		@JsonProperty("mashupaddress")
		val mashupAddress: String?,
		@JsonProperty("tvmsheartbiturl")
		val tvmsHeartbitUrl: String?,
		@JsonProperty("tvmsvodheartbiturl")
		val tvmsVodHeartbitUrl: String?,
		@JsonProperty("tvmsheartbitinterval")
		val tvmsHeartbitInterval: Int,
		@JsonProperty("tvmsdelaylength")
		val tvmsDelayLength: Int,
		@JsonProperty("issupportpublicad")
		val isSupportPublicAd: Boolean,
		@JsonProperty("adplatformurl")
		val adPlatformUrl: String?,
		@JsonProperty("adpublicstrategyurl")
		val adPublicStrategyUrl: String?,
		@JsonProperty("adplayovernotifyurl")
		val adPlayoverNotifyUrl: String?,
		@JsonProperty("bitband")
		val bitband: Int,
		@JsonProperty("giftLoyaltyByBrowseAd")
		val giftLoyaltyByBrowseAd: Int,
		@JsonProperty("giftLoyaltyByReceiveAdWithSMS")
		val giftLoyaltyByReceiveAdWithSMS: Int,
		@JsonProperty("giftLoyaltyByReceiveAdWithEmail")
		val giftLoyaltyByReceiveAdWithEmail: Int,
		@JsonProperty("repeatTVLength")
		val repeatTVLength: Int,
		@JsonProperty("restartTVOffset")
		val restartTVOffset: Int,
		@JsonProperty("pltvDelay")
		val pltvDelay: Int,
		@JsonProperty("DVBEanble")
		val dvbEnable: Boolean,
		@JsonProperty("sqmurl")
		val sqmurl: String?,
		@JsonProperty("favoCatalogLimit")
		val favoCatalogLimit: Int?
)
