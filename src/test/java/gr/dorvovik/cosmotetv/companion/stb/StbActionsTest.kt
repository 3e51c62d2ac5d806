package gr.dorvovik.cosmotetv.companion.stb

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.Vibrator
import androidx.test.platform.app.InstrumentationRegistry
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.dialog.ConfirmDialogFragment
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowPagerAdapter
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacement.stb.SetTopBox
import java.time.Duration

/** Remote keys, the media actions of each screen, the search, and the checks before an action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // every channel of What's on in view
class StbActionsTest {

    /**
     * One box for every test in this class, started on first use; once PairedBox has paired it,
     * later tests find it stored by seed.
     */
    companion object {
        private val paired by lazy { PairedBox("Study") }

        /**
         * The box outlives single tests, so it is stopped only after the whole class.
         */
        @AfterClass
        @JvmStatic
        fun stop() = paired.box.stop()
    }

    /**
     * Each test starts its own app, so the UPnP service from the previous test is shut down before
     * the next one starts.
     */
    @After
    fun stopUpnpService() = stopUpnp()

    /** What reached [box] since the last call: "action arg=value,..." with the auth arguments left out. */
    private fun received(box: SetTopBox, count: Int): List<String> {
        // Every entry present is returned, not just the first count, so an unexpected extra call
        // makes the callers' equality checks fail. Example: X-CTC_Play with {deviceID=d,
        // mediaType=1, mediaCode=1} becomes "X-CTC_Play mediaType=1,mediaCode=1".
        val entries = AppRun.waitFor { box.journal().takeIf { it.size >= count } }
        box.clearJournal()
        return entries.map { e ->
            e.action + " " + e.args.filterKeys { it !in setOf("deviceID", "verificationCode", "verificationPIN") }
                .filterValues { it.isNotEmpty() }.entries.joinToString(",")
        }
    }

    /** The rows of What's on, page 0 (now) or 1 (next), once their programmes show. */
    private fun whatsOn(main: MainActivity, page: Int): List<View> {
        val pager = main.shown<PlayingNowFragment>().view!!.findViewById<ViewPager>(R.id.vpPlayingNow)!!
        val list = AppRun.waitFor { (pager.adapter as PlayingNowPagerAdapter).getFragment(page)?.view?.findViewById<RecyclerView>(R.id.lstChannels) }
        // A row is usable only when the list has laid out every item (children equal the adapter's
        // item count) and each row carries its PlayBillItem tag, which programme reads.
        return AppRun.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { r -> r.isNotEmpty() && r.size == list.adapter!!.itemCount && r.all { it.getTag(R.id.playbill) != null } } }
    }

    private fun programme(row: View) = row.getTag(R.id.playbill) as PlayBillItem

    /** The details of the row's programme, and back to [main] once done with them. */
    private fun details(main: MainActivity, row: View, use: (PlaybillDetailsActivity) -> Unit) {
        // The programme area of the row opens the details, not the long press that plays the
        // channel.
        click(row.findViewById(R.id.itemChannelPlaybill)!!)
        val details = AppRun.next(PlaybillDetailsActivity::class.java)
        use(details)
        details.finish()
        // as the system does when the details close: the main screen takes taps again
        InstrumentationRegistry.getInstrumentation().apply { callActivityOnPause(main); callActivityOnResume(main) }
    }

    @Test
    fun remoteKeysReachTheBoxAndVibrate() {
        paired.seed()
        val main = startMain()
        paired.selected(main)
        shadowOf(main).clickMenuItem(R.id.menuRemoteControl)
        // Peeking leaves the intent queued for AppRun.next, and keeps it so the remote can be
        // rebuilt for landscape later.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        var remote: Activity = AppRun.next(RemoteControlActivity::class.java)
        val vibrator = shadowOf(remote.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

        click(remote.window.decorView.findViewWithTag(remote.getString(R.string.remote_power)))
        // The key tap vibrates for 75 ms while the preference is at its default.
        assertEquals(75L, vibrator.milliseconds)
        assertTrue(vibrator.isVibrating)
        // Lets that 75 ms vibration run out, so the later isVibrating check reflects only the key
        // 5 tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // portrait: the numbers are the next page
        val pager = remote.view<ViewPager>(R.id.container)
        click(remote.view(R.id.main_numbers_toggle))
        assertEquals(1, pager.currentItem % 2)
        // With vibration turned off, the next key must reach the box without vibrating.
        Prefs.putBoolean("pref_rc_vibration", false)
        click(pager.findViewWithTag("5"))
        assertFalse(vibrator.isVibrating)
        assertEquals(listOf("X-CTC_RemoteKey keyCode=keyCode=0x0Power", "X-CTC_RemoteKey keyCode=keyCode=0x05"), received(paired.box, 2))

        // landscape: the numbers are an overlay of the one page
        RuntimeEnvironment.setQualifiers("+land")
        // A fresh activity built with the same intent, so that it takes the landscape layout.
        remote = Robolectric.buildActivity(RemoteControlActivity::class.java, intent).setup().get()
        click(remote.view(R.id.main_numbers_toggle))
        assertEquals(View.VISIBLE, remote.view<View>(R.id.main_land_numbers_container).visibility)
        click(remote.view<View>(R.id.main_land_numbers_container).findViewWithTag("7"))
        assertEquals(listOf("X-CTC_RemoteKey keyCode=keyCode=0x07"), received(paired.box, 1))
    }

    @Test
    fun mediaActionsOfEachScreenReachTheBox() {
        paired.seed()
        val main = startMain()
        val box = paired.box
        paired.selected(main)

        // What's on: a long press plays the channel, its programme's catch-up plays the programme
        val now = whatsOn(main, 0)
        // A long press sends Play for the channel itself (mediaType 1), not for the programme.
        now[0].performLongClick()
        assertEquals(listOf("X-CTC_Play mediaType=1,mediaCode=1"), received(box, 1))
        details(main, now[0]) { click(it.view(R.id.btnCatchUp)) }
        // Catch-up sends the programme's foreignSn with mediaType 3, rather than the channel code.
        assertEquals(listOf("X-CTC_Play mediaType=3,mediaCode=" + programme(now[0]).foreignSn), received(box, 1))

        // a programme to come: a reminder
        val next = whatsOn(main, 1)
        // The same button on a programme that has not started yet sends SetReminder instead of
        // Play.
        details(main, next[0]) { click(it.view(R.id.btnCatchUp)) }
        assertEquals(listOf("X-CTC_SetReminder mediaType=1,mediaCode=" + programme(next[0]).foreignSn), received(box, 1))

        // a programme of a series (the data has one on air or next at any hour): this episode or the whole series
        val episode = (now + next).first { programme(it).seriesId != null }
        val sn = programme(episode).foreignSn
        details(main, episode) {
            click(it.view(R.id.btnDownload))
            click(it.view(R.id.btnRecordEpisode))
            // Only one entry is accepted here, so the download tap before it must not have sent
            // anything.
            assertEquals(listOf("X-CTC_Record mediaType=1,mediaCode=$sn,series=n"), received(box, 1))
            click(it.view(R.id.btnRecordSeries))
            // The series choice differs from the episode choice only in series=y.
            assertEquals(listOf("X-CTC_Record mediaType=1,mediaCode=$sn,series=y"), received(box, 1))
        }

        // a film: watch, trailer, favourite, download
        click(main.view(R.id.btnVod))
        // Opens the first film of the VOD list, once at least one row shows.
        click(rows(main.shown<VodFragment>().view!!.findViewById(R.id.lstVods)!!).first())
        val vod = AppRun.next(VodDetailsActivity::class.java)
        val film = vod.intent.getParcelableExtra<VodListItem>("vodData")!!.id
        // The details load after the activity starts, so the buttons are waited for before
        // tapping.
        AppRun.waitFor { vod.findViewById<View>(R.id.btnWatch) }
        for (id in listOf(R.id.btnWatch, R.id.txtTrailer, R.id.btnFavorite, R.id.btnDownload)) click(vod.view(id))
        // The four taps send four calls, compared after sorting so their order of arrival does not
        // matter.
        assertEquals(listOf("X-CTC_Cache mediaType=2,mediaCode=$film", "X-CTC_Play mediaType=2,mediaCode=$film",
            "X-CTC_Play mediaType=4,mediaCode=$film", "X-CTC_SetFavorite mediaType=2,mediaCode=$film"), received(box, 4).sorted())

        // a search on the box
        click(main.view(R.id.btnSearch))
        val search = main.shown<SearchFragment>().view!!
        // Spinner positions are sent as the contentType and category shown in the expected line,
        // not as the positions themselves.
        search.findViewById<Spinner>(R.id.programTypeSpinner)!!.setSelection(3)
        search.findViewById<Spinner>(R.id.categorySpinner)!!.setSelection(3)
        search.findViewById<EditText>(R.id.search_input)!!.setText("Mara Lind")
        // The selections and the text are applied before the search button reads them.
        shadowOf(Looper.getMainLooper()).idle()
        click(search.findViewById(R.id.doSearchBtn)!!)
        assertEquals(listOf("X-CTC_RemoteSearch searchKey=Mara Lind,contentType=3,category=8"), received(box, 1))
    }

    @Test
    fun asksForABoxWhenNoneIsChosenAndForPairingWhenNotPaired() {
        // Nothing was seeded, so no box is selected and the long press gets the add-a-device
        // dialog instead of a call.
        val main = startMain()
        whatsOn(main, 0)[0].performLongClick()
        val dialog = dialog(main)
        assertTrue(AppRun.texts(dialog).contains(main.getString(R.string.gen_error_add_device_first)))
        click(dialog.findViewById(R.id.left_dialog_button)!!)
        // The dialog's left button leads to the box setup screen.
        assertEquals(SetupStbActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // the remote control asks for one as it opens
        shadowOf(main).clickMenuItem(R.id.menuRemoteControl)
        val remote = AppRun.next(RemoteControlActivity::class.java)
        assertTrue(AppRun.texts(dialog(remote)).contains(main.getString(R.string.gen_error_add_device_first)))

        // a box found but not paired (no screen offers one; the check still refuses it)
        val found = await(main.upnpDeviceRepository.findDevice(paired.box.udn)) { it?.isOnline == true }!!
        // Reaching paired here starts the shared box if no earlier test did; it is online but has
        // no verification code, so the check refuses it and names it.
        assertFalse(main.checkDeviceReady(found))
        assertTrue(AppRun.texts(dialog(main)).contains("Device ${found.friendlyName} is not paired"))
    }

    @Test
    fun tellsWhenTheBoxIsOfflineOrGoneButNotWhenItRefuses() {
        // A box of its own, stopped in finally even when an assertion fails.
        val box = startBox("Cellar")
        try {
            // storePaired selects the first device, whose UDN is on no network, so the selected
            // box is offline.
            storePaired(UpnpDevice("uuid:gone", "Gone", "c1"), UpnpDevice(box.udn, box.friendlyName, "not-its-code"))
            val main = startMain()
            val row = whatsOn(main, 0)[0]
            // offline: not found on the network
            row.performLongClick()
            val offline = dialog(main)
            assertTrue(AppRun.texts(offline).contains(main.getString(R.string.gen_error_contacting_stb)))
            click(offline.findViewById(R.id.left_dialog_button)!!)
            // The offline case stops in the app, so nothing reaches the running box.
            assertTrue(box.journal().isEmpty())

            // refused (a SOAP fault): nothing shown
            main.upnpDeviceRepository.selectDevice(await(main.upnpDeviceRepository.findDevice(box.udn)) { it?.isOnline == true })
            AppRun.waitFor { main.selectedDevice?.isOnline }
            row.performLongClick()
            // The box logged the call and refused it.
            assertEquals(false, AppRun.waitFor { box.journal().firstOrNull() }.accepted)
            // The refusal comes back on another thread, so the looper runs for a second before
            // checking that no dialog appeared.
            settle(1000)
            assertTrue(main.supportFragmentManager.fragments.none { it is ConfirmDialogFragment })

            // gone without a word: the call finds nobody
            box.stop(false)
            // With the box stopped, the same call now gets the contacting-the-box dialog.
            row.performLongClick()
            assertTrue(AppRun.texts(dialog(main)).contains(main.getString(R.string.gen_error_contacting_stb)))
        } finally {
            box.stop()
        }
    }
}
