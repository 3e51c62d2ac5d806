package gr.dorvovik.cosmotetv.companion.stb

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.AddStbFragment
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.PairStbFragment
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.RenameStbFragment
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.stb.SetTopBox

/** Pair, rename, remove and select: the TV boxes screen against the set-top box stand-in. */
@RunWith(RobolectricTestRunner::class)
class StbManagementTest {

    companion object {
        private val paired by lazy { PairedBox("Hall") }

        /**
         * Stopped once, after all the tests of the class.
         */
        @AfterClass
        @JvmStatic
        fun stop() = paired.box.stop()
    }

    /**
     * Shuts the UPnP service after each test so that nothing reaches an old test's screens.
     */
    @After
    fun stopUpnpService() = stopUpnp()

    /**
     * The text colour of the selected box's name in the list.
     */
    private val selectedColor = Color.parseColor("#64dd17")

    /**
     * Opens the section again each time it is called, and returns its list.
     */
    private fun stbList(main: MainActivity): RecyclerView {
        click(main.view<View>(R.id.btnStbManagement))
        return main.shown<StbManagementFragment>().view!!.findViewById(R.id.lstStbs)!!
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.txtStbName)!!

    /**
     * Waits until a row shows exactly this text, as list refreshes arrive asynchronously.
     */
    private fun row(list: RecyclerView, text: String) = AppRun.waitFor { rows(list).firstOrNull { name(it).text == text } }

    /** The add screen, with the pairing of [box] asked for. */
    private fun askToPair(main: MainActivity, box: SetTopBox): SetupStbActivity {
        stbList(main)
        click(main.shown<StbManagementFragment>().view!!.findViewById<View>(R.id.fabAdd)!!)
        return AppRun.next(SetupStbActivity::class.java).also { askToPair(it, box) }
    }

    private fun askToPair(setup: SetupStbActivity, box: SetTopBox) {
        setup.shown<AddStbFragment>()
        // Taps add on the found box's row, which leads to the PIN screen.
        click(row(setup.view(R.id.lstStbs), box.friendlyName).findViewById<View>(R.id.btnAdd)!!)
        setup.shown<PairStbFragment>()
    }

    @Test
    fun pairsTheFoundBoxWithThePinItShowsAndSelectsIt() {
        val box = paired.box
        // Clears the journal so that only the calls made by this pairing are compared later.
        box.clearJournal()
        val main = startMain()
        val setup = askToPair(main, box)

        setup.view<EditText>(R.id.etPin).setText(pin(box))
        click(setup.view<View>(R.id.fabNext))
        setup.shown<RenameStbFragment>()
        AppRun.waitFor { setup.view<View>(R.id.groupStbRename).visibility == View.VISIBLE }
        assertTrue(AppRun.texts(setup).first().startsWith(setup.getString(R.string.stb_management_successfully_paired)))
        // keeping the name: no call, done
        click(setup.view<View>(R.id.fabDone))
        assertTrue(setup.isFinishing)

        assertEquals(listOf("X-pairingRequest", "X-pairingCheck"), box.journal().map { it.action })
        val list = stbList(main)
        // A successful pairing also selects the box: in the list colour, the toolbar spinner and
        // Prefs.
        assertEquals(selectedColor, name(row(list, box.friendlyName)).currentTextColor)
        assertEquals(box.udn, (main.view<Spinner>(R.id.spnDevices).selectedItem as UpnpDevice).udn)
        assertEquals(box.udn, Prefs.getString("selectedDeviceUdn", null))
    }

    @Test
    fun refusesAFullBoxAndAWrongPinThenPairsByQrCode() {
        val box = paired.box
        // A box that accepts no paired devices at all, so the pairing request is refused with the
        // full-box dialog.
        val full = startBox("Full box", 0)
        try {
            val main = startMain()
            val setup = askToPair(main, full)
            val dialog = dialog(setup)
            assertTrue(AppRun.texts(dialog).contains(setup.getString(R.string.stb_management_error_devices_full)))
            click(dialog.findViewById(R.id.left_dialog_button)!!)
            // Goes back from the PIN screen to the found boxes, to ask the shared box next.
            setup.onBackPressed()

            box.clearJournal()
            askToPair(setup, box)
            val pin = pin(box)
            // Any PIN other than the box's: with the box showing 0000 the field gets 0001,
            // otherwise 0000.
            setup.view<EditText>(R.id.etPin).setText(if (pin == "0000") "0001" else "0000")
            click(setup.view<View>(R.id.fabNext))
            AppRun.waitFor { ShadowToast.getTextOfLatestToast() == setup.getString(R.string.stb_management_error_pair_check) }
            // The box logged the check and refused it, and nothing was stored.
            assertEquals(false, box.journal().last().accepted)
            assertTrue(main.upnpDeviceRepository.loadPairedDevices().isEmpty())

            click(setup.view<View>(R.id.txtQrCodeHere))
            val scan = shadowOf(setup).nextStartedActivityForResult.intent
            // Answers the scanner intent as a scan app would, with the box's QR code as
            // SCAN_RESULT.
            shadowOf(setup).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", box.qrCode))
            setup.shown<RenameStbFragment>()
            // The scanned code is stored as the verification code, with no PIN entered.
            assertEquals(box.qrCode, main.upnpDeviceRepository.loadPairedDevices().single().verificationCode)
        } finally {
            full.stop()
        }
    }

    @Test
    fun renamesTheBoxRefusingInvalidNames() {
        paired.seed()
        val main = startMain()
        val device = paired.selected(main)
        click(row(stbList(main), device.friendlyName).findViewById<View>(R.id.btnEdit)!!)
        val setup = AppRun.next(SetupStbActivity::class.java)
        AppRun.waitFor { setup.view<View>(R.id.groupStbRename).visibility == View.VISIBLE }

        val field = setup.view<EditText>(R.id.etStbName)
        // Each rejected name sets the field error and stays on the screen: a hyphen, an empty name
        // and 36 characters.
        for (invalid in listOf("TV-1", "", "x".repeat(36))) {
            field.setText(invalid)
            click(setup.view<View>(R.id.fabDone))
            assertEquals(setup.getString(R.string.stb_management_not_allowed_stb_name), setup.view<TextInputLayout>(R.id.tilStbName).error)
        }
        // Rejected names are never sent to the box.
        assertTrue(paired.box.journal().isEmpty())

        // Greek letters, underscore, dot and spaces are accepted, and 35 characters is within the
        // limit that 36 exceeds.
        val valid = "Κουζίνα_2.1 Living room TV box 3456" // 35 characters
        field.setText(valid)
        click(setup.view<View>(R.id.fabDone))
        AppRun.waitFor { setup.isFinishing }
        // The new name is taken from the box itself, so the rename reached it.
        assertEquals(valid, paired.box.friendlyName)
        // The list shows the new name once it is reopened.
        row(stbList(main), valid)
    }

    @Test
    fun removesTheSelectedBoxAndSelectsTheNext() {
        // Two boxes stored, the first selected; neither needs to be online to be listed.
        storePaired(UpnpDevice("uuid:a", "Living room", "c1"), UpnpDevice("uuid:b", "Bedroom", "c2"))
        val main = startMain()
        val list = stbList(main)
        click(row(list, "Living room").findViewById<View>(R.id.btnDelete)!!)
        // Confirms the removal in the alert dialog.
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        AppRun.waitFor { rows(list).map { name(it).text } == listOf("Bedroom") }
        assertEquals(listOf("uuid:b"), main.upnpDeviceRepository.loadPairedDevices().map { it.udn })
        // Removing the selected box selects the one that remains.
        assertEquals("uuid:b", Prefs.getString("selectedDeviceUdn", null))
        assertEquals(selectedColor, name(rows(list).single()).currentTextColor)
    }

    @Test
    fun choosesTheActiveBoxInTheToolbarAndInTheList() {
        storePaired(UpnpDevice("uuid:a", "Living room", "c1"), UpnpDevice("uuid:b", "Bedroom", "c2"))
        val main = startMain()
        val spinner = main.view<Spinner>(R.id.spnDevices)
        AppRun.waitFor { spinner.count == 2 }
        // Choosing in the toolbar stores the choice in Prefs, checked below before the list is
        // opened.
        spinner.setSelection(1)
        AppRun.waitFor { Prefs.getString("selectedDeviceUdn", null) == "uuid:b" }

        val list = stbList(main)
        AppRun.waitFor { name(row(list, "Bedroom")).currentTextColor == selectedColor }
        // Tapping a row selects it, and the spinner follows.
        click(row(list, "Living room"))
        AppRun.waitFor { spinner.selectedItemPosition == 0 }
        assertEquals("uuid:a", Prefs.getString("selectedDeviceUdn", null))
        assertEquals("uuid:a", main.selectedDevice?.udn)
        assertTrue(name(row(list, "Bedroom")).currentTextColor != selectedColor)
    }
}
