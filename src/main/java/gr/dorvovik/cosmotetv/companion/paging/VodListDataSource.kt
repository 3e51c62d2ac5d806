package gr.dorvovik.cosmotetv.companion.paging

import android.arch.b.k
import gr.dorvovik.cosmotetv.companion.epg2.VodListLoader
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter

class VodListDataSource constructor(private val vodListRepository: VodListLoader):k<VodListItem>() {
    var query: String? = null
    var filters: List<NamedParameter>? = null
    var category: String? = null

    var items: List<VodListItem>? = null

    override fun a(params: k.d_2, callback: k.b_2<VodListItem>) {
        // Without a query nothing is loaded and the callback is never called, so the list stays
        // empty.
        val query = query ?:return
        val (totalCount, items) = fetchPage(query, params.b, params.a, filters)
        // The initial load must report a total count; if either the count or the items are
        // missing, the page is dropped.
        totalCount ?: return
        items ?: return
        callback.a(items, totalCount)
    }

    override fun a(params: k.g_2, callback: k.e_2<VodListItem>) {
        val query = query ?:return
        val (_, items) = fetchPage(query, params.b, params.a, filters)
        items ?: return
        callback.a(items)
    }

    private fun fetchPage(query:String, start:Int, count:Int, filters: List<NamedParameter>?):Pair<Int?,List<VodListItem>?> {

        return vodListRepository.fetchVodList(query,start,count, filters)
    }

}
