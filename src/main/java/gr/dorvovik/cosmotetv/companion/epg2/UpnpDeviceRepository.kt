package gr.dorvovik.cosmotetv.companion.epg2

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.t
import android.content.Context
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter
import com.fasterxml.jackson.databind.ObjectMapper
import gr.dorvovik.cosmotetv.companion.epg.upnp.UpnpDeviceLiveData
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice

class UpnpDeviceRepository(application: Application, private val mapper: ObjectMapper) {

    private val appContext = application.applicationContext

    /**
     * The null checks skip null entries that can still arrive in a list declared non-null.
     */
    object PairedDeviceFilter : android.arch.a.c.a_2<List<UpnpDevice>, List<UpnpDevice>> {
        override fun a(input: List<UpnpDevice>): List<UpnpDevice> {
            return input.filter { it != null && it.isPaired }
        }
    }

    object OnlineDeviceFilter : android.arch.a.c.a_2<List<UpnpDevice>, List<UpnpDevice>> {
        override fun a(input: List<UpnpDevice>): List<UpnpDevice> {
            return input.filter { it != null && it.isOnline }
        }
    }

    /**
     * A null udn matches only devices whose udn is also null. When several devices share a udn,
     * the first one wins.
     */
    class DeviceByUdnFilter(private val udn: String?) : android.arch.a.c.a_2<List<UpnpDevice>, UpnpDevice?> {
        override fun a(input: List<UpnpDevice>): UpnpDevice? {
            return input.firstOrNull { it != null && udn == it.udn }
        }
    }

    class PairedDeviceByUdnFilter(private val udn: String?) : android.arch.a.c.a_2<List<UpnpDevice>, UpnpDevice?> {
        override fun a(input: List<UpnpDevice>): UpnpDevice? {
            return input.firstOrNull { it != null && udn == it.udn && it.isPaired }
        }
    }

    private val upnpControlPoint = UpnpDeviceLiveData(application, mapper)

    val pairedDevices: LiveData<List<UpnpDevice>> = t.a(upnpControlPoint, PairedDeviceFilter)

    val onlineDevices: LiveData<List<UpnpDevice>> = t.a(upnpControlPoint, OnlineDeviceFilter)

    val selectedDeviceUdn = android.arch.lifecycle.o<String?>()

    /**
     * Always uses the paired lookup, so a selected udn that belongs to an unpaired device yields
     * null.
     */
    val selectedDevice = t.b(selectedDeviceUdn, android.arch.a.c.a_2<String?, LiveData<UpnpDevice?>> { input -> findDevice(input, true) })

    fun findDevice(udn: String?, paired: Boolean = false): LiveData<UpnpDevice?> {
        return if (!paired) {
            t.a(upnpControlPoint, DeviceByUdnFilter(udn))
        } else {
            t.a(upnpControlPoint, PairedDeviceByUdnFilter(udn))
        }
    }

    init {
        // Reads under the same key that selectDevice writes to, with null as the default.
        selectedDeviceUdn.b(com.d.a.a.a_2.a("selectedDeviceUdn", null))
    }

    /**
     * Removing before adding replaces an equal entry and moves it to the end, so the list never
     * holds duplicates.
     */
    fun savePairedDevice(device: UpnpDevice) {

        loadPairedDevices().also {
            it.remove(device)
            it.add(device)
        }.also {
            storePairedDevices(it)
        }

        // selectDevice runs only when that call returns null, so an existing selection is kept.
        selectedDeviceUdn.b() ?: selectDevice(device)

    }

    /**
     * A missing or unreadable file gives an empty list. The list is mutable so callers can edit it
     * and then store it.
     */
    fun loadPairedDevices(): MutableList<UpnpDevice> {
        return try {
            appContext.openFileInput(FILENAME_PAIRED_DEVICES).let { inputStream ->
                mapper.readValue(inputStream, Array<UpnpDevice>::class.java)
            }.toMutableList()
        } catch(e: Exception) {
            g.a.a_2.a(e)
            mutableListOf()
        }
    }

    fun storePairedDevices(deviceList: List<UpnpDevice>?) {

        // MODE_PRIVATE replaces the whole file, so deviceList must hold every paired device.
        appContext.openFileOutput(FILENAME_PAIRED_DEVICES, Context.MODE_PRIVATE).also {  outputStream ->
            mapper.writer(DefaultPrettyPrinter()).writeValue(outputStream, deviceList)
        }

        upnpControlPoint.refreshDevices()

    }

    fun selectDevice(device: UpnpDevice?) {
        // A null device clears the selection both in memory and under the stored key.
        selectedDeviceUdn.b(device?.udn)
        com.d.a.a.a_2.b("selectedDeviceUdn", device?.udn)
    }

    fun disposeConnections() {
        upnpControlPoint.upnpService?.apply {
            a()?.b()
            b()?.b()
        }
    }

    companion object {
        const val FILENAME_PAIRED_DEVICES = "pairedDevices.json"
    }

}
