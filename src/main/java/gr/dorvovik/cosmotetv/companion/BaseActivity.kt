/*
 * Base activity for the app's screens. It wires Dagger injection and a toolbar whose spinner lists
 * paired set-top boxes, kept in step with UpnpDeviceRepository both ways: spinner picks go to
 * selectDevice, and the repository's selectedDevice LiveData moves the spinner and updates
 * selectedDevice. It dims the screen with blurView while a child activity started through
 * launchActivityForResult is open, and clears it when that result returns. EventBus events toggle
 * the pbLoading indicator or show a network-error toast. Remote commands go through
 * withOnlineDevice, which runs checkDeviceReady first and then either shows a
 * ConfirmDialogFragment or vibrates and runs the action; play requests report failures through
 * DefaultUpnpCallback.
 */
package gr.dorvovik.cosmotetv.companion

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import timber.log.Timber

import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import gr.dorvovik.cosmotetv.companion.constants.ApiConstants
import gr.dorvovik.cosmotetv.companion.constants.StorageConstants
import gr.dorvovik.cosmotetv.companion.constants.UiConstants
import gr.dorvovik.cosmotetv.companion.di3.Injectable
import gr.dorvovik.cosmotetv.companion.epg.LoginController
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.extensions.wrapLocale
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_CATCH_UP
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_LIVE_TV
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.devices.DeviceSpinnerAdapter
import gr.dorvovik.cosmotetv.companion.ui.dialog.ConfirmDialogFragment
import gr.dorvovik.cosmotetv.companion.ui.dialog.ConfirmDialogFragment.ConfirmDialogListener
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.EpisodeDetailsActivity
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity
import gr.dorvovik.cosmotetv.smartremote.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.toolbar.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.message.UpnpResponse

import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), HasSupportFragmentInjector, Injectable, ConfirmDialogListener {

    /**
     * Filled by Dagger; like the other lateinit fields, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var upnpDeviceRepository: UpnpDeviceRepository

    @Inject
    lateinit var loginController: LoginController

    /**
     * Created on first use in onCreate and then reused as the single adapter for the toolbar
     * spinner.
     */
    private val deviceSpinnerAdapter by lazy { DeviceSpinnerAdapter(showFriendlyName = true) }

    /**
     * One lazily built callback per activity, shared by playPlaybill and playChannel so their
     * failures surface the same dialog.
     */
    val defaultUpnpCallback: UpnpDevice.DeviceRemoteControl.UpnpCallback by lazy { DefaultUpnpCallback() }

    /**
     * Assigned in onCreate, so calling vibrateFeedback before onCreate would throw.
     */
    private lateinit var vibrator: Vibrator

    /**
     * Blocks repeat launches: launchActivityForResult clears it, and onResume or onNewIntent sets
     * it again, so two quick taps start only one activity.
     */
    private var isReadyForNavigation = true

    /**
     * Local copy of the repository's current device, seeded in onCreate and refreshed by the
     * selectedDevice observer.
     */
    var selectedDevice: UpnpDevice? = null
        set(value) {
            field = value
        }

    /**
     * Layout inflated in onCreate right after the orientation lock is applied.
     */
    abstract fun getLayoutResId(): Int

    /**
     * Read in onCreate; true makes the action bar show the up arrow, handled as back in
     * onOptionsItemSelected.
     */
    open fun hasUpButton(): Boolean = false

    /**
     * Read in onCreateOptionsMenu; false hides the remote control item instead of tinting it.
     */
    open fun hasRemoteControlMenu(): Boolean = true

    open fun hasSearchMenu(): Boolean = false

    companion object {
        /**
         * Bundle key that carries blurView's visibility across recreation.
         */
        private const val BLURRED = "activityIsBlurred"
        /**
         * Request code for launchActivityForResult; only results with this code hide blurView
         * again.
         */
        private const val BLUR_REQUEST_CODE = 9987
        private const val SHOW_SEARCH_EXTRA = "showSearch"
        /**
         * Preference keys; their defaults are the resource language, "unlocked" and true
         * respectively.
         */
        private const val LANGUAGE_PREF = "pref_language"
        private const val ORIENTATION_PREF = "pref_orientation_lock"
        private const val FEEDBACK_PREF = "pref_rc_vibration"
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing null makes it read the stored preference; it runs before setContentView.
        applyOrientationLock(null)
        setContentView(getLayoutResId())

        // plug in the devices toolbar
        toolbar?.apply {
            // Runs only if the layout has a toolbar; without one the spinner is never set up and
            // the pairedDevices observer is never registered.
            setSupportActionBar(this)

            supportActionBar?.apply {
                show()
                if (hasUpButton())
                    setDisplayHomeAsUpEnabled(true)
            }

            spnDevices.adapter = deviceSpinnerAdapter
            spnDevices.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // With a null device list this passes null to the repository.
                    val deviceSelected = deviceSpinnerAdapter.devices?.get(position)
                    upnpDeviceRepository.selectDevice(deviceSelected)
                    deviceSpinnerAdapter.selectedPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Lifecycle-bound observer: each new paired list replaces the adapter's data and
            // redraws the spinner.
            upnpDeviceRepository.pairedDevices.observe(this@BaseActivity, Observer {
                deviceSpinnerAdapter.apply {
                    devices = it
                    notifyDataSetChanged()
                }
            })
        }

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Takes the current value straight away so subclasses see a device before the observer
        // below first fires.
        selectedDevice = upnpDeviceRepository.selectedDevice.value

        // Maps the chosen device to a spinner index by udn. With devices [A, B, C], choosing B
        // gives 1; an unknown udn gives -1, and a null list falls back to 0, so both end on 0.
        upnpDeviceRepository.selectedDevice.observe(this@BaseActivity, Observer { deviceSelected ->
            val deviceIndex = (deviceSpinnerAdapter.devices?.indexOfFirst {
                (it).udn == deviceSelected?.udn
            } ?: 0).let { if (it == -1) 0 else it } // in case the device deleted

            // The spinner lives inside the toolbar, so selection is skipped when the layout has
            // none.
            if (toolbar != null) {
                // Logs only when a Timber tree is planted.
                if (Timber.treeCount() > 0)
                    Timber.i("Selecting new device at $deviceIndex")
                spnDevices.setSelection(deviceIndex)
            }

            selectedDevice = deviceSelected
        })

        // restore the blur status
        if (savedInstanceState?.getBoolean(BLURRED, false) == true) {
            // The blur was visible before recreation, so show it again.
            blurView?.show()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        isReadyForNavigation = true
    }

    override fun onResume() {
        super.onResume()
        isReadyForNavigation = true
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so the MAIN-thread subscribers below never touch views of
        // a stopped activity.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is wrapped only when the stored language differs from the resource language.
        // Because the stored value defaults to the resource language, a missing preference leaves
        // the context unwrapped.
        val lang = newBase.getString(R.string.current_language)
        val cLang = Prefs.getString(LANGUAGE_PREF, lang)

        if (lang != cLang)
            super.attachBaseContext(newBase.wrapLocale(Locale(cLang)))
        else
            super.attachBaseContext(newBase)
    }

    /**
     * EventBus sends by event class: UiConstants shows pbLoading, ApiConstants hides it,
     * StorageConstants shows a network-error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UiConstants) {
        pbLoading?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ApiConstants) {
        pbLoading?.gone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StorageConstants) {
        Toast.makeText(this, R.string.gen_error_network_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Does nothing while a previous launch is still pending. Otherwise it starts the activity
     * under BLUR_REQUEST_CODE and shows the blur, which onActivityResult later removes.
     */
    fun launchActivityForResult(intent: Intent) {
        if (isReadyForNavigation) {
            isReadyForNavigation = false
            startActivityForResult(intent, BLUR_REQUEST_CODE)
            blurView?.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores whether the blur is currently visible so onCreate can restore it.
        outState.putBoolean(BLURRED, blurView?.visibility == View.VISIBLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            BLUR_REQUEST_CODE -> blurView?.gone()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)

        // tint the remote control menu item
        menu.findItem(R.id.menuRemoteControl).also {
            if (hasRemoteControlMenu()) {
                // The icon is wrapped so DrawableCompat tinting also works on older API levels;
                // the search item below is handled the same way.
                val wrapped: Drawable = DrawableCompat.wrap(it.icon)
                DrawableCompat.setTint(wrapped, ContextCompat.getColor(this, R.color.tintColor))
                it.icon = wrapped
            } else it.isVisible = false
        }

        // tint the search menu item
        menu.findItem(R.id.menuSearch).also {
            if (hasSearchMenu()) {
                val wrapped: Drawable = DrawableCompat.wrap(it.icon)
                DrawableCompat.setTint(wrapped, ContextCompat.getColor(this, R.color.tintColor))
                it.icon = wrapped
            } else it.isVisible = false
        }

        return true
    }

    /**
     * The listed activities are never orientation-locked. A non-null setting takes precedence over
     * the stored preference. "landscape" and "portrait" map to sensor-based locks, and any other
     * value, including the default "unlocked", maps to unspecified.
     */
    fun applyOrientationLock(setting: String?) {
        // we should not set the constrain to the exceptional activities
        if (this is WelcomeScreenActivity || this is PlaybillDetailsActivity
            || this is EpisodeDetailsActivity
        ) {
            return
        }

        requestedOrientation = when (setting ?: Prefs.getString(ORIENTATION_PREF, "unlocked")) {
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menuRemoteControl -> {
                startRemoteControl(false)
                true
            }
            R.id.menuSearch -> {
                // Opens MainActivity with the search extra set to true.
                Intent(this, MainActivity::class.java).also {
                    it.putExtra(SHOW_SEARCH_EXTRA, true)
                    startActivity(it)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Open the remote control activity.
     */
    fun startRemoteControl(openInNumbers: Boolean) {
        startActivity(RemoteControlActivity.createIntent(this, openInNumbers))
    }

    /**
     * Perform a pre-flight check on the provided PVR box to make sure it is online and paired.
     *
     * @return True if we are good to go, false otherwise.
     */
    fun checkDeviceReady(upnpDevice: UpnpDevice?): Boolean {
        // no box
        if (upnpDevice == null) {
            val btnConfirm = resources.getString(R.string.gen_error_add_device_first)
            showErrorDialog(
                btnConfirm,
                resources.getString(R.string.gen_error_confirm),
                resources.getString(R.string.gen_error_cancel),
                0,
                0,
                1
            )
            return false
        }

        // box is not responding
        if (!upnpDevice.isOnline) {
            showErrorDialog(
                resources.getString(R.string.gen_error_contacting_stb),
                resources.getString(R.string.gen_ok),
                null,
                1,
                1,
                1
            )
            return false
        }

        // box is not paired
        if (!upnpDevice.isPaired) {
            showErrorDialog(
                "Device ${upnpDevice.friendlyName} is not paired",
                resources.getString(R.string.gen_ok),
                null,
                1,
                1,
                1
            )
            return false
        }

        vibrateFeedback()
        return true
    }

    /**
     * Show generic error dialogs to the user.
     */
    fun showErrorDialog(
        bodyTxt: String, leftTxt: String, rightTxt: String?, errorCode: Int,
        rightTag: Int, containerTag: Int
    ) {
        // No dialog is added once the activity is finishing.
        if (!isFinishing) {
            ConfirmDialogFragment
                .show(
                    javaClass.simpleName,
                    supportFragmentManager,
                    resources.getString(R.string.gen_error),
                    bodyTxt,
                    leftTxt,
                    rightTxt,
                    errorCode,
                    rightTag,
                    containerTag
                )
        }
    }

    /**
     * Code 0 opens STB setup, code 1 just lets the dialog close, and any other code finishes the
     * activity.
     */
    override fun onLeftButtonClicked(errorCode: Int) {
        when (errorCode) {
            0 -> {
                startActivity(SetupStbActivity.createIntent(this))
            }
            1 -> {
            }
            else -> {
                if (errorCode == 2)
                    finish()
                finish()
            }
        }
    }

    /**
     * Code 0 does nothing here; any other code finishes the activity.
     */
    override fun onRightButtonClicked(errorCode: Int) {
        when (errorCode) {
            0 -> {
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Only code 0 finishes the activity; taps with other codes are ignored.
     */
    override fun onContainerClicked(errorCode: Int) {
        when (errorCode) {
            0 -> {
                finish()
            }
        }
    }

    /**
     * Tell the chosen PVR box to play the supplied playbill.
     */
    fun playPlaybill(device: UpnpDevice, playBillItem: PlayBillItem) {
        // Sends a catch-up play for the item's foreignSn; nothing is sent when the device has no
        // remote control.
        device.deviceRemoteControl?.play(MEDIA_TYPE_CATCH_UP, playBillItem.foreignSn, defaultUpnpCallback)
    }

    /**
     * Tell the chosen PVR box to play the supplied channel.
     */
    fun playChannel(device: UpnpDevice, channel: Channel) {
        // Live TV is addressed by channel number as text, so channo 5 is sent as "5".
        device.deviceRemoteControl?.play(MEDIA_TYPE_LIVE_TV, channel.channo.toString(), defaultUpnpCallback)
    }

    /**
     * Perform final checks of the PVR box before performing an operation on it.
     */
    fun withOnlineDevice(upnpDevice: UpnpDevice?, block: (UpnpDevice) -> Unit) {
        // The block runs only after every check passes, and a null device makes checkDeviceReady
        // return false, so the assertion below is never reached with null.
        if (checkDeviceReady(upnpDevice)) {
            // there is a device selected and it is ready
            block(upnpDevice!!)
        }
    }

    /**
     * Play some feedback vibration as a global approval signal.
     */
    fun vibrateFeedback() {
        // Vibration is on unless the preference was explicitly turned off.
        if (!Prefs.getBoolean(FEEDBACK_PREF, true))
            return

        // A 75 ms pulse: API 26 and later use VibrationEffect, older versions use the
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(75, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(75)
        }
    }

    /**
     * A generic callback for error handling.
     */
    private inner class DefaultUpnpCallback : UpnpDevice.DeviceRemoteControl.UpnpCallback {

        override fun onSuccess(invocation: ActionInvocation<*>) {
        }

        override fun onFailure(invocation: ActionInvocation<*>, operation: UpnpResponse?, defaultMsg: String) {
            // Responses with status 500 are dropped silently. Any other failure, including a null
            // response, is logged and shown as the "contacting STB" dialog.
            if (operation?.statusCode == 500)
                return

            if (Timber.treeCount() > 0)
                Timber.i("$operation")

            showErrorDialog(
                resources.getString(R.string.gen_error_contacting_stb),
                resources.getString(R.string.gen_ok),
                null,
                1,
                1,
                1
            )
        }
    }
}
