package gr.dorvovik.cosmotetv.companion.models.mem.node

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Picture(
    @JsonProperty("deflate")
    val deflate: String?,
    @JsonProperty("poster")
    val poster: String?,
    @JsonProperty("still")
    val still: String?,
    @JsonProperty("icon")
    val icon: String?,
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("ad")
    val ad: String?,
    @JsonProperty("draft")
    val draft: String?,
    @JsonProperty("background")
    val background: String?,
    @JsonProperty("channelpic")
    val channelpic: String?,
    @JsonProperty("blackwhite")
    val blackwhite: String?,
    @JsonProperty("channame")
    val channame: String?,
    @JsonProperty("other")
    val other: String?
) : Parcelable {

    fun getBestAdPicture() : String? {
        return if (ad != null) {
            ad.split(",").firstOrNull()?.replace(BASE_URL_REGEX, "http://epg/")
        } else {
            null
        }
    }

    /**
     * Same first-entry and host-rewrite rule as getBestAdPicture, applied to poster.
     */
    fun getBestPosterPicture() : String? {
        return if (poster != null) {
            poster.split(",").firstOrNull()?.replace(BASE_URL_REGEX, "http://epg/")
        } else {
            null
        }
    }

    fun getBestIconPicture() : String? {
        return if (icon != null) {
            icon.split(",").firstOrNull()?.replace(BASE_URL_REGEX, "http://epg/")
        } else {
            null
        }
    }

    /**
     * Write order here is the read order in createFromParcel; reordering either side shifts every
     * field into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deflate)
        parcel.writeString(poster)
        parcel.writeString(still)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(ad)
        parcel.writeString(draft)
        parcel.writeString(background)
        parcel.writeString(channelpic)
        parcel.writeString(blackwhite)
        parcel.writeString(channame)
        parcel.writeString(other)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The lazy .+? stops at the first slash after the scheme, so only the scheme and host are
         * matched.
         */
        @JvmStatic
        val BASE_URL_REGEX = "https?://.+?/".toRegex()

        @JvmField
        val CREATOR: Parcelable.Creator<Picture> = object : Parcelable.Creator<Picture> {
            override fun createFromParcel(parcel: Parcel): Picture {
                return Picture(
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
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Picture?> {
                return arrayOfNulls(size)
            }
        }
    }
}
