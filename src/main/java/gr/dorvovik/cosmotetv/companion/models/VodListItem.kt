/*
 * Holds one video-on-demand catalogue entry with derived display values, compares entries for list
 * diffing and flattens them into an Android Parcel. Both diff helpers share one rule: entries
 * match by id, and their content is unchanged only when data-class equality over every constructor
 * property holds. writeToParcel and CREATOR are a pair that must keep the same field order, since
 * the Parcel carries no field names and each value is read back purely by position.
 */
package gr.dorvovik.cosmotetv.companion.models

import android.os.Parcel
import android.os.Parcelable
import android.support.v7.util.DiffUtil
import org.threeten.bp.ZonedDateTime
import java.util.Locale
import kotlin.math.ceil

data class VodListItem(
        val id: Int,
        val parentCategoryId: String,
        val position: Int,
        val name: String,
        val actors: String?,
        val director: String?,
        val description: String?,
        val adImageUrl: String?,
        val posterImageUrl: String?,
        val genre: String?,
        val year: Int?,
        val duration: Int?,
        val languages: String?,
        val price: Double?,
        val rating: Int,
        val endTime: ZonedDateTime,
        val isSeries: Boolean,
        val episodeNum: Int?,
        val isHd: Boolean,
        val isDolbyDigital: Boolean,
        val hasTrailer: Boolean
) : Parcelable {

    /**
     * Splits on commas, turns each code into its language name in the device's default locale, and
     * joins the names with ", ". For "en,fr" under an English locale this gives "English, French".
     * Null when languages is null.
     */
    val humanReadableLanguages get() = languages?.split(",")?.map { Locale(it).displayLanguage }?.let {
        val sb = StringBuilder()
        for (i in 0 until it.size - 1) {
            sb.append(it[i])
            sb.append(", ")
        }
        sb.append(it[it.size - 1])
        sb.toString()
    }

    /**
     * A null price counts as not free.
     */
    val isFreeVod get() = price == 0.0
    /**
     * Rounds up to whole minutes, so 3601 gives ceil(60.02) = 61 while 3600 gives exactly 60; null
     * stays null.
     */
    val durationInMinutes get() = duration?.let { ceil(it / 60.0).toInt() }

    /**
     * Positional callback for DiffUtil.calculateDiff over two fixed list snapshots.
     */
    class VodListItemDiffCallback(
            private val oldList: List<VodListItem>,
            private val newList: List<VodListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * getOrNull makes an out-of-range position report false instead of throwing.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)
            return oldItem != null && newItem != null && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)
            return if (oldItem != null && newItem != null) {
                // Data-class equality, so any changed property, endTime included, marks the row as
                // changed.
                oldItem == newItem
            } else false
        }
    }

    override fun describeContents(): Int = 0

    // Nullable values are written with a leading presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write pairs with the argument at the same position in createFromParcel. Adding,
        // removing or reordering a field on one side only shifts every later read.
        parcel.let {
            it.writeInt(id)
            it.writeString(parentCategoryId)
            it.writeInt(position)
            it.writeString(name)
            it.writeString(actors)
            it.writeString(director)
            it.writeString(description)
            it.writeString(adImageUrl)
            it.writeString(posterImageUrl)
            it.writeString(genre)
            year?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            duration?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            it.writeString(languages)
            price?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            it.writeInt(rating)
            // Stored through Java serialization; the reader casts the result back to
            // ZonedDateTime.
            it.writeSerializable(endTime)
            // Booleans go out as 1 or 0 and are read back as "nonzero".
            it.writeInt(if (isSeries) 1 else 0)
            episodeNum?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            it.writeInt(if (isHd) 1 else 0)
            it.writeInt(if (isDolbyDigital) 1 else 0)
            it.writeInt(if (hasTrailer) 1 else 0)
        }
    }

    companion object {

        /**
         * Applies the same identity and content rules as VodListItemDiffCallback, but in the
         * per-item ItemCallback form.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VodListItem>() {

            override fun areContentsTheSame(oldItem: VodListItem, newItem: VodListItem): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: VodListItem, newItem: VodListItem): Boolean = oldItem.id == newItem.id
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<VodListItem> {

            override fun createFromParcel(source: Parcel): VodListItem {
                source.run {
                    // Kotlin evaluates arguments left to right, so the reads follow constructor
                    // order. Each readInt().takeIf step reads the presence flag and consumes the
                    // following value only when the flag is nonzero, so a null leaves the next
                    // field's data in place.
                    return VodListItem(
                            readInt(),
                            readString(),
                            readInt(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readInt().takeIf { it != 0 }?.run { readInt() },
                            readInt().takeIf { it != 0 }?.run { readInt() },
                            readString(),
                            readInt().takeIf { it != 0 }?.run { readDouble() },
                            readInt(),
                            readSerializable() as ZonedDateTime,
                            readInt() != 0,
                            readInt().takeIf { it != 0 }?.run { readInt() },
                            readInt() != 0,
                            readInt() != 0,
                            readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<VodListItem?> = arrayOfNulls(size)

        }
    }
}
