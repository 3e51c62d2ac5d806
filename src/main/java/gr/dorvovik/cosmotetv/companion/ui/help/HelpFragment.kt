/*
 * Shows a help page in a WebView, taking the page URL from preferences according to the user's
 * language setting.
 */
package gr.dorvovik.cosmotetv.companion.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.smartremote.R
import kotlinx.android.synthetic.main.fragment_help.*

class HelpFragment : BaseUpnpFragment() {

    override fun getTitle(): String = getString(R.string.nav_help)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userLanguage = Prefs.getString("pref_language", "en")
        // For "el" the URL is read from remote_help_gr. Any other language, including the default
        // "en", reads remote_help_en.
        val url = Prefs.getString(if (userLanguage == "el") "remote_help_gr" else "remote_help_en", null)
        // When no URL is stored under the chosen key, the WebView stays blank.
        if (url != null){
            webview.loadUrl(url)
            webview.settings.javaScriptEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
