/*
 * Checks the detail screens for titles and series, opened either by tapping a title in the
 * catalogue or by building VodDetailsActivity from createIntent with a content id. The main field
 * holds the MainActivity used as the intent's context. openFromCatalogue always sets it, while
 * openById starts the app only when the test has not already done so. The helpers read only
 * VISIBLE texts and wait until a list has bound exactly the expected number of rows.
 */
package gr.dorvovik.cosmotetv.companion.vod

import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.EpisodeDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** VOD details, series and episodes, against the middleware replacement. */
@RunWith(RobolectricTestRunner::class)
class VodDetailsTest {

    private lateinit var main: MainActivity

    /** From the main screen: the catalogue, the tab [tab] of the first row, then the title [title] of its first leaf. */
    private fun openFromCatalogue(tab: Int, title: String): VodDetailsActivity {
        main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        main.findViewById<View>(R.id.btnVod)!!.performClick()
        val vod = AppRun.waitFor { main.supportFragmentManager.findFragmentById(R.id.container) as? VodFragment }
        val rows = vod.view!!.findViewById<AppBarLayout>(R.id.appbar)!!
        // More than one child means the second row has been added, so the first row's tabs can be
        // selected.
        AppRun.waitFor { rows.childCount > 1 }
        (rows.getChildAt(0) as TabLayout).getTabAt(tab)!!.select()
        val list = vod.view!!.findViewById<RecyclerView>(R.id.lstVods)!!
        // Cleared before the tap, so next() does not pick up an activity started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // The block yields null until a bound row shows the title.
        AppRun.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txtName)!!.text == title } }.performClick()
        return AppRun.next(VodDetailsActivity::class.java)
    }

    /** After the start, a title's details by its id (ContentDetail). */
    private fun openById(id: Int): VodDetailsActivity {
        // The app starts at most once per test; a second openById in the same test reuses main.
        if (!::main.isInitialized) main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        // setup() takes the activity through create, start and resume, with the intent built from
        // main and the id.
        return Robolectric.buildActivity(VodDetailsActivity::class.java, VodDetailsActivity.createIntent(main, id)).setup().get()
    }

    /**
     * reified keeps F at run time, so as? really checks the fragment type; the block yields null
     * until that fragment has a view.
     */
    private inline fun <reified F : Fragment> VodDetailsActivity.details(): View =
            AppRun.waitFor { (supportFragmentManager.findFragmentById(R.id.container) as? F)?.view }

    /**
     * A view that is GONE or INVISIBLE gives null, so a null in an assertion means the view is
     * hidden.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun View.names(listId: Int, count: Int): List<String> {
        val list = findViewById<RecyclerView>(listId)!!
        return AppRun.waitFor {
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtName)!!.text.toString() }.takeIf { it.size == count }
        }
    }

    @Test
    fun aTitleShowsItsDetailsRentPeriodAndRecommendations() {
        val details = openFromCatalogue(0, "Night Circuit").details<VodDetailsFragment>()

        assertEquals("Night Circuit", details.text(R.id.txtName))
        // The rental period is filled in after the name, so it is awaited.
        AppRun.waitFor { details.text(R.id.txtRentalPeriodValue) == "24 hours" }
        assertEquals(listOf("Salt and Iron", "The Long Harbour", "Paper Moons", "Blue River"), details.names(R.id.lstRecommendedVods, 4))
        val asked = AppRun.middleware.requests().last { it.name == "QueryDynamicRecmFilm" }.param
        // count 4 matches the four recommendations asserted above.
        assertEquals(listOf(1002, 4), listOf(asked["vodid"].asInt(), asked["count"].asInt()))
    }

    /** No rental period from GetProductsByContent gives 48 hours; a free title shows none. */
    @Test
    fun rentPeriodDefaultsTo48HoursAndIsNotShownForAFreeTitle() {
        val priced = openById(2002).details<VodDetailsFragment>()
        assertEquals("Blue River", priced.text(R.id.txtName))
        AppRun.waitFor { priced.text(R.id.txtRentalPeriodValue) == "48 hours" }

        val free = openById(1003).details<VodDetailsFragment>()
        assertEquals("Paper Moons", free.text(R.id.txtName))
        // Both the label and its value are hidden, not just left empty.
        assertEquals(listOf(null, null), listOf(free.text(R.id.txtRentalPeriod), free.text(R.id.txtRentalPeriodValue)))
    }

    @Test
    fun aSeriesListsItsEpisodesAndOpensOne() {
        val series = openFromCatalogue(1, "Quiet Valley").details<SeriesDetailsFragment>()

        assertEquals("Quiet Valley", series.text(R.id.txtName))
        // Its category (SeriesDrama) is in the series_order preference the login stored: newest first.
        assertEquals((6 downTo 1).map { "Quiet Valley - $it" }, series.names(R.id.lstEpisodes, 6))

        // Child 1 in newest-first order is episode 5.
        series.findViewById<RecyclerView>(R.id.lstEpisodes)!!.getChildAt(1).performClick()
        val episode = AppRun.next(EpisodeDetailsActivity::class.java)
        assertEquals("Quiet Valley - 5", episode.findViewById<TextView>(R.id.txtName)!!.text.toString())
    }

    @Test
    fun episodesAreReversedOnlyWhereTheSeriesCategoryIsInSeriesOrder() {
        // Two series side by side: ascending for 1008, reversed for 1007.
        assertEquals((1..4).map { "Harbour Lights - $it" }, openById(1008).details<SeriesDetailsFragment>().names(R.id.lstEpisodes, 4))
        assertEquals((6 downTo 1).map { "Quiet Valley - $it" }, openById(1007).details<SeriesDetailsFragment>().names(R.id.lstEpisodes, 6))
    }
}
