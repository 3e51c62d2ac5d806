package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import org.threeten.bp.ZonedDateTime

data class PlayBillMem(
    @JsonProperty("id") val id: String,
    @JsonProperty("foreignsn") val foreignsn: String,
    @JsonProperty("channelid") val channelid: Int,
    @JsonProperty("name") val name: String,
    @JsonProperty("type") val type: String?,
    @JsonProperty("introduce") val introduce: String?,
    @JsonProperty("starttime") val starttime: ZonedDateTime,
    @JsonProperty("endtime") val endtime: ZonedDateTime,
    @JsonProperty("ratingid") val ratingid: Int,
    @JsonProperty("picture") val picture: Picture?,
    @JsonProperty("istvod") val istvod: Boolean?,
    @JsonProperty("isnpvr") val isnpvr: Boolean?,
    @JsonProperty("issubscribed") val issubscribed: Boolean?,
    @JsonProperty("isppv") val isppv: Boolean?,
    @JsonProperty("ppvsubscribed") val ppvsubscribed: Boolean?,
    @JsonProperty("contentId") val contentId: String?,
    @JsonProperty("contentType") val contentType: Int?,
    @JsonProperty("cast") val cast: Cast?,
    @JsonProperty("casts") val casts: List<CastInfo>?,
    @JsonProperty("subName") val subName: String?,
    @JsonProperty("subNum") val subNum: Int?,
    @JsonProperty("seasonNum") val seasonNum: Int?,
    @JsonProperty("contentRating") val contentRating: String?,
    @JsonProperty("genres") val genres: String?,
    @JsonProperty("genreIds") val genreIds: List<String>?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("producedate") val producedate: String?,
    @JsonProperty("keyword") val keyword: String?,
    @JsonProperty("programType") val programType: String?,
    @JsonProperty("visittimes") val visittimes: Int?,
    @JsonProperty("advisory") val advisory: List<String>?,
    @JsonProperty("extensionInfo") val extensionInfo: Map<String, String>?,
    @JsonProperty("priceType") val priceType: List<NamedParameter>?,
    @JsonProperty("seriesID") val seriesID: String?,
    @JsonProperty("isLoyalty") val isLoyalty: Boolean?,
    @JsonProperty("tvodStatus") val tvodStatus: Boolean,
    @JsonProperty("externalContentCode") val externalContentCode: String?,
    @JsonProperty("isBlackout") val isBlackout: Boolean?,
    @JsonProperty("recordedMediaIds") val recordedMediaIds: List<String>?
) {
    // Throws NumberFormatException when id is not a numeric string. isLive is true only when
    // extensionInfo holds "islive" mapped to exactly "1"; a missing map or key gives false.
    // foreignSn is taken from foreignsn, not from the externalContentCode property. version (the
    // response's playbill version dates, comma-joined) becomes cacheKey, while the item's channelId
    // comes from channelid. replayExpirationDate is set only when recordlength (seconds) is given
    // and tvodStatus is true. A null introduce becomes an empty description.
    fun toPlayBillItem(
        version: String?,
        recordlength: Int?
    ) = PlayBillItem(
        id = id.toInt(),
        name = this.name,
        genres = this.genres,
        channelId = this.channelid,
        startTime = this.starttime,
        endTime = this.endtime,
        hasReplayTv = tvodStatus,
        ratingId = this.ratingid,
        seriesId = this.seriesID,
        isLive = this.extensionInfo?.get("islive") == "1",
        description = this.introduce ?: "",
        foreignSn = this.foreignsn,
        posterUrl = this.picture?.getBestPosterPicture(),
        cacheKey = version,
        replayExpirationDate = if (recordlength != null && tvodStatus) starttime.plusSeconds(recordlength.toLong()) else null
    )
}
