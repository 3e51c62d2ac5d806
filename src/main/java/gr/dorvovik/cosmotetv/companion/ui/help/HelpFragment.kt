package gr.dorvovik.cosmotetv.companion.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.d.a.a.a_2
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.smartremote.R
import kotlinx.android.synthetic.main.fragment_help.*

class HelpFragment : BaseUpnpFragment() {

    override val title: String
        get() = getString(R.string.nav_help)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to "en". Only "el" picks the Greek help key, and every other language gets
        // the English one.
        val userLanguage = a_2.a("pref_language", "en")
        val url = a_2.a(if (userLanguage == "el") "remote_help_gr" else "remote_help_en", null)
        // With no stored URL for the key, nothing is loaded and the web view stays blank.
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
