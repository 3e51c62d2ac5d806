/*
 * Hosts a two-tab pager of now and next channel lists, and keeps the two pages in step when the
 * user swipes. onActivityCreated builds the pager adapter, ties the tab layout to the pager and
 * registers a page listener. On each swipe that listener reads the page recorded in selectedPage,
 * copies its genre filter and scroll offset to the newly selected page, then records the new
 * index.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.styleTabLayout
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_playing_now.tlNowNext
import kotlinx.android.synthetic.main.fragment_playing_now.vpPlayingNow
import kotlinx.android.synthetic.main.fragment_playing_now_child.lstChannels

class PlayingNowFragment : BaseUpnpFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Index of the page last reported as selected; it starts at 0, the first tab, and is the
     * source page for the next sync.
     */
    private var selectedPage: Int = 0

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_playing_now, parent, false)
    }

    override fun onActivityCreated(save: Bundle?) {
        super.onActivityCreated(save)
        // childFragmentManager makes the pages children of this fragment, so they are restored and
        // destroyed with it.
        val adapter = PlayingNowPagerAdapter(context!!, childFragmentManager)
        vpPlayingNow.adapter = adapter
        tlNowNext.styleTabLayout()
        tlNowNext.setupWithViewPager(vpPlayingNow)
        vpPlayingNow.addOnPageChangeListener(PageChangeListener(adapter))
    }

    private inner class PageChangeListener(val adapter: PlayingNowPagerAdapter) :
        ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Carries the selected genre and the scroll position of the previous page over to the new one
        override fun onPageSelected(newPagePosition: Int) {
            // Either lookup is null if the adapter has dropped that page or its weak reference was
            // cleared; nothing is copied then.
            val oldPage = adapter.getFragment(selectedPage)
            val newPage = adapter.getFragment(newPagePosition)
            if (oldPage !== null && newPage != null) {
                // The genre is applied only if the new page has an entry with the same genre id;
                // otherwise the new page keeps its own list.
                oldPage.selectedGenreId?.let { genreId ->
                    newPage.genreChannels?.firstOrNull { entry -> entry.genre.genreId == genreId }
                        ?.let { match ->
                            newPage.adapter.setChannels(match.channels)
                            newPage.adapter.notifyDataSetChanged()
                            newPage.selectedGenreId = genreId
                        }
                }
                // The offset is the first visible row's top minus the list padding: top 40 with
                // paddingTop 16 gives 24, and it is 0 if that row's view is absent.
                val firstVisiblePos = (oldPage.lstChannels.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                newPage.scrollToPosition(
                    firstVisiblePos,
                    (oldPage.lstChannels.layoutManager as LinearLayoutManager)
                        .findViewByPosition(firstVisiblePos)?.top?.minus(
                            (oldPage.lstChannels.layoutManager as LinearLayoutManager).paddingTop
                        )
                        ?: 0
                )
            }
            // This runs even when a page was missing, so the next swipe copies from the page now
            // shown.
            selectedPage = newPagePosition
        }
    }

    override fun getTitle() = getString(R.string.nav_playing_now)
}
