/*
 * Shows one video-on-demand episode passed in through the launching intent and lets the user send
 * it to the selected set-top box. onCreate reads the item and fills the name, badges, poster,
 * metadata segments, rating image, availability date, director, actors and description, then sets
 * the result to OK. The favorite, download and watch buttons go through onClickStbControls, which
 * checks the selected device and sends the matching remote-control call with the episode's id. A
 * long press on the poster takes the same path as the watch button. vod is set in onCreate, and
 * every click handler reads it.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails.series

import android.app.Activity
import android.os.Bundle
import android.view.View

import butterknife.ButterKnife

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.extensions.formatDateTime
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_VOD
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.smartremote.R
import kotlinx.android.synthetic.main.fragment_episode_details.*

class EpisodeDetailsActivity : BaseActivity() {
    private lateinit var vod: VodListItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! throw when the intent has no extras or has no parcelable under INTENT_VOD_DATA,
        // so callers must always supply it.
        vod = intent.extras!!.getParcelable(INTENT_VOD_DATA)!!
        ButterKnife.bind(this)

        txtName.text = vod.name

        if (vod.isHd) {
            imgHd.show()
        } else {
            imgHd.gone()
        }

        if (vod.isDolbyDigital) {
            imgDolbyDigital.show()
        } else {
            imgDolbyDigital.gone()
        }
        ImageLoader.with(this)
            .load(vod.adImageUrl)
            .placeholder(R.drawable.ic_placeholder_vod_landscape)
            .error(R.drawable.ic_placeholder_vod_landscape)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(imgPoster)

        // Each field that is present adds a segment, in this order; a duration of 45 becomes 45'.
        if (vod.genre != null) txtMetadata.addSegment(vod.genre!!)
        if (vod.year != null) txtMetadata.addSegment(vod.year.toString())
        if (vod.humanReadableLanguages != null) txtMetadata.addSegment(vod.humanReadableLanguages!!)
        if (vod.durationInMinutes != null) txtMetadata.addSegment("${vod.durationInMinutes.toString()}'")

        // The rating is used as an index into rating_images; getResourceId falls back to
        // ic_rating_icons_5 when that entry holds no resource, and recycle releases the typed
        // array.
        val rateImages = resources.obtainTypedArray(R.array.rating_images)
        imgRating.setImageResource(rateImages.getResourceId(vod.rating, R.drawable.ic_rating_icons_5))
        rateImages.recycle()

        txtAvailableUntilValue.text = vod.endTime.formatDateTime(DateFormats.dayMonthYearFormatter)

        // The labels are hidden only when the director is null or blank; a blank but non-null
        // value is still written below into the hidden view.
        if (vod.director == null || vod.director!!.isBlank()) {
            txtDirector.gone()
            txtDirectorValue.gone()
        }

        vod.director?.let {
            txtDirectorValue.text = it
        }

        if (vod.actors == null || vod.actors!!.isBlank()) {
            txtActors.gone()
            txtActorsValue.gone()
        }

        vod.actors?.let {
            txtActorsValue.text = it
        }

        vod.description?.let {
            txtDecription.text = it
        }

        // Set before any interaction, so the caller gets RESULT_OK when the screen is closed with
        // back.
        setResult(Activity.RESULT_OK)
        // The safe call skips the listener when the layout has no such view.
        series_details_return_area?.setOnClickListener(
            BackClickListener(
                this@EpisodeDetailsActivity
            )
        )
    }

    private class BackClickListener internal constructor(private val activity: EpisodeDetailsActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.onBackPressed()
        }
    }


    fun onClickStbControls(view: View) {
        val selectedDevice = selectedDevice
        // Returns without sending anything when checkDeviceReady rejects the device; view ids
        // other than these three do nothing.
        if (!checkDeviceReady(selectedDevice)) return
        when (view.id) {
            R.id.btnFavorite -> selectedDevice?.deviceRemoteControl?.setFavorite(
                MEDIA_TYPE_VOD,
                vod.id.toString(),
                defaultUpnpCallback
            )

            R.id.btnDownload -> selectedDevice?.deviceRemoteControl?.cache(
                MEDIA_TYPE_VOD,
                vod.id.toString(),
                defaultUpnpCallback
            )

            R.id.btnWatch -> selectedDevice?.deviceRemoteControl?.play(
                MEDIA_TYPE_VOD,
                vod.id.toString(),
                defaultUpnpCallback
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_episode_details
    }

    override fun hasUpButton(): Boolean {
        return true
    }

    fun onClickBack() {
        onBackPressed()
    }

    // Returns true so the long press is consumed.
    fun onLongClickPoster(): Boolean {
        onClickStbControls(btnWatch)
        return true
    }

    companion object {
        /**
         * Key under which the launching intent must carry the parcelable VodListItem.
         */
        const val INTENT_VOD_DATA = "vodData"
    }
}
