/*
 * Room DAO for cached playbill items and their per-channel, per-day version rows, plus concrete
 * helpers built on the generated queries. Incoming version lists are compared with the stored
 * ones, and any channel and day whose version time moved by five seconds or more loses both its
 * items and its version row. Storing new data goes separately through the insert methods. Reads go
 * by day: each request becomes a local-time window and is answered with the overlapping items, or
 * with null when too few are cached.
 */
package gr.dorvovik.cosmotetv.companion.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import timber.log.Timber
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillResponseForChannelDate
import gr.dorvovik.cosmotetv.companion.extensions.endOfDay
import gr.dorvovik.cosmotetv.companion.extensions.startOfDay
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@Dao abstract class PlayBillDao {

    /**
     * Compares each incoming version with every stored row of the same channel and date. Equal
     * strings are skipped; differing ones are parsed with DateFormats.memFormatter, so a string in
     * another format makes ZonedDateTime.parse throw. Example: versions 3 seconds apart keep the
     * cache, while 5 seconds apart delete it. Incoming entries with no stored match are left alone
     * here.
     */
    open fun invalidateChangedVersions(newPlaybillVersions: List<PlayBillVersion>) {
        val playbillVersions = getPlayBillVersions()
        for (newVersion in newPlaybillVersions) {
            for (version in playbillVersions) {
                if (newVersion.channelId != version.channelId) continue
                if (newVersion.date != version.date) continue
                if (newVersion.version != version.version) {
                    val channelId = newVersion.channelId
                    val date = newVersion.date
                    val version1 = version.version
                    val version2 = newVersion.version
                    // Checked first so the log string is only built when a Timber tree is planted.
                    if (Timber.treeCount() > 0) {
                        Timber.i("Playbill version for channel = $channelId, date = $date is different: $version1 != $version2")
                    }
                    val version1Parsed = ZonedDateTime.parse(version.version, DateFormats.memFormatter)
                    val version2Parsed = ZonedDateTime.parse(newVersion.version, DateFormats.memFormatter)
                    val diff = Math.abs(version1Parsed.toEpochSecond() - version2Parsed.toEpochSecond())
                    if (diff >= 5) {
                        if (Timber.treeCount() > 0) {
                            Timber.i("Diff was large ($diff sec). Deleting cache for channel = $channelId, date = $date...")
                        }
                        // Items are deleted by their date string, the same key that the version
                        // row uses.
                        deletePlayBills(channelId, date)
                        deletePlayBillVersions(channelId, date)
                    } else {
                        if (Timber.treeCount() > 0) {
                            Timber.i("Diff was small ($diff sec). Keeping the same cache.")
                        }
                    }
                }
            }
        }
    }

    open fun resetCache() {
        clearPlayBills()
        clearPlayBillVersions()
    }

    /**
     * Returns one response per request, in request order. The window starts at local midnight in
     * the system zone and ends one nanosecond before the next midnight. Items overlapping it come
     * back sorted by start time. Times are stored as whole epoch seconds, so the end compares as
     * 23:59:59.
     */
    open fun getChannelPlaybills(requests: List<PlaybillRequestForChannelDate>): List<PlaybillResponseForChannelDate> {
        if (Timber.treeCount() > 0) {
            Timber.i("getChannelPlaybills for ${requests.size} requests...")
        }
        val ret = ArrayList<PlaybillResponseForChannelDate>(requests.size)
        for (request in requests) {
            val dayParsed = request.day.atStartOfDay(ZoneId.systemDefault())
            val day = dayParsed.startOfDay()
            val dayEnd = dayParsed.endOfDay()
            val playbills = getPlayBills(request.channelId, day, dayEnd)
            // Two or fewer items count as no usable cache and give null; three or more are kept.
            val playbillsNonEmpty = if (playbills.size > 2) playbills else null
            ret.add(PlaybillResponseForChannelDate(request, playbillsNonEmpty))
        }
        if (Timber.treeCount() > 0) {
            Timber.i("getChannelPlaybills finished")
        }
        return ret
    }

    @Query("SELECT DISTINCT channelId FROM PlayBillVersion") abstract fun getChannelIds(): List<Int>

    @Query("SELECT * FROM PlayBillItem WHERE channelId = :channelId AND stopTime > :start AND startTime < :end ORDER BY startTime")
    abstract fun getPlayBills(
        channelId: Int,
        start: ZonedDateTime,
        end: ZonedDateTime): List<PlayBillItem>

    @Query("DELETE FROM PlayBillItem WHERE channelId = :channelId AND date = :date")
    abstract fun deletePlayBills(
        channelId: Int,
        date: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlayBills(playBills: List<PlayBillItem>)

    @Query("SELECT * FROM PlayBillVersion")
    abstract fun getPlayBillVersions(): List<PlayBillVersion>

    @Query("DELETE FROM PlayBillVersion WHERE channelId = :channelId AND date = :date")
    abstract fun deletePlayBillVersions(
        channelId: Int,
        date: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlayBillVersions(versions: List<PlayBillVersion>)

    @Query("DELETE FROM PlayBillItem")
    abstract fun clearPlayBills()

    @Query("DELETE FROM PlayBillVersion")
    abstract fun clearPlayBillVersions()

    @Query("SELECT * FROM PlayBillItem WHERE id = :id")
    abstract fun getPlayBill(id: Int): PlayBillItem?
}
