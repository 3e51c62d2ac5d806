/*
 * Checks the replay TV section under Robolectric, starting the app through the splash screen,
 * against expected results computed directly from the middleware data file. replayable() works
 * out, for a channel and day, which programmes should be replayable now. page() finds the day's
 * child fragment by its dateToLoad argument, and shown() reads that fragment's adapter, so each
 * step compares what the screen lists with what replayable() computes. The second test builds a
 * PlayBillMem from inline JSON and probes hasValidReplayTv just inside and just outside the replay
 * window.
 */
package gr.dorvovik.cosmotetv.companion.vod

import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.di2.JsonConverters
import gr.dorvovik.cosmotetv.companion.di2.ObjectMapperProvider
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillMem
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ChannelListAdapter
import gr.dorvovik.cosmotetv.companion.ui.replaytv.PlayBillAdapter
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvChildFragment
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/** Replay TV by channel and day, against the middleware replacement's data file. */
@RunWith(RobolectricTestRunner::class)
class ReplayTvTest {

    /**
     * A relative File resolves against the process working directory, so the data file is found
     * only when the tests run from the directory that holds stubs/.
     */
    private val data: JsonNode = ObjectMapper().readTree(File("stubs/replacement/middleware/middleware-data.json"))

    /** Names of the data file's programmes of [channelId] on [day] whose replay is valid now. */
    private fun replayable(channelId: Int, day: LocalDate): List<String> {
        // first() throws NoSuchElementException if no channel has this id, which fails the test
        // rather than returning an empty list.
        val channel = data["channels"].first { it["id"].asInt() == channelId }
        // now is read once, so every programme in a call is judged against the same instant.
        val now = ZonedDateTime.now()
        return channel["schedule"].filter {
            // "at" holds only a time of day, joined here to the day asked for in the system zone,
            // so each day repeats the same schedule; with "22:00" and yesterday, start is
            // yesterday 22:00 local time.
            val start = day.atTime(LocalTime.parse(it["at"].asText())).atZone(ZoneId.systemDefault())
            // path() gives a missing node when "replay" is absent, and asBoolean(true) turns that
            // into true, so only an explicit false excludes a programme. Both bounds are strict
            // and counted from the start, not the end: with recordlength 3600 and a 10:00 start,
            // it counts from just after 10:00 until just before 11:00, while it is still on air.
            it.path("replay").asBoolean(true) && start < now && now < start.plusSeconds(channel["recordlength"].asLong())
        }.map { it["name"].asText() }
    }

    /**
     * The match is on epoch seconds of the day's local midnight, and the view must exist; until
     * both hold the block yields null.
     */
    private fun page(fragment: ReplayTvFragment, day: LocalDate): ReplayTvChildFragment = AppRun.waitFor {
        fragment.childFragmentManager.fragments.filterIsInstance<ReplayTvChildFragment>().firstOrNull {
            it.arguments!!.getLong("dateToLoad") == day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() && it.view != null
        }
    }

    private fun shown(page: ReplayTvChildFragment): List<String> {
        // The cast fails with ClassCastException if the list holds any other adapter type.
        val adapter = page.view!!.findViewById<RecyclerView>(R.id.lstPlaybills)!!.adapter as PlayBillAdapter
        // The block yields null until playBills is set; an empty day gives an empty, non-null list
        // and passes.
        return AppRun.waitFor { adapter.playBills }.map { it.name }
    }

    @Test
    fun replaySectionShowsReplayChannelsEightDaysAndWhatCanBeReplayedNow() {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        main.findViewById<View>(R.id.btnReplayTv)!!.performClick()
        // as? yields null while the container still holds another fragment.
        val fragment = AppRun.waitFor { main.supportFragmentManager.findFragmentById(R.id.container) as? ReplayTvFragment }
        val channels = fragment.view!!.findViewById<RecyclerView>(R.id.lstChannels)!!
        // Waits until a holder exists at position 1, which is before the channel list is read and
        // the third channel is tapped.
        AppRun.waitFor { channels.findViewHolderForAdapterPosition(1) }

        // Only the channels with replay (ispltv) of the user's namespace.
        assertEquals(listOf(101, 102, 104), (channels.adapter as ChannelListAdapter).channels!!.map { it.id })
        val today = LocalDate.now()
        val days = fragment.view!!.findViewById<TabLayout>(R.id.tlDay)!!
        // Eight tabs, oldest first: the threeten LocalDate is used because dayMonthFormatter
        // formats that type, then three relative labels, so index 7 is today and index 0 is seven
        // days ago.
        assertEquals((7 downTo 3).map { org.threeten.bp.LocalDate.now().minusDays(it.toLong()).format(DateFormats.dayMonthFormatter) } +
                listOf("2 days ago", "Yesterday", "Today"), (0 until days.tabCount).map { days.getTabAt(it)!!.text.toString() })
        assertTrue(days.getTabAt(7)!!.isSelected)

        // Today, first channel: what has begun (later programmes are left out).
        assertEquals(replayable(101, today), shown(page(fragment, today)))
        // A channel whose last programme runs past midnight: today leaves out the one that began yesterday.
        channels.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The tap reloads asynchronously, so the comparison is itself the awaited condition rather
        // than a single assertion after it.
        AppRun.waitFor { shown(page(fragment, today)) == replayable(104, today) }

        // A week ago on the channel with the 7-day window: what began before this time of day has
        // expired; six days ago, the programme without replay is left out.
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        days.getTabAt(0)!!.select()
        val weekAgo = page(fragment, today.minusDays(7))
        AppRun.waitFor { shown(weekAgo) == replayable(102, today.minusDays(7)) }
        // This page's tab is never selected; page() waits until its fragment and view exist.
        assertEquals(replayable(102, today.minusDays(6)), shown(page(fragment, today.minusDays(6))))

        // A tap on a programme opens its details (portrait).
        val list = page(fragment, today.minusDays(6)).view!!.findViewById<RecyclerView>(R.id.lstPlaybills)!!
        // Started activities queue up on the shadow application, so this clearing makes the next
        // one polled the one this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // The list opens scrolled to its last programme.
        AppRun.waitFor { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) }.itemView.performClick()
        // nextStartedActivity yields null until an activity is started.
        val details = AppRun.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(PlaybillDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(shown(page(fragment, today.minusDays(6))).last(),
                details.getParcelableExtra<PlayBillItem>("playbillData")!!.name)
    }

    /** The replay window: from the programme's start for recordlength seconds, only with tvodStatus. */
    @Test
    fun replayIsValidOnlyFromTheStartUntilTheWindowEnds() {
        // The app's own ObjectMapper with its JsonConverters, so starttime and endtime parse as
        // the app parses them.
        val mapper = ObjectMapperProvider(JsonConverters()).get()
        // A one-hour programme in which only tvodStatus varies.
        fun programme(tvod: String) = mapper.readValue(
                """{"id":"1","foreignsn":"PB1","channelid":101,"name":"News","starttime":"20240105100000",""" +
                        """"endtime":"20240105110000","ratingid":0,"tvodStatus":"$tvod"}""", PlayBillMem::class.java)
        // The second argument is the window in seconds (3600 * 24 = 24 hours); null stands for a
        // channel without a window.
        val item = programme("1").toPlayBillItem("20240105", 3600 * 24)
        val start = item.startTime

        assertFalse("not yet begun", item.hasValidReplayTv(start.minusMinutes(1)))
        assertTrue("on air", item.hasValidReplayTv(start.plusMinutes(30)))
        // 23 hours after the start is 22 hours after the one-hour programme ends, which is still
        // valid because the window counts from the start.
        assertTrue("ended, inside the window", item.hasValidReplayTv(start.plusHours(23)))
        // Exactly start + 24 hours is already invalid, so the end of the window is exclusive.
        assertFalse("expired", item.hasValidReplayTv(start.plusHours(24)))
        assertFalse("no tvodStatus", programme("0").toPlayBillItem("20240105", 3600 * 24).hasValidReplayTv(start.plusHours(2)))
        assertFalse("channel without a window", programme("1").toPlayBillItem("20240105", null).hasValidReplayTv(start.plusHours(2)))
    }
}
