/*
 * Holds RxJava consumers for a sitcom list request: SitcomListCallback turns a response into
 * VodListItems and posts them to a LiveData, while ErrorLogger logs failures.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.MutableLiveData
import timber.log.Timber
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import io.reactivex.functions.Consumer
import gr.dorvovik.cosmotetv.companion.models.mem.response.SitcomListResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

class SitcomListRepository(val epgInterface: EpgInterface) {

    class SitcomListCallback(
            private val liveData: MutableLiveData<List<VodListItem>>) : Consumer<SitcomListResponse> {
        override fun accept(sitcomListResponse: SitcomListResponse?) {
            // Each item gets its list position as its index; a null response or null list posts
            // null rather than an empty list.
            liveData.postValue(sitcomListResponse?.vodlist?.mapIndexed {index, vod -> vod.toVodListItem(index) })
        }
    }

    object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            if (Timber.treeCount() > 0) Timber.e(t, "error!!")
        }
    }

}
