/*
 * Collects playbill requests for channel and date pairs, batches them, and publishes the merged
 * results for each channel. requestPlaybill drops repeats, queues each new request and restarts a
 * 150 ms timer on the handler. When the timer fires, fetchTask sends every queued request to the
 * repository in one call and marks them in flight. Each response is merged into
 * playbillsByChannel, keyed by channel id, and that same array is then set on playbillsLiveData.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.os.Handler
import android.util.SparseArray
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillResponseForChannelDate
import gr.dorvovik.cosmotetv.companion.models.GenreChannels
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import java.util.Comparator

class PlayingNowViewModel(channelRepository: ChannelRepository, private val playbillListRepository: PlayBillRepository) : ViewModel() {

    private val allChannels by lazy { channelRepository.loadChannels() }

    internal val channelsByGenre by lazy { channelRepository.getChannelsByGenre(false) }

    /**
     * Same repository query as channelsByGenre, but with the flag set to true.
     */
    val channelsByGenreWithAll: LiveData<List<GenreChannels>> by lazy { channelRepository.getChannelsByGenre(true) }

    val playbillsLiveData = MutableLiveData<SparseArray<ArrayList<PlayBillItem>>>()

    /**
     * Accumulated playbills per channel id. Lists only grow and are re-sorted after each merge,
     * and this same instance is what playbillsLiveData carries.
     */
    private val playbillsByChannel = SparseArray<ArrayList<PlayBillItem>>()

    /**
     * Every request ever queued. It is never cleared, so an equal request is ignored for the life
     * of this ViewModel.
     */
    private val requestLog = mutableListOf<PlaybillRequestForChannelDate>()

    /**
     * Requests waiting for the next batch. fetchTask moves them to inFlightRequests when it sends
     * them.
     */
    private val pendingRequests = mutableSetOf<PlaybillRequestForChannelDate>()
    /**
     * Requests sent but not yet answered. Each one is removed when its response is merged.
     */
    private val inFlightRequests = mutableSetOf<PlaybillRequestForChannelDate>()
    /**
     * Bound to the looper of the thread that creates the ViewModel, and that looper runs
     * fetchTask.
     */
    private val handler = Handler()
    private val fetchTask = Runnable {
        if (pendingRequests.isNotEmpty()) {
            // toList snapshots the queue before it is cleared, so the repository gets its own
            // list.
            val data = playbillListRepository.loadPlaybills(pendingRequests.toList())

            inFlightRequests.addAll(pendingRequests)
            pendingRequests.clear()

            data.observeForever(object : Observer<List<PlaybillResponseForChannelDate>> {
                override fun onChanged(playbillResponseForDates: List<PlaybillResponseForChannelDate>?) {
                    // Detaches on the first delivery, so each batch is handled once and the
                    // forever-observer does not outlive it.
                    data.removeObserver(this)
                    if (playbillResponseForDates != null) {
                        for (playbillResponseForDate in playbillResponseForDates) {
                            var playbills = playbillsByChannel.get(playbillResponseForDate.request.channelId)
                            if (playbills == null) {
                                playbills = ArrayList()
                                playbillsByChannel.put(playbillResponseForDate.request.channelId, playbills)
                            }

                            var newPlaybills = playbillResponseForDate.playbills
                            if (newPlaybills != null) {
                                // Skip the first new item when it repeats the last stored one
                                if (playbills.isNotEmpty() && newPlaybills.isNotEmpty()) {
                                    // Only the first new item is checked: stored ids [a, b] plus
                                    // new [b, c] gives [a, b, c].
                                    if (playbills.last().id == newPlaybills.first().id) {
                                        newPlaybills = newPlaybills.drop(1)
                                    }
                                }
                                playbills.addAll(newPlaybills)
                            }

                            // Sorting after every merge keeps the list in start-time order,
                            // whatever order the batches arrive in.
                            run { playbills.sortWith(StartTimeComparator()) }

                            inFlightRequests.remove(playbillResponseForDate.request)
                        }

                        // Setting the same array again still notifies observers, once per answered
                        // batch.
                        playbillsLiveData.value = playbillsByChannel
                    }
                }
            })
        }
    }

    /**
     * Example: requests at 0 ms and 100 ms each reset the timer, so one fetch runs at 250 ms
     * carrying both.
     */
    fun requestPlaybill(request: PlaybillRequestForChannelDate) {
        if(inFlightRequests.contains(request))
            return
        if(requestLog.contains(request))
        {
            return
        }
            pendingRequests.add(request)
            requestLog.add(request)
            // Requests arriving within 150 ms are loaded together
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(fetchTask, 150)
    }

    /**
     * Orders playbill items by ascending startTime using compareValues.
     */
    class StartTimeComparator : Comparator<PlayBillItem> {
        override fun compare(o1: PlayBillItem, o2: PlayBillItem) = compareValues(o1.startTime, o2.startTime)
    }
}
