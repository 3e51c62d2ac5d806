/*
 * Holds one channel record that Jackson builds from JSON keys named in @JsonProperty, and that can
 * be passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * have to handle the fields in the same order, which is the constructor parameter order, because
 * the parcel carries no field names. Nullable numbers and booleans, and the nested Picture and
 * ChannelLogo, are written as a presence flag followed by the value. Nullable strings and the
 * genre list rely on Parcel's own null handling. channelImage is derived from logo or picture on
 * first read and cached; it is neither parceled nor mapped from JSON.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("SpellCheckingInspection", "unused")
data class Channel(
    // ID
    @JsonProperty("id")
    val id: Int,

    @JsonProperty("foreignsn")
    val foreignsn: String,

    // Channel Name
    @JsonProperty("name")
    val name: String,

    @JsonProperty("type")
    val type: String,

    @JsonProperty("introduce")
    val introduce: String?,

    @JsonProperty("previewenable")
    val previewenable: Boolean,

    @JsonProperty("previewlength")
    val previewlength: Int,

    @JsonProperty("previewcount")
    val previewcount: Int,

    @JsonProperty("multicastsourceip")
    val multicastsourceip: String?,

    @JsonProperty("haspip")
    val haspip: Boolean,

    @JsonProperty("pipmulticastip")
    val pipmulticastip: String?,

    @JsonProperty("pipmulticastport")
    val pipmulticastport: Int?,

    @JsonProperty("pipmulticastsourceip")
    val pipmulticastsourceip: String?,

    @JsonProperty("pipfccenable")
    val pipfccenable: Int?,

    @JsonProperty("status")
    val status: Int?,

    @JsonProperty("channo")
    val channo: Int,

    @JsonProperty("fccenable")
    val fccenable: Int,

    @JsonProperty("encrypt")
    val encrypt: Boolean,

    @JsonProperty("bitrate")
    val bitrate: Int,

    @JsonProperty("playurl")
    val playurl: String?,

    @JsonProperty("definition")
    val definition: Int,

    @JsonProperty("picture")
    val picture: Picture?,

    @JsonProperty("iscpvr")
    val iscpvr: Boolean,

    @JsonProperty("ispltv")
    val ispltv: Boolean,

    @JsonProperty("pltvlength")
    val pltvlength: Int,

    @JsonProperty("istvod")
    val istvod: Boolean,

    @JsonProperty("islocaltimeshift")
    val islocaltimeshift: Boolean,

    @JsonProperty("logo")
    val logo: ChannelLogo?,

    @JsonProperty("isfavorited")
    val isfavorited: Boolean,

    @JsonProperty("ratingid")
    val ratingid: Int,

    @JsonProperty("issubscribed")
    val issubscribed: Boolean,

    @JsonProperty("isppv")
    val isppv: Boolean,

    @JsonProperty("cpvrsubscribed")
    val cpvrsubscribed: Boolean,

    @JsonProperty("recordlength")
    val recordlength: Int,

    @JsonProperty("slstype")
    val slstype: Int,

    @JsonProperty("pltvsubscribed")
    val pltvsubscribed: Boolean,

    @JsonProperty("localtimeshiftsubscribed")
    val localtimeshiftsubscribed: Boolean,

    @JsonProperty("tvodsubscribed")
    val tvodsubscribed: Boolean,

    @JsonProperty("pipbitrate")
    val pipbitrate: Int?,

    @JsonProperty("HDCPEnable")
    val HDCPEnable: Boolean,

    @JsonProperty("languages")
    val languages: String?,

    @JsonProperty("macrovision")
    val macrovision: Int = 0,

    @JsonProperty("statictimes")
    val statictimes: Int,

    @JsonProperty("averagescore")
    val averagescore: Int,

    @JsonProperty("isnpvr")
    val isnpvr: Boolean,

    @JsonProperty("npvrlength")
    val npvrlength: Int,

    @JsonProperty("npvrsubscribed")
    val npvrsubscribed: Boolean?,

    @JsonProperty("mediaid")
    val mediaid: String,

    @JsonProperty("price")
    val price: String?,

    @JsonProperty("supportTerminal")
    val supportTerminal: String?,

    @JsonProperty("fileFormat")
    val fileFormat: Int = 1,

    @JsonProperty("CGMSA")
    val CGMSA: Int,

    @JsonProperty("blockedNetwork")
    val blockedNetwork: String?,

    @JsonProperty("playEnable")
    val playEnable: Boolean?,

    @JsonProperty("genreIds")
    val genreIds: List<String>?,

    @JsonProperty("catchupMediaId")
    val catchupMediaId: String?,

    @JsonProperty("npvrMediaId")
    val npvrMediaId: String?,

    @JsonProperty("pltvMediaId")
    val pltvMediaId: String?,

    @JsonProperty("videoCodec")
    val videoCodec: String?,

    @JsonProperty("FECEnable")
    val FECEnable: Int?,

    @JsonProperty("pipFECEnable")
    val pipFECEnable: Int?,

    @JsonProperty("isLoyalty")
    val isLoyalty: Boolean?,

    @JsonProperty("externalContentCode")
    val externalContentCode: String?,

    @JsonProperty("externalMediaCode")
    val externalMediaCode: String?,

    @JsonProperty("mbmsPushMode")
    val mbmsPushMode: String?,

    @JsonProperty("mbmsServiceClass")
    val mbmsServiceClass: String?,

    @JsonProperty("mbmsRequiredCapabilities")
    val mbmsRequiredCapabilities: String?,

    @JsonProperty("mbmsBearerType")
    val mbmsBearerType: String?,

    @JsonProperty("fluteOutputStreamType")
    val fluteOutputStreamType: String?,

    @JsonProperty("fluteIGMPVersion")
    val fluteIGMPVersion: String?,

    @JsonProperty("fluteMulticastIP")
    val fluteMulticastIP: String?,

    @JsonProperty("fluteMulticastPort")
    val fluteMulticastPort: String?,

    @JsonProperty("mbmsDatasourceURL")
    val mbmsDatasourceURL: String?
) : Parcelable {

    // Cached image URL. Because it is not written to the parcel, a Channel rebuilt by Creator, or
    // made by copy(), starts with null here and works the value out again on first access.
    @JsonIgnore
    var channelImage: String? = null
        // Only the getter below assigns the cache, so callers cannot override the derived URL.
        private set
        get() {
            // The value is computed only while the cache is null. If logo and picture both give
            // nothing, it stays null and this branch runs again on every read.
            if (field == null) {
                field = logo?.url?.replace(Picture.BASE_URL_REGEX, "http://epg/")
                    ?: picture?.getBestIconPicture()
            }

            // May still be null when neither source yields an image.
            return field
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every value below must stay in the same position as its read in
        // Creator.createFromParcel, since a reader that is off by one int shifts every later
        // field.
        parcel.writeInt(id)
        // foreignsn, name, type and mediaid are non-null here, and the reader unwraps them with
        // !!. A parcel carrying null in those slots would throw NullPointerException on read.
        parcel.writeString(foreignsn)
        parcel.writeString(name)
        parcel.writeString(type)
        // writeString accepts null and readString returns it, so nullable strings need no presence
        // flag.
        parcel.writeString(introduce)
        // Booleans go out as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (previewenable) 1 else 0)
        parcel.writeInt(previewlength)
        parcel.writeInt(previewcount)
        parcel.writeString(multicastsourceip)
        parcel.writeInt(if (haspip) 1 else 0)
        parcel.writeString(pipmulticastip)
        // A nullable Int is written as a flag and then the value. For example, 8208 becomes [1,
        // 8208] and null becomes [0] alone. The reader reads the flag and reads a second int only
        // when the flag is nonzero.
        if (pipmulticastport != null) {
            parcel.writeInt(1)
            parcel.writeInt(pipmulticastport)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pipmulticastsourceip)
        if (pipfccenable != null) {
            parcel.writeInt(1)
            parcel.writeInt(pipfccenable)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(channo)
        parcel.writeInt(fccenable)
        parcel.writeInt(if (encrypt) 1 else 0)
        parcel.writeInt(bitrate)
        parcel.writeString(playurl)
        parcel.writeInt(definition)
        // The nested Picture is written inline after a presence flag. Reading it back depends on
        // Picture.CREATOR consuming exactly what Picture.writeToParcel produces, or every field
        // after it is misread.
        if (picture != null) {
            parcel.writeInt(1)
            // Flags 0 is passed through, not the caller's flags.
            picture.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (iscpvr) 1 else 0)
        parcel.writeInt(if (ispltv) 1 else 0)
        parcel.writeInt(pltvlength)
        parcel.writeInt(if (istvod) 1 else 0)
        parcel.writeInt(if (islocaltimeshift) 1 else 0)
        // Same flag-then-inline pattern as picture, paired with ChannelLogo.CREATOR on the read
        // side.
        if (logo != null) {
            parcel.writeInt(1)
            logo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isfavorited) 1 else 0)
        parcel.writeInt(ratingid)
        parcel.writeInt(if (issubscribed) 1 else 0)
        parcel.writeInt(if (isppv) 1 else 0)
        parcel.writeInt(if (cpvrsubscribed) 1 else 0)
        parcel.writeInt(recordlength)
        parcel.writeInt(slstype)
        parcel.writeInt(if (pltvsubscribed) 1 else 0)
        parcel.writeInt(if (localtimeshiftsubscribed) 1 else 0)
        parcel.writeInt(if (tvodsubscribed) 1 else 0)
        if (pipbitrate != null) {
            parcel.writeInt(1)
            parcel.writeInt(pipbitrate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (HDCPEnable) 1 else 0)
        parcel.writeString(languages)
        // The constructor default of 0 only matters when the argument is left out. The parcel
        // always writes and reads the actual value.
        parcel.writeInt(macrovision)
        parcel.writeInt(statictimes)
        parcel.writeInt(averagescore)
        parcel.writeInt(if (isnpvr) 1 else 0)
        parcel.writeInt(npvrlength)
        // A nullable Boolean has three encodings: null is [0], true is [1, 1] and false is [1, 0].
        // The reader maps them back to null, true or false.
        if (npvrsubscribed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (npvrsubscribed) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(mediaid)
        parcel.writeString(price)
        parcel.writeString(supportTerminal)
        // Like macrovision, fileFormat's default of 1 does not apply here, because the stored
        // value is always written.
        parcel.writeInt(fileFormat)
        parcel.writeInt(CGMSA)
        parcel.writeString(blockedNetwork)
        if (playEnable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (playEnable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Parcel writes a null list with a marker that createStringArrayList turns back into null.
        // A non-null list comes back as an ArrayList of the same strings.
        parcel.writeStringList(genreIds)
        parcel.writeString(catchupMediaId)
        parcel.writeString(npvrMediaId)
        parcel.writeString(pltvMediaId)
        parcel.writeString(videoCodec)
        // FECEnable, pipFECEnable and isLoyalty use the same flag encoding as the other nullable
        // numbers and booleans, read in this same order.
        if (FECEnable != null) {
            parcel.writeInt(1)
            parcel.writeInt(FECEnable)
        } else {
            parcel.writeInt(0)
        }
        if (pipFECEnable != null) {
            parcel.writeInt(1)
            parcel.writeInt(pipFECEnable)
        } else {
            parcel.writeInt(0)
        }
        if (isLoyalty != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isLoyalty) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Eleven plain nullable strings finish the parcel. A new field has to be appended here and
        // at the matching position in createFromParcel.
        parcel.writeString(externalContentCode)
        parcel.writeString(externalMediaCode)
        parcel.writeString(mbmsPushMode)
        parcel.writeString(mbmsServiceClass)
        parcel.writeString(mbmsRequiredCapabilities)
        parcel.writeString(mbmsBearerType)
        parcel.writeString(fluteOutputStreamType)
        parcel.writeString(fluteIGMPVersion)
        parcel.writeString(fluteMulticastIP)
        parcel.writeString(fluteMulticastPort)
        parcel.writeString(mbmsDatasourceURL)
    }

    // Returns 0 because nothing written above is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a Channel from positional constructor arguments. Each argument consumes exactly the
    // ints or strings that writeToParcel produced for that field.
    class Creator : Parcelable.Creator<Channel> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads happen in the same order as
         * the writes.
         */
        override fun createFromParcel(parcel: Parcel): Channel = Channel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() != 0) Picture.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) ChannelLogo.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = Creator()
    }
}
