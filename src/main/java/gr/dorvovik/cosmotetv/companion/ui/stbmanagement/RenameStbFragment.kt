/*
 * Lets the user rename a set-top box identified by UDN. It watches the device repository, shows a
 * progress bar while the box is offline and an editable name field once it is online, then checks
 * the new name and sends it to the box over UPnP. The hosting activity must implement
 * OnDeviceRenamedListener and is called when the name is unchanged or the box accepts the rename.
 * selectedRenameDevice is set only by DeviceObserver, so the done handler needs a device to have
 * been delivered first.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import timber.log.Timber

import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.hide
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.views.MultipleStringsTextView
import gr.dorvovik.cosmotetv.smartremote.R

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_stb_rename.*

import org.jupnp.model.action.ActionArgumentValue
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.message.UpnpResponse

class RenameStbFragment : BaseUpnpFragment() {

  @Inject
  internal lateinit var upnpDeviceRepository: UpnpDeviceRepository

  /**
   * Taken from the hosting activity in onActivityCreated. It receives the device after a
   * successful rename or when the name is left unchanged.
   */
  private lateinit var callback: OnDeviceRenamedListener

  /**
   * Reassigned on every non-null emission from the repository. The done handler and the posted
   * focus block both read it.
   */
  private lateinit var selectedRenameDevice: UpnpDevice

  /**
   * Bound to each new view in onCreateView and released in onDestroyView.
   */
  private var unbinder: Unbinder? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_stb_rename, container, false)
    unbinder = ButterKnife.bind(this, view)
    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The failed cast is rethrown with the activity's name, so a host without the listener fails
    // as soon as the fragment is attached.
    callback = try {
      activity as OnDeviceRenamedListener
    } catch (e: ClassCastException) {
      throw ClassCastException("$activity must implement OnDeviceRenamedListener")
    }

    // A missing UDN is an error, while a missing pairing flag falls back to false.
    val udn = arguments?.getString("stbUdn") ?: throw IllegalArgumentException("You must supply a UDN")
    val showSuccessfullyPaired = arguments?.getBoolean("showSuccessfullyPaired") ?: false

    txtModifyName.showLastPipe = false
    // When the flag is set, the heading shows the paired message first and the modify-name prompt
    // after it.
    if (showSuccessfullyPaired)
      MultipleStringsTextView.addStringResourceTo(txtModifyName, R.string.stb_management_successfully_paired)
    MultipleStringsTextView.addStringResourceTo(txtModifyName, R.string.stb_management_modify_name)

    upnpDeviceRepository.findDevice(udn, true).observe(this@RenameStbFragment, DeviceObserver())

    // The keyboard's Done key runs the same path as the floating button. Every other editor action
    // is returned as unhandled.
    etStbName.setOnEditorActionListener { textView, actionId, keyEvent ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        onClickFabDone()
        return@setOnEditorActionListener true
      }
      false
    }
  }

  inner class DeviceObserver : Observer<UpnpDevice?> {
    override fun onChanged(device: UpnpDevice?) {
      // Null emissions are ignored, so the previous device and screen state stay as they were.
      if (device != null) {
        selectedRenameDevice = device
        if (Timber.treeCount() > 0)
          Timber.i("Found device " + selectedRenameDevice)

        // For an offline box, the form stays hidden behind the progress bar until a later emission
        // reports it online.
        if (!selectedRenameDevice.isOnline) {
          progressBar.show()
          groupStbRename.hide()
          return
        }

        txtStbName.text = selectedRenameDevice.friendlyName
        etStbName.setText(selectedRenameDevice.friendlyName)
        progressBar.gone()
        groupStbRename.show()

        // move cursor to end of device name
        etStbName.post {
          // might be called after fragment is detached from activity
          val etStbName = etStbName ?: return@post
          etStbName.requestFocus()
          val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.showSoftInput(etStbName, InputMethodManager.SHOW_IMPLICIT)
          // This puts the caret after the last character; for example, the name "Salon" gives
          // position 5.
          etStbName.setSelection(selectedRenameDevice.friendlyName.length)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    unbinder?.unbind()
  }

  @OnClick(R.id.fabDone)
  fun onClickFabDone() {
    val name = etStbName.text.toString()
    // An unchanged name skips the UPnP call and passes the current device straight to the
    // callback.
    if (name == selectedRenameDevice.friendlyName) {
      callback.onDeviceRenamed(selectedRenameDevice)
      return
    }

    val allowedStbName = Pattern.compile("^[0-9\\p{L}. _]+$")
    // For example, "Living Room 2" passes, "TV-1" fails because of the hyphen, and an empty name
    // or one of 36 or more characters fails on length.
    if (name.length !in 1..35 || !allowedStbName.matcher(name).matches()) {
      tilStbName.isErrorEnabled = true
      tilStbName.error = getString(R.string.stb_management_not_allowed_stb_name)
      return
    }
    // Any earlier error is cleared before the request is sent.
    tilStbName.isErrorEnabled = false
    selectedRenameDevice.deviceRemoteControl?.setFriendlyName(name, object : UpnpDevice.DeviceRemoteControl.UpnpCallback {
      override fun onSuccess(invocation: ActionInvocation<*>) {
        val result: ActionArgumentValue<*> = invocation.getOutput("result")
        // An output "result" of "0" counts as success. Any other value shows a toast and leaves
        // the stored name unchanged.
        if (result.value != "0") {
          Toast.makeText(context, getString(R.string.stb_management_error_modify_name),
            Toast.LENGTH_LONG).show()
          return
        }
        val device = selectedRenameDevice
        // The new name is kept locally and saved to the repository, connections are disposed, and
        // only then is the host told.
        device.friendlyName = name
        upnpDeviceRepository.savePairedDevice(device)
        upnpDeviceRepository.disposeConnections()
        callback.onDeviceRenamed(device)
      }

      // Failed calls show the same toast, and the entered text stays in place for another attempt.
      override fun onFailure(invocation: ActionInvocation<*>, operation: UpnpResponse?, defaultMsg: String) {
        Toast.makeText(context, getString(R.string.stb_management_error_modify_name),
          Toast.LENGTH_LONG).show()
      }
    })
  }

  interface OnDeviceRenamedListener {

    fun onDeviceRenamed(device: UpnpDevice)
  }

  companion object {

    /**
     * The UDN and pairing flag are stored under the keys that onActivityCreated reads back.
     */
    fun newInstance(udn: String, showSuccessfullyPaired: Boolean): RenameStbFragment {
      val fragment = RenameStbFragment()
      val args = Bundle()
      args.putString("stbUdn", udn)
      args.putBoolean("showSuccessfullyPaired", showSuccessfullyPaired)
      fragment.arguments = args
      return fragment
    }
  }
}
