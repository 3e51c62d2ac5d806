/*
 * Holds the playbill details screen state. Callers set playbillId and channelId, and each change
 * switches playbill and channels to a newly derived LiveData. The playbill is loaded on the io
 * scheduler into a fresh MutableLiveData. The channel is picked from the repository's full channel
 * list.
 */
package gr.dorvovik.cosmotetv.companion.ui.playbilldetails

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillByIdLoader
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel

class PlaybillDetailsViewModel(
    private val playbillListRepository: PlayBillRepository,
    private val channelRepository: ChannelRepository
) : ViewModel() {
    val playbillId = MutableLiveData<Int>()
    val channelId = MutableLiveData<Int>()

    /**
     * Each new id gets its own MutableLiveData, so a late result for an older id lands in data
     * that is no longer observed.
     */
    val playbill: LiveData<PlayBillItem> = Transformations.switchMap(playbillId) {
        val liveData = MutableLiveData<PlayBillItem>()
        Single.fromCallable(PlayBillByIdLoader(
            playbillListRepository,
            it,
            liveData
        ))
            .subscribeOn(Schedulers.io())
            .subscribe()
        liveData
    }

    /**
     * Emits null when no loaded channel has the requested id.
     */
    val channels: LiveData<Channel> = Transformations.switchMap(channelId) { channelId ->
        Transformations.map(channelRepository.loadChannels()) { list ->
            list.firstOrNull { it.id == channelId }
        }
    }

}
