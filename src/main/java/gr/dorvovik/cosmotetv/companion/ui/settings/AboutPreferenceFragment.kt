/*
 * Builds the About settings screen from the preferences XML and wires its entries. The orientation
 * lock choice is applied to the hosting activity at once. Version and build details appear as
 * summaries, and the terms entry opens TermsOfServiceActivity.
 */
package gr.dorvovik.cosmotetv.companion.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.preference.Preference
import com.takisoft.fix.support.v7.preference.PreferenceFragmentCompat
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.ui.tos.TermsOfServiceActivity
import gr.dorvovik.cosmotetv.smartremote.R
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class AboutPreferenceFragment : PreferenceFragmentCompat() {

  // As BaseUpnpFragment does for the other sections, so that a rebuilt screen keeps the title too.
  override fun onAttach(context: Context?) {
    super.onAttach(context)
    activity?.title = getString(R.string.nav_settings)
  }

  override fun onCreatePreferencesFix(savedInstanceState: Bundle?, rootKey: String?) {
    setPreferencesFromResource(R.xml.preferences, rootKey)

    // Each key looked up here must exist in the preferences XML, because the results are used
    // without null checks.
    findPreference("pref_orientation_lock").setOnPreferenceChangeListener(
      Preference.OnPreferenceChangeListener { _, newValue ->
        (activity as? BaseActivity)
          ?.applyOrientationLock(newValue.toString())
        true
      }
    )

    findPreference("pref_version_name")
      .setSummary("1.3.0")

    findPreference("pref_version_code")
      .setSummary("22")

    findPreference("pref_build_date")
      .setSummary(
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(1568634276834L), ZoneOffset.UTC)
          .withZoneSameInstant(ZoneId.of("Europe/Athens"))
          .format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
      )

    findPreference("pref_tos")
      .setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
        val intent = Intent(context, TermsOfServiceActivity::class.java)
        // With no context nothing starts, but the click is still reported as handled.
        context?.startActivity(intent)
        true
      })
  }
}
