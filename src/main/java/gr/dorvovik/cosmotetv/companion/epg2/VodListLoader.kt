/*
 * Builds one page request and runs vodListCall synchronously, blocking the calling thread, then
 * returns the total count paired with that page's items.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter
import gr.dorvovik.cosmotetv.companion.models.mem.request.VodListRequest
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

/**
 * Φορτώνει σελίδες της λίστας VOD μέσω του EpgInterface.vodListCall.
 * Loads pages of the VOD list through EpgInterface.vodListCall.
 */
class VodListLoader(private val epgInterface: EpgInterface) {
  
  companion object

  fun fetchVodList(
    parentCategoryId: String,
    pageIndex: Int,
    pageSize: Int,
    properties: List<NamedParameter>?
  ): Pair<Int?, List<VodListItem>?> {
    // pageIndex goes into offset unchanged, so pageIndex 2 with pageSize 20 sends offset 2, count
    // 20.
    val request = VodListRequest(
      categoryid = parentCategoryId,
      offset = pageIndex,
      count = pageSize,
      filterlist = properties
    )

    val vodListResponse = try {
      epgInterface.vodListCall(request).execute().body()
    } catch (e: Exception) {
      // Any failure gives (0, empty list), while a null body gives (null, null).
      return 0 to listOf()
    }
    // Indexes start at 0 within each page, not at the item's overall position.
    val vodListItems = vodListResponse?.vodlist
      ?.mapIndexed { i, vod -> vod.toVodListItem(i) }

    return vodListResponse?.counttotal to vodListItems
  }

}
