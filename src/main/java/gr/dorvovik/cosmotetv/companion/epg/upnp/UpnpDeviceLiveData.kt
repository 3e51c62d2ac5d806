/*
 * Keeps a live list of UPnP devices, built from paired devices read from a JSON file in app
 * storage plus network devices that match a manufacturer check, and hands observers a copy each
 * time. The browser service is bound when the LiveData becomes active; when it goes inactive, the
 * unbind is delayed five seconds, and becoming active within that time cancels it. On connection
 * the list is reset to the paired devices and published, then the registry listener is attached,
 * devices already in the registry are fed through it, and a search starts. The devices list is
 * shared by the service callback and the listener, and every change to it holds the listener's
 * monitor, which its @Synchronized methods also lock.
 */
package gr.dorvovik.cosmotetv.companion.epg.upnp

import android.arch.lifecycle.LiveData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import com.fasterxml.jackson.databind.ObjectMapper
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.services.BrowserUpnpService
import timber.log.Timber
import org.jupnp.android.AndroidUpnpService
import org.jupnp.model.meta.Device
import org.jupnp.model.meta.RemoteDevice
import org.jupnp.registry.DefaultRegistryListener
import org.jupnp.registry.Registry

class UpnpDeviceLiveData(private val context: Context,
                         private val mapper: ObjectMapper) : LiveData<List<UpnpDevice?>>() {

    /**
     * Entries may be null, since the JSON array is read as nullable items; never handed to
     * observers directly.
     */
    private val devices = ArrayList<UpnpDevice?>()
    /**
     * Non-null means onActive() reuses the binding instead of binding again.
     */
    var upnpService: AndroidUpnpService? = null
    private val registryListener = UpnpRegistryListener()
    /**
     * Handler() takes the looper of the thread that builds this LiveData, so the delayed unbind
     * runs on that thread.
     */
    private val handler = Handler()
    // Code to manage Service lifecycle.
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (Timber.treeCount() > 0) Timber.i("Connected to the service")
            val binder = iBinder as AndroidUpnpService
            upnpService = binder
            synchronized(registryListener) {
                // Clearing before reloading keeps a reconnect from adding the paired devices a
                // second time.
                devices.clear()
                loadPairedDevices()
                postValue(devices)
            }

            binder.registry.addListener(registryListener)

            // Devices found before the listener was attached raise no add callback, so they are
            // replayed here.
            binder.registry.devices.forEach {
                registryListener.addZenterioDevice(it)
            }
            // Refresh immediately
            binder.controlPoint.search()
        }

        // Only the reference is dropped; the list keeps its entries until the delayed unbind
        // clears it.
        override fun onServiceDisconnected(componentName: ComponentName) {
            if (Timber.treeCount() > 0) Timber.w("Disconnected from the service")
            upnpService = null
        }
    }

    override fun onActive() {
        super.onActive()
        if (upnpService == null) {
            if (Timber.treeCount() > 0) Timber.i("Binding UPnP service")
            context.bindService(Intent(context, BrowserUpnpService::class.java), serviceConnection,
                    Context.BIND_AUTO_CREATE)
        } else {
            if (Timber.treeCount() > 0) Timber.i("Reusing the same UPnP service")
            // This removes every pending post, including an unbind scheduled by onInactive(), so the bound
            // service is kept.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (Timber.treeCount() > 0) Timber.i("LiveData is inactive")
        // Nothing is scheduled when no service is bound; the elvis branch only logs.
        upnpService?.let {
            // Unbinding waits 5 seconds; becoming active again in that time cancels it and reuses the service
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (Timber.treeCount() > 0) Timber.i("Unbinding the UPnP service")
                    // Clearing this first makes the next onActive() bind again instead of reusing a
                    // released service.
                    upnpService = null
                    synchronized(registryListener) {
                        devices.clear()
                        // Setting value directly publishes the emptied list at once, as a copy so
                        // observers don't share the mutable list.
                        value = ArrayList(devices)
                    }
                    context.unbindService(serviceConnection)
                }

            }, 5000 /*ms*/)
        } ?: if (Timber.treeCount() > 0) Timber.w("Could not unbind the UPnP service because the service was null") else Unit
    }

    fun refreshDevices() = synchronized(registryListener) { postValue(devices) }

    /**
     * The copy is taken on the calling thread, inside the lock where callers hold it, so later
     * edits to devices don't reach a value already posted.
     */
    override fun postValue(value: List<UpnpDevice?>) = super.postValue(ArrayList(value))

    /**
     * Linear scan by UDN that skips null entries and returns null rather than -1; for [null, A
     * with udn "u1"] and "u1" it returns 1.
     */
    private fun findDeviceIndex(udn: String): Int? {
        devices.forEachIndexed { index, device ->
            if (device != null) {
                if (udn == device.udn) return index
            }
        }
        return null
    }

    /**
     * Any failure, including a missing file, is logged and adds nothing, because addAll runs only
     * after the whole array is read.
     */
    private fun loadPairedDevices() {
        try {
            val fis = context.openFileInput("pairedDevices.json")
            val pairedDevices = mapper.readValue(fis, Array<UpnpDevice?>::class.java)
            pairedDevices?.let {
                devices.addAll(pairedDevices.asList())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    inner class UpnpRegistryListener : DefaultRegistryListener() {
        override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
            addZenterioDevice(device)
        }

        @Synchronized
        override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {
            // Paired entries stay in the list and are marked offline; unpaired ones are removed.
            // Nothing is published when the UDN isn't found.
            val index = findDeviceIndex(device.identity.udn.toString())
            if (index != null) {
                devices[index]!!.let {
                    if (it.isPaired) {
                        if (Timber.treeCount() > 0) Timber.i("Setting device $it to offline status")
                        it.setOffline()
                    } else {
                        if (Timber.treeCount() > 0) Timber.i("Removing device $device")
                        devices.removeAt(index)
                    }
                    this@UpnpDeviceLiveData.postValue(devices)
                }
            } else {
                if (Timber.treeCount() > 0) Timber.i("Device $device not found for removal")
            }
        }

        @Synchronized
        fun addZenterioDevice(deviceNode: Device<*, *, *>) {
            // Devices whose manufacturer string differs from the literal are ignored, so the list
            // never holds them.
            if ("Zenterio" != deviceNode.details.manufacturerDetails.manufacturer) {
                if (Timber.treeCount() > 0) Timber.i(deviceNode.details.manufacturerDetails.manufacturer + " is not Zenterio")
                return
            }
            // The fresh entry is marked online only when a service reference exists.
            val device = UpnpDevice(deviceNode.identity.udn.toString(), deviceNode.details.friendlyName)
            upnpService?.let { service ->
                device.setOnline(deviceNode, service)
            } ?: Unit

            // indexOf matches by UpnpDevice.equals; on a match the existing object stays in the
            // list and only its online state and friendly name are updated.
            val index = devices.indexOf(device)
            if (index >= 0) {
                if (Timber.treeCount() > 0) Timber.i("Setting $deviceNode to online")
                devices[index]!!.let {
                    it.setOnline(deviceNode, upnpService!!)
                    it.friendlyName = deviceNode.details.friendlyName
                }
            } else {
                if (Timber.treeCount() > 0) Timber.i("Adding $deviceNode")
                devices.add(device)
            }
            // Published after both the update and the add path.
            this@UpnpDeviceLiveData.postValue(devices)
        }
    }

}
