/*
 * Room type converters that store string lists as one comma-joined text column and date-times as
 * epoch seconds, with null mapping to null in both directions.
 */
package gr.dorvovik.cosmotetv.companion.db

import android.arch.persistence.room.TypeConverter
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

object Converters {

    // region: List<String> <==> String
    @TypeConverter @JvmStatic fun splitCsv(s: String?): List<String>? {
        if (s == null) {
            return null
        }
        // Commas inside elements are not escaped, so "a,b" reads back as two elements, and an
        // empty string reads back as a one-element list holding an empty string.
        return s.split(",").toList()
    }

    @TypeConverter @JvmStatic fun joinCsv(list: List<String>?): String? {
        if (list == null) {
            return null
        }
        return list.joinToString(",")
    }
    // endregion: List<String> <==> String


    // region: ZonedDateTime <==> Long

    @TypeConverter @JvmStatic fun toEpochSeconds(dateTime: ZonedDateTime?): Long? {
        if (dateTime != null) {
            return dateTime.toEpochSecond()
        }
        return null
    }

    @TypeConverter @JvmStatic fun fromEpochSeconds(seconds: Long?): ZonedDateTime? {
        if (seconds == null) {
            return null
        }
        // Only whole seconds survive: nanoseconds are dropped on write and every value reads back
        // in the UTC zone, so callers convert zones themselves.
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneOffset.UTC)
    }
    // endregion: ZonedDateTime <==> Long
}
