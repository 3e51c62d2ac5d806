/*
 * Tests the programme and channel DAOs against the app's Room database, running every DAO call on
 * one worker thread through io. Each test saves channels, inserts programme days made by day, then
 * reads one channel-day back through cached, where a null list means that day is not cached. The
 * cases cover the three-programme minimum per day, version changes that drop a channel-day, and
 * the link that ties programmes to their channels.
 */
package gr.dorvovik.cosmotetv.companion.livetv

import android.database.sqlite.SQLiteConstraintException
import gr.dorvovik.cosmotetv.companion.db.AppDatabase
import gr.dorvovik.cosmotetv.companion.di2.EmptyMarker
import gr.dorvovik.cosmotetv.companion.di2.ObjectMapperProvider
import gr.dorvovik.cosmotetv.companion.di2.JsonConverters
import gr.dorvovik.cosmotetv.companion.di2.ProvideDatabaseFactory
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/** The programme cache the live-TV screens read before they ask the server (the app's own Room database). */
@RunWith(RobolectricTestRunner::class)
class PlaybillCacheTest {

    private val database = ProvideDatabaseFactory(EmptyMarker()) { RuntimeEnvironment.getApplication() }.get() as AppDatabase
    private val programmes = database.getPlaybillDao()
    private val channels = database.getChannelDao()
    private val day = LocalDate.of(2024, 3, 10)
    /**
     * One thread, so the DAO calls run off the test thread in the order the test makes them.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses the main thread, which is the test's under Robolectric. */
    private fun <T> io(block: () -> T): T = try {
        worker.submit(Callable { block() }).get()
    } catch (e: ExecutionException) {
        // Unwrapped so a test catches the DAO's own exception, such as the
        // SQLiteConstraintException in channelsMustExistBeforeTheirProgrammes, not the executor's
        // wrapper.
        throw e.cause!!
    }

    private fun channel(id: Int) = ObjectMapperProvider(JsonConverters()).get()
        .readValue("""{"id":$id,"foreignsn":"CH$id","name":"Channel $id","type":"CHAN","mediaid":"M$id","channo":$id}""", Channel::class.java)

    /** [count] two-hour programmes of [channel] from the start of [date], stored under that date's version key. */
    private fun day(channel: Int, date: LocalDate, count: Int) = (0 until count).map {
        // Item it starts 2·it hours after local midnight: with count 3, at 00:00, 02:00 and 04:00.
        val start = date.atStartOfDay(ZoneId.systemDefault()).plusHours(2L * it)
        // The ISO date without dashes, the same form the version rows use for their date.
        val key = date.toString().replace("-", "")
        // Ids are channel * 1000 + dayOfMonth * 10 + index, so channel 1 gets 1100 to 1102 on day
        // 10 and 1110 to 1112 on day 11; they stay distinct while count is at most 10.
        PlayBillItem(channel * 1000 + date.dayOfMonth * 10 + it, "P$it", null, channel, start, start.plusHours(2), true, 0,
            null, false, "", "PB$it", null, key, null)
    }

    private fun cached(channel: Int, date: LocalDate) =
        io { programmes.getChannelPlaybills(listOf(PlaybillRequestForChannelDate(channel, date))) }.single().playbills

    @Test
    fun aChannelDayWithTwoProgrammesOrFewerCountsAsNotCached() {
        io { channels.saveChannels(listOf(channel(1))) }
        io { programmes.insertPlayBills(day(1, day, 2)) }
        assertNull(cached(1, day))
        // The first two items reuse ids 1100 and 1101, yet exactly three programmes are expected
        // afterwards.
        io { programmes.insertPlayBills(day(1, day, 3)) }
        assertEquals(listOf("P0", "P1", "P2"), cached(1, day)!!.map { it.name })
    }

    @Test
    fun aVersionFiveSecondsOrMoreApartDeletesThatChannelDay() {
        io { channels.saveChannels(listOf(channel(1), channel(2))) }
        io { programmes.insertPlayBills(day(1, day, 3) + day(1, day.plusDays(1), 3) + day(2, day, 3)) }
        val date = day.toString().replace("-", "")
        io { programmes.insertPlayBillVersions(listOf(PlayBillVersion(1, date, "20240310080000"), PlayBillVersion(2, date, "20240310080000"))) }

        // Channel 1's new version is five seconds after the stored one and channel 2's is four, so
        // only channel 1's day is dropped; its next day has another key and stays.
        io { programmes.invalidateChangedVersions(listOf(PlayBillVersion(1, date, "20240310080005"), PlayBillVersion(2, date, "20240310080004"))) }

        assertNull(cached(1, day))
        assertEquals(3, cached(1, day.plusDays(1))!!.size)
        assertEquals(3, cached(2, day)!!.size)
        // The changed day's version goes too, so the next download stores the new one.
        assertEquals(listOf(2), io { programmes.getPlayBillVersions() }.map { it.channelId })
    }

    @Test
    fun channelsMustExistBeforeTheirProgrammes() {
        val refused = try {
            io { programmes.insertPlayBills(day(1, day, 3)) }
            false
        } catch (e: SQLiteConstraintException) {
            true
        }
        assertTrue(refused)
        // The whole list is refused: the day stays uncached.
        io { channels.saveChannels(listOf(channel(1))) }
        // The channel now exists, so a null here shows none of the refused programmes remained.
        assertNull(cached(1, day))
        io { programmes.insertPlayBills(day(1, day, 3)) }
        assertEquals(3, cached(1, day)!!.size)
        // A channel list stored again (cleared first) takes the channels' programmes with it.
        io { channels.clearChannels() }
        assertNull(cached(1, day))
    }
}
