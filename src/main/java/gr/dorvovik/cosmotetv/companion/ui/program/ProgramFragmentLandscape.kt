/*
 * Shows a landscape programme guide of channels and their playbills that the user can filter by
 * genre and move through by day. It takes genre-grouped channel lists and playbills from a
 * PlayingNowViewModel shared with the host activity. GenreObserver turns each channel emission
 * into a ListEpgDataSource for the epg view, and the playbill observer fills that same source and
 * redraws the view. The epg view calls back through an EpgListener to toggle controls, keep the
 * day tabs in sync, start playback or open details. selectedGenreId is shared by the genre menu,
 * the observer and getSelectedGenreId.
 */
package gr.dorvovik.cosmotetv.companion.ui.program

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.PopupMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.getHexColor
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.extensions.styleTabLayout
import gr.dorvovik.cosmotetv.companion.models.GenreChannels
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModel
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.companion.views.epg.EPG
import gr.dorvovik.cosmotetv.companion.views.epg.EpgListener
import gr.dorvovik.cosmotetv.companion.views.epg.ListEpgDataSource
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_program_epg.*
import org.threeten.bp.LocalDate

class ProgramFragmentLandscape : BaseProgramFragment() {
    companion object
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var playingNowViewModel: PlayingNowViewModel
    /**
     * The genre currently shown. The menu and GenreObserver set it, and the observer prefers it
     * over the argument genre, so a new emission keeps the user's choice.
     */
    private var selectedGenreId: Int? = null
    private var genreChannels: List<GenreChannels>? = null
    /**
     * This is the same instance handed to epg.setEPGData, so changing its channels or programs
     * changes what the view shows. It stays null until the first channel emission, so playbills
     * that arrive earlier are skipped.
     */
    private var epgData: ListEpgDataSource? = null
    private lateinit var unbinder: Unbinder
    /**
     * A single instance, so onDateSelected can remove and re-add exactly this listener.
     */
    private val dayTabListener = DayTabListener()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val result = inflater.inflate(R.layout.fragment_program_epg, container, false)
        unbinder = ButterKnife.bind(this, result)
        return result
    }

    override fun getTitle(): String {
        return getString(R.string.nav_program)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    @OnClick(R.id.btnGotoNow)
    fun onClickGotoNow() {
        epg.recalculateAndScroll(true)
    }

    @OnClick(R.id.fabFilter)
    fun onClickFabFilter(view: View) {
        val context = this.context!!
        PopupMenu(context, view).apply {
            (this@ProgramFragmentLandscape.genreChannels ?: emptyList()).forEach {
                val genre = it.genre
                val genreName =
                        if (selectedGenreId != null && genre.genreId == selectedGenreId) {
                            // The currently selected genre is drawn in the app's green through an
                            // HTML font tag.
                            HtmlUtils.fromHtml("<font color=\"" + this@ProgramFragmentLandscape.context!!.getHexColor(R.color.dorvovik_green) + "\">" + genre.genreName + "</font>")
                        } else {
                            genre.genreName
                        }
                // Every item gets the same id, so the click handler below finds the genre by its
                // title text. If two genres share a name, the first one wins.
                menu.add(0, id, 0, genreName)
            }
            setOnMenuItemClickListener { item ->
                val genreChannels = this@ProgramFragmentLandscape.genreChannels?.firstOrNull { it.genre.genreName == item.title.toString() }
                genreChannels?.let {
                    this@ProgramFragmentLandscape.selectedGenreId = genreChannels.genre.genreId
                    // Only the channel list of the existing data source is swapped; its playbills
                    // are left as they are.
                    this@ProgramFragmentLandscape.epgData?.channels = genreChannels.channels
                    epg.recalculateAndScroll(true, true)
                }
                // Returning true marks the click as handled.
                true
            }
            show()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val genreId: Int? = arguments?.run {
            // The key is checked first because getInt returns 0 for a missing key, and the code
            // needs null to mean "no genre given".
            if (containsKey("selectedGenreId"))
                getInt("selectedGenreId")
            else
                null
        }

            // Scoped to the activity, so other fragments of the same activity get the same view
            // model instance and its data.
            playingNowViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(PlayingNowViewModel::class.java)
            epg.fetchMoreDataListener = {
                playingNowViewModel.requestPlaybill(it)
            }
            val channelsLd = playingNowViewModel.channelsByGenreWithAll
            // The observer starts from the genre in the arguments; later emissions keep the one
            // last picked from the menu.
            channelsLd.observe(this@ProgramFragmentLandscape, GenreObserver(this, genreId))
            // observe playbills
            playingNowViewModel.playbillsLiveData.observe(this@ProgramFragmentLandscape, Observer {
                epgData?.programsByChannel = it
                epg.redraw()
            })
            epg.setEPGClickListener(object : EpgListener {
                override fun setControlsVisible(visible: Boolean) {
                    if (visible) {
                        fabFilter.show()
                    }
                    else {
                        fabFilter.hide()
                    }
                }

                override fun setGotoNowVisible(visible: Boolean) {
                    if (visible) {
                        btnGotoNow.show()
                    }
                    else {
                        btnGotoNow.gone()
                    }
                }

                override fun onDateSelected(date: LocalDate) {
                    val count = tlDay.tabCount
                    for (i in 0 until count) {
                        val tab = tlDay.getTabAt(i)
                        // Tags are the LocalDate values set in populateDayTabs. The listener is
                        // detached while the tab is selected from code, so onTabSelected does not
                        // scroll the epg again to a date it just reported. A date outside the
                        // tabs' range leaves the tabs unchanged.
                        if (tab?.tag == date) {
                            tlDay.removeOnTabSelectedListener(dayTabListener)
                            tab.select()
                            tlDay.addOnTabSelectedListener(dayTabListener)
                            break
                        }
                    }
                }

                override fun onChannelSelected(epgChannel: Channel) {
                    withDevice(getDevice()) { it ->
                        playChannel(it, epgChannel)
                    }
                }

                override fun onProgramSelected(epgChannel: Channel, epgEvent: PlayBillItem) {
                    this@ProgramFragmentLandscape.startActivity(PlaybillDetailsActivity.Companion.createIntent(context!!, epgChannel, epgEvent))
                }
            })
    }

    override fun getSelectedGenreId(): Int? {
        return selectedGenreId
    }

    private fun populateDayTabs() {
        tlDay.styleTabLayout()
        // create tabs
        with(tlDay) {
            // Old tabs are removed because this runs on every channel emission; without it, each
            // emission would add more tabs.
            removeAllTabs()
            val today = LocalDate.now()
            // This builds 15 tabs, from a week before today to a week after. Offsets -1, 0 and 1
            // get the yesterday, today and tomorrow strings. Any other offset, such as 3, shows
            // the date through dayMonthFormatter.
            for (offset in -7..7) {
                val tab = tlDay.newTab()
                val date = today.plusDays(offset.toLong())
                val label: CharSequence = when (offset) {
                    -1 -> getString(R.string.gen_yesterday)
                    0 -> getString(R.string.gen_today)
                    1 ->  getString(R.string.gen_tomorrow)
                    else -> date.format(DateFormats.dayMonthFormatter)
                }
                tab.text = label
                tab.tag = date
                tlDay.addTab(tab)
            }
        }
        tlDay.addOnTabSelectedListener(dayTabListener)
    }


    /**
     * It holds the fragment explicitly instead of being an inner class. Its own selectedGenreId is
     * the genre read from the arguments.
     */
    private class GenreObserver(private val landscape: ProgramFragmentLandscape, private val selectedGenreId: Int?) : Observer<List<GenreChannels>> {

        override fun onChanged(channels: List<GenreChannels>?) {
            channels?.let { channelList ->
                val selectedGenreId = landscape.selectedGenreId ?: selectedGenreId
                landscape.genreChannels = channelList
                // For example, an argument genre of 5 with no matching entry falls back to the
                // first entry. With no genre at all, the first entry is used and renamed in place
                // to the "all" string. The list must hold at least one genre, because both
                // branches call first().
                val firstGenreChannels = if (selectedGenreId != null) {
                    channelList.firstOrNull { it.genre.genreId == selectedGenreId }
                            ?: channelList.first()
                } else {
                    channelList.first().also {
                        it.genre.genreName = landscape.getString(R.string.gen_all)
                    }
                }
                // Each emission builds a new data source, which replaces the previous one in both
                // the fragment and the view.
                ListEpgDataSource(firstGenreChannels.channels).also {
                    landscape.epgData = it
                    landscape.selectedGenreId = firstGenreChannels.genre.genreId
                    landscape.epg.setEPGData(it)
                    (landscape.fabFilter as View).show()
                    landscape.populateDayTabs()
                    // Posting puts the recalculation after the work already queued on the view, so
                    // it runs once the new data and tabs are in place.
                    landscape.epg.post(ResetEpgRunnable())
                }
            }
        }

        /**
         * It is inner to GenreObserver so it can reach landscape.
         */
        private inner class ResetEpgRunnable internal constructor() : Runnable {
            override fun run() {
                landscape.epg.recalculateAndScroll(false)
            }
        }

    }

    private inner class DayTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Tapping the tab that is already selected scrolls to its date again, just as a new
            // selection does.
            epg.scrollToDate(tab?.tag as LocalDate)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            epg.scrollToDate(tab?.tag as LocalDate)
        }

    }

}
