/*
 * Logo record that Jackson fills from JSON and Android can pass between components as a
 * Parcelable. Its four nullable strings are flattened in a fixed order and rebuilt by the CREATOR
 * companion.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ChannelLogo(
    @JsonProperty("url") val url:String?,
    @JsonProperty("display") val display:String?,
    @JsonProperty("location") val location:String?,
    @JsonProperty("size") val size:String?
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, or fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(display)
        parcel.writeString(location)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        // Zero reports no special contents such as file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR stores it in a static field of that name, where Parcelable
     * lookup expects it.
     */
    companion object CREATOR : Parcelable.Creator<ChannelLogo> {
        override fun createFromParcel(parcel: Parcel): ChannelLogo {
            return ChannelLogo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ChannelLogo?> {
            // Returns an array of nulls for the parcel code to fill.
            return arrayOfNulls(size)
        }
    }

}
