/*
 * Shows the terms of service in a WebView. It loads the URL stored under settings_terms_gr when
 * pref_language is "el", and the one under settings_terms_en otherwise, including when no language
 * is stored. If the chosen key has no value, nothing is loaded. Layout and up navigation come from
 * the BaseActivity hooks.
 */
package gr.dorvovik.cosmotetv.companion.ui.tos

import android.os.Bundle
import android.webkit.WebView
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds

class TermsOfServiceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val termsUrl = if (Prefs.getString("pref_language", "en") == "el") {
            Prefs.getString("settings_terms_gr", null)
        } else {
            Prefs.getString("settings_terms_en", null)
        }
        if (termsUrl != null) {
            findViewById<WebView>(ViewIds.webview).loadUrl(termsUrl)
            findViewById<WebView>(ViewIds.webview).settings.javaScriptEnabled = true
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_tos

    override fun hasUpButton(): Boolean {
        return true
    }

    companion object {

    }
}
