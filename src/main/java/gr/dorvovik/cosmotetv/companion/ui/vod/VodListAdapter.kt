/*
 * Pages VodListItem rows into VodItemView cells, with a hidden switch that makes the adapter
 * report no rows and no items without dropping the paged list. Every item lookup, including clicks
 * and ids, goes through getVodItemAt, so the hidden check and the NO_POSITION check apply
 * everywhere.
 */
package gr.dorvovik.cosmotetv.companion.ui.vod

import android.arch.paging.PagedListAdapter
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.views.VodItemView

class VodListAdapter(private val layoutType: Int, val itemClickListener: (VodListItem) -> Unit)
    : PagedListAdapter<VodListItem, VodListAdapter.VodItemViewHolder>(VodListItem.DIFF_CALLBACK) {
    class VodItemViewHolder(val vodView: VodItemView,
                            val horiz: Boolean)
        : RecyclerView.ViewHolder(vodView)

    /**
     * This is a plain field with no setter: flipping it changes what getItemCount and getItem
     * report, but this class sends no change notification.
     */
    var hidden = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodItemViewHolder {
        val context = parent.context
        val vodView = VodItemView(context, layoutType)
        val holder = VodItemViewHolder(vodView, layoutType == VodItemView.VOD_ORIENTATION_PORTRAIT)

        vodView.setOnClickListener {
            // The position is read at click time; a holder that is no longer bound reports
            // NO_POSITION, which yields null, so the click is ignored.
            val vodData = getVodItemAt(holder.adapterPosition) ?: return@setOnClickListener
            itemClickListener(vodData)
        }

        return holder
    }

    override fun getItem(position: Int): VodListItem? = getVodItemAt(position)

    override fun onBindViewHolder(holder: VodItemViewHolder, position: Int) {
        val vodData = getVodItemAt(position)
        holder.vodView.setVodItem(vodData)

        // Both branches set the orientation because holders are recycled: a view first bound at
        // position 0 would otherwise stay HORIZONTAL at later positions.
        if (holder.horiz) {
            if (position == 0) {
                holder.vodView.setOrientation(LinearLayout.HORIZONTAL)
            } else {
                holder.vodView.setOrientation(LinearLayout.VERTICAL)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        val item = getVodItemAt(position)
        // Items without an id map to NO_ID.
        return item?.id?.toLong() ?: RecyclerView.NO_ID
    }

    protected fun getVodItemAt(i: Int): VodListItem? {
        if (!hidden && i != RecyclerView.NO_POSITION) {
            return super.getItem(i)
        } else {
            return null
        }
    }
    override fun getItemCount() = if (hidden) 0 else super.getItemCount()
}
