/*
 * Holds one parcelable playbill entry for a broadcast on a channel. Its time checks place the
 * entry relative to a given moment: running, ended, upcoming, or replay still watchable. A
 * DiffUtil callback matches entries by id and compares their contents by full data equality. The
 * time checks default to the device clock but take an explicit moment, so one instant can be
 * shared across several calls. writeToParcel and Creator must list the fields in the same order
 * and must be changed together.
 */
package gr.dorvovik.cosmotetv.companion.models.mem

import android.os.Parcel
import android.os.Parcelable
import android.support.v7.util.DiffUtil
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

data class PlayBillItem(
    val id: Int,
    val name: String,
    val genres: String?,
    val channelId: Int,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val hasReplayTv: Boolean,
    val ratingId: Int,
    val seriesId: String?,
    val isLive: Boolean,
    val description: String,
    val foreignSn: String,
    val posterUrl: String?,
    val cacheKey: String?,
    val replayExpirationDate: ZonedDateTime?
) : Parcelable {
    
    /**
     * Each of these is computed once, on first access. They are not constructor properties, so the
     * generated equals and hashCode ignore them.
     */
    val startTimeMillis: Long by lazy { startTime.toInstant().toEpochMilli() }
    val endTimeMillis: Long by lazy { endTime.toInstant().toEpochMilli() }
    
    /**
     * Both bounds are inclusive: an item ending at 21:00 is still current at exactly 21:00, and
     * hasEnded turns true only after that.
     */
    fun isCurrent(now: ZonedDateTime = ZonedDateTime.now()): Boolean =
        now >= startTime && now <= endTime
    
    fun hasEnded(now: ZonedDateTime = ZonedDateTime.now()): Boolean =
        now.compareTo(endTime) > 0
    
    fun isScheduled(now: ZonedDateTime = ZonedDateTime.now()): Boolean =
        now.compareTo(startTime) < 0
    
    /**
     * Replay counts only strictly after the start and strictly before the expiration. A missing
     * expiration date means no replay even when hasReplayTv is true.
     */
    fun hasValidReplayTv(now: ZonedDateTime = ZonedDateTime.now()): Boolean {
        if (replayExpirationDate == null) return false
        return hasReplayTv && 
               now.compareTo(startTime) > 0 && 
               now.compareTo(replayExpirationDate) < 0
    }
    
    /**
     * Partial minutes are dropped, so 20:00 to 20:59:30 gives 59. The value is negative if endTime
     * precedes startTime.
     */
    val durationInMinutes: Int
        get() = ChronoUnit.MINUTES.between(startTime, endTime).toInt()
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayBillItem> = Creator()
    }
    
    class Creator : Parcelable.Creator<PlayBillItem> {
        /**
         * The reads must follow the write order exactly. A boolean comes back true for any nonzero
         * int, and name, description and foreignSn are asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): PlayBillItem {
            return PlayBillItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as ZonedDateTime?
            )
        }
        
        override fun newArray(size: Int): Array<PlayBillItem?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int = 0
    
    /**
     * The times are written as Serializable objects, and each boolean is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(genres)
        parcel.writeInt(channelId)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeInt(if (hasReplayTv) 1 else 0)
        parcel.writeInt(ratingId)
        parcel.writeString(seriesId)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(foreignSn)
        parcel.writeString(posterUrl)
        parcel.writeString(cacheKey)
        parcel.writeSerializable(replayExpirationDate)
    }
    
    /**
     * A null oldList counts as empty, so every new item is reported as inserted.
     */
    class PlaybillItemDiffCallback(
        private val oldList: List<PlayBillItem>?,
        private val newList: List<PlayBillItem>
    ) : DiffUtil.Callback() {
        
        override fun getOldListSize(): Int = oldList?.size ?: 0
        
        override fun getNewListSize(): Int = newList.size
        
        /**
         * getOrNull makes an out-of-range position return false instead of throwing.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList?.getOrNull(oldItemPosition)
            val new = newList.getOrNull(newItemPosition)
            return old != null && new != null && old.id == new.id
        }
        
        /**
         * This relies on the generated equals over all fifteen constructor properties.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList?.getOrNull(oldItemPosition)
            val new = newList.getOrNull(newItemPosition)
            return old != null && new != null && old == new
        }
    }
}
