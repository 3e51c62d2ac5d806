package gr.dorvovik.cosmotetv.companion.livetv

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.clearRequests
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.fragment
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.playbillRequests
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.rows
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.settle
import gr.dorvovik.cosmotetv.companion.livetv.LiveTvScreens.text
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.temporal.ChronoUnit

/** The live-TV jobs driven from the program's start against the middleware replacement. */
@RunWith(RobolectricTestRunner::class)
class LiveTvJobsTest {

    private fun whatsOnList(main: MainActivity, next: Boolean): RecyclerView {
        val section = main.supportFragmentManager.findFragmentById(R.id.container) as PlayingNowFragment
        val page = fragment(section.childFragmentManager.fragments, PlayingNowChildFragment::class.java) {
            it.arguments!!.getBoolean("showNext") == next
        }
        return page.view!!.findViewById(R.id.lstChannels)!!
    }

    private fun loaded(list: RecyclerView) = list.childCount > 0 && rows(list).none { text(it, R.id.txtName) == "…" }

    /** Picks [title] in the popup menu on screen, as a tap on it does. */
    private fun pickFromPopup(title: String) {
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val list = content as? ListView ?: (0 until (content as ViewGroup).childCount).map { content.getChildAt(it) }.filterIsInstance<ListView>().first()
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val index = titles.indexOf(title)
        assertTrue("$title in $titles", index >= 0)
        list.performItemClick(null, index, list.adapter.getItemId(index))
    }

    @Test
    fun j4WhatsOnNowAndNextByGenre() {
        val main = LiveTvScreens.start()
        val now = whatsOnList(main, false)
        val next = whatsOnList(main, true)
        settle { loaded(now) && loaded(next) }

        rows(now).forEachIndexed { i, row ->
            val channel = Schedule.channelIds[i]
            val onAir = Schedule.at(channel)
            assertEquals(onAir.name, text(row, R.id.txtName))
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.pbCurrentPosition)!!.visibility)
            assertEquals(onAir.name, onAir.replay, row.findViewById<View>(R.id.imgReplayTvDot)!!.visibility == View.VISIBLE)
        }
        rows(next).forEachIndexed { i, row ->
            val following = Schedule.at(Schedule.channelIds[i], after = 1)
            assertEquals(following.name, text(row, R.id.txtName))
            val minutes = ChronoUnit.MINUTES.between(Schedule.now(), following.start)
            assertTrue(text(row, R.id.txtStartsIn), text(row, R.id.txtStartsIn) in listOf("in $minutes'", "in ${minutes + 1}'"))
        }

        // Portrait: one genre at a time, picked from the filter button's popup.
        main.findViewById<View>(R.id.fabFilter)!!.performClick()
        pickFromPopup("Movies")
        settle { loaded(now) }
        val movies = Schedule.channelIds.filter { 3 in Schedule.genres(it) }
        assertEquals(movies.map { Schedule.at(it).name }, rows(now).map { text(it, R.id.txtName) })

        // A second visit reads the day from the cache: no call to the server.
        clearRequests()
        main.findViewById<View>(R.id.btnPlayingNow)!!.performClick()
        settle { loaded(whatsOnList(main, false)) }
        assertEquals(emptyList<Any>(), playbillRequests())
    }
}
