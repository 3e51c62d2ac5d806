/*
 * Binds a list of UpnpDevice entries to RecyclerView rows, with behaviour fixed per adapter by
 * statusMode. In status mode, a row tap and the add button both call onAddClick, and paired
 * devices show a status label in place of the add button. Otherwise, a row tap calls onPairClick
 * and the edit and delete buttons are shown. The device whose udn matches selectedDevice has its
 * name drawn in a distinct colour. updateItems swaps in a new list and dispatches a DiffUtil
 * result so only changed rows rebind.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement

import android.graphics.Color
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.smartremote.R

class StbListAdapter(private var items: List<UpnpDevice> = emptyList(), private val statusMode: Boolean, private val onAddClick: ((UpnpDevice) -> Unit)? = null, private val onEditClick: ((UpnpDevice) -> Unit)? = null, private val onDeleteClick: ((UpnpDevice) -> Unit)? = null, private val onPairClick: ((UpnpDevice) -> Unit)? = null, var selectedDevice: UpnpDevice? = null) : RecyclerView.Adapter<StbListAdapter.StbViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StbViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_stb, parent, false)
        return StbViewHolder(view, statusMode, onAddClick, onEditClick, onDeleteClick, onPairClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StbViewHolder, pos: Int) {
        val stb = items[pos]
        // Copied to a local so Kotlin can smart-cast it to non-null for the udn check, which it
        // cannot do on the mutable public selectedDevice property.
        val currentlySelectedStb = selectedDevice
        // Listeners are reattached on every bind because holders are recycled; each lambda
        // captures this row's stb, so a click reports the device currently shown.
        holder.addButton.setOnClickListener { holder.onAddClick?.invoke(stb) }
        holder.editButton.setOnClickListener { holder.onEditClick?.invoke(stb) }
        holder.deleteButton.setOnClickListener { holder.onDeleteClick?.invoke(stb) }
        if (!holder.statusMode) {
            holder.itemView.setOnClickListener { holder.onPairClick?.invoke(stb) }
        } else {
            holder.itemView.setOnClickListener { holder.onAddClick?.invoke(stb) }
        }
        holder.nameText.text = stb.friendlyName
        // Every branch sets a colour, so a recycled holder never keeps the highlight of the device
        // it showed before; selection is matched by udn, not by object identity.
        if (currentlySelectedStb != null) {
            if (stb.udn == currentlySelectedStb.udn) {
                holder.nameText.setTextColor(Color.parseColor("#64dd17"))
            } else {
                holder.nameText.setTextColor(Color.parseColor("#f5f5f5"))
            }
        } else {
            holder.nameText.setTextColor(Color.parseColor("#f5f5f5"))
        }
        // Outside status mode the add button and status label are not touched here.
        if (holder.statusMode) {
            //In status mode
            if (stb.isPaired) {
                //Paired
                holder.addButton.gone()
                holder.statusText.show()
            } else {
                holder.addButton.show()
                holder.statusText.gone()
            }
        }
    }

    fun updateItems(newList: List<UpnpDevice>) {
        // Copies of the current items serve as the old list of the diff
        val oldItems = mutableListOf<UpnpDevice>()
        for (item in items) {
            // Builds new objects from four fields, so the old side of the diff is a separate list
            // rather than the same instances newList may hold.
            oldItems.add(UpnpDevice(item.udn, item.friendlyName, item.verificationCode, item.verificationPin))
        }
        // Passing true enables move detection. items must be replaced before dispatch, since the
        // rebinds it triggers read items by position.
        val result = DiffUtil.calculateDiff(UpnpDevice.UpnpDeviceListItemDiffCallback(oldItems, newList), true)
        items = newList
        result.dispatchUpdatesTo(this)
    }

    class StbViewHolder(itemView: View,
                        val statusMode: Boolean,
                        val onAddClick: ((UpnpDevice) -> Unit)?,
                        val onEditClick: ((UpnpDevice) -> Unit)?,
                        val onDeleteClick: ((UpnpDevice) -> Unit)?,
                        val onPairClick: ((UpnpDevice) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(ViewIds.txtStbName)
        val addButton: ImageButton = itemView.findViewById(ViewIds.btnAdd)
        val editButton: ImageButton = itemView.findViewById(ViewIds.btnEdit)
        val deleteButton: ImageButton = itemView.findViewById(ViewIds.btnDelete)
        val statusText: TextView = itemView.findViewById(ViewIds.txtStbStatus)
        private val divider: View = itemView.findViewById(ViewIds.single_divider)

        /**
         * Runs once per holder, which is enough because statusMode never changes for an adapter.
         */
        init {
            if (!statusMode) {
                editButton.show()
                deleteButton.show()
            } else {
                divider.gone()
            }
        }
    }
}
