/*
 * Checks the two home-screen widgets, the notification remote, and what their shared receiver does
 * when no box answers. Each view is made real through Robolectric shadows, either from
 * AppWidgetManager or by applying the notification's RemoteViews, and pressAll clicks every
 * clickable leaf one at a time. A press counts only once the paired box's journal holds one more
 * accepted key, so the collected content descriptions can be compared, in order, with the key
 * codes the box received.
 */
package gr.dorvovik.cosmotetv.companion.misc

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.services.OnClearFromRecentService
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.settings.AboutPreferenceFragment
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity
import gr.dorvovik.cosmotetv.companion.ui.widgetHome.RemoteHomeWidget
import gr.dorvovik.cosmotetv.companion.ui.widgetHome.RemoteHomeWidgetSmall
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.stb.SetTopBox
import java.time.Duration

/** The home-screen widgets, the notification remote and the receiver both rest on (ActionReceiver). */
@RunWith(RobolectricTestRunner::class)
class WidgetRemoteTest {

    private val app = RuntimeEnvironment.getApplication()

    /** With the app not running, each button of both home-screen widgets reaches the box as its key. */
    @Test
    fun widgetButtonsReachTheSelectedBox() {
        val box = PairedBox.start()
        try {
            // AppRun.start is not called, so the presses run with no activity of the app open.
            AppRun.pointAtThisMachine()
            val labels = pressAll(widget(RemoteHomeWidget::class.java, R.layout.widget_remote_notification), box) +
                pressAll(widget(RemoteHomeWidgetSmall::class.java, R.layout.remote_home_widget_small), box)

            // 19 buttons on the large widget and 6 on the small one.
            assertEquals(19 + 6, labels.size)
            // Every accepted key matches one pressed button, in press order, with none extra or
            // missing.
            assertEquals(labels.map { "keyCode=0x0$it" }, PairedBox.keys(box))
        } finally {
            box.stop()
        }
    }

    /** The main screen posts the notification remote; it is ongoing once the setting says so, its buttons reach the box, and it goes with the task. */
    @Test
    fun notificationRemoteFollowsTheSettingAndReachesTheBox() {
        val box = PairedBox.start()
        try {
            val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Before the setting is touched, notification 96521 is posted without the ongoing
            // flag.
            assertEquals(0, notifications.getNotification(96521).flags and Notification.FLAG_ONGOING_EVENT)

            // Clicking the persistence preference reposts the same notification, now ongoing.
            MiscRun.clickPreference(MiscRun.open<AboutPreferenceFragment>(main, R.id.btnSettings), "pref_rc_notification_persistent2")
            val posted = notifications.getNotification(96521)
            assertEquals(Notification.FLAG_ONGOING_EVENT, posted.flags and Notification.FLAG_ONGOING_EVENT)
            // The expanded RemoteViews are applied into a FrameLayout to get clickable views; all
            // 19 of its buttons reach the box.
            val labels = pressAll(posted.bigContentView.apply(app, FrameLayout(app)), box)
            assertEquals(19, labels.size)
            assertEquals(labels.map { "keyCode=0x0$it" }, PairedBox.keys(box))

            // Walks the started services until the clear-from-recents one; first throws if the
            // sequence ends without it.
            val service = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == OnClearFromRecentService::class.java.name }
            // Calling onTaskRemoved on that service, as happens when the task is removed, cancels
            // the notification.
            Robolectric.buildService(OnClearFromRecentService::class.java, service).create().get().onTaskRemoved(null)
            assertNull(notifications.getNotification(96521))
        } finally {
            box.stop()
        }
    }

    /** With no box selected a press opens the setup screen; a selected box that does not answer gives the message after 10 s. */
    @Test
    fun receiverWithoutAnAnsweringBox() {
        AppRun.pointAtThisMachine()
        val power = widget(RemoteHomeWidgetSmall::class.java, R.layout.remote_home_widget_small).findViewById<View>(R.id.widget_power_off)!!
        power.performClick()
        AppRun.waitFor { true }
        // With no box selected, the press opens SetupStbActivity and shows the add-device-first
        // toast.
        assertEquals(SetupStbActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(app.getString(R.string.gen_error_add_device_first), ShadowToast.getTextOfLatestToast())

        // A selected UDN that no running box announces.
        PairedBox.select("uuid:absent-box", "Absent", "code")
        power.performClick()
        shadowOf(app.mainLooper).idleFor(Duration.ofSeconds(9))
        // After nine seconds only the earlier toast has been shown.
        assertEquals(1, ShadowToast.shownToastCount())
        shadowOf(app.mainLooper).idleFor(Duration.ofSeconds(1))
        // At ten seconds the contacting error appears, and no screen is opened for this press.
        assertEquals(app.getString(R.string.gen_error_contacting_stb), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun widget(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int): View {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        return widgets.getViewFor(widgets.createWidget(provider, layout))!!
    }

    /** Presses every clickable view under [root], each once the key before it reached [box]; their labels. */
    private fun pressAll(root: View, box: SetTopBox): List<String> = buttons(root).map { button ->
        val before = PairedBox.keys(box).size
        button.performClick()
        // Waits, with the limit 15, for the box to record one more accepted key before the next
        // button is pressed.
        AppRun.waitFor(15) { PairedBox.keys(box).size > before }
        button.contentDescription.toString()
    }

    /**
     * Depth first in child order; only leaves with click listeners count, so a clickable ViewGroup
     * itself is never pressed.
     */
    private fun buttons(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else listOfNotNull(v.takeIf { it.hasOnClickListeners() })
}
