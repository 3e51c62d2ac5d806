/*
 * Drives the app from SplashScreenActivity into MainActivity through AppRun.start and checks
 * search, settings, the help and terms pages, and the language switch. Screens are opened by
 * clicking MainActivity's buttons through MiscRun; tests that need a box start one with
 * PairedBox.start before the app and stop it in a finally block. Results are read from the box's
 * journal, the middleware's recorded requests, Prefs, the WebViews' last URLs and the cache
 * database. chooseLanguage links the language tests: it picks a language, waits for the channel
 * and playbill tables to empty and returns the recreated main screen.
 */
package gr.dorvovik.cosmotetv.companion.misc

import android.content.pm.ActivityInfo
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment
import gr.dorvovik.cosmotetv.companion.ui.settings.AboutPreferenceFragment
import gr.dorvovik.cosmotetv.companion.ui.tos.TermsOfServiceActivity
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Search, settings, terms and help, and the language switch, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class SearchSettingsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Two letters are refused; a longer text reaches the box with the chosen type and category; six entries of history. */
    @Test
    fun searchRefusesTwoLettersAndSendsLongerTextToTheBox() {
        // Started before the app, so the pairing it seeds is already stored when the program reads
        // it.
        val box = PairedBox.start()
        try {
            val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
            val view = MiscRun.open<SearchFragment>(main, R.id.btnSearch).view!!
            val field = view.findViewById<EditText>(R.id.search_input)!!
            val search = view.findViewById<View>(R.id.doSearchBtn)!!
            field.setText("ab")
            search.performClick()
            // A two-letter text tints the field red and shows the short-entry toast instead of
            // searching.
            assertEquals(app.getColor(R.color.RED), field.backgroundTintList!!.defaultColor)
            assertEquals(app.getString(R.string.search_small_entry), ShadowToast.getTextOfLatestToast())

            view.findViewById<Spinner>(R.id.programTypeSpinner)!!.setSelection(2) // Replay TV
            view.findViewById<Spinner>(R.id.categorySpinner)!!.setSelection(3) // Actor
            // Waits until the selected device reports online before any search is sent.
            AppRun.waitFor { main.selectedDevice?.isOnline }
            val words = listOf("harbour", "night", "salt", "moons", "circuit", "iron", "stars")
            for ((i, word) in words.withIndex()) {
                field.setText(word)
                search.performClick()
                // Each search waits for its own request in the journal, so the seven arrive one at
                // a time and in order.
                AppRun.waitFor { box.journal().count { it.action == "X-CTC_RemoteSearch" } == i + 1 }
            }
            val sent = box.journal().filter { it.action == "X-CTC_RemoteSearch" }
            assertEquals(words, sent.map { it.args["searchKey"] })
            // Only the first request is checked for the spinner choices, which reach the box as
            // the values 2 and 8.
            assertEquals(listOf("2", "8"), listOf(sent[0].args["contentType"], sent[0].args["category"]))
            assertTrue(sent.all { it.accepted })
            // A sent search also starts RemoteControlActivity.
            assertEquals(RemoteControlActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            // Six entries kept: the first (empty) one stays, the oldest searches go.
            assertEquals(listOf("", "salt", "moons", "circuit", "iron", "stars"), Prefs.getString("search_history_pref", null).split("%^%^"))

            val history = view.findViewById<RecyclerView>(R.id.search_recycler)!!
            // Polls until the history row reading salt is laid out, then taps it; the tap puts
            // that entry back in the field.
            AppRun.waitFor { (0 until history.childCount).map { history.getChildAt(it) as TextView }.firstOrNull { it.text == "salt" } }.performClick()
            assertEquals("salt", field.text.toString())
        } finally {
            box.stop()
        }
    }

    /** Settings show the version and build date; the orientation lock applies to this and later activities. */
    @Test
    fun settingsShowTheVersionAndApplyTheOrientationLock() {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        val settings = MiscRun.open<AboutPreferenceFragment>(main, R.id.btnSettings)
        // Scrolled to the last row so the version and build rows are bound and their texts can be
        // found.
        settings.listView.scrollToPosition(settings.listView.adapter!!.itemCount - 1)
        AppRun.waitFor { AppRun.texts(main).containsAll(listOf("Version", "1.3.0", "Build number", "22", "Build date", "2019-09-16 14:44:36")) }

        MiscRun.choose(settings, "pref_orientation_lock", 2) // Landscape
        // The Landscape choice takes effect on the open main screen at once.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        MiscRun.clickPreference(settings, "pref_tos")
        val terms = AppRun.next(TermsOfServiceActivity::class.java)
        // TermsOfServiceActivity, started afterwards, gets the same lock.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, terms.requestedOrientation)
    }

    /** Help and terms load the replacement's pages for the current language (English, then Greek). */
    @Test
    fun helpAndTermsShowThePagesOfTheCurrentLanguage() {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        // Both pages come from the middleware's base URL, with the language as a suffix of the
        // file name.
        val base = AppRun.middleware.baseUrl + "/pages/"
        assertEquals(base + "remote_help_en.html", helpUrl(main))
        MiscRun.clickPreference(MiscRun.open<AboutPreferenceFragment>(main, R.id.btnSettings), "pref_tos")
        assertEquals(base + "settings_terms_en.html", termsUrl())

        val greek = chooseLanguage(main, 1)
        assertEquals(base + "remote_help_gr.html", helpUrl(greek))
        MiscRun.clickPreference(MiscRun.open<AboutPreferenceFragment>(greek, R.id.btnSettings), "pref_tos")
        assertEquals(base + "settings_terms_gr.html", termsUrl())
    }

    /** Choosing Greek sends ModifyProfile with it, clears the channel and programme caches, and the lists load again in Greek. */
    @Test
    fun languageSwitchReloadsTheListsInTheNewLanguage() {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        MiscRun.open<VodFragment>(main, R.id.btnVod)
        AppRun.waitFor { AppRun.texts(main).contains("Movies") }
        // Counted now so that only requests made after the switch are searched below.
        val before = AppRun.middleware.requests().size

        val greek = chooseLanguage(main, 1)
        // The first ExecuteBatch after the switch must hold ModifyProfile before GetGenreList,
        // with lang 1 for Greek.
        val switch = AppRun.middleware.requests().drop(before).first { it.name == "ExecuteBatch" }
        assertEquals(listOf("ModifyProfile", "GetGenreList"), switch.param["requestList"].map { it["name"].asText() })
        assertEquals(1, switch.param["requestList"][0]["param"]["lang"].asInt())

        MiscRun.open<VodFragment>(greek, R.id.btnVod)
        // The genre list shows its Greek label, so it was loaded again after the switch.
        AppRun.waitFor { AppRun.texts(greek).contains("Ταινίες") }
        MiscRun.open<PlayingNowFragment>(greek, R.id.btnPlayingNow)
        // The channel and programme lists, emptied by the switch, are requested again when the
        // now-playing screen opens.
        AppRun.waitFor { AppRun.middleware.requests().drop(before).map { it.name }.containsAll(listOf("ChannelList", "PlayBillList")) }
        AppRun.waitFor { AppRun.texts(greek).any { it.contains(" - ") } }
    }

    /** The screens' own texts follow the language both ways; the key names sent to the box do not. */
    @Test
    fun languageSwitchTranslatesTheScreensButNotTheKeyNames() {
        val box = PairedBox.start()
        try {
            val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
            val greek = chooseLanguage(main, 1)
            AppRun.waitFor { AppRun.texts(greek).containsAll(listOf("Ρυθμίσεις", "Οδηγός προγράμματος", "Γλώσσα")) }

            shadowOf(greek).clickMenuItem(R.id.menuRemoteControl)
            val remote = AppRun.next(RemoteControlActivity::class.java)
            AppRun.waitFor { remote.selectedDevice?.isOnline }
            remote.window.decorView.findViewWithTag<View>(remote.getString(R.string.remote_power)).performClick()
            // The Power key goes out under the same key code from the Greek screen.
            assertEquals(listOf("keyCode=0x0Power"), AppRun.waitFor { PairedBox.keys(box).takeIf { it.isNotEmpty() } })
            remote.finish()

            // Switching back to index 0 restores the English texts.
            val english = chooseLanguage(greek, 0)
            AppRun.waitFor { AppRun.texts(english).containsAll(listOf("Settings", "TV Guide", "Language")) }
        } finally {
            box.stop()
        }
    }

    /** Picks the language [index] (0 English, 1 Greek) in the settings and returns the main screen as recreated, once the caches are cleared. */
    private fun chooseLanguage(main: MainActivity, index: Int): MainActivity {
        MiscRun.choose(MiscRun.open<AboutPreferenceFragment>(main, R.id.btnSettings), "pref_language", index)
        val cache = SQLiteDatabase.openDatabase(app.getDatabasePath("cache.sqlite").path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            // Returns only once both tables hold zero rows; the database is closed in finally even
            // if the wait fails.
            AppRun.waitFor { listOf("channels", "playbills").all { DatabaseUtils.queryNumEntries(cache, it) == 0L } }
        } finally {
            cache.close()
        }
        // The language change recreates the activity, so the current instance is read from the
        // shadow's private controller field rather than from main.
        return ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(main), "controller").get()
    }

    /**
     * The URL most recently loaded into the help screen's WebView.
     */
    private fun helpUrl(main: MainActivity): String? =
        shadowOf(MiscRun.open<HelpFragment>(main, R.id.btnHelp).view!!.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    /**
     * The same for the WebView of the next started TermsOfServiceActivity.
     */
    private fun termsUrl(): String? = shadowOf(AppRun.next(TermsOfServiceActivity::class.java).findViewById<WebView>(R.id.webview)).lastLoadedUrl
}
