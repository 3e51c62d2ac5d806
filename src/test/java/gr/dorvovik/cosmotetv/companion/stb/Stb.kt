package gr.dorvovik.cosmotetv.companion.stb

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.di2.ObjectMapperProvider
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.services.BrowserUpnpService
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.dialog.ConfirmDialogFragment
import gr.dorvovik.cosmotetv.smartremote.R
import org.jupnp.android.AndroidUpnpService
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.message.UpnpResponse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.stb.SetTopBox
import java.util.UUID

/** Starts the program and returns its main screen, with the welcome screen it opens over itself set aside. */
fun startMain(): MainActivity {
    val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return main
}

/**
 * After a test: the program's UPnP service shut down, so that no announcement or answer reaches its
 * screens once the test is over (Robolectric neither destroys the service nor the finished activities).
 */
fun stopUpnp() {
    val app = RuntimeEnvironment.getApplication()
    app.bindService(Intent(app, BrowserUpnpService::class.java), object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            (binder as? AndroidUpnpService)?.registry?.run {
                listeners.toList().forEach { removeListener(it) }
                // the network first, so that nothing comes in while the rest shuts down
                upnpService.router.shutdown()
                upnpService.shutdown()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }, Context.BIND_AUTO_CREATE)
    shadowOf(Looper.getMainLooper()).idle()
}

/** A tap, then the main looper idled (ButterKnife takes no second tap before that). */
fun click(view: View) {
    check(view.isEnabled && view.isShown) { "not there to tap: $view" }
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper for [millis] of real time (answers from the box come on other threads). */
fun settle(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

inline fun <reified T : Fragment> FragmentActivity.shown(): T =
    AppRun.waitFor { supportFragmentManager.findFragmentById(R.id.container) as? T }

/** The rows of a list once it shows [count] of them. */
fun rows(list: RecyclerView, count: Int = 1): List<View> =
    AppRun.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size >= count } }

/** The view of the confirm dialog the activity shows. */
fun dialog(activity: FragmentActivity): View = AppRun.waitFor {
    activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view
}

/** The value of [data] once it holds a value that [done] accepts (observed meanwhile, as a screen would). */
fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
    val observer = Observer<T> { }
    data.observeForever(observer)
    try {
        return AppRun.waitFor { data.value?.takeIf(done) }
    } finally {
        data.removeObserver(observer)
    }
}

/** The PIN the box shows once the pairing request reached it (journal cleared before the request). */
fun pin(box: SetTopBox): String = AppRun.waitFor { box.pin.takeIf { box.journal().any { it.action == "X-pairingRequest" } } }

/** Before the start: the devices as the app stores paired devices, the first one selected. */
fun storePaired(vararg devices: UpnpDevice) =
    UpnpDeviceRepository(RuntimeEnvironment.getApplication(), ObjectMapperProvider(null).get()).run {
        storePairedDevices(devices.toList())
        selectDevice(devices.first())
    }

private val run = (100..999).random()

/** A set-top box stand-in with a UDN of its own and a name that other runs on this machine do not use. */
fun startBox(name: String, maxPaired: Int = 8): SetTopBox =
    SetTopBox.start(0, "$name $run", "uuid:" + UUID.randomUUID(), null, maxPaired)

/**
 * A set-top box stand-in paired once through the app's own classes: the first test pairs it as
 * PairStbFragment does, later ones find it stored as the app stores a paired, selected box.
 */
class PairedBox(name: String) {
    val box = startBox(name)
    private val phone = UUID.randomUUID().toString()
    private var code: String? = null

    /** Before the start. */
    fun seed() {
        Prefs.putString("uuid", phone)
        code?.let { storePaired(UpnpDevice(box.udn, box.friendlyName, it)) }
    }

    /** After the start: the selected box, online and paired. */
    fun selected(activity: BaseActivity): UpnpDevice {
        val repository = activity.upnpDeviceRepository
        if (code == null) {
            val device = await(repository.findDevice(box.udn)) { it?.isOnline == true }!!
            box.clearJournal()
            device.deviceRemoteControl!!.pairingRequest(phone, "Test phone", null)
            val pin = pin(box)
            var output: String? = null
            device.deviceRemoteControl!!.pairingCheck(null, pin, object : UpnpDevice.DeviceRemoteControl.UpnpCallback {
                override fun onSuccess(invocation: ActionInvocation<*>) {
                    output = invocation.getOutput("outputCode").value as String
                }

                override fun onFailure(invocation: ActionInvocation<*>, operation: UpnpResponse?, defaultMsg: String) {}
            })
            code = AppRun.waitFor { output }
            device.verificationCode = code
            repository.savePairedDevice(device)
        }
        val selected = await(repository.selectedDevice) { it?.isOnline == true }!!
        box.clearJournal()
        return selected
    }
}
