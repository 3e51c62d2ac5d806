/*
 * Shows one day's programme list for the channel chosen in the hosting activity. The day comes
 * from the fragment arguments. The LiveData of playbills for that day is taken from the
 * activity-scoped view model's date cache. On a miss it is built by switching on selectedChannelId
 * to a repository load for that channel and day, then stored in the cache so later fragments for
 * the same date reuse it. Each emission is diffed against the adapter's items, swapped in, and the
 * list scrolls near the programme that is on now, while row clicks open the details activity for
 * the view model's channel.
 */
package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails

import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.util.DiffUtil
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.smartremote.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_channel_day_playbills.*

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class ChannelDayFragment : BaseUpnpFragment() {

    companion object


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    private lateinit var channelDetailsViewModel: ChannelDetailsViewModel

    private lateinit var adapter: PlaybillAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_channel_day_playbills, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so this fragment shares the channel, selectedChannelId and
        // playbill cache set up by ChannelDetailsActivity; the activity!! throws if the fragment
        // is detached.
        channelDetailsViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ChannelDetailsViewModel::class.java)

        // Only null arguments throw. A missing "dateToLoad" key yields -1 s, which is the day
        // around the epoch in the system zone.
        val dateToShow = arguments?.getLong("dateToLoad", -1)?.let {
            Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate()
        } ?: throw IllegalArgumentException("You must supply a date to load")

        // The click position is ignored, and with no channel in the view model a click does
        // nothing.
        adapter = PlaybillAdapter { playBillItem, _ ->
            channelDetailsViewModel.channel?.let {
                val intent = PlaybillDetailsActivity.createIntent(context!!, it, playBillItem)
                handleIntent(intent)
            }
        }
        // Must run before the adapter is attached to the list a few lines below; the ids come from
        // PlaybillAdapter.getItemId.
        adapter.setHasStableIds(true)

        lstPlaybills.setHasFixedSize(true)
        lstPlaybills.adapter = adapter
        lstPlaybills.addItemDecoration(DividerItemDecoration(lstPlaybills.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider)!!)
        })


        (channelDetailsViewModel.playbillsCache[dateToShow] ?: Transformations.switchMap(channelDetailsViewModel.selectedChannelId) { selectedChannelId ->
            Transformations.map(
                    channelDetailsViewModel.playbillListRepository.loadPlaybills(listOf(
                            PlayBillRepository.PlaybillRequestForChannelDate(selectedChannelId, dateToShow)
                    ))
            ) { playbill -> playbill.first().playbills ?: emptyList() }
        }.also { channelDetailsViewModel.playbillsCache[dateToShow] = it }).observe(viewLifecycleOwner, Observer { playbills ->
            playbills?.let { received ->
                val shown = if (received.isNotEmpty() &&
                        received.first().startTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() == dateToShow.plusDays(1)) {
                    // Taken when the first item starts on the day after dateToShow in the system
                    // zone, e.g. a list for 5 March whose first item starts at 00:30 on 6 March;
                    // both branches show the same items.
                    received.toList()
                } else {
                    received
                }
                // Runs before items is replaced, since it compares the adapter's old list with the
                // new one; moves are not detected.
                val result = DiffUtil.calculateDiff(PlayBillItem.PlaybillItemDiffCallback(adapter.items, shown), false)

                // Set before dispatching so that binds triggered by the updates read the new list.
                adapter.items = shown


                result.dispatchUpdatesTo(adapter)


                //scroll so that the item before the current one is at the top
                shown.indexOfFirst { playbillItem ->
                    playbillItem.isCurrent()
                }.let {
                    // Index 0 has no item before it and -1 means nothing is on now, so neither
                    // scrolls; with the current item at index 3, row 2 goes to the top.
                    if (it > 0) {
                        (lstPlaybills.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it - 1, 0)
                    }
                }

            }

        })

    }

}
