/*
 * Base fragment that hands device and playback work to its host activity, which must be a
 * BaseActivity: each helper casts the activity and forwards the call, so these helpers work only
 * while the fragment is attached. On attach it copies a non-null title from getTitle() to the
 * activity, and on destroy it registers itself with the application's ref watcher.
 */
package gr.dorvovik.cosmotetv.companion

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import gr.dorvovik.cosmotetv.companion.di3.Injectable
import gr.dorvovik.cosmotetv.companion.extensions.isLandscape
import gr.dorvovik.cosmotetv.companion.extensions.isPortrait
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel

open class BaseUpnpFragment: Fragment(), Injectable {

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Subclasses override getTitle to set the activity title; the null default leaves the
        // title unchanged.
        if (getTitle() != null && activity != null) activity?.title = getTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        CCAppApplication.getRefWatcher(context!!).watch(this)
    }

    /**
     * Both orientation getters need an attached context, because context!! throws when it is null.
     */
    val isPortrait: Boolean
        get() {
            return context!!.isPortrait()
        }
    
    
    val isLandscape: Boolean
        get() {
        return context!!.isLandscape()
    }

    open fun getTitle(): String? {
        return null
    }
    
    
    /**
     * Returns whatever the activity's readiness check reports for the given device, which may be
     * null.
     */
    fun connectToDevice(device: UpnpDevice?): Boolean {
        return (activity as BaseActivity).checkDeviceReady(device)
    }

    fun withDevice(device: UpnpDevice?, block: (device:UpnpDevice) -> Unit) {
        return (activity as BaseActivity).withOnlineDevice(device,block)
    }


    fun getUpnpCallback(): UpnpDevice.DeviceRemoteControl.UpnpCallback {
        return (activity as BaseActivity).defaultUpnpCallback
    }

    fun getDevice(): UpnpDevice? {
        return (activity as BaseActivity).selectedDevice
    }

    fun handleIntent(intent: Intent) {
        (activity as BaseActivity).launchActivityForResult(intent)
    }

    fun startRemoteControl(openInNumbers: Boolean) {
        (activity as BaseActivity).startRemoteControl(openInNumbers)
    }

    fun playChannel(device: UpnpDevice,channel: Channel) {
        (activity as BaseActivity).playChannel(device,channel)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    
}
