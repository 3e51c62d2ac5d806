/*
 * Robolectric tests that start the app from its launcher against the middleware replacement and
 * check the live-TV screens against Schedule, which reads the same data file the replacement
 * serves. Each test reaches a screen with the clicks a user would make. It waits with
 * AppRun.waitFor until lists have rows without the "…" placeholder and the loading spinner is
 * hidden, then compares the shown names with the programme on air or after it. The middleware's
 * request log, cleared before a step, shows which channel days were fetched, so a cache read can
 * be told from a server call. Landscape checks recreate MainActivity and continue on the new
 * resumed instance.
 */
package gr.dorvovik.cosmotetv.companion.livetv

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.os.SystemClock
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.back
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.clearRequests
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.fragment
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.frame
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.playbillRequests
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.quiet
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.rows
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.text
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsViewModel
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.PlaybillAdapter
import gr.dorvovik.cosmotetv.companion.views.epg.EPG
import gr.dorvovik.cosmotetv.smartremote.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The live-TV screens driven from the program's start against the middleware replacement. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {

    /**
     * The fragment in R.id.container now, or null while no section has been added.
     */
    private fun section(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * What's on holds two PlayingNowChildFragment pages told apart by their showNext argument:
     * false is now, true is next.
     */
    private fun whatsOnList(main: MainActivity, next: Boolean): RecyclerView {
        val section = section(main) as PlayingNowFragment
        // Takes the first child fragment that matches; if neither page matches, first throws and
        // the test fails.
        val page = fragment(section.childFragmentManager.fragments, PlayingNowChildFragment::class.java) {
            it.arguments!!.getBoolean("showNext") == next
        }
        // The page's view must already exist, or the !! fails the test.
        return page.view!!.findViewById(R.id.lstChannels)!!
    }

    /**
     * A row shows "…" in txtName until its programme is known; an empty list does not count as
     * loaded either.
     */
    private fun loaded(list: RecyclerView) = list.childCount > 0 && rows(list).none { text(it, R.id.txtName) == "…" }

    /** Picks [title] in the popup menu on screen, as a tap on it does. */
    private fun pickFromPopup(title: String) {
        // Robolectric records the last popup window shown, so the filter button must have opened
        // it just before this call.
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is either the ListView itself or a group with one among its
        // children; in the group case the first ListView is taken.
        val list = content as? ListView ?: (0 until (content as ViewGroup).childCount).map { content.getChildAt(it) }.filterIsInstance<ListView>().first()
        // Each title is the adapter item's toString(), which is matched against the text the test
        // names.
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val index = titles.indexOf(title)
        assertTrue("$title in $titles", index >= 0)
        // Clicks the item by its position and adapter id, as a tap on that row does.
        list.performItemClick(null, index, list.adapter.getItemId(index))
    }

    /**
     * Covers What's on: now and next rows against Schedule in channel order, scroll handing over
     * between tabs, a single-genre filter, a cached second visit, and the grouped landscape
     * layout.
     */
    @Test
    fun whatsOnNowAndNextByGenre() {
        val main = LiveTvScreens.start()
        val now = whatsOnList(main, false)
        val next = whatsOnList(main, true)
        AppRun.waitFor { loaded(now) && loaded(next) }

        // Rows line up with Schedule.channelIds by index, so only the rows laid out on screen are
        // checked.
        rows(now).forEachIndexed { i, row ->
            val channel = Schedule.channelIds[i]
            val onAir = Schedule.at(channel)
            assertEquals(onAir.name, text(row, R.id.txtName))
            // Every now-row has its progress bar visible.
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.pbCurrentPosition)!!.visibility)
            // The replay dot is visible exactly when the slot can be watched again; the assertion
            // message names the programme.
            assertEquals(onAir.name, onAir.replay, row.findViewById<View>(R.id.imgReplayTvDot)!!.visibility == View.VISIBLE)
        }
        rows(next).forEachIndexed { i, row ->
            val following = Schedule.at(Schedule.channelIds[i], after = 1)
            assertEquals(following.name, text(row, R.id.txtName))
            // ChronoUnit truncates to whole minutes, and the app may round up, so both m and m+1
            // pass. Example: a start 12.5 minutes away gives 12, so "in 12'" and "in 13'" are both
            // accepted.
            val minutes = ChronoUnit.MINUTES.between(Schedule.now(), following.start)
            assertTrue(text(row, R.id.txtStartsIn), text(row, R.id.txtStartsIn) in listOf("in $minutes'", "in ${minutes + 1}'"))
        }

        // Scrolled past its first rows, a tab hands its row and offset on to the other tab.
        now.scrollBy(0, now.getChildAt(0).height * 3 / 2)
        // Pager item 1 is the next tab.
        main.findViewById<ViewPager>(R.id.vpPlayingNow)!!.currentItem = 1
        // place gives the first visible adapter position and its row's top offset in pixels.
        val place = { list: RecyclerView -> (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().let { it to list.layoutManager!!.findViewByPosition(it)!!.top } }
        // For rows of height h with no spacing, the scroll of 1.5 h leaves now at (1, -h/2). The
        // wait goes on until next has left position 0, and then next's place must equal now's.
        assertEquals(place(now), AppRun.waitFor { place(next).takeIf { it.first > 0 } })
        // Back to the now tab, which the filter below acts on.
        main.findViewById<ViewPager>(R.id.vpPlayingNow)!!.currentItem = 0

        // Portrait: one genre at a time, picked from the filter button's popup.
        main.findViewById<View>(R.id.fabFilter)!!.performClick()
        pickFromPopup("Movies")
        AppRun.waitFor { loaded(now) && quiet(main) }
        // The expected rows are the channels whose genres include 3, kept in channel order.
        val movies = Schedule.channelIds.filter { 3 in Schedule.genres(it) }
        assertEquals(movies.map { Schedule.at(it).name }, rows(now).map { text(it, R.id.txtName) })

        // A second visit reads the day from the cache: no call to the server.
        clearRequests()
        // A new What's on section loads its day again here, this time from the app's cache.
        main.findViewById<View>(R.id.btnPlayingNow)!!.performClick()
        AppRun.waitFor { loaded(whatsOnList(main, false)) }
        assertEquals(emptyList<Any>(), playbillRequests())

        // Landscape: every genre with its channels.
        RuntimeEnvironment.setQualifiers("+land")
        // recreate builds a new MainActivity with the landscape qualifiers; main still refers to
        // the old instance.
        main.recreate()
        // The new instance is the resumed MainActivity that is not main.
        val grouped = AppRun.waitFor { resumed(MainActivity::class.java).firstOrNull { it !== main } }
        // In landscape each row is a genre holding its own lstChannels list; the wait lasts until
        // every nested list is loaded.
        val genres = AppRun.waitFor { whatsOnList(grouped, false).takeIf { list -> list.childCount > 0 && rows(list).all { loaded(it.findViewById(R.id.lstChannels)!!) } } }
        rows(genres).forEachIndexed { i, row ->
            val (genre, name) = Schedule.channelGenres[i]
            val channels = Schedule.channelIds.filter { genre in Schedule.genres(it) }
            // The count is of all the genre's channels, even those the nested list does not show.
            assertEquals(listOf(name, channels.size.toString()), listOf(text(row, R.id.txtGenreName), text(row, R.id.txtChannelCount)))
            val shown = rows(row.findViewById(R.id.lstChannels)!!).map { text(it, R.id.txtName) }
            // A nested list may show fewer channels than the genre has, so only its first
            // shown.size channels are compared.
            assertEquals(channels.take(shown.size).map { Schedule.at(it).name }, shown)
        }
    }

    /**
     * Covers the TV guide: three programmes per channel row in portrait, then the landscape grid
     * with its day tabs, scrolling, tap targets and genre filter.
     */
    @Test
    fun tvGuideListThenGridInLandscape() {
        // Cleared before the start, so every playbill request since then is in the log below.
        clearRequests()
        val main = LiveTvScreens.start()
        main.findViewById<View>(R.id.btnProgram)!!.performClick()
        val list = AppRun.waitFor { (section(main) as? ProgramFragment)?.view?.findViewById<RecyclerView>(R.id.lstChannels) }
        val names = listOf(R.id.txtName1, R.id.txtName2, R.id.txtName3)
        // Each row has three name fields, for the programme on air and the two after it. The wait
        // lasts until none of them shows "…" and the spinner is hidden.
        AppRun.waitFor { list.childCount > 0 && rows(list).none { row -> names.any { text(row, it) == "…" } } && quiet(main) }
        rows(list).forEachIndexed { i, row ->
            val channel = Schedule.channelIds[i]
            assertEquals((0..2).map { Schedule.at(channel, after = it).name }, names.map { text(row, it) })
        }

        // Turned to landscape, the guide is the grid: it reads today from the cache.
        val listed = Schedule.channelIds.take(rows(list).size)
        // Requests made up to here are left out when the grid's own reads are checked.
        val before = playbillRequests().size
        RuntimeEnvironment.setQualifiers("+land")
        main.recreate()
        val grid = AppRun.waitFor { resumed(MainActivity::class.java).firstOrNull { it !== main } }
        val epg = grid.findViewById<EPG>(R.id.epg)!!
        val visible = Schedule.channelIds.take(2)
        // The grid is read from the texts drawn in one frame; the wait lasts until the first two
        // channels' on-air names appear.
        AppRun.waitFor { frame(grid).containsAll(visible.map { Schedule.at(it).name }) }
        // No request for today was made for any channel the list had shown, so those came from the
        // cache; other channels or days may still be fetched.
        assertEquals(emptyList<Any>(), playbillRequests().drop(before).filter { it.first in listed && it.second == Schedule.today() })
        val days = grid.findViewById<TabLayout>(R.id.tlDay)!!
        // 15 day tabs; the steps below take tab 8 as tomorrow.
        assertEquals(15, days.tabCount)
        // It opens an hour before now, and its tab is the day at its left edge.
        val openedOn = if (Schedule.now().minusHours(1).toLocalDate() == Schedule.today()) R.string.gen_today else R.string.gen_yesterday
        assertEquals(grid.getString(openedOn), days.getTabAt(days.selectedTabPosition)!!.text)

        // Tomorrow's tab scrolls to its start (the day was asked for); go-to-now comes back.
        days.getTabAt(8)!!.select()
        val tomorrow = Schedule.today().plusDays(1)
        // Waits for the scroll to move and settle before frames are read.
        scrolled(grid, epg)
        // The expected names are those on air at tomorrow's midnight in the data file's zone.
        AppRun.waitFor { frame(grid).containsAll(visible.map { Schedule.at(it, tomorrow.atStartOfDay(Schedule.now().zone)).name }) }
        // Picking the day made the app ask the server for tomorrow for each of the first two
        // channels.
        assertTrue(playbillRequests().containsAll(visible.map { it to tomorrow }))
        val gotoNow = grid.findViewById<View>(R.id.btnGotoNow)!!
        // After the scroll away from now, the go-to-now button is visible.
        assertEquals(View.VISIBLE, gotoNow.visibility)
        gotoNow.performClick()
        scrolled(grid, epg)
        AppRun.waitFor { frame(grid).containsAll(visible.map { Schedule.at(it).name }) }
        val res = grid.resources
        // Half the width of the programme area, measured from the screen's left edge, plus 2 px.
        // The taps below expect the programme on air within two minutes of now at this point.
        // Example: 1080 px wide with a 200 px channel column gives x = 442.
        val x = (res.displayMetrics.widthPixels - res.getDimensionPixelSize(R.dimen.epg_channel_layout_width)) / 2f + 2

        // A tap on the last pixel of the first row is still that row's programme.
        val rowEnd = res.getDimensionPixelSize(R.dimen.epg_time_bar_height) + res.getDimensionPixelSize(R.dimen.epg_channel_layout_margin) +
            res.getDimensionPixelSize(R.dimen.epg_channel_layout_height) - 0.5f
        val first = Schedule.channelIds[0]
        // Both the programme on air two minutes before now and the one two minutes after are
        // accepted, because x maps to a time near now, not exactly to it.
        assertTrue(tapProgramme(epg, x, rowEnd) in listOf(-2L, 2L).map { Schedule.at(first, Schedule.now().plusMinutes(it)).name })
        SystemClock.sleep(1000) // so the next tap makes no double tap

        // The genre button leaves one genre's channels; a tap on a programme opens its details.
        grid.findViewById<View>(R.id.fabFilter)!!.performClick()
        pickFromPopup("Sports")
        // The first channel in channel order whose genres include 2 is expected to head the
        // filtered grid.
        val sports = Schedule.channelIds.first { 2 in Schedule.genres(it) }
        // The wait lasts until that channel's on-air name is drawn and the first channel's is not,
        // which relies on the two names differing.
        AppRun.waitFor { frame(grid).let { Schedule.at(sports).name in it && Schedule.at(Schedule.channelIds[0]).name !in it } }
        // The vertical middle of the first row below the time bar; unlike rowEnd, no margin is
        // added.
        val y = res.getDimensionPixelSize(R.dimen.epg_time_bar_height) + res.getDimensionPixelSize(R.dimen.epg_channel_layout_height) / 2f
        val aroundNow = listOf(-2L, 2L).map { Schedule.at(sports, Schedule.now().plusMinutes(it)).name }
        assertTrue(tapProgramme(epg, x, y) in aroundNow)
    }

    /** Taps the guide grid at ([x], [y]) and returns the name on the details screen it opens. */
    private fun tapProgramme(epg: EPG, x: Float, y: Float): String {
        // A down and an up at one point 50 ms apart make a tap rather than a long press or a drag.
        val t = SystemClock.uptimeMillis()
        epg.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        epg.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The tap must start the details activity; otherwise AppRun.next fails after its wait.
        val details = AppRun.next(PlaybillDetailsActivity::class.java)
        // The name is filled in once the details load, so empty text means not yet.
        return AppRun.waitFor { details.findViewById<TextView>(R.id.txtName)!!.text.toString().takeIf { it.isNotEmpty() } }
    }

    /** From the start to the TV guide's list, then a tap on the row of [channel]: its details by day. */
    private fun openChannelDetails(channel: Int): ActivityController<ChannelDetailsActivity> {
        val main = LiveTvScreens.start()
        main.findViewById<View>(R.id.btnProgram)!!.performClick()
        val list = AppRun.waitFor { (section(main) as? ProgramFragment)?.view?.findViewById<RecyclerView>(R.id.lstChannels)?.takeIf { it.childCount > 0 } }
        // The row index is the channel's place in channelIds, so that row must be laid out, or
        // rows(list) is too short.
        rows(list)[Schedule.channelIds.indexOf(channel)].performClick()
        // The controller is returned so that callers can finish the screen or deliver results to
        // it.
        return LiveTvScreens.next(ChannelDetailsActivity::class.java)
    }

    /**
     * Each day page is a ChannelDayFragment whose dateToLoad argument holds epoch seconds; read in
     * the data file's zone, it gives the page's date. Only pages that have been created can be
     * found.
     */
    private fun dayList(activity: ChannelDetailsActivity, day: LocalDate): RecyclerView {
        val page = fragment(activity.supportFragmentManager.fragments, ChannelDayFragment::class.java) {
            Instant.ofEpochSecond(it.arguments!!.getLong("dateToLoad")).atZone(Schedule.now().zone).toLocalDate() == day
        }
        return page.view!!.findViewById(R.id.lstPlaybills)!!
    }

    /**
     * Reads names from the adapter's items rather than the views, so rows off screen count too.
     */
    private fun names(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { (list.adapter as PlaybillAdapter).items!![it].name }

    @Test
    fun channelDetailsByDay() {
        // Index 1: the second channel in channel order.
        val channel = Schedule.channelIds[1]
        clearRequests()
        val controller = openChannelDetails(channel)
        val details = controller.get()
        val today = Schedule.today()
        assertEquals(Schedule.title(channel), details.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        val pages = details.findViewById<ViewPager>(R.id.vpProgramDays)!!
        // 15 pages with today at 7, so seven days back and seven days ahead.
        assertEquals(15, pages.adapter!!.count)
        assertEquals(7, pages.currentItem)
        assertEquals(listOf(R.string.gen_yesterday, R.string.gen_today, R.string.gen_tomorrow).map { details.getString(it) },
            (6..8).map { pages.adapter!!.getPageTitle(it) })
        // Today and the pages beside it show their day's programmes, today's list from the programme before the one on air.
        val days = (-1..1).map { today.plusDays(it.toLong()) }
        // Only pages 6 to 8 are waited for: yesterday, today and tomorrow.
        AppRun.waitFor { days.all { dayList(details, it).childCount > 0 } && quiet(details) }
        days.forEach { assertEquals(Schedule.day(channel, it).map { s -> s.name }, names(dayList(details, it))) }
        val list = dayList(details, today)
        // Position of the on-air programme in today's list, found by name.
        val onAir = Schedule.day(channel, today).indexOfFirst { it.name == Schedule.at(channel).name }
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // The list opens one row above the programme on air, or at 0 when the first programme is
        // on air. If the list cannot scroll that far, the first row may be lower. Example: on air
        // at 5 opens at 4, or at any of 1 to 4 when the list has reached its end.
        assertTrue("first $first, on air $onAir", first == maxOf(onAir - 1, 0) || (!list.canScrollVertically(1) && first in 1 until onAir))
        // Since the start, each of the three days was asked for (the TV guide or this screen asked).
        assertEquals(days, playbillRequests().filter { it.first == channel }.map { it.second }.distinct().sorted())

        // A second visit reads all three days from the cache.
        details.finish()
        // Cleared after finishing, so that only the new activity's requests count.
        clearRequests()
        // A new activity built from the same intent opens the same channel.
        val again = Robolectric.buildActivity(ChannelDetailsActivity::class.java, controller.intent).setup().get()
        AppRun.waitFor { days.all { dayList(again, it).childCount > 0 } }
        assertEquals(emptyList<Any>(), playbillRequests().filter { it.first == channel })
    }

    /** Taps the programme [name] in [list]: its details. */
    private fun openProgramme(list: RecyclerView, name: String): ActivityController<PlaybillDetailsActivity> {
        // Scrolling first makes the row's view holder exist; the wait repeats until it is laid
        // out.
        list.scrollToPosition(names(list).indexOf(name))
        AppRun.waitFor { list.findViewHolderForAdapterPosition(names(list).indexOf(name)) }.itemView.performClick()
        // Waits for the name to load, then checks that the tapped programme is the one that
        // opened.
        return LiveTvScreens.next(PlaybillDetailsActivity::class.java).also {
            AppRun.waitFor { it.get().findViewById<TextView>(R.id.txtName)!!.text.takeIf { t -> t.isNotEmpty() } }
            assertEquals(name, it.get().findViewById<TextView>(R.id.txtName)!!.text.toString())
        }
    }

    /** Watch, catch-up and download as enabled, with the catch-up and download icons. */
    private fun buttons(details: PlaybillDetailsActivity) = listOf(R.id.btnWatch, R.id.btnCatchUp, R.id.btnDownload).map {
        // createdFromResId is the drawable resource the button's image was made from, so icons are
        // compared by resource id.
        val button = details.findViewById<ImageButton>(it)!!
        button.isEnabled to shadowOf(button.drawable).createdFromResId
    }

    @Test
    fun programmeDetailsButtonsByTime() {
        // This channel's yesterday needs both a replay and a non-replay slot, or the first calls
        // below throw.
        val channel = Schedule.channelIds[1]
        val host = openChannelDetails(channel)
        val today = Schedule.today()
        val yesterday = Schedule.day(channel, today.minusDays(1))
        val ended = yesterday.first { it.replay }
        val endedNoReplay = yesterday.first { !it.replay }
        val watch = R.drawable.ic_play_arrow_black_24dp
        val catchUp = R.drawable.ic_fast_rewind_black_24dp
        val download = R.drawable.ic_arrow

        // Ended: no watching live; catch-up and download only while the replay is valid.
        val list = dayList(host.get(), today.minusDays(1))
        var details = openProgramme(list, ended.name)
        assertEquals(listOf(false to watch, true to catchUp, true to download), buttons(details.get()))
        // Kept so the same programme can be reopened by id at the end.
        val endedItem = details.intent.getParcelableExtra<PlayBillItem>("playbillData")!!
        // Finishes details and resumes the host, so the next tap lands on a resumed activity.
        back(details, host)
        details = openProgramme(list, endedNoReplay.name)
        assertEquals(listOf(false to watch, false to catchUp, false to download), buttons(details.get()))
        back(details, host)
        // On air: download records. Still to come: catch-up sets a reminder.
        details = openProgramme(dayList(host.get(), today), Schedule.at(channel).name)
        assertEquals(listOf(true to watch, Schedule.at(channel).replay to catchUp, true to R.drawable.ic_rec_text), buttons(details.get()))
        back(details, host)
        // Tomorrow's last programme has not started yet, so it is still to come.
        details = openProgramme(dayList(host.get(), today.plusDays(1)), Schedule.day(channel, today.plusDays(1)).last().name)
        assertEquals(listOf(true to watch, true to R.drawable.ic_clock, true to R.drawable.ic_rec_text), buttons(details.get()))
        back(details, host)

        // By programme id: from the cache, else from the server (ContentDetail).
        val dao = ViewModelProviders.of(host.get(), host.get().viewModelFactory).get(ChannelDetailsViewModel::class.java)
            .playbillListRepository.playBillDao
        // The first pass uses the cache as the steps above left it; the second pass empties the
        // cache first.
        for (cached in listOf(true, false)) {
            // resetCache runs on an io thread, and the test blocks until it ends.
            if (!cached) Single.fromCallable { dao.resetCache() }.subscribeOn(Schedulers.io()).blockingGet()
            clearRequests()
            // Opened by the programme id alone rather than by the item parcel.
            val byId = Robolectric.buildActivity(PlaybillDetailsActivity::class.java,
                PlaybillDetailsActivity.createIntentForId(host.get(), endedItem.id)).setup().get()
            AppRun.waitFor { byId.findViewById<TextView>(R.id.txtName)!!.text.takeIf { it.isNotEmpty() } }
            assertEquals(ended.name, byId.findViewById<TextView>(R.id.txtName)!!.text.toString())
            assertEquals(listOf(false to watch, true to catchUp, true to download), buttons(byId))
            // With the cache there is no ContentDetail request; without it there is exactly one,
            // for this id.
            assertEquals(if (cached) emptyList() else listOf(endedItem.id.toString()),
                AppRun.middleware.requests().filter { it.name == "ContentDetail" }.map { it.param["playbill"].asText() })
        }
    }

    /** Frames until the grid's scroll has moved and come to rest. */
    private fun scrolled(grid: Activity, epg: View) {
        // The scroll rests once a frame shows scrollX changed from the start and equal to the
        // previous frame's. Example: 0, 300, 520, 520 ends on the fourth frame.
        val from = epg.scrollX
        var last = from
        AppRun.waitFor {
            frame(grid)
            (epg.scrollX != from && epg.scrollX == last).also { last = epg.scrollX }
        }
    }

    /**
     * Activities of the given type that androidx.test's lifecycle monitor lists as resumed.
     */
    private fun <A : Activity> resumed(type: Class<A>): List<A> =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance(type)
}
