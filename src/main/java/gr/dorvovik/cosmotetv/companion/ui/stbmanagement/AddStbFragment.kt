/*
 * Shows the UPnP devices that the repository reports as online, and hands the one the user picks
 * to the host activity. The host must implement OnAddClickListener. onActivityCreated casts the
 * host, builds the title, wires up the list and then observes the online devices for as long as
 * the view exists. Each list the repository emits toggles the empty message and replaces the
 * adapter's items.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.views.MultipleStringsTextView
import gr.dorvovik.cosmotetv.smartremote.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_stb_add.*

class AddStbFragment : BaseUpnpFragment() {

    @Inject
    lateinit var upnpDeviceRepository : UpnpDeviceRepository

    private lateinit var callback: OnAddClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       return  inflater.inflate(R.layout.fragment_stb_add, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // Casting here makes a host that does not implement the listener fail as soon as this
            // runs, with a message naming the activity.
            callback = activity as OnAddClickListener
        } catch (ex: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnAddClickListener")
        }

        // The title is built from two string resources, the second drawn in the accent color, with
        // no pipe after the last one.
        txtMultipleTitle.showLastPipe = false

        MultipleStringsTextView.addStringResourceTo(txtMultipleTitle, R.string.stb_management_title)
        txtMultipleTitle.addStringResource(R.string.stb_management_scanning, R.color.colorAccent)

        val layoutManager = LinearLayoutManager(context)
        // Add clicks in the list go straight to the host's onDeviceSelected with the tapped
        // device.
        val adapter = StbListAdapter(statusMode = true, onAddClick = {
            device -> callback.onDeviceSelected(device)
        })

        lstStbs.layoutManager = layoutManager
        lstStbs.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        val divider = ContextCompat.getDrawable(context!!, R.drawable.divider)!!
        dividerItemDecoration.setDrawable(divider)
        lstStbs.addItemDecoration(dividerItemDecoration)

        // Observe online devices
        upnpDeviceRepository.onlineDevices.observe(viewLifecycleOwner, Observer<List<UpnpDevice>> {

            // A null value is skipped. An empty list still goes to the adapter, so rows from an
            // earlier scan are cleared while the empty message shows.
            if (it != null) {

                if (it.isEmpty()) {
                    txtEmpty.show()
                } else {
                    txtEmpty.gone()
                }

                adapter.updateItems(it)
            }

        })

        swipeRefreshStbs.setOnRefreshListener {
            upnpDeviceRepository.disposeConnections()
            // The spinner is cleared right away rather than waiting for devices to come back; any
            // new list arrives through the observer above.
            swipeRefreshStbs.isRefreshing = false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The host activity implements this to receive the device chosen in the list.
    interface OnAddClickListener {
        fun onDeviceSelected(device: UpnpDevice)
    }
}
