/*
 * Pairs the phone with one set-top box, identified by the UDN passed to newInstance.
 * onActivityCreated observes the repository's LiveData for that device, and once it is online
 * sends a pairing request carrying a stored phone id and a name, asking for READ_PHONE_STATE first
 * when that id still has to be read from the serial. After the box answers "0", the user types a
 * PIN or scans a QR code, and checkPairingCode asks the box to verify it. A verified device gets
 * its verification code, is saved and selected, and the host activity is notified.
 * pairRequestSuccessful survives recreation through the saved state, so the request is not sent
 * twice.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresPermission
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import timber.log.Timber

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.zxing.integration.android.IntentIntegrator
import com.pixplicity.easyprefs.library.Prefs

import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.hide
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.smartremote.R

import java.util.ArrayList
import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_stb_pair.*

import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.message.UpnpResponse

class PairStbFragment : BaseUpnpFragment() {

    /**
     * The host activity must implement this; onActivityCreated casts to it and fails otherwise.
     */
    interface OnDevicePairedListener {
        fun onDevicePaired(pairedDevice: UpnpDevice)
    }

    /**
     * findDevice is called in onActivityCreated, so injection must happen before then or lateinit
     * access throws.
     */
    @Inject lateinit var upnpDeviceRepository: UpnpDeviceRepository

    private lateinit var callback: OnDevicePairedListener

    private var unbinder: Unbinder? = null

    /**
     * Set to true only when the box answers the pairing request with "0"; while true, further
     * device emissions show the waiting state instead of sending another request.
     */
    private var pairRequestSuccessful: Boolean = false
    /**
     * Kept so observers can be removed and the QR observer can attach to the same source.
     */
    private var deviceLiveData: LiveData<UpnpDevice?>? = null
    /**
     * Kept so a second scan replaces the earlier QR observer instead of adding another.
     */
    private var qrObserver: Observer<UpnpDevice?>? = null

    /**
     * Assigned only inside the observers; requestPairing and checkPairingCode read it and rely on
     * a non-null emission having arrived first.
     */
    private lateinit var selectedPairDevice: UpnpDevice

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_stb_pair, container, false)
        // The unbinder is kept so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PAIR_REQUEST_SUCCESSFUL, pairRequestSuccessful)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // A failed cast is rethrown with a message naming the activity.
            callback = activity as OnDevicePairedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnDevicePairedListener")
        }

        val args = arguments
        val deviceUdn = args?.getString(KEY_STB_UDN)
        if (deviceUdn != null) {

            // Clears observers from an earlier call so a repeated onActivityCreated does not stack
            // them.
            deviceLiveData?.removeObservers(this)
            deviceLiveData = upnpDeviceRepository.findDevice(deviceUdn)

            // Runs for every emission and ignores null ones; each online emission resends the
            // request unless pairRequestSuccessful is already true.
            deviceLiveData?.observe(this, Observer { d ->
                d?.let { device ->
                    selectedPairDevice = device

                    if (Timber.treeCount() > 0) { Timber.i("Found device " + selectedPairDevice) }

                    // Device needs to be running in order to pair
                    if (!selectedPairDevice.isOnline) {
                        progressBar.hide()
                        groupStbPair.gone()
                        return@Observer
                    }

                    txtStbName.text = selectedPairDevice.friendlyName

                    // A saved true is kept. Otherwise the current field value is kept.
                    pairRequestSuccessful = pairRequestSuccessful || (savedInstanceState?.getBoolean(KEY_PAIR_REQUEST_SUCCESSFUL, false) ?: false)

                    // Pairing request already sent
                    if (pairRequestSuccessful) {
                        progressBar.show()
                        groupStbPair.hide()
                        return@Observer
                    }

                    // Non-empty only on API 26–28 while no phone id is stored.
                    val missingPermissions = missingPermissions
                    if (missingPermissions.isEmpty()) {
                        requestPairing()
                    } else {
                        // The answer arrives in onRequestPermissionsResult under this request
                        // code.
                        requestPermissions(missingPermissions.toTypedArray(), PERMISSION_REQUEST_PAIR_INVOKE)
                    }
                }
            })

            // The keyboard's Done action takes the same path as the next button and consumes the
            // event; other actions are passed on.
            etPin.setOnEditorActionListener { v, actionId, event ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickFabNext()
                    handled = true
                }
                handled
            }

        } else {
            throw IllegalArgumentException("You must supply a UDN")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_PAIR_INVOKE) {
            // Pairing proceeds whether or not the permission was granted; without it, deviceUuid
            // falls back to a random UUID.
            requestPairing()
        }

    }

    private fun requestPairing() {
        val udn = deviceUuid
        val deviceName = deviceName

        // If the device has no deviceRemoteControl, nothing is sent and no callback runs.
        selectedPairDevice.deviceRemoteControl?.pairingRequest(udn, deviceName, object : UpnpDevice.DeviceRemoteControl.UpnpCallback {
            override fun onSuccess(invocation: ActionInvocation<*>) {
                val result = invocation.getOutput("result")

                // "0" means the request was accepted; "-2" picks the devices-full message and any
                // other value the generic one, e.g. "-1" shows the generic pair-request error.
                if (result.value == "0") {
                    pairRequestSuccessful = true
                    progressBar.show()
                    groupStbPair.hide()

                    // Posting defers the keyboard request until etPin has been handled by its
                    // message queue; the null check returns early if the view is gone by then.
                    etPin.post {
                        if (etPin == null) { return@post }
                        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(etPin, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    var errorMsg = R.string.stb_management_error_pair_request

                    if (result.value == "-2") {
                        errorMsg = R.string.stb_management_error_devices_full
                    }

                    (activity as BaseActivity).showErrorDialog(resources.getString(errorMsg), resources.getString(R.string.gen_ok), null, 1, 1, 1)
                }
            }

            // A failed invocation only shows a toast; the observer may retry on the next online
            // emission.
            override fun onFailure(invocation: ActionInvocation<*>, operation: UpnpResponse?, defaultMsg: String) {
                Toast.makeText(context,
                        R.string.stb_management_error_pair_request,
                        Toast.LENGTH_LONG).show()
            }
        })
    }

    @get:SuppressLint("MissingPermission")
    @get:RequiresPermission(value = Manifest.permission.READ_PHONE_STATE, conditional = true)
    private val deviceUuid: String
        get() {

            // Once stored, the same id is returned on every later call, so the box sees a stable
            // identity.
            var uuid = Prefs.getString(PREF_KEY_UUID, null)

            if (uuid != null) {
                return uuid
            }

            // Below API 26 Build.SERIAL is used, on API 26–28 Build.getSerial() only with
            // READ_PHONE_STATE granted, and from API 29 no serial at all.
            val serial = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> Build.SERIAL
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    if (ContextCompat.checkSelfPermission(this.context!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        Build.getSerial()
                    } else {
                        null
                    }
                }
                else -> null
            }

            // Null, empty or "unknown" serials are replaced by a random UUID; on API 30, for
            // example, the serial is null, so a random UUID is generated, stored and reused
            // afterwards.
            uuid = if (serial == null || serial.isEmpty() || serial == "unknown") {
                if (Timber.treeCount() > 0) { Timber.i("UUID was unknown. Generating a random UUID.") }
                UUID.randomUUID().toString()
            } else {
                serial
            }

            Prefs.putString(PREF_KEY_UUID, uuid)
            return uuid
        }

    private val deviceName: String
        get() {
            // The Bluetooth adapter name is used only with the permission granted and an adapter
            // present; otherwise, or when the name is null, Build.MODEL is used.
            if (ContextCompat.checkSelfPermission(this.context!!, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                return if (bluetoothAdapter != null) bluetoothAdapter.name ?: Build.MODEL else Build.MODEL
            } else return Build.MODEL
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the ButterKnife bindings made in onCreateView.
        unbinder?.unbind()
    }

    private val missingPermissions: MutableList<String>
        get() {
            val missing = ArrayList<String>()

            // The permission is requested only when no id is stored and the API is 26–28, the only
            // case where deviceUuid calls Build.getSerial().
            if (Prefs.getString(PREF_KEY_UUID, null) == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(this.context!!, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(Manifest.permission.READ_PHONE_STATE)
                }
            }

            return missing
        }

    @OnClick(R.id.fabNext)
    fun onClickFabNext() {
        // The PIN path passes the typed text and a null QR value.
        checkPairingCode(null, etPin.text.toString())
    }

    @OnClick(R.id.btnQrCodeHere)
    fun onClickQrCodeHere() {
        // Opens the ZXing scanner limited to QR codes; the result returns through
        // onActivityResult.
        IntentIntegrator.forSupportFragment(this)
            .addExtra("SCAN_TYPE", 1)
            .setOrientationLocked(false)
            .initiateScan(listOf("QR_CODE"))
    }

    // A scanned code is checked with the STB once the device is available
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that are not from the scanner; those go to
        // super.
        val intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (intentResult != null) {
            // Null contents, as on a cancelled scan, leave everything unchanged.
            if (intentResult.contents != null) {
                qrObserver?.let { deviceLiveData?.removeObserver(it) }
                // A newly observed LiveData delivers its current value once active, so the check
                // runs as soon as a device value exists, and again on later emissions until the
                // observers are removed on success.
                val observer = Observer<UpnpDevice?> { d ->
                    d?.let { device ->
                        selectedPairDevice = device
                        checkPairingCode(intentResult.contents, null)
                    }
                }
                qrObserver = observer
                deviceLiveData?.observe(this, observer)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun checkPairingCode(qrVid: String?, edittextVid: String?) {

        // Exactly one of the two codes is non-null, depending on whether the PIN or the QR path
        // called this.
        selectedPairDevice.deviceRemoteControl?.pairingCheck(qrVid, edittextVid, object : UpnpDevice.DeviceRemoteControl.UpnpCallback {

            override fun onSuccess(invocation: ActionInvocation<*>) {
                val pairingResultOut = invocation.getOutput("pairingResult")
                // Any pairingResult other than "0" shows the pair-check error and leaves the
                // fragment waiting for another attempt.
                if (pairingResultOut.value != "0") {
                    Toast.makeText(context, getString(R.string.stb_management_error_pair_check), Toast.LENGTH_LONG).show()
                } else {
                    val codeOut = invocation.getOutput("outputCode")

                    val outputCode = codeOut.value as String

                    // Removes both the device observer and any QR observer so later emissions
                    // neither resend requests nor repeat checks.
                    deviceLiveData?.removeObservers(this@PairStbFragment)

                    // The PIN path stores the box's outputCode, while the QR path stores the
                    // scanned contents.
                    if(edittextVid != null) {
                        selectedPairDevice.verificationCode = outputCode
                    }else if (qrVid != null) {
                        selectedPairDevice.verificationCode = qrVid
                    }

                    // The device is saved and selected before the activity is told, so the
                    // callback sees it as the selected device.
                    upnpDeviceRepository.savePairedDevice(selectedPairDevice)

                    upnpDeviceRepository.selectDevice(selectedPairDevice)

                    callback.onDevicePaired(selectedPairDevice)
                }
            }

            override fun onFailure(invocation: ActionInvocation<*>, operation: UpnpResponse?, defaultMsg: String) {
                Toast.makeText(context, getString(R.string.stb_management_error_pair_check), Toast.LENGTH_LONG).show()
            }
        }
        )
    }

    companion object {

        /**
         * Request code matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_PAIR_INVOKE = 65189
        private const val KEY_PAIR_REQUEST_SUCCESSFUL = "pairRequestSuccessful"
        private const val KEY_STB_UDN = "stbUdn"
        private const val PREF_KEY_UUID = "uuid"

        /**
         * onActivityCreated throws IllegalArgumentException when the UDN argument is missing, so
         * instances should come from here.
         */
        fun newInstance(udn: String): PairStbFragment {
            val fragment = PairStbFragment()
            val args = Bundle()
            args.putString(KEY_STB_UDN, udn)
            fragment.arguments = args
            return fragment
        }

    }
}
