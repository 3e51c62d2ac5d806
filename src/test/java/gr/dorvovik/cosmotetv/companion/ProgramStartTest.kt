package gr.dorvovik.cosmotetv.companion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The programme names What's on shows, once it has rows and each shows its programme (not "…"). */
fun shownProgrammes(activity: Activity): List<String>? {
    fun names(view: View): List<String> = when {
        view.id == gr.dorvovik.cosmotetv.smartremote.R.id.txtName && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }
    return names(activity.window.decorView).takeIf { it.isNotEmpty() && "…" !in it }
}

/**
 * The program starts from its launcher activity, logs in to the middleware replacement and
 * shows the main screen. Doubles as the start command: prints the screen's texts and writes it as
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {

    @Test
    fun startsFromTheLauncherLoggedInToTheMainScreen() {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)

        assertTrue(main.loginController.loggedIn)
        assertEquals(7, Prefs.getInt("latestChannelNamespace", 0))
        AppRun.waitFor { shownProgrammes(main) }

        println("Main screen: " + AppRun.texts(main))
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
