/*
 * Shows the schedule of one channel, passed as the "channelData" Parcelable extra, as a pager of
 * day tabs. onCreate puts the channel and its id into the activity-scoped ChannelDetailsViewModel,
 * whose selectedChannelId the day fragments switch on to load their playbills. It then sets the
 * title and wires the pager to the tab layout. onClickFavorite sends the channel number as a live
 * TV favourite to the selected device. In landscape the activity closes itself on resume or after
 * a result with request code 9987.
 */
package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.content.Intent
import android.view.View

import butterknife.ButterKnife

import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.extensions.getHexColor
import gr.dorvovik.cosmotetv.companion.extensions.isLandscape
import gr.dorvovik.cosmotetv.companion.extensions.styleTabLayout
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_LIVE_TV
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.smartremote.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_program_channel.*

class ChannelDetailsActivity : BaseActivity() {

    companion object


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var channelDetailsViewModel: ChannelDetailsViewModel

    private lateinit var channel: Channel

    override fun getLayoutResId() = R.layout.activity_program_channel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)

        // A missing extras bundle or a null channel fails here, because channel is a non-null
        // property.
        channel = intent.extras.getParcelable("channelData")

        channelDetailsViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(ChannelDetailsViewModel::class.java)
        // Set before the pager adapter is created, so the day fragments find the channel and its
        // id when they start observing.
        channelDetailsViewModel.channel = channel
        channelDetailsViewModel.selectedChannelId.value = channel.id

        // The title shows the channel number in the secondary text colour, followed by the name.
        txtTitle.text = HtmlUtils.fromHtml("<font color=\"${getHexColor(R.color.secondaryTextColor)}\">${channel.channo}</font> ${channel.name}")
        vpProgramDays.adapter = ChannelDateAdapter(this, supportFragmentManager)
        vpProgramDays.currentItem = 7
        tlDay.styleTabLayout()
        // Called after the adapter is set so the tabs are built from its pages.
        tlDay.setupWithViewPager(vpProgramDays)


    }

    override fun hasUpButton(): Boolean {
        return true
    }

    fun onClickFavorite() {
        // Nothing is sent unless checkDeviceReady accepts the selected device.
        if (checkDeviceReady(selectedDevice)) {
            selectedDevice?.deviceRemoteControl?.setFavorite(MEDIA_TYPE_LIVE_TV, channel.channo.toString(),
                    defaultUpnpCallback)
        }
    }

    override fun onResume() {
        super.onResume()

        //close the activity when the blur overlay is hidden while in landscape
        if (blurView.visibility != View.VISIBLE && isLandscape()) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9987 && isLandscape()) {
            finish()
        }
    }


}
