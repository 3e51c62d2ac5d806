package gr.dorvovik.cosmotetv.companion.misc

import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.preference.PreferenceGroup
import android.view.View
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.smartremote.R

/** Navigation the misc tests share: MainActivity's buttons and the settings list. */
object MiscRun {

    /** Clicks one of MainActivity's buttons and returns the fragment of type [T] it shows. */
    inline fun <reified T : Fragment> open(main: MainActivity, button: Int): T {
        main.findViewById<View>(button)!!.performClick()
        return AppRun.waitFor { main.supportFragmentManager.findFragmentById(R.id.container) as? T }
    }

    /** Taps the list preference [key] and picks its entry [index] in the dialog that opens. */
    fun choose(settings: PreferenceFragmentCompat, key: String, index: Int) {
        clickPreference(settings, key)
        val dialog = settings.fragmentManager!!.findFragmentByTag(DIALOG) as DialogFragment
        (dialog.dialog as AlertDialog).listView.let { it.performItemClick(it, index, index.toLong()) }
        AppRun.waitFor { true }
    }

    private const val DIALOG = "android.support.v14.preference.PreferenceFragment.DIALOG"

    /** Taps the row of the preference [key] in the settings list. */
    fun clickPreference(settings: PreferenceFragmentCompat, key: String) {
        val list = settings.listView
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
        list.scrollToPosition(position)
        val row = AppRun.waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
        row.performClick()
        AppRun.waitFor { true }
    }
}
