/*
 * Describes an app update as a download URL plus a forced flag, and implements Parcelable so it
 * can travel in Android bundles and intents.
 */
package gr.dorvovik.cosmotetv.companion.models

import android.os.Parcel
import android.os.Parcelable

data class UpdateInfo(
    val url: String,
    val isForced: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The flag is written as an int, 1 for true and 0 for false; createFromParcel reads the
        // fields back in this same order.
        parcel.writeInt(if (isForced) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UpdateInfo(url=$url, isForced=$isForced)"
    }

    class Creator : Parcelable.Creator<UpdateInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateInfo {
            return UpdateInfo(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateInfo> = UpdateInfo.Creator()
    }
}
