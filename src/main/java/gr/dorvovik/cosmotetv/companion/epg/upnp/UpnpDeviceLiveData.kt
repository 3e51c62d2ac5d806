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
import org.b.a.a.c_2
import org.b.a.d.d.l
import org.b.a.f.d_2

/**
 * Lists devices from pairedDevices.json together with discovered devices whose node reports
 * "Zenterio". Entries may be null, as read from the file.
 */
class UpnpDeviceLiveData(private val context: Context,
                         private val mapper: ObjectMapper) : LiveData<List<UpnpDevice?>>() {

    private val devices = ArrayList<UpnpDevice?>()
    var upnpService: c_2? = null
    private val registryListener = UpnpRegistryListener()
    private val handler = Handler()
    // Code to manage Service lifecycle.
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (g.a.a_2.a() > 0) g.a.a_2.b("Connected to the service")
            val binder = iBinder as c_2
            upnpService = binder
            // The list is cleared before the file is reloaded, so binding again does not add the
            // stored entries twice.
            devices.clear()
            loadPairedDevices()
            a(devices)

            // The listener is registered before the known devices are walked, so a device that
            // appears in between is not missed.
            binder.a().a(registryListener)

            binder.a().d().forEach {
                registryListener.addZenterioDevice(it)
            }
            // Refresh immediately
            binder.b().b()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            if (g.a.a_2.a() > 0) g.a.a_2.c("Disconnected from the service")
            upnpService = null
        }
    }

    override fun a() {
        super.a()
        if (upnpService == null) {
            if (g.a.a_2.a() > 0) g.a.a_2.b("Binding UPnP service")
            context.bindService(Intent(context, BrowserUpnpService::class.java), serviceConnection,
                    Context.BIND_AUTO_CREATE)
        } else {
            if (g.a.a_2.a() > 0) g.a.a_2.b("Reusing the same UPnP service")
            // This removes every pending post, including an unbind scheduled by c(), so the bound
            // service is kept.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun c() {
        super.c()
        if (g.a.a_2.a() > 0) g.a.a_2.b("LiveData is inactive")
        // The unbind runs 5000 ms later. With no service held, nothing is scheduled and only a log
        // line is written.
        upnpService?.let {
            // Unbinding waits 5 seconds; becoming active again in that time cancels it and reuses the service
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (g.a.a_2.a() > 0) g.a.a_2.b("Unbinding the UPnP service")
                    // Clearing this first makes the next a() bind again instead of reusing a
                    // released service.
                    upnpService = null
                    devices.clear()
                    b(devices)
                    context.unbindService(serviceConnection)
                }

            }, 5000 /*ms*/)
        } ?: if (g.a.a_2.a() > 0) g.a.a_2.c("Could not unbind the UPnP service because the service was null") else Unit
    }

    fun refreshDevices() = a(devices)

    /**
     * A copy is published, so later changes to devices never alter a list already handed out.
     */
    override fun a(value: List<UpnpDevice?>) = super.a(ArrayList(value))

    private fun findDeviceIndex(udn: String): Int? {
        // Null entries are skipped. The first matching udn wins, and null means no match.
        devices.forEachIndexed { index, device ->
            if (device != null) {
                if (udn == device.udn) return index
            }
        }
        return null
    }

    private fun loadPairedDevices() {
        try {
            val fis = context.openFileInput("pairedDevices.json")
            val pairedDevices = mapper.readValue(fis, Array<UpnpDevice?>::class.java)
            pairedDevices?.let {
                devices.addAll(pairedDevices.asList())
            }
        } catch (e: Exception) {
            // A missing or unreadable file is only logged, and the list then starts empty.
            g.a.a_2.a(e)
        }
    }

    inner class UpnpRegistryListener : org.b.a.f.a_2() {
        override fun a(registry: d_2, device: l) {
            addZenterioDevice(device as org.b.a.d.d.c_2<*, *, *>)
        }

        override fun b(registry: d_2, device: l) {
            device as org.b.a.d.d.c_2<*, *, *>
            val index = findDeviceIndex(device.a().a().toString())
            if (index != null) {
                // The index came from findDeviceIndex, which skips nulls, so this entry is
                // non-null.
                devices[index]!!.let {
                    // Paired devices stay listed but marked offline. Unpaired ones are removed.
                    if (it.isPaired) {
                        if (g.a.a_2.a() > 0) g.a.a_2.b("Setting device $it to offline status")
                        it.setOffline()
                    } else {
                        if (g.a.a_2.a() > 0) g.a.a_2.b("Removing device $device")
                        devices.removeAt(index)
                    }
                    this@UpnpDeviceLiveData.a(devices)
                }
            } else {
                if (g.a.a_2.a() > 0) g.a.a_2.b("Device $device not found for removal")
            }
        }

        fun addZenterioDevice(deviceNode: org.b.a.d.d.c_2<*, *, *>) {
            // Devices without this value are ignored, and nothing is published.
            if ("Zenterio" != deviceNode.b().b().a()) {
                if (g.a.a_2.a() > 0) g.a.a_2.b(deviceNode.b().b().a() + " is not Zenterio")
                return
            }
            val device = UpnpDevice(deviceNode.a().a().toString(), deviceNode.b().a())
            // A new device gets online state only while a service is held.
            upnpService?.let { service ->
                device.setOnline(deviceNode, service)
            } ?: Unit

            // An existing entry is updated in place, keeping its other fields, instead of being
            // replaced by the new object.
            val index = devices.indexOf(device)
            if (index >= 0) {
                if (g.a.a_2.a() > 0) g.a.a_2.b("Setting $deviceNode to online")
                devices[index]!!.let {
                    it.setOnline(deviceNode, upnpService!!)
                    it.setFriendlyName(deviceNode.b().a())
                }
            } else {
                if (g.a.a_2.a() > 0) g.a.a_2.b("Adding $deviceNode")
                devices.add(device)
            }
            this@UpnpDeviceLiveData.a(devices)
        }
    }

}
