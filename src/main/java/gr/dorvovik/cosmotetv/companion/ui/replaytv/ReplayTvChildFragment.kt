/*
 * Shows one day's playbill list for the channel selected in a view model shared with the parent
 * fragment, and sends play or cache commands to a UPnP device. onActivityCreated reads the day
 * from the "dateToLoad" argument and builds the adapter. It then observes a LiveData, cached per
 * date in the view model and built by switchMap on the selected channel id, and diffs each new
 * list into the adapter. The selected position lives in the adapter, is saved with the instance
 * state and is applied once to the first list delivered. In landscape the selected item fills an
 * inline info panel, and in portrait a tap opens a details activity.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv

import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import timber.log.Timber
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.mikepenz.itemanimators.SlideLeftAlphaAnimator
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.formatDateTime
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_CATCH_UP
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.companion.utils.CenterLayoutManager
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_replay_tv_child.*
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class ReplayTvChildFragment : BaseUpnpFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Null until onActivityCreated, so every use goes through a safe call.
     */
    private var adapter: PlayBillAdapter? = null
    private var unbinder: Unbinder? = null
    private lateinit var replayTvViewModel: ReplayTvViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_replay_tv_child, container, false)
        unbinder = ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // NO_POSITION marks no selection. Restore treats it like any out-of-range value.
        outState.putInt("selectedPlaybillPos", adapter?.selectedPosition ?: RecyclerView.NO_POSITION)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unbinder?.unbind()
    }

    @OnClick(R.id.btnDownload, R.id.btnWatch)
    fun onClickStbControls(view: View) {
        val device = getDevice()
        // With nothing selected the index is NO_POSITION, getOrNull returns null and the click does
        // nothing.
        val selectedItem = adapter?.playBills?.getOrNull(adapter?.selectedPosition ?: RecyclerView.NO_POSITION)

        // The connection is attempted before the selection is checked, so it runs even when
        // nothing is selected.
        if (!connectToDevice(device)) {
            return
        } else if (selectedItem == null) {
            return
        }

        when (view.id) {
            R.id.btnDownload ->
                with(device?.deviceRemoteControl) {
                    // cache runs only when both the device and its remote control are non-null,
                    // and the item's foreignSn identifies the programme.
                    this?.cache(MEDIA_TYPE_CATCH_UP, selectedItem.foreignSn, getUpnpCallback())
                }
            R.id.btnWatch -> playOnDevice(selectedItem)
        }
    }

    private fun playOnDevice(selectedItem: PlayBillItem) {
        with(getDevice()?.deviceRemoteControl) {
            this?.play(MEDIA_TYPE_CATCH_UP, selectedItem.foreignSn, getUpnpCallback())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments ?: throw IllegalArgumentException("You must supply a date to load")
        // Converting back with the same system zone that ChannelDateAdapter wrote with recovers
        // the original local date.
        val dateToLoad = ZonedDateTime.ofInstant(Instant.ofEpochSecond(args.getLong("dateToLoad", -1L)), ZoneId.systemDefault()).toLocalDate()

        // This var is captured by the observer below and only steers the first delivered list,
        // because it is reset to -1 afterwards.
        var selectedPosition = savedInstanceState?.getInt("selectedPlaybillPos", RecyclerView.NO_POSITION) ?: RecyclerView.NO_POSITION

        txtStartTimeEndTimeDuration?.showLastPipe = false

        adapter = PlayBillAdapter(isLandscape).apply {
            // When watch is true the item plays right away and the selection is left unchanged.
            itemActionListener = { item, position, watch ->
                if (Timber.treeCount() > 0) {
                    Timber.i("Clicked $item on $position. Watch clicked: $watch")
                }
                if (watch) {
                    if (connectToDevice(getDevice())) {
                        playOnDevice(item)
                    }
                } else {
                    setSelectedPosition(position)
                    if (isPortrait) {
                        // In portrait, the details screen opens. In landscape, the item is shown in
                        // the inline panel and scrolled into view.
                        handleIntent(PlaybillDetailsActivity.createIntent(context!!, replayTvViewModel.selectedChannel!!, item))
                    } else {
                        showPlaybillInfo(item)
                        lstPlaybills.smoothScrollToPosition(position)
                    }
                }
            }

            setHasStableIds(true)
        }

        if (isLandscape) {
            lstPlaybills.setItemAnimator(SlideLeftAlphaAnimator().apply {
                addDuration = 500L
                supportsChangeAnimations = false
                removeDuration = 150L
            })

            lstPlaybills.layoutManager = CenterLayoutManager(context!!)
        }

        lstPlaybills.setHasFixedSize(true)
        lstPlaybills.adapter = adapter

        // Scoping to parentFragment lets the child fragments for every date share one view model
        // and its selectedChannelId.
        replayTvViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(ReplayTvViewModel::class.java)

        (replayTvViewModel.playbillsByDate[dateToLoad] ?: Transformations.switchMap(replayTvViewModel.selectedChannelId, replayTvViewModel.PlaybillSwitchFunction(dateToLoad)).apply {
            // The LiveData is built only when the map has none for this date, and storing it lets
            // a recreated fragment reuse it instead of building a new switchMap.
            replayTvViewModel.playbillsByDate[dateToLoad] = this
        }).observe(viewLifecycleOwner, Observer<List<PlayBillItem>> {
            it?.let { playbills ->
                adapter?.let { currentAdapter ->
                    val diffResult = DiffUtil.calculateDiff(PlayBillItem.PlaybillItemDiffCallback(currentAdapter.playBills, playbills), false)
                    // The diff is computed against the old list before it is replaced, because
                    // assigning first would compare the new list with itself.
                    currentAdapter.playBills = playbills
                    diffResult.dispatchUpdatesTo(currentAdapter)
                }

                // With 10 items, a restored 3 stays 3, while -1 or 12 becomes 9, the last item. An
                // empty list gives lastIndex -1.
                val newSelectedPosition = if(selectedPosition < 0 || selectedPosition >= playbills.size) playbills.lastIndex else selectedPosition

                // Negative only when the list is empty.
                if (newSelectedPosition < 0) {
                    txtEmpty.show()
                    scrlPlaybillInfo?.gone()
                } else {
                    txtEmpty.gone()

                    showPlaybillInfo(playbills[newSelectedPosition])

                    (lstPlaybills.layoutManager as LinearLayoutManager).scrollToPosition(newSelectedPosition)
                }

                // On an empty list this passes -1.
                adapter?.setSelectedPosition(newSelectedPosition)

                // Later lists, such as one delivered after a channel change, select their last
                // item because -1 is out of range.
                selectedPosition = -1
            }
        })
    }

    /**
     * Fills the landscape inline panel with the item's name, times, duration, rating icon, series
     * marker and description.
     */
    private fun showPlaybillInfo(item: PlayBillItem) {
        // In portrait the panel is not filled. The same flag decides the animator and layout
        // manager above.
        if (isLandscape) {
            scrlPlaybillInfo?.show()
            txtName?.text = item.name
            txtStartTimeEndTimeDuration?.clearSegments()

            txtStartTimeEndTimeDuration?.addSegment("${item.startTime.formatDateTime(DateFormats.dayMonthHoursMinutesFormatter)} - ${item.endTime.formatDateTime(DateFormats.hoursMinutesFormatter)}")
            txtStartTimeEndTimeDuration?.addColoredSegment("${item.durationInMinutes}'", R.color.colorAccent)
            val ratingIcons = resources.obtainTypedArray(R.array.rating_images)
            // ratingId indexes the rating_images array, and ic_rating_icons_5 is the fallback when
            // that entry has no resource.
            imgRating?.setImageResource(ratingIcons.getResourceId(item.ratingId, R.drawable.ic_rating_icons_5))
            // The TypedArray is recycled as soon as the single id has been read.
            ratingIcons.recycle()

            // The series icon appears only for items with a seriesId.
            if (item.seriesId != null) {
                imgSeries?.show()
            } else {
                imgSeries?.gone()
            }

            txtDescription?.text = item.description
        }
    }
}
