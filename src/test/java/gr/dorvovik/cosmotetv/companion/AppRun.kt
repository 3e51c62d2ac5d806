package gr.dorvovik.cosmotetv.companion

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gr.dorvovik.cosmotetv.companion.services.BrowserUpnpService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.middleware.MiddlewareServer
import java.time.Duration

/**
 * Runs the app under Robolectric against the middleware replacement, as its start does: the
 * launcher activity logs in, then each started activity is built from the intent the app sent.
 */
object AppRun {

    val middleware: MiddlewareServer by lazy { MiddlewareServer.start(0, "stubs/replacement/middleware/middleware-data.json") }

    /** Points the app at this machine: the EDS login at the replacement, UPnP at the loopback. */
    fun pointAtThisMachine() {
        System.setProperty("smartremote.eds.url", middleware.baseUrl + "/EDS/JSON/Login")
        System.setProperty("org.jupnp.network.useInterfaces", "lo")
        // Robolectric binds services only to a binder it is given: hand it the app's own service.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(BrowserUpnpService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BrowserUpnpService::class.java), service.onBind(null))
    }

    /**
     * Runs the main looper until [done] holds, or fails after [seconds]. Its clock moves on with
     * the real one, so the app's delayed tasks run as they would on a device.
     */
    fun <T> waitFor(seconds: Int = 20, done: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()?.let { if (it != false) return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** The next activity the app started, built and shown. */
    fun <A : Activity> next(type: Class<A>): A {
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the program from its launcher activity and returns the main screen once logged in. */
    fun <A : Activity> start(launcher: Class<*>, main: Class<A>): A {
        pointAtThisMachine()
        val intent = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        check(intent.component?.className == launcher.name)
        Robolectric.buildActivity(launcher as Class<Activity>, intent).setup()
        return next(main)
    }

    /** The texts of the visible views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: FragmentActivity) = texts(activity.window.decorView)
}
