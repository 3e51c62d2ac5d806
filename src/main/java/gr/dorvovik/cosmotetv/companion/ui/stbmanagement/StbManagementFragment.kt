/*
 * Lists paired set-top boxes and lets the user edit, delete or select one, or start adding
 * another. onCreateView binds ButterKnife so that the fab click reaches onClickFabAdd.
 * onActivityCreated builds the adapter with the edit, delete and pair callbacks, renders the empty
 * message with a tinted inline icon, and observes both the paired list and the selected device.
 * Deletion goes through a confirmation dialog whose positive listener stores the reduced list and
 * moves the selection if needed.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.smartremote.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_stb_management.*

class StbManagementFragment : BaseUpnpFragment() {

    //injections
    @Inject
    lateinit var upnpDeviceRepository : UpnpDeviceRepository

    private var unbinder: Unbinder? = null
    override fun getTitle(): String? = getString(R.string.nav_stb_management)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_stb_management, container, false)
        // The unbinder is kept so that onDestroyView can release the bindings when the view goes
        // away.
        unbinder = ButterKnife.bind(this, view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }


    @OnClick(R.id.fabAdd)
    fun onClickFabAdd() {
        // Adding uses SetupStbActivity's own intent factory, while editing below builds the intent
        // by hand with mode 1 and the device's udn.
        val intent = SetupStbActivity.createIntent(context!!)
        context!!.startActivity(intent)
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set up devices list
        val layoutManager = LinearLayoutManager(context)

        // Each callback receives the tapped device as it. Pairing only asks the repository to
        // select it, and the list learns of the change through the selectedDevice observer further
        // down. The initial selection comes from getDevice().
        val adapter = StbListAdapter(statusMode = false, onEditClick = {
            // Open the setup screen for this device
            val intent = Intent(context!!, SetupStbActivity::class.java)
            intent.putExtra("mode", 1)
            intent.putExtra("udn", it.udn)
            context!!.startActivity(intent)
        }, onDeleteClick = {
            showDeleteConfirmation(this, it)

        }, onPairClick = {
            upnpDeviceRepository.selectDevice(it)
        }, selectedDevice = getDevice())

        lstStbs.layoutManager = layoutManager
        lstStbs.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        val divider = ContextCompat.getDrawable(context!!, R.drawable.divider)!!
        dividerItemDecoration.setDrawable(divider)
        lstStbs.addItemDecoration(dividerItemDecoration)

        // Html calls this for each img tag. Only the source "add" gets an icon; any other source
        // returns null, so no image is drawn for it.
        val imageGetter = Html.ImageGetter { source ->
            if (source == "add") {
                // Tinting the drawable

                val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context!!, R.drawable.ic_add_icon)!!)
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context!!, R.color.tintColor))

                // Bounds are set to the drawable's intrinsic size, because a drawable returned to
                // Html with empty bounds takes up no space.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable
            } else {
                null
            }
        }
        txtEmpty.text = HtmlUtils.fromHtml(getString(R.string.stb_management_no_stb_android), imageGetter)


        upnpDeviceRepository.pairedDevices.observe(this, Observer<List<UpnpDevice>> {

            // A null value is ignored. An empty list still replaces the adapter's items, so the
            // row of a just-deleted last device disappears.
            if (it != null) {

                adapter.updateItems(it)

                if (it.isEmpty()) {
                    txtEmpty.show()
                } else {
                    txtEmpty.gone()
                }
            }

        })

        upnpDeviceRepository.selectedDevice.observe(this, DeviceObserver(adapter))


    }


    // Runs when the user confirms a deletion. It works on the list returned by loadPairedDevices,
    // not on the adapter's items.
    private class DeleteDeviceListener (private val fragment: StbManagementFragment,
                                        private val device: UpnpDevice) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {

            // Read existing devices
            val repository = fragment.upnpDeviceRepository
            val devices = repository.loadPairedDevices()

            // Remove device
            devices.remove(device)

            // Clear sensitive information
            device.verificationCode = null
            device.verificationPin = null

            // Save other devices
            repository.storePairedDevices(devices)

            val selectedDeviceUdn = repository.selectedDeviceUdn.value
            // For example, with A and B paired and A selected, deleting A selects B. Deleting the
            // only device selects null, since firstOrNull on an empty list returns null. Deleting
            // a device that is not selected leaves the selection unchanged.
            if (selectedDeviceUdn == device.udn) {
                // If the selected device has been deleted, select another one
                val newSelectedDevice = devices.firstOrNull()
                repository.selectDevice(newSelectedDevice)
            }
        }
    }

    // One shared stateless instance serves as the cancel listener.
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }

    companion object {

        /**
         * Confirming runs DeleteDeviceListener for this fragment and device; cancelling only
         * dismisses the dialog.
         */
        @JvmStatic
        fun showDeleteConfirmation(fragment: StbManagementFragment, device: UpnpDevice) {

            AlertDialog.Builder(fragment.context!!)
                    .setTitle(R.string.stb_management_delete_device)
                    .setPositiveButton(R.string.stb_management_delete_yes,
                            DeleteDeviceListener(fragment, device))
                    .setNegativeButton(android.R.string.cancel, DismissDialogListener)
                    .show()
        }
    }


    // Copies each new selection, null included, into the adapter.
    private class DeviceObserver(private val adapter: StbListAdapter) : Observer<UpnpDevice?> {

        override fun onChanged(upnpDevice: UpnpDevice?) {
            adapter.selectedDevice = upnpDevice
            // Required to force redraw when selected device gets changed to null
            adapter.notifyDataSetChanged()
        }

    }
}
