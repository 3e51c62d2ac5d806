package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.o
import b.a.d.e_2
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.response.QueryDynamicRecmFilmResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

class RecommendationsLoader (val epgInterface: EpgInterface) {

  /**
   * The private constructor makes instance the only handler object. A failure is only printed, and
   * no value is passed on.
   */
  class RecommendationsErrorHandler private constructor() : e_2<Throwable> {
    override fun a(throwable: Throwable) {
      throwable.printStackTrace()
    }

    companion object {
      val instance =
        RecommendationsErrorHandler()
    }

  }

  class RecommendationsSubscriber (private val liveData: o<List<VodListItem>?>) : e_2<QueryDynamicRecmFilmResponse?> {
    override fun a(response: QueryDynamicRecmFilmResponse?) {
      // A null response or null contentlist is forwarded as null rather than an empty list.
      // Positions count from 0.
      val result = response?.contentlist?.mapIndexed { index, vod -> vod.toVodListItem(index) }
      liveData.a(result)
    }
  }
}
