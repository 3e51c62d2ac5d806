/*
 * Checks the VOD catalogue: the app bar stacks one TabLayout row per level of the category tree,
 * and lstVods lists the titles of the selected leaf. Request assertions read what the middleware
 * replacement recorded after openCatalogue() cleared it, so only requests from opening the
 * catalogue onward count. The third test drives CategoryRepository.CategoryBatchHandler directly
 * with hand-built batch answers and checks how it builds the tree and when it stops.
 */
package gr.dorvovik.cosmotetv.companion.vod

import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.di2.JsonConverters
import gr.dorvovik.cosmotetv.companion.di2.ObjectMapperProvider
import gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository
import gr.dorvovik.cosmotetv.companion.models.Category
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.request.CategoryListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.ExecuteBatchResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity
import gr.dorvovik.cosmotetv.smartremote.R
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The VOD catalogue, its category tree and its paged titles, against the middleware replacement. */
@RunWith(RobolectricTestRunner::class)
class VodCatalogueTest {

    private fun openCatalogue(): VodFragment {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        // Cleared before the tap, so the first CategoryList batch seen is the one for the root,
        // COD.
        AppRun.middleware.clearRequests()
        main.findViewById<View>(R.id.btnVod)!!.performClick()
        return AppRun.waitFor { main.supportFragmentManager.findFragmentById(R.id.container) as? VodFragment }
    }

    private fun VodFragment.rows(): List<List<String>> {
        val appbar = view!!.findViewById<AppBarLayout>(R.id.appbar)!!
        // Every app-bar child is cast to TabLayout, and a row whose layout height is 0 is treated
        // as hidden, so rows() returns only the visible levels.
        return (0 until appbar.childCount).map { appbar.getChildAt(it) as TabLayout }.filter { it.layoutParams.height != 0 }
                .map { row -> (0 until row.tabCount).map { row.getTabAt(it)!!.text.toString() } }
    }

    /**
     * Indexes all app-bar children, hidden rows included.
     */
    private fun VodFragment.row(index: Int) = view!!.findViewById<AppBarLayout>(R.id.appbar)!!.getChildAt(index) as TabLayout

    private fun VodFragment.list() = view!!.findViewById<RecyclerView>(R.id.lstVods)!!

    /** The titles the list shows, once the list holds [count] of them. */
    private fun VodFragment.titles(count: Int): List<String> = AppRun.waitFor {
        val list = list()
        // Yields null until the adapter count matches; after that only laid-out children are read,
        // which is enough here because 4 or 1 titles fit on screen.
        if (list.adapter?.itemCount != count) return@waitFor null
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtName)!!.text.toString() }
    }

    @Test
    fun catalogueShowsTheCategoryTreeAndALeafsTitlesAndOpensATitle() {
        val vod = openCatalogue()
        // Two visible rows: the root's children and the children of the first category.
        AppRun.waitFor { vod.rows().size == 2 }

        // Root children, then the first one's children; the Greek-only tab is left out in English.
        assertEquals(listOf(listOf("Movies", "Series", "Documentaries", "Kids"), listOf("Premieres", "Cinema A-Z")), vod.rows())
        assertEquals(listOf("Night Circuit", "Paper Moons", "Salt and Iron", "The Long Harbour"), vod.titles(4))

        // A third level: Documentaries > History > History A-Z.
        vod.row(0).getTabAt(2)!!.select()
        AppRun.waitFor { vod.rows().size == 3 }
        // drop(1) skips the unchanged root row.
        assertEquals(listOf(listOf("History", "Nature"), listOf("History A-Z")), vod.rows().drop(1))
        assertEquals(listOf("Bridges of Stone"), vod.titles(1))

        vod.list().getChildAt(0).performClick()
        // takeIf skips any other started activity until the details screen appears.
        val intent = AppRun.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == VodDetailsActivity::class.java.name } }
        assertEquals("Bridges of Stone", intent.getParcelableExtra<VodListItem>("vodData")!!.name)

        // One batch of CategoryList a level, for the categories with children only.
        assertEquals(listOf(listOf("COD"), listOf("Movies", "Series", "Docs"), listOf("History")),
                AppRun.middleware.requests().filter { it.name == "ExecuteBatch" && it.param["requestList"][0]["name"].asText() == "CategoryList" }
                        .map { batch -> batch.param["requestList"].map { it["param"]["categoryid"].asText() } })
    }

    @Test
    fun scrollingALeafLoadsItsNextPageFromTheServer() {
        val vod = openCatalogue()
        AppRun.waitFor { vod.rows().size == 2 }
        // Row 1 is the second level; tab 1 is Cinema A-Z.
        vod.row(1).getTabAt(1)!!.select()
        val list = vod.list()
        AppRun.waitFor { list.adapter?.itemCount == 102 }

        // Binding position 101 calls getItem, which calls loadAround, and that triggers the range
        // load.
        list.scrollToPosition(101)
        AppRun.waitFor { list.findViewHolderForAdapterPosition(101)?.itemView?.findViewById<TextView>(R.id.txtName)?.text == "Winter Voices" }
        val pages = AppRun.middleware.requests().filter { it.name == "VodList" && it.param["categoryid"].asText() == "CinemaAtoZ" }
        // The first page asks for 90 titles and the second for only the remaining 12 of 102.
        assertEquals(listOf(0 to 90, 90 to 12), pages.map { it.param["offset"].asInt() to it.param["count"].asInt() })
    }

    /** Each batch answer adds the children; those with children are asked for next, and a level without any ends the tree. */
    @Test
    fun categoryTreeStopsWhenNoCategoryHasChildren() {
        // A proxy EpgInterface whose every method returns null, so the handler is exercised
        // without any network call.
        val repository = CategoryRepository(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EpgInterface::class.java)) { _, _, _ -> null } as EpgInterface,
                RuntimeEnvironment.getApplication())
        val root = Category("COD", null, null, ArrayList(), null)
        val subject = BehaviorSubject.create<List<CategoryListRequest>>()
        // The map finds each parent by id to attach children; the subject receives the requests
        // for the next level.
        val handler = repository.CategoryBatchHandler(mutableMapOf("COD" to root), subject, root)
        val mapper = ObjectMapperProvider(JsonConverters()).get()
        fun batch(vararg children: Triple<String, String, Int>) = mapper.readValue("""{"responseList":[{"name":"CategoryList","msg":{"counttotal":${children.size},"categorylist":[""" +
                children.joinToString(",") { (id, parent, hasChildren) -> """{"id":"$id","name":"$id","type":"VOD","haschildren":$hasChildren,"ratingid":0,"issubscribed":"1","foreignsn":"$id","parentCategoryId":"$parent"}""" } +
                "]}}]}", ExecuteBatchResponse::class.java)

        // Movies has children and Kids has none: nothing is emitted yet, because the tree is not
        // finished.
        val next = handler.apply(batch(Triple("Movies", "COD", 1), Triple("Kids", "COD", 0))).toList().blockingGet()
        assertEquals(emptyList<Category>(), next)
        assertEquals(listOf(CategoryListRequest("Movies")), subject.value)

        // A level in which no category has children ends the tree: the root is emitted and the
        // subject completes.
        val done = handler.apply(batch(Triple("Premieres", "Movies", 0))).toList().blockingGet()
        assertEquals(listOf("COD"), done.map { it.id })
        assertEquals(true, subject.hasComplete())
        assertEquals(listOf("Movies", "Kids"), root.childrenCategories!!.map { it.id })
        assertEquals(listOf("Premieres"), root.childrenCategories!![0].childrenCategories!!.map { it.id })
        // Kids keeps null children, not an empty list, because it was never asked for.
        assertNull(root.childrenCategories!![1].childrenCategories)
    }
}
