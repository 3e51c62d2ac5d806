/*
 * Holds one video-on-demand record as Jackson reads it from JSON, with each property bound by its
 * @JsonProperty name, and turns it into a VodListItem for display. Most display values come from
 * the first media file, the picture, the cast and the production date. The caller supplies the
 * list position.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import org.threeten.bp.ZonedDateTime

data class VodMem(
    @JsonProperty("id") val id: Int,
    @JsonProperty("name") val name: String,
    @JsonProperty("names") val names: Map<String, String>,
    @JsonProperty("type") val type: String,
    @JsonProperty("introduce") val introduce: String?,
    @JsonProperty("picture") val picture: Picture?,
    @JsonProperty("cast") val cast: Cast?,
    @JsonProperty("casts") val casts: List<CastInfo>?,
    @JsonProperty("vodtype") val vodtype: Int, // one of the VOD_TYPE_* constants
    @JsonProperty("seriesType") val seriesType: Int?,
    @JsonProperty("sitcomnum") val sitcomnum: Int?,
    @JsonProperty("episodeTotalCount") val episodeTotalCount: Int?,
    @JsonProperty("price") val price: Double?,
    @JsonProperty("tags") val tags: String?,
    @JsonProperty("genres") val genres: String?,
    @JsonProperty("genreIds") val genreIds: List<String>?,
    @JsonProperty("mediafiles") val mediafiles: List<VodMediaFile>,
    @JsonProperty("clipfiles") val clipfiles: List<VodMediaFile>?,
    @JsonProperty("chapters") val chapters: List<Chapter>?,
    @JsonProperty("rentperiod") val rentperiod: Long,
    @JsonProperty("ratingid") val ratingid: Int,
    @JsonProperty("starttime") val starttime: String,
    @JsonProperty("endtime") val endtime: ZonedDateTime,
    @JsonProperty("isfavorited") val isfavorited: Boolean,
    @JsonProperty("issubscribed") val issubscribed: Boolean,
    @JsonProperty("subscriptionType") val subscriptionType: Int?,
    @JsonProperty("isRefresh") val isRefresh: Boolean?,
    @JsonProperty("restriction") val restriction: String?,
    @JsonProperty("inCondition") val inCondition: String?,
    @JsonProperty("producedate") val producedate: String?,
    @JsonProperty("foreignsn") val foreignsn: String,
    @JsonProperty("fathervodlist") val fathervodlist: List<Sitcom>?,
    @JsonProperty("statictimes") val statictimes: Int,
    @JsonProperty("averagescore") val averagescore: Int,
    @JsonProperty("scoresum") val scoresum: Int,
    @JsonProperty("loyaltyCount") val loyaltyCount: Int?,
    @JsonProperty("languages") val languages: String?,
    @JsonProperty("produceZone") val produceZone: String?,
    @JsonProperty("creditVodSendLoyalty") val creditVodSendLoyalty: Int?,
    @JsonProperty("visittimes") val visittimes: Int?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("subtitles") val subtitles: String?,
    @JsonProperty("awards") val awards: String?,
    @JsonProperty("keyword") val keyword: String?,
    @JsonProperty("advisory") val advisory: List<String>?,
    @JsonProperty("isPlayable") val isPlayable: Boolean?,
    @JsonProperty("categoryIds") val categoryIds: List<String>?,
    @JsonProperty("contentRating") val contentRating: String?,
    @JsonProperty("reviewScore") val reviewScore: String?,
    @JsonProperty("reviewId") val reviewId: String?,
    @JsonProperty("programType") val programType: Int?,
    @JsonProperty("sortName") val sortName: String?,
    @JsonProperty("extensionInfo") val extensionInfo: Map<String, String>?,
    @JsonProperty("priceType") val priceType: Int?,
    @JsonProperty("isLoyalty") val isLoyalty: Boolean?,
    @JsonProperty("externalContentCode") val externalContentCode: String?
) {
    // Taken only from the first entry of mediafiles. It is null when that list is empty or when
    // its elapsetime is null.
    val duration: Int?
        get() = mediafiles.firstOrNull()?.elapsetime

    // The result is built by position, so the argument order must match the VodListItem
    // constructor. The index is passed through unchanged as the item's position.
    fun toVodListItem(index: Int): VodListItem {
        // Falls back to "-1" when categoryIds is null or empty. Otherwise the first category id is
        // used.
        val showCmtRid = categoryIds?.firstOrNull() ?: "-1"
        val imgBgUrl = picture?.getBestAdPicture()
        val imgPortraitUrl = picture?.getBestPosterPicture()
        // Adds a space after each comma for display. For example, "A,B" becomes "A, B". Any
        // spacing already present stays, so "A, B" would become "A,  B".
        val actors = cast?.actor?.replace(",", ", ")
        val director = cast?.director
        // first (up to) four characters of the production date are the year
        val year = producedate?.take(4)?.toInt()
        // Only a definition value of exactly 1 counts as HD. Any other value, or an empty
        // mediafiles list, gives false.
        val isHD = mediafiles.getOrNull(0)?.definition == 1
        // Matches "dolby" anywhere in the audio type, ignoring case. A missing first file or a
        // null audioType gives false.
        val hasDolbyAudio = mediafiles.getOrNull(0)?.audioType?.contains("dolby", ignoreCase = true) ?: false
        // Only VOD_TYPE_SERIES sets the series flag. VOD_TYPE_SEASON (2) and VOD_TYPE_NON_SERIES
        // (0) both give false.
        return VodListItem(id, showCmtRid, index, name, actors, director, introduce, imgBgUrl, imgPortraitUrl, genres, year, duration, languages, price, ratingid, endtime, vodtype == VOD_TYPE_SERIES, sitcomnum , isHD, hasDolbyAudio, hasTrailer())
    }

    // True when clipfiles holds at least one entry. Both null and an empty list give false.
    fun hasTrailer(): Boolean = !clipfiles.isNullOrEmpty()

    // Values the vodtype field is compared against. Of these, toVodListItem checks only
    // VOD_TYPE_SERIES.
    companion object {
        const val VOD_TYPE_NON_SERIES = 0
        const val VOD_TYPE_SEASON = 2
        const val VOD_TYPE_SERIES = 1
    }
}
