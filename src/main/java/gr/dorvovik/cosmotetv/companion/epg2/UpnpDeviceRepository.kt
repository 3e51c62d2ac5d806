/*
 * Tracks UPnP devices: a UpnpDeviceLiveData supplies the device list, and filtered views are
 * derived from it with Transformations. Paired devices are kept as JSON in a private file, and
 * each store calls refreshDevices on the device LiveData. The selected device is kept by UDN in
 * Prefs and in a MutableLiveData, which selectedDevice follows through switchMap, resolving only
 * paired devices.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.app.Application
import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import timber.log.Timber
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter
import com.fasterxml.jackson.databind.ObjectMapper
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.epg.upnp.UpnpDeviceLiveData
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice

class UpnpDeviceRepository(application: Application, private val mapper: ObjectMapper) {

    private val appContext = application.applicationContext

    /**
     * The null checks skip the null entries that pairedDevices.json can hold.
     */
    object PairedDeviceFilter : Function<List<UpnpDevice?>, List<UpnpDevice>> {
        override fun apply(input: List<UpnpDevice?>): List<UpnpDevice> {
            return input.filterNotNull().filter { it.isPaired }
        }
    }

    object OnlineDeviceFilter : Function<List<UpnpDevice?>, List<UpnpDevice>> {
        override fun apply(input: List<UpnpDevice?>): List<UpnpDevice> {
            return input.filterNotNull().filter { it.isOnline }
        }
    }

    /**
     * Yields the first device whose udn equals the given one; a null udn matches only a device
     * whose udn is also null.
     */
    class DeviceByUdnFilter(private val udn: String?) : Function<List<UpnpDevice?>, UpnpDevice?> {
        override fun apply(input: List<UpnpDevice?>): UpnpDevice? {
            return input.firstOrNull { it != null && udn == it.udn }
        }
    }

    class PairedDeviceByUdnFilter(private val udn: String?) : Function<List<UpnpDevice?>, UpnpDevice?> {
        override fun apply(input: List<UpnpDevice?>): UpnpDevice? {
            return input.firstOrNull { it != null && udn == it.udn && it.isPaired }
        }
    }

    private val deviceListLiveData = UpnpDeviceLiveData(application, mapper)

    val pairedDevices: LiveData<List<UpnpDevice>> = Transformations.map(deviceListLiveData, PairedDeviceFilter)

    val onlineDevices: LiveData<List<UpnpDevice>> = Transformations.map(deviceListLiveData, OnlineDeviceFilter)

    val selectedDeviceUdn = MutableLiveData<String?>()

    /**
     * switchMap drops the previous lookup when the UDN changes, so selectedDevice follows only the
     * latest selection and holds null if that device is not paired.
     */
    val selectedDevice = Transformations.switchMap(selectedDeviceUdn, Function<String?, LiveData<UpnpDevice?>> { input -> findDevice(input, true) })

    fun findDevice(udn: String?, paired: Boolean = false): LiveData<UpnpDevice?> {
        return if (!paired) {
            Transformations.map(deviceListLiveData, DeviceByUdnFilter(udn))
        } else {
            Transformations.map(deviceListLiveData, PairedDeviceByUdnFilter(udn))
        }
    }

    /**
     * Restores the last selection from Prefs; setting value directly requires the repository to be
     * created on the main thread.
     */
    init {
        selectedDeviceUdn.value = Prefs.getString("selectedDeviceUdn", null)
    }

    /**
     * Removing before adding replaces an entry equal to device, so it is stored once, at the end.
     * The saved device becomes selected only when nothing is selected yet.
     */
    fun savePairedDevice(device: UpnpDevice) {

        loadPairedDevices().also {
            it.remove(device)
            it.add(device)
        }.also {
            storePairedDevices(it)
        }

        selectedDeviceUdn.value ?: selectDevice(device)

    }

    /**
     * Any read or parse failure, including a missing file, is logged and yields an empty list.
     */
    fun loadPairedDevices(): MutableList<UpnpDevice> {
        return try {
            appContext.openFileInput(FILENAME_PAIRED_DEVICES).let { inputStream ->
                mapper.readValue(inputStream, Array<UpnpDevice>::class.java)
            }.toMutableList()
        } catch(e: Exception) {
            Timber.e(e)
            mutableListOf()
        }
    }

    /**
     * MODE_PRIVATE replaces the file's previous contents with the given list.
     */
    fun storePairedDevices(deviceList: List<UpnpDevice>?) {

        appContext.openFileOutput(FILENAME_PAIRED_DEVICES, Context.MODE_PRIVATE).also {  outputStream ->
            mapper.writer(DefaultPrettyPrinter()).writeValue(outputStream, deviceList)
        }

        deviceListLiveData.refreshDevices()

    }

    fun selectDevice(device: UpnpDevice?) {
        selectedDeviceUdn.value = device?.udn
        Prefs.putString("selectedDeviceUdn", device?.udn)
    }

    /**
     * Clears remote devices from the registry and starts a new search; nothing happens while
     * upnpService is null.
     */
    fun disposeConnections() {
        deviceListLiveData.upnpService?.apply {
            registry?.removeAllRemoteDevices()
            controlPoint?.search()
        }
    }

    companion object {
        const val FILENAME_PAIRED_DEVICES = "pairedDevices.json"
    }

}
