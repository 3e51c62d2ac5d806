/*
 * Holds the replay screen's state: the channel list, cut down to entries whose ispltv flag is
 * true, and the current selection. The selection is kept twice, as a plain field that the fragment
 * reads directly and as a LiveData of its id. PlaybillSwitchFunction turns a channel id into a
 * LiveData of programmes for one fixed date. It is a Function that returns LiveData, which is the
 * shape Transformations.switchMap takes.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.HashMap

class ReplayTvViewModel(channelRepository: ChannelRepository,
                        private val playbillListRepository: PlayBillRepository
) : ViewModel() {

    /**
     * The filter runs again on every emission from the repository.
     */
    val channels = Transformations.map(channelRepository.channelsLiveData, IsplTvChannelFilter)
    val selectedChannelId = MutableLiveData<Int>()
    internal var selectedChannel: Channel? =  null
    val playbillsByDate = HashMap<LocalDate, LiveData<List<PlayBillItem>>>()

    /**
     * Both fields change together, and a null channel also clears the id. setValue must be called
     * on the main thread.
     */
    fun setSelectedChannel(channel: Channel?){
        selectedChannel = channel
        selectedChannelId.value = channel?.id
    }

    object IsplTvChannelFilter : android.arch.core.util.Function<List<Channel>, List<Channel>> {
        override fun apply(input: List<Channel>): List<Channel> = input.filter { it.ispltv }
    }

    inner class PlaybillSwitchFunction(private val date: LocalDate) : android.arch.core.util.Function<Int, LiveData<List<PlayBillItem>>> {
        override fun apply(selectedChannelId: Int): LiveData<List<PlayBillItem>> {
            val playbillByDateLiveData = playbillListRepository.loadPlaybills(
                    listOf(PlayBillRepository.PlaybillRequestForChannelDate(selectedChannelId, date)))

            // The time is taken once per channel id, so every later emission of the same LiveData
            // is filtered against that same instant.
            val now = ZonedDateTime.now()

            return Transformations.map(playbillByDateLiveData, object : android.arch.core.util.Function<List<PlayBillRepository.PlaybillResponseForChannelDate>, List<PlayBillItem>> {
                override fun apply(playbill: List<PlayBillRepository.PlaybillResponseForChannelDate>): List<PlayBillItem> {

                    // Only one request was sent, so only the first response is read. A null
                    // playbills list becomes an empty list.
                    var playBillFilteredList = playbill.first().playbills?.filter { it.hasValidReplayTv(now) } ?: listOf()

                    // The first programme is dropped when it started on the day before
                    if(playBillFilteredList.isNotEmpty() && playBillFilteredList.first().startTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() == date.minusDays(1L)) {
                        playBillFilteredList = playBillFilteredList.drop(1)
                    }

                    return playBillFilteredList
                }
            })
        }
    }
}
