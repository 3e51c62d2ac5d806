package gr.dorvovik.cosmotetv.companion.ui.settings

import android.content.Intent
import android.support.v7.preference.Preference
import com.takisoft.fix.support.v7.preference.c_2
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.ui.tos.TermsOfServiceActivity
import org.d.a.e_2
import org.d.a.m
import org.d.a.n
import org.d.a.p

class AboutPreferenceFragment : c_2() {

  override fun c(rootKey: String?) {
    b(rootKey)

    // A host that is not a BaseActivity leaves the new value unapplied, yet the change is still
    // reported as accepted.
    findPreference("pref_orientation_lock").a(
      Preference.c_2 { newValue ->
        (p() as? BaseActivity)
          ?.applyOrientationLock(newValue.toString())
        true
      }
    )

    findPreference("pref_version_name")
      .a("1.3.0")

    findPreference("pref_version_code")
      .a("22")

    // The fixed timestamp is shown in the Europe/Athens zone with the pattern yyyy-MM-dd HH:mm:ss.
    findPreference("pref_build_date")
      .a(
        p.a(e_2.b(1568634276834L), n.d)
          .a(m.a("Europe/Athens"))
          .a(org.d.a.b.b_2.a("yyyy-MM-dd HH:mm:ss"))
      )

    findPreference("pref_tos")
      .a(Preference.d_2 {
        val intent = Intent(o(), TermsOfServiceActivity::class.java)
        o()?.startActivity(intent)
        true
      })
  }
}
