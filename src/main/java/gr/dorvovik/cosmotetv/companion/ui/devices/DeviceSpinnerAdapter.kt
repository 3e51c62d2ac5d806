/*
 * Supplies a Spinner with UPnP devices held in the mutable devices field. The closed spinner shows
 * the friendly name of whichever item the Spinner itself reports as selected, or nothing when
 * showFriendlyName is false. Each drop-down row shows its own device name, colored green when its
 * index equals selectedPosition. Callers set devices and selectedPosition from outside, and the
 * adapter never changes them.
 */
package gr.dorvovik.cosmotetv.companion.ui.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Spinner
import android.widget.TextView
import gr.dorvovik.cosmotetv.companion.extensions.getColor
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.smartremote.R

class DeviceSpinnerAdapter(
    private val showFriendlyName: Boolean
) : BaseAdapter() {

    /**
     * Index of the drop-down row drawn in green. The adapter never updates it, so callers must
     * keep it in step with the Spinner.
     */
    var selectedPosition: Int = 0
    var devices: List<UpnpDevice>? = null

    /**
     * A null list counts as empty, which matches getCount returning zero.
     */
    override fun isEmpty(): Boolean = this.devices?.isEmpty() ?: true

    override fun getCount() = this.devices?.size ?: 0

    override fun getItem(pos: Int) = this.devices?.get(pos)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_title, parent, false)

        val textView = view as TextView
        if (this.showFriendlyName) {
            textView.text = this.devices?.get((parent as Spinner).selectedItemPosition)?.friendlyName
        } else {
            textView.text = ""
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)

        val textView = view as TextView
        textView.text = this.devices?.get(position)?.friendlyName

        if (position == selectedPosition) {
            view.setTextColor(getColor(view.context, R.color.dorvovik_green))
        } else {
            view.setTextColor(getColor(view.context, R.color.primaryTextColor))
        }

        return view
    }
}
