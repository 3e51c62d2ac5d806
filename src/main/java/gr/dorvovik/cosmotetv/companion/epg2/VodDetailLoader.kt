/*
 * Holds the RxJava consumers for a content-detail request: a shared error handler that prints the
 * stack trace, and a subscriber that posts one VodListItem to a LiveData.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.response.ContentDetailResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

class VodDetailLoader(val epgInterface: EpgInterface) {

  class VodDetailErrorHandler private constructor() : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
      throwable.printStackTrace()
    }

    companion object {
      val instance =
        VodDetailErrorHandler()
    }
  }

  class VodDetailSubscriber (private val liveData: MutableLiveData<VodListItem?>) : Consumer<ContentDetailResponse> {
    override fun accept(response: ContentDetailResponse) {
      // Only the first entry is used, at index 0; a null or empty vodlist posts null.
      val result = response.vodlist?.firstOrNull()?.toVodListItem(0)
      liveData.postValue(result)
    }
  }
}
