/*
 * Hosts one app section at a time as a fragment that replaces the last one in R.id.container. The
 * section is picked by the section buttons, the navigation buttons or the result of the welcome
 * screen. On a fresh start it shows What's on and opens WelcomeScreenActivity for a result, which
 * onActivityResult maps to a section or a screen. A preference listener is registered in onCreate
 * and unregistered in onDestroy. It recreates the activity when the language changes and rebuilds
 * the remote notification when its persistence setting changes. RemoteNotification is built with
 * false on each create, and with true only when the task's root activity finishes.
 */
package gr.dorvovik.cosmotetv.companion.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import butterknife.ButterKnife
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.extensions.replaceFragment
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment
import gr.dorvovik.cosmotetv.companion.ui.settings.AboutPreferenceFragment
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.RemoteNotification
import gr.dorvovik.cosmotetv.companion.utils.LanguageSwitcher
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject

/**
 * The main screen: hosts one section at a time in R.id.container. It opens on What's on and the
 * welcome screen, whose tiles lead to the remote control, the TV guide, the TV boxes or pairing.
 */
class MainActivity : BaseActivity() {

    /**
     * WELCOME_REQUEST_CODE matches the welcome screen's result in onActivityResult;
     * VOD_ROOT_CATEGORY is the category the VOD section opens on.
     */
    companion object {
        private const val WELCOME_REQUEST_CODE = 1
        private const val VOD_ROOT_CATEGORY = "COD"
    }

    /**
     * lateinit: the language branch of the preference listener uses it, so it must be injected
     * before any language change is reported.
     */
    @Inject
    lateinit var languageSwitcher: LanguageSwitcher

    // A field, because SharedPreferences holds its listeners only weakly.
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        when (key) {
            "pref_language" -> {
                // A null language value ends the listener early, so the activity is neither
                // switched nor recreated.
                languageSwitcher.switchLanguage(preferences.getString(key, null) ?: return@OnSharedPreferenceChangeListener)
                // BaseActivity.attachBaseContext applies the new language.
                recreate()
            }
            "pref_rc_notification_persistent2" -> RemoteNotification(this, false)
        }
    }

    override fun getLayoutResId() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        Prefs.getPreferences().registerOnSharedPreferenceChangeListener(preferenceListener)
        // The notification remote stays while the app runs; OnClearFromRecentService removes it
        // with the task.
        RemoteNotification(this, false)

        // Only on a fresh start. After a recreate, such as the one a language change causes, the
        // fragment manager restores the section shown, and the welcome screen is not opened again.
        if (savedInstanceState == null) {
            // With the showSearch extra the activity opens straight on search, and the welcome
            // screen is skipped.
            if (intent.getBooleanExtra("showSearch", false)) {
                supportFragmentManager.replaceFragment(SearchFragment())
            } else {
                supportFragmentManager.replaceFragment(PlayingNowFragment())
                // The result code it returns picks the next section in onActivityResult.
                startActivityForResult(Intent(this, WelcomeScreenActivity::class.java), WELCOME_REQUEST_CODE)
            }
        }
    }

    override fun onDestroy() {
        // Unregistered here because the listener refers to this activity and would otherwise
        // outlive it.
        Prefs.getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener)
        // Only when the task itself ends. A rotation or recreate also destroys the activity, but
        // isFinishing is false then. A finishing activity that is not the task root leaves the
        // task running.
        if (isFinishing && isTaskRoot) {
            RemoteNotification(this, true)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: code 3 shows the TV boxes section. Any other code, such as a cancel (0), leaves
        // What's on in place.
        if (requestCode == WELCOME_REQUEST_CODE) {
            when (resultCode) {
                1 -> startRemoteControl(false)
                2 -> supportFragmentManager.replaceFragment(ProgramFragment())
                3 -> supportFragmentManager.replaceFragment(StbManagementFragment())
                4 -> startActivity(SetupStbActivity.createIntent(this))
            }
        }
    }

    /**
     * The section buttons of activity_main (android:onClick).
     */
    fun onClickSection(view: View) {
        // Any view id besides the four listed falls back to a new What's on section.
        supportFragmentManager.replaceFragment(
            when (view.id) {
                R.id.btnProgram -> ProgramFragment()
                R.id.btnReplayTv -> ReplayTvFragment()
                R.id.btnVod -> VodFragment.newInstance(VOD_ROOT_CATEGORY)
                R.id.btnStbManagement -> StbManagementFragment()
                else -> PlayingNowFragment()
            }
        )
    }

    /**
     * Bound to btnSearch, btnSettings and btnHelp by MainActivity_ViewBinding.
     */
    fun onClickNavigationButtons(view: ImageButton) {
        // Ids other than these three do nothing.
        when (view.id) {
            R.id.btnSearch -> supportFragmentManager.replaceFragment(SearchFragment())
            R.id.btnSettings -> supportFragmentManager.replaceFragment(AboutPreferenceFragment())
            R.id.btnHelp -> supportFragmentManager.replaceFragment(HelpFragment())
        }
    }
}
