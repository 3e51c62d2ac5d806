/*
 * Shows the details of one programme-guide item and its channel, and turns button taps into
 * remote-control commands for the selected set-top box. The screen starts from one of the two
 * companion factories. Given channel and playbill as parcelables, it renders at once. Given only
 * an id, it asks the view model for the playbill, feeds that playbill's channel id back into the
 * view model and waits for the channel. Both paths end in refreshDetails, which fills the views
 * and enables buttons according to whether the item has ended, is airing or lies ahead. Click
 * handlers read the same lateinit channel and playbill fields that are filled before
 * refreshDetails runs.
 */
package gr.dorvovik.cosmotetv.companion.ui.playbilldetails

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Toast

import butterknife.ButterKnife
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.extensions.formatDateTime
import gr.dorvovik.cosmotetv.companion.extensions.getColorStateListCompat
import gr.dorvovik.cosmotetv.companion.extensions.getHexColor
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_CATCH_UP
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_LIVE_TV
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.smartremote.R

import kotlinx.android.synthetic.main.activity_playbill_details.*

import javax.inject.Inject

class PlaybillDetailsActivity : BaseActivity() {

    /**
     * Injected factory, used only on the id path to obtain the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in the id branch of onCreate; PlayBillObserver reads it from there.
     */
    private lateinit var viewModel: PlaybillDetailsViewModel

    /**
     * Filled either from the intent extras or by the observers; refreshDetails and every click
     * handler read both fields.
     */
    private lateinit var channel: Channel
    private lateinit var playbill: PlayBillItem

    // 1 while the episode/series record controls are shown, 0 otherwise
    private var watchControlsVisible = 0

    /**
     * Chains two observers. Each non-null playbill is stored, its channel id is pushed into the
     * view model, and the channel stream is then watched, so details render only once both values
     * exist.
     */
    class PlayBillObserver(private val activity: PlaybillDetailsActivity) : Observer<PlayBillItem?> {

        /**
         * One instance per PlayBillObserver. Observing again with the same observer and owner is
         * ignored by LiveData rather than adding a second registration.
         */
        private val channelObserver = ChannelObserver(this)

        class ChannelObserver(private val observer: PlayBillObserver) : Observer<Channel?> {

            // Null channels are skipped. The playbill is already stored, because this observer is
            // registered only after a playbill arrives.
            override fun onChanged(channel: Channel?) {
                if (channel != null) {
                    observer.activity.channel = channel
                    observer.activity.refreshDetails()
                }
            }
        }

        override fun onChanged(playBill: PlayBillItem?) {
            if (playBill != null) {
                activity.playbill = playBill
                val model = activity.viewModel
                val channelId = activity.playbill.channelId
                // The id is written only when it differs. If the view model already holds channel
                // 5 and the playbill's channelId is 5, nothing is posted to the channelId
                // observers.
                if (model.channelId.value != channelId) {
                    model.channelId.value = channelId
                }
                // Tied to the activity lifecycle, so the registration ends with the screen.
                activity.viewModel.channels.observe(activity, channelObserver)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)

        //if the data are available directly
        if (intent.extras.containsKey(IntentFactory.INTENT_CHANNEL_DATA) && intent.extras.containsKey(IntentFactory.INTENT_PLAYBILL_DATA)) {
            channel = intent.extras.getParcelable(IntentFactory.INTENT_CHANNEL_DATA)
            playbill = intent.extras.getParcelable(IntentFactory.INTENT_PLAYBILL_DATA)
            refreshDetails()
        } else {
            // getInt yields 0 when the id key is absent.
            val playbillId = intent.extras.getInt(IntentFactory.INTENT_PLAYBILL_ID)

            // The view model is scoped to this activity, so it is reused across configuration
            // changes.
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlaybillDetailsViewModel::class.java)

            // As with channelId, an equal id is not posted again, which keeps existing observers
            // from being notified twice.
            if (viewModel.playbillId.value != playbillId) {
                viewModel.playbillId.value = playbillId
            }
            viewModel.playbill.observe(this, PlayBillObserver(this))
        }
    }

    /**
     * Copies the playbill and channel into the views. On the id path it runs again for each
     * non-null channel emission.
     */
    private fun refreshDetails() {
        txtName.text = playbill.name
        ImageLoader
                .with(this)
                .load(playbill.posterUrl)
                .placeholder(R.drawable.ic_placeholder_playbill)
                .error(R.drawable.ic_placeholder_playbill)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(imgPoster)

        // Produces the formatted start day, month, hours and minutes, a dash, and the end hours
        // and minutes. The duration follows as a separate accent-coloured segment, for example
        // 45'.
        val dayMonthHoursMinutes = "${playbill.startTime.formatDateTime(DateFormats.dayMonthHoursMinutesFormatter)} - ${playbill.endTime.formatDateTime(DateFormats.hoursMinutesFormatter)}"
        txtStartTimeEndTimeDuration?.addSegment(dayMonthHoursMinutes)
        txtStartTimeEndTimeDuration?.addColoredSegment("${playbill.durationInMinutes}'", R.color.colorAccent)

        // The channel number is wrapped in a font tag using the secondary text colour, followed by
        // the plain channel name, and rendered as HTML.
        txtChannel.text = HtmlUtils.fromHtml("<font color=\"${getHexColor(R.color.secondaryTextColor)}\">${channel.channo}</font> ${channel.name}")

        // ratingId indexes the rating_images array. When that entry holds no resource,
        // ic_rating_icons_5 is used instead. The TypedArray is recycled after the single lookup.
        val ratings = resources.obtainTypedArray(R.array.rating_images)
        imgRating.setImageResource(ratings.getResourceId(playbill.ratingId, R.drawable.ic_rating_icons_5))
        ratings.recycle()

        if (playbill.seriesId != null) {
            imgSeries.show()
        } else {
            imgSeries.gone()
        }

        txtDecription.text = playbill.description

        updateButtons()
        setupBackButton()

        // Marks the result as OK whenever details have been shown.
        setResult(Activity.RESULT_OK)
    }

    private fun setupBackButton() {
        playbill_details_return_area?.setOnClickListener {
            onBackPressed()
        }
    }

    //check if in the right context we can make a watch setup (replay, schedule or watch)
    private fun updateButtons() {

        // The order of checks matters: ended wins over current, and the else branch covers items
        // that have not started.
        when {
            playbill.hasEnded() -> {
                //update replay tv state and disable watch button
                updateCatchUpState()
                btnWatch.isEnabled = false
                @Suppress("DEPRECATION")
                btnWatch.imageTintList = getColorStateListCompat(R.color.button_disabled_color)
            }
            // Airing now. Catch-up stays usable only with a valid replay, and download is
            // relabelled as a recording.
            playbill.isCurrent() -> {
                //disable catch up without a valid replay, else show the replay dot; the download becomes a recording
                if (!playbill.hasValidReplayTv()) {
                    btnCatchUp.isEnabled = false
                    @Suppress("DEPRECATION")
                    btnCatchUp.imageTintList = getColorStateListCompat(R.color.button_disabled_color)

                } else {
                    imgReplayTvDot.show()
                }

                btnDownload.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_rec_text))
            }
            else -> {
                //handle schedule
                btnCatchUp.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_clock))
                // Future item. Catch-up turns into a reminder clock and download into a recording.
                btnDownload.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_rec_text))
            }
        }

    }

    /**
     * For an ended item without a valid replay, both catch-up and download are disabled, since
     * both act on replay content. With a valid replay, the replay dot is shown instead.
     */
    private fun updateCatchUpState() {
        if (!playbill.hasValidReplayTv()) {
            btnCatchUp.isEnabled = false
            @Suppress("DEPRECATION")
            btnCatchUp.imageTintList = getColorStateListCompat(R.color.button_disabled_color)
            btnDownload.isEnabled = false
            @Suppress("DEPRECATION")
            btnDownload.imageTintList = getColorStateListCompat(R.color.button_disabled_color)

        } else {
            imgReplayTvDot.show()
        }
    }

    /**
     * Does nothing unless checkDeviceReady accepts the selected device. Each action then runs
     * inside withOnlineDevice.
     */
    fun onClickStbControls(view: View) {
        if (!checkDeviceReady(selectedDevice)) return
        when (view.id) {
            R.id.btnCatchUp -> {
                // The catch-up button has two uses: on a scheduled item it sets a reminder,
                // otherwise it plays the playbill.
                if (playbill.isScheduled()) {
                    withOnlineDevice(selectedDevice) { device ->
                        sendReminder(device, playbill)
                    }
                } else {
                    withOnlineDevice(selectedDevice) { device ->
                        playPlaybill(device, playbill)
                    }
                }
            }
            R.id.btnRecordEpisode -> {
                withOnlineDevice(selectedDevice) { device ->
                    record(device, playbill, true)
                }
            }
            R.id.btnRecordSeries -> {
                withOnlineDevice(selectedDevice) { device ->
                    record(device, playbill, false)
                }
            }
            // Download depends on the item's state. An ended item is cached as catch-up media. A
            // series item toggles the episode/series record panel. Any other item records a single
            // episode.
            R.id.btnDownload -> {
                if (playbill.hasEnded()) {
                    withOnlineDevice(selectedDevice) { device ->
                        startDownload(device, playbill)
                    }
                } else if (playbill.seriesId != null) {
                    // Toggle example: the state starts at 0, the first tap shows the panel and
                    // sets 1, and the next tap hides it and sets 0.
                    when (watchControlsVisible) {
                        1 -> {
                            cvWatchControls!!.gone()
                            watchControlsVisible = 0
                        }
                        0 -> {
                            cvWatchControls!!.show()
                            watchControlsVisible = 1
                        }
                    }
                } else {
                    withOnlineDevice(selectedDevice) { device ->
                        record(device, playbill, true)
                    }
                }
            }
            R.id.btnWatch -> {
                withOnlineDevice(selectedDevice) { device ->
                    playChannel(device, channel)
                }
            }
        }
    }

    /**
     * A long press on the poster replays an ended item that has a valid replay, or watches the
     * channel of a current item. It returns false otherwise, so an ended item without a replay is
     * not handled.
     */
    fun onLongClickPoster(): Boolean {
        if (playbill.hasValidReplayTv()) {
            if (playbill.hasEnded()) {
                onClickStbControls(btnCatchUp)
                return true
            }
        }
        if (playbill.isCurrent()) {
            onClickStbControls(btnWatch)
            return true
        }

        return false
    }

    fun onClickBack() {
        onBackPressed()
    }

    /**
     * Requests a live-TV reminder by foreignSn. The toast appears right after the request is
     * issued, without waiting for the callback.
     */
    private fun sendReminder(device: UpnpDevice, item: PlayBillItem) {
        device.deviceRemoteControl?.reminder(MEDIA_TYPE_LIVE_TV, item.foreignSn, defaultUpnpCallback)
        Toast.makeText(applicationContext, "Reminder has been set", Toast.LENGTH_SHORT).show()
    }

    /**
     * Caches the item as catch-up media on the box.
     */
    private fun startDownload(device: UpnpDevice, item: PlayBillItem) {
        device.deviceRemoteControl?.cache(MEDIA_TYPE_CATCH_UP, item.foreignSn, defaultUpnpCallback)
    }

    /**
     * singleEpisode is true for one episode and false for the whole series.
     */
    private fun record(device: UpnpDevice, item: PlayBillItem, singleEpisode: Boolean) {
        device.deviceRemoteControl?.record(MEDIA_TYPE_LIVE_TV, item.foreignSn, singleEpisode, defaultUpnpCallback)
    }

    override fun hasUpButton() = true

    override fun getLayoutResId() = R.layout.activity_playbill_details

    companion object {
        /**
         * The casts select the Parcelable putExtra overload. Supplying both extras makes onCreate
         * take the direct rendering branch.
         */
        fun createIntent(context: Context, channel: Channel, playbill: PlayBillItem): Intent {
            val intent = Intent(context, PlaybillDetailsActivity::class.java)
            intent.putExtra(IntentFactory.INTENT_CHANNEL_DATA, channel as Parcelable)
            intent.putExtra(IntentFactory.INTENT_PLAYBILL_DATA, playbill as Parcelable)
            return intent
        }

        /**
         * Carries only the id, so onCreate loads the playbill and channel through the view model.
         */
        fun createIntentForId(context: Context, playbillId: Int): Intent {
            val intent = Intent(context, PlaybillDetailsActivity::class.java)
            intent.putExtra(IntentFactory.INTENT_PLAYBILL_ID, playbillId)
            return intent
        }
    }

    /**
     * Extra keys shared by the factories and onCreate.
     */
    internal object IntentFactory {
        const val INTENT_PLAYBILL_ID = "playbillId`"
        const val INTENT_CHANNEL_DATA = "channelData"
        const val INTENT_PLAYBILL_DATA = "playbillData"
    }
}
