/*
 * Holds the RxJava consumers used for recommendation requests: a shared error handler that prints
 * the stack trace, and a subscriber that maps the response's content list to VodListItem values
 * and posts them to a LiveData.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.response.QueryDynamicRecmFilmResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

class RecommendationsLoader (val epgInterface: EpgInterface) {

  class RecommendationsErrorHandler private constructor() : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
      throwable.printStackTrace()
    }

    companion object {
      /**
       * The private constructor makes this the only instance.
       */
      val instance =
        RecommendationsErrorHandler()
    }

  }

  class RecommendationsSubscriber (private val liveData: MutableLiveData<List<VodListItem>?>) : Consumer<QueryDynamicRecmFilmResponse?> {
    override fun accept(response: QueryDynamicRecmFilmResponse?) {
      // Each item gets its list position, so three entries become items 0, 1 and 2; a null
      // response or content list posts null.
      val result = response?.contentlist?.mapIndexed { index, vod -> vod.toVodListItem(index) }
      liveData.postValue(result)
    }
  }
}
