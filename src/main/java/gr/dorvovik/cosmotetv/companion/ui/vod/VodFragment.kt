/*
 * Shows a hierarchy of VOD categories as stacked rows of tabs above a paged grid of items. In
 * onActivityCreated the category id goes to the view model, and CategoryObserver builds row 0 from
 * the root category. Selecting a tab in any row collapses the rows below it. It then builds the
 * next row, or for a leaf category sets up the genre filter and loads the grid through
 * animateThenLoad and loadCategory. The selected tab ids and the genre name are saved in
 * onSaveInstanceState, and addTabs and the filter reuse them after recreation.
 */
package gr.dorvovik.cosmotetv.companion.ui.vod

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.TabLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import timber.log.Timber
import butterknife.ButterKnife
import butterknife.Unbinder
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.getHexColor
import gr.dorvovik.cosmotetv.companion.extensions.isPortrait
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.extensions.styleTabLayout
import gr.dorvovik.cosmotetv.companion.models.Category
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity
import gr.dorvovik.cosmotetv.companion.utils.BottomSpaceDecoration
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.companion.views.VodItemView
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds
import javax.inject.Inject

class VodFragment : BaseUpnpFragment() {
    companion object Factory {
        /**
         * The id goes into the arguments; onActivityCreated throws IllegalArgumentException when
         * it is absent.
         */
        fun newInstance(categoryId: String) =
            VodFragment().apply {
                arguments = Bundle().apply { putString("categoryId", categoryId) }
            }
    }

    override fun getTitle() = getString(R.string.nav_cod)

    /**
     * lateinit, so reading it in onActivityCreated before it has been assigned throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var unbinder: Unbinder
    private lateinit var vodViewModel: VodViewModel
    /**
     * Holds one category id per visible tab row, indexed by row, and addTabs nulls an entry once
     * it has reselected it.
     */
    private var savedSelectedTabs: ArrayList<String?>? = null
    /**
     * Genres of the current leaf category; null means no filter, and ScrollListener then keeps the
     * filter button hidden.
     */
    private var genres: List<Genre>? = null
    /**
     * The active genre filter, where null means all genres; it survives leaf changes and
     * recreation.
     */
    private var savedGenreName: String? = null
    /**
     * Id last loaded by loadCategory; the filter menu ignores clicks while it is null.
     */
    private var selectedCategoryId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentLayout = inflater.inflate(R.layout.fragment_vod, container, false)
        unbinder = ButterKnife.bind(this, fragmentLayout)
        return fragmentLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tabs = ArrayList<String?>()

        // Every AppBarLayout child is cast to TabLayout. Rows that hideTabsAfter collapsed to
        // height 0 are skipped, so with rows 0 and 1 shown and row 2 collapsed, two ids are saved
        // in row order. A row without a tagged selected tab adds null.
        val tabLayouts = view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!
        for (i in 0 until tabLayouts.childCount) {
            val appBarChild = view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!.getChildAt(i) as TabLayout
            if (appBarChild.visibility == View.VISIBLE && appBarChild.height != 0) {
                val lastSelectedTab = appBarChild.getTabAt(appBarChild.selectedTabPosition)
                val category = lastSelectedTab?.tag as Category?
                tabs.add(category?.id)
            }
        }

        outState.putStringArrayList("savedSelectedTabs", tabs)
        outState.putString("savedGenreName", savedGenreName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val categoryId = arguments?.getString("categoryId", null)
                ?: throw IllegalArgumentException("You must supply a categoryId")

        // The category id reaches the view model before parentCategory is observed at the end of
        // this method.
        vodViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VodViewModel::class.java)
        vodViewModel.parentIdTrigger.value = categoryId

        // Restored here, before the CategoryObserver registered below can call addTabs, which
        // reads savedSelectedTabs.
        savedSelectedTabs = savedInstanceState?.getStringArrayList("savedSelectedTabs")
        savedGenreName = savedInstanceState?.getString("savedGenreName")

        // Three columns; in portrait VodSpanSizeLookup makes item 0 span the full width, while in
        // landscape every item takes one column.
        val gridLayoutManager = GridLayoutManager(
                context, 3)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        if (context!!.isPortrait()) {
            gridLayoutManager.spanSizeLookup = VodSpanSizeLookup()
        }

        view!!.findViewById<RecyclerView>(ViewIds.lstVods)!!.apply {
            layoutManager = gridLayoutManager
            // animateThenLoad casts this animator back to VodAutoAdvanceView to hook its finish
            // callback.
            itemAnimator = VodAutoAdvanceView()
        }

        view!!.findViewById<RecyclerView>(ViewIds.lstVods)!!.addItemDecoration(BottomSpaceDecoration(resources.getDimensionPixelSize(R.dimen.vodListSpacing)))
        view!!.findViewById<RecyclerView>(ViewIds.lstVods)!!.addOnScrollListener(ScrollListener(this))
        vodViewModel.parentCategory.observe(this, CategoryObserver(this))
    }

    /**
     * Each call builds a fresh adapter, hidden until PagedListObserver hands it its first list.
     * Observers of the previous paged list are removed first, so the old adapter stops receiving
     * lists.
     */
    fun loadCategory(categoryId: String, genreName: String?) {
        val adapter = VodListAdapter(if (context!!.isPortrait()) VodItemView.VOD_ORIENTATION_PORTRAIT else VodItemView.VOD_ORIENTATION_LANDSCAPE) {
            startActivity(VodDetailsActivity.createIntent(context!!, it))
        }
        adapter.hidden = true
        if (isLandscape) {
            view!!.findViewById<RecyclerView>(ViewIds.lstVods)!!.setHasFixedSize(true)
        }
        view!!.findViewById<RecyclerView>(ViewIds.lstVods)!!.adapter = adapter

        vodViewModel.pagedVodList?.removeObservers(this)
        // The paged list is rebuilt only when the id or the genre differs from the data source's
        // current query and category. For example, going from genre "Drama" to null on the same id
        // resets the source with no filters, while reloading the same pair re-observes the
        // existing list.
        if (categoryId != vodViewModel.dataSource.query || genreName != vodViewModel.dataSource.category) {
            vodViewModel.dataSource.apply {
                query = categoryId
                items = null
                category = genreName
                filters = genreName?.let { listOf(NamedParameter("Genre", it)) }
            }

            // Pages of 30 items with placeholders, created from the view model's data source
            // factory.
            vodViewModel.pagedVodList = LivePagedListBuilder<Int, VodListItem>(
                    VodViewModel.VodDataSourceFactory(vodViewModel),
                    PagedList.Config.Builder()
                            .setPageSize(30)
                            .setEnablePlaceholders(true)
                            .build()
            ).build()
        }
        vodViewModel.pagedVodList?.observe(this, PagedListObserver(adapter))

        // Recorded after loading, so the filter menu and state saving see the category and genre
        // on screen.
        selectedCategoryId = categoryId
        savedGenreName = genreName
    }

    /**
     * When a visible adapter is showing, it is marked hidden and all its items are reported
     * removed so the animator plays their exit. loadCategory is deferred to the animator's finish
     * callback, which clears itself so it runs once and sets addDuration to 250 for the incoming
     * items.
     */
    private fun animateThenLoad(categoryId: String, genreName: String?) {
        val list = view!!.findViewById<RecyclerView>(ViewIds.lstVods)!!

        val adapter = list.adapter as VodListAdapter?
        val animator = list.itemAnimator as VodAutoAdvanceView

        if (adapter != null && !adapter.hidden) {
            val totalCount = adapter.itemCount
            adapter.hidden = true
            adapter.notifyItemRangeRemoved(0, totalCount)
            animator.finishListener = object : VodAutoAdvanceView.OnFinishListener {
                override fun onFinished() {
                    animator.finishListener = null
                    animator.addDuration = 250
                    loadCategory(categoryId, genreName)
                }
            }
        } else {
            // Clearing the listener stops an earlier deferred load from also firing after this
            // immediate one.
            animator.finishListener = null
            loadCategory(categoryId, genreName)
        }
    }

    /**
     * One menu entry per genre, all added with the fragment's id, so a click is told apart only by
     * its title. The current genre is tinted green through HTML, or the genre with id -1 when no
     * filter is set.
     */
    fun onClickFabFilter(view: View) {
        val popupMenu = PopupMenu(context!!, view)

        genres?.forEach {
            val genreName =
                    if (it.genreName == savedGenreName || (it.genreId == -1 && savedGenreName == null)) HtmlUtils.fromHtml("<font color=\"${context!!.getHexColor(R.color.dorvovik_green)}\">${it.genreName}</font>")
                    else it.genreName
            popupMenu.menu.add(0, id, 0, genreName)
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            val categoryId = selectedCategoryId
            if (categoryId != null) {
                val genreName = menuItem.title.toString()
                when {
                    // The title gen_all, which onLeafCategorySelected gives to the first genre,
                    // maps back to a null filter.
                    genreName != getString(R.string.gen_all) -> animateThenLoad(categoryId, genreName)
                    else -> animateThenLoad(categoryId, null)
                }
            }
            true
        }

        popupMenu.show()
    }

    /**
     * Reuses the row at index when it exists and restores the height that hideTabsAfter may have
     * zeroed. Otherwise it inflates a row and takes its colour from vodCategoryBg by index,
     * falling back to the last colour: with two colours, row 3 gets colour 1. It then attaches a
     * TabSelectListener for that row and inserts the row at index.
     */
    private fun addTabs(index: Int, categories: List<Category>) {
        val colors = resources.getIntArray(R.array.vodCategoryBg)

        var tabLayout = view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!.getChildAt(index) as TabLayout?
        if (tabLayout != null) {
            tabLayout.layoutParams = tabLayout.layoutParams.apply {
                height = resources.getDimensionPixelSize(R.dimen.categoryTabLayoutHeight)
            }
        } else {
            tabLayout = LayoutInflater.from(context).inflate(
                    R.layout.item_vodlist_tablayout,
                    view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!,
                    false) as TabLayout

            tabLayout.setBackgroundColor(
                    if (index in colors.indices) colors[index]
                    else colors.last()
            )
            tabLayout.styleTabLayout()

            tabLayout.addOnTabSelectedListener(TabSelectListener(this, index))

            view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!.addView(tabLayout, index, AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.categoryTabLayoutHeight)).apply {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            })
        }

        // The saved tab id for this row, if any; it is used once and then nulled below.
        val selectedChildId = savedSelectedTabs?.getOrNull(index)
        val language = getString(R.string.current_language)

        if (Timber.treeCount() > 0) {
            Timber.i("Saved tab for $index: $selectedChildId")
        }
        tabLayout.removeAllTabs()

        var tabSelected = false
        categories.forEachIndexed { i, category ->
            // Language-specific categories are only shown for the matching app language
            if (category.id == "HistoryAZGR" || category.id == "CinemaAtoO") {
                if (language != "el") {
                    return@forEachIndexed
                }
            }
            if (category.id == "HistoryAZEN" || category.id == "CinemaAtoZ") {
                if (language != "en") {
                    return@forEachIndexed
                }
            }
            val tab = tabLayout.newTab()
            tab.text = category.name
            tab.tag = category
            if (Timber.treeCount() > 0) {
                Timber.i("Adding category ${category.name} (${category.id})")
            }
            when (category.id) {
                // Adding a tab as selected triggers TabSelectListener, which cascades into deeper
                // rows or a leaf load. Nulling the saved entry stops a later rebuild of this row
                // from forcing the old choice.
                selectedChildId -> {
                    if (Timber.treeCount() > 0) {
                        Timber.i("Found saved category: ${category.name} on $i")
                    }
                    tabLayout.addTab(tab, true)
                    savedSelectedTabs?.set(index, null)
                    tabSelected = true
                }
                else -> tabLayout.addTab(tab, false)
            }
        }

        // Without a saved match the first tab is selected. If every category was skipped or the
        // list was empty, getTabAt(0) is null and nothing below this row gets built.
        if (!tabSelected) {
            tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * Rows below index are collapsed to height 0 rather than removed, so addTabs can reuse them
     * and onSaveInstanceState ignores them.
     */
    private fun hideTabsAfter(index: Int) {
        for (i in index + 1 until view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!.childCount) {
            val appBarChild = view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!.getChildAt(i)
            appBarChild.layoutParams = appBarChild.layoutParams.apply { height = 0 }
        }
    }

    private fun onLeafCategorySelected(category: Category) {
        if (Timber.treeCount() > 0) {
            Timber.i(category.id)
        }

        // The first genre's name is overwritten in place with gen_all. Without genres the filter
        // is dropped and the button hidden.
        genres = category.genres
        if (category.genres != null) {
            genres?.firstOrNull()?.genreName = getString(R.string.gen_all)
            view!!.findViewById<FloatingActionButton>(ViewIds.fabFilter)!!.show()
        } else {
            savedGenreName = null
            view!!.findViewById<FloatingActionButton>(ViewIds.fabFilter)!!.hide()
        }

        // An earlier or restored genre filter carries over to the newly selected leaf.
        animateThenLoad(category.id, savedGenreName)
    }

    class VodSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) 3 else 1
        }
    }

    /**
     * index is the tab row this listener was attached to in addTabs.
     */
    class TabSelectListener(
            val fragment: VodFragment,
            private val index: Int
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val category = tab?.tag as Category?
            if (category == null) {
                if (Timber.treeCount() > 0) {
                    Timber.e("Tab ${tab?.position} did not have a tag")
                }
                return
            }

            // Deeper rows are collapsed before the next level is built or a leaf is loaded, so
            // stale rows from a previous path disappear.
            fragment.hideTabsAfter(index)

            val children = category.childrenCategories
            if (children != null) {
                fragment.addTabs(index + 1, children)
            } else {
                fragment.onLeafCategorySelected(category)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    class PagedListObserver(
            private val adapter: VodListAdapter
    ) : Observer<PagedList<VodListItem>> {
        override fun onChanged(pagedList: PagedList<VodListItem>?) {
            // The new adapter was created hidden; its first list shows it.
            adapter.hidden = false
            adapter.submitList(pagedList)
        }
    }

    class CategoryObserver(val fragment: VodFragment) : Observer<Category> {
        /**
         * A root without children is logged and leaves the tabs and app bar untouched; otherwise
         * it builds row 0 and reveals the app bar.
         */
        override fun onChanged(category: Category?) {
            val children = category?.childrenCategories
            if (children == null) {
                if (Timber.treeCount() > 0) {
                    Timber.e("childrenCategories of root category were null")
                }
                return
            }
            fragment.addTabs(0, children)
            fragment.view!!.findViewById<AppBarLayout>(ViewIds.appbar)!!.show()
        }
    }

    class ScrollListener(val fragment: VodFragment) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The filter button shows while scrolling up or standing still (dy <= 0) and genres
            // exist. With dy = 12, or with no genres, it hides.
            if (dy <= 0 && fragment.genres != null) {
                fragment.view!!.findViewById<FloatingActionButton>(ViewIds.fabFilter)!!.show()
            } else {
                fragment.view!!.findViewById<FloatingActionButton>(ViewIds.fabFilter)!!.hide()
            }

            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
