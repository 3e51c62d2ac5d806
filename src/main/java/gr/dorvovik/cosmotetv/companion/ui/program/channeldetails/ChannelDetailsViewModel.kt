/*
 * Holds the state shared by ChannelDetailsActivity and its day fragments: the channel, its id as
 * the LiveData that drives loading, and one playbill LiveData per date.
 */
package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import org.threeten.bp.LocalDate

class ChannelDetailsViewModel(val playbillListRepository: PlayBillRepository) : ViewModel() {
    val selectedChannelId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Keyed by date alone; each entry follows changes of selectedChannelId through its switchMap.
     */
    val playbillsCache = HashMap<LocalDate, LiveData<List<PlayBillItem>>>()
    var channel: Channel? = null
}
