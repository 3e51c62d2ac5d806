package gr.dorvovik.cosmotetv.companion.db

import android.arch.persistence.room.TypeConverter
import org.d.a.e_2
import org.d.a.n
import org.d.a.p

object Converters {

    // region: List<String> <==> String
    @TypeConverter @JvmStatic fun splitCsv(s: String?): List<String>? {
        if (s == null) {
            return null
        }
        // Items must not contain commas or they split apart on read; an empty string gives one
        // empty item.
        return s.split(",").toList()
    }

    @TypeConverter @JvmStatic fun joinCsv(list: List<String>?): String? {
        if (list == null) {
            return null
        }
        return list.joinToString(",")
    }
    // endregion: List<String> <==> String


    // region: p <==> Long

    @TypeConverter @JvmStatic fun toEpochSeconds(dateTime: p?): Long? {
        if (dateTime != null) {
            return dateTime.i()
        }
        return null
    }

    /**
     * This is the inverse of toEpochSeconds; null maps to null both ways.
     */
    @TypeConverter @JvmStatic fun fromEpochSeconds(seconds: Long?): p? {
        if (seconds == null) {
            return null
        }
        return p.a(e_2.a(seconds), n.d)
    }
    // endregion: p <==> Long
}
