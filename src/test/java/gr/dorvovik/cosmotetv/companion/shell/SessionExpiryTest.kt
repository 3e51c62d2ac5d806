package gr.dorvovik.cosmotetv.companion.shell

import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.shownProgrammes
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start's error path: the session expires between the login and the main screen's first call; the
 * interceptor logs in again and the call goes through, so What's on still shows its programmes.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    @Test
    fun anExpiredSessionLogsInAgainAndTheCallSucceeds() {
        AppRun.pointAtThisMachine()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val mainIntent = AppRun.waitFor { shadowOf(app).nextStartedActivity }
        AppRun.middleware.clearRequests()
        AppRun.middleware.expireSessions()

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()

        AppRun.waitFor { shownProgrammes(main) }
        assertEquals(1, AppRun.middleware.count("Authenticate"))
        assertEquals(2, AppRun.middleware.count("ChannelList"))
    }
}
