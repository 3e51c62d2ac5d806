package gr.dorvovik.cosmotetv.companion.ui.tos

import android.os.Bundle
import android.webkit.WebView
import com.d.a.a.a_2
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.Res.ViewIds
import gr.dorvovik.cosmotetv.smartremote.R

class TermsOfServiceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only "el" selects the Greek terms URL; any other value, including the "en" default, uses
        // English.
        val settingsUrl = if (a_2.a("pref_language", "en") == "el") {
            a_2.a("settings_terms_gr", null)
        } else {
            a_2.a("settings_terms_en", null)
        }
        // With no stored URL the WebView stays empty.
        if (settingsUrl != null) {
            findViewById<WebView>(ViewIds.webview).loadUrl(settingsUrl)
            findViewById<WebView>(ViewIds.webview).settings.javaScriptEnabled = true
        }
    }

    override val layoutResId: Int
        get() = R.layout.activity_tos

    override fun hasUpButton(): Boolean {
        return true
    }

    companion object {

    }
}
