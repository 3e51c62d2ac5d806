/*
 * Hosts the set-top box setup flow and picks its first screen from the "mode" extra: 0 opens
 * AddStbFragment, and 1 opens RenameStbFragment for the "udn" extra. In add mode, choosing an
 * unpaired box pushes PairStbFragment onto the back stack. A successful pairing replaces it with
 * the rename screen, and a rename finishes the activity.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle

import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.extensions.replaceFragment
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.smartremote.R

class SetupStbActivity : BaseActivity(),
  PairStbFragment.OnDevicePairedListener,
  RenameStbFragment.OnDeviceRenamedListener,
  AddStbFragment.OnAddClickListener {

  override fun getLayoutResId(): Int = R.layout.activity_setup_stb

  override fun hasUpButton(): Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The first fragment is added only on a fresh start, not on recreation. If there are no extras
    // at all, the mode is null and the call throws "Invalid mode".
    if (savedInstanceState == null) {
      when (intent.extras?.getInt("mode")) {
        0 -> supportFragmentManager.replaceFragment(AddStbFragment())
        1 -> {
          val udn: String = intent.extras?.getString("udn") ?: throw IllegalArgumentException("No UDN supplied")
          supportFragmentManager.replaceFragment(RenameStbFragment.newInstance(udn, false))
        }
        else -> throw IllegalArgumentException("Invalid mode")
      }
    }
  }

  /**
   * Back from the rename screen ends the whole flow instead of returning to pairing, while other
   * screens pop one step.
   */
  override fun onBackPressed() {
    val backStackEntryCount = supportFragmentManager.backStackEntryCount
    val fragment = supportFragmentManager.findFragmentById(R.id.container)
    if (backStackEntryCount == 0) {
      super.onBackPressed()
    } else if (fragment is RenameStbFragment) {
      finish()
    } else {
      supportFragmentManager.popBackStack()
    }
  }

  /**
   * After [AddStbFragment] has a [device] selected
   */
  override fun onDeviceSelected(device: UpnpDevice) {
    // Selecting a box that is already paired does nothing here.
    if (!device.isPaired) {
      val udn = device.udn
      supportFragmentManager.replaceFragment(PairStbFragment.newInstance(udn), toBackStack = true)
    }
  }

  /**
   * After [PairStbFragment] has a [device] registered
   */
  override fun onDevicePaired(device: UpnpDevice) {
    // This call does not set toBackStack, so the rename screen replaces the pairing screen.
    supportFragmentManager.replaceFragment(RenameStbFragment.newInstance(device.udn, true))
  }

  /**
   * After [RenameStbFragment] renamed a [device]
   */
  override fun onDeviceRenamed(device: UpnpDevice) {
    finish()
  }

  companion object {

    /**
     * Add mode
     */
    fun createIntent(context: Context): Intent {
      val intent = Intent(context, SetupStbActivity::class.java)
      intent.putExtra("mode", 0)
      return intent
    }
  }
}
