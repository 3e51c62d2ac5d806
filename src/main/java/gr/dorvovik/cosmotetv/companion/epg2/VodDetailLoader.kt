package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.o
import b.a.d.e_2
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.response.ContentDetailResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

class VodDetailLoader(val epgInterface: EpgInterface) {

  /**
   * Errors are only printed, and the LiveData receives no value.
   */
  class VodDetailErrorHandler private constructor() : e_2<Throwable> {
    override fun a(throwable: Throwable) {
      throwable.printStackTrace()
    }

    companion object {
      val instance =
        VodDetailErrorHandler()
    }
  }

  class VodDetailSubscriber (private val liveData: o<VodListItem?>) : e_2<ContentDetailResponse> {
    override fun a(response: ContentDetailResponse) {
      // Only the first entry is used, with index 0. A null or empty vodlist forwards null.
      val result = response.vodlist?.firstOrNull()?.toVodListItem(0)
      liveData.a(result)
    }
  }
}
