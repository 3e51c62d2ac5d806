/*
 * Supplies VOD list items to the paging library by position, fetching each range from
 * VodListLoader with the current query and filters. Callers set query, filters and category before
 * loading; category and items are not read by this code.
 */
package gr.dorvovik.cosmotetv.companion.paging

import android.arch.paging.PositionalDataSource
import gr.dorvovik.cosmotetv.companion.epg2.VodListLoader
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter

class VodListDataSource constructor(private val vodListRepository: VodListLoader):PositionalDataSource<VodListItem>() {
    var query: String? = null
    var filters: List<NamedParameter>? = null
    var category: String? = null

    var items: List<VodListItem>? = null

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<VodListItem>) {
        // Without a query, nothing is fetched and the callback is not called.
        val query = query ?:return
        val (totalCount, items) = fetchPage(query, params.requestedStartPosition, params.requestedLoadSize, filters)
        // Both the total count and the items are required for the initial load; a null total drops
        // the page even if items arrived.
        totalCount ?: return
        items ?: return
        callback.onResult(items, params.requestedStartPosition, totalCount)
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<VodListItem>) {
        val query = query ?:return
        val (_, items) = fetchPage(query, params.startPosition, params.loadSize, filters)
        items ?: return
        callback.onResult(items)
    }

    /**
     * The loader returns a pair of total count and page items, and either part may be null.
     */
    private fun fetchPage(query:String, start:Int, count:Int, filters: List<NamedParameter>?):Pair<Int?,List<VodListItem>?> {

        return vodListRepository.fetchVodList(query,start,count, filters)
    }

}
