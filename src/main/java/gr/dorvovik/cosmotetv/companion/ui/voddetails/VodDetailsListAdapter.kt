/*
 * Binds a list of VodListItem into VodItemView cells and passes the clicked item to
 * itemClickListener.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.views.VodItemView

class VodDetailsListAdapter(private val layoutType: Int, var items: List<VodListItem>, val itemClickListener: (VodListItem) -> Unit)
    : RecyclerView.Adapter<VodDetailsListAdapter.VodDetailsItemViewHolder>() {
    class VodDetailsItemViewHolder(val vodView: VodItemView, private val horiz: Boolean)
        : RecyclerView.ViewHolder(vodView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodDetailsItemViewHolder {
        val context = parent.context
        val vodView = VodItemView(context, layoutType)
        val holder = VodDetailsItemViewHolder(vodView, layoutType == VodItemView.VOD_ORIENTATION_PORTRAIT)

        vodView.setOnClickListener {
            // getOrNull covers NO_POSITION (-1) and any index past the current list; in either
            // case the click is ignored.
            val vodData = items.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            itemClickListener(vodData)
        }

        return holder
    }

    override fun onBindViewHolder(holder: VodDetailsItemViewHolder, position: Int) {
        // Direct indexing stays in bounds because RecyclerView only binds positions below
        // getItemCount, which is items.size.
        val vodData = items[position]
        holder.vodView.setVodItem(vodData)
    }

    override fun getItemCount() = items.size
}
