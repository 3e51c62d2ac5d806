package gr.dorvovik.cosmotetv.companion.shell

import android.view.View
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome screen over the main screen; each tile's result opens its section. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {

    @Test
    fun eachTileOpensItsSectionFromTheMainScreen() {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        // The main screen opens the welcome screen over What's on.
        val first = AppRun.next(WelcomeScreenActivity::class.java)
        val welcomeIntent = first.intent
        fun section() = main.supportFragmentManager.findFragmentById(R.id.container)

        // Taps a tile (or the backdrop) on a welcome screen and hands its result to the main screen,
        // as the host does when the welcome screen finishes.
        fun pick(view: Int, welcome: WelcomeScreenActivity = Robolectric.buildActivity(WelcomeScreenActivity::class.java, welcomeIntent).setup().get()) {
            welcome.findViewById<View>(view)!!.performClick()
            AppRun.waitFor { welcome.isFinishing }
            shadowOf(main).receiveResult(welcomeIntent, shadowOf(welcome).resultCode, shadowOf(welcome).resultIntent)
            AppRun.waitFor { true }
        }

        pick(R.id.welcome_blur_view, first)
        assertTrue(section() is PlayingNowFragment)
        assertEquals(null, shadowOf(main).peekNextStartedActivity())

        pick(R.id.welcome_epg)
        AppRun.waitFor { section() is ProgramFragment }
        pick(R.id.welcome_stb)
        AppRun.waitFor { section() is StbManagementFragment }
        pick(R.id.welcome_remote_control)
        AppRun.next(RemoteControlActivity::class.java)
        pick(R.id.welcome_pair)
        AppRun.next(SetupStbActivity::class.java)
    }
}
