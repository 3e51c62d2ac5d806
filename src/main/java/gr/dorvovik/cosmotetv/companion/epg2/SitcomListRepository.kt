package gr.dorvovik.cosmotetv.companion.epg2

import gr.dorvovik.cosmotetv.companion.models.mem.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.response.SitcomListResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

class SitcomListRepository(val epgInterface: EpgInterface) {

    class SitcomListCallback(
            private val liveData: android.arch.lifecycle.o<List<VodListItem>>) : b.a.d.e_2<SitcomListResponse> {
        override fun a(sitcomListResponse: SitcomListResponse?) {
            // A null response or vodlist passes null on. Each item receives its position in the
            // list.
            liveData.a(sitcomListResponse?.vodlist?.mapIndexed {index, vod -> vod.toVodListItem(index) })
        }
    }

    object ErrorLogger : b.a.d.e_2<Throwable> {
        override fun a(t: Throwable?) {
            if (g.a.a_2.a() > 0) g.a.a_2.a(t, "error!!")
        }
    }

}
