/*
 * Displays one series' details and its episode list, taking the series item and a reverse flag
 * from the arguments written by newInstance. Once the view exists, onActivityCreated fills the
 * header from the item, sets up the episode list and hands the series id to
 * SeriesDetailsViewModel, whose episodes LiveData feeds the adapter. onClickStbControls sends
 * download or favorite commands for the series to the connected device.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails.series

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_VOD
import gr.dorvovik.cosmotetv.companion.views.MultipleStringsTextView
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds
import javax.inject.Inject

class SeriesDetailsFragment : BaseUpnpFragment() {

    private lateinit var seriesDetailsViewModel: SeriesDetailsViewModel

    /**
     * Set in onActivityCreated; reading it earlier, for example from onClickStbControls, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vod: VodListItem
    private var reverseEpisodes: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val root = inflater.inflate(R.layout.fragment_series_details, container, false)
            unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both keys must match those written by newInstance; a missing series item aborts with an
        // exception instead of showing an empty screen.
        vod = arguments?.getParcelable<VodListItem>("vodData") ?: throw IllegalArgumentException("You must supply a vod")
        reverseEpisodes = arguments?.getBoolean("reverseEpisodes", false) ?: false

        seriesDetailsViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesDetailsViewModel::class.java)

        val vodId = vod.id
        // Setting even the same id again would make switchMap start a new request, so when the
        // ViewModel, which outlives configuration changes, already holds this id its loaded
        // episodes are kept.
        if (seriesDetailsViewModel.vodId.value == null || seriesDetailsViewModel.vodId.value != vodId) {
            seriesDetailsViewModel.vodId.value = vodId
        }

        view!!.findViewById<TextView>(ViewIds.txtName)!!.text = vod.name

        if (vod.isHd) {
            this.view!!.findViewById<ImageView>(ViewIds.imgHd)!!.show()
        } else {
            this.view!!.findViewById<ImageView>(ViewIds.imgHd)!!.gone()
        }

        if (vod.isDolbyDigital) {
            this.view!!.findViewById<ImageView>(ViewIds.imgDolbyDigital)!!.show()
        } else {
            this.view!!.findViewById<ImageView>(ViewIds.imgDolbyDigital)!!.gone()
        }

        // Segments are appended in the order genre, year, languages; any null field is skipped,
        // and the year passes through toInt() so only its integer form is shown.
        vod.genre?.let { this.view!!.findViewById<MultipleStringsTextView>(ViewIds.txtMetadata)!!.addSegment(it) }
        vod.year?.let { this.view!!.findViewById<MultipleStringsTextView>(ViewIds.txtMetadata)!!.addSegment(it.toInt().toString()) }
        vod.humanReadableLanguages?.let { this.view!!.findViewById<MultipleStringsTextView>(ViewIds.txtMetadata)!!.addSegment(it) }


        // The rating is an index into rating_images, so a rating of 2 picks the third drawable; an
        // entry holding no resource falls back to ic_rating_icons_5.
        val typedArray = resources.obtainTypedArray(R.array.rating_images)
        view!!.findViewById<ImageView>(ViewIds.imgRating)!!.setImageResource(
            typedArray.getResourceId(vod.rating, R.drawable.ic_rating_icons_5)
        )
        typedArray.recycle()


        // Both the label and the value are hidden when there are no actors; a blank value is still
        // set below but stays hidden.
        if (vod.actors.isNullOrBlank()) {
            view!!.findViewById<TextView>(ViewIds.txtActors)!!.gone()
            view!!.findViewById<TextView>(ViewIds.txtActorsValue)!!.gone()
        }

        vod.actors?.let {
            view!!.findViewById<TextView>(ViewIds.txtActorsValue)!!.text = it
        }

        vod.description?.let {
            view!!.findViewById<TextView>(ViewIds.txtDecription)!!.text = it
        }

        // The span count is set to 1 after construction, so portrait gets one vertical column and
        // landscape a horizontal row.
        val layoutManager = if (isPortrait)
            GridLayoutManager(context, 2).apply { spanCount = 1 }
        else
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        view!!.findViewById<RecyclerView>(ViewIds.lstEpisodes)!!.layoutManager = layoutManager

        // The reverse flag doubles as hideEpisodeNumber, so a reversed list shows no episode
        // numbers. A tap passes the tapped episode to EpisodeDetailsActivity under the same
        // vodData key.
        val adapter = EpisodeListAdapter(reverseEpisodes) {
            val intent = Intent(context!!, EpisodeDetailsActivity::class.java).apply {
                putExtra("vodData", it)
            }

            startActivity(intent)
        }

        view!!.findViewById<RecyclerView>(ViewIds.lstEpisodes)!!.adapter = adapter

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed; this
        // observer becoming active is also what makes switchMap start the episode request.
        seriesDetailsViewModel.episodes.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                if(reverseEpisodes)
                    // reversed() returns a new list, so the ViewModel's list keeps its original
                    // order.
                    adapter.items = it.reversed()
                else
                    adapter.items = it

                // Announces every delivered episode as inserted at the top, for example 8 episodes
                // as positions 0 to 7.
                adapter.notifyItemRangeInserted(0, it.size)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unbinder?.unbind()
    }

    fun onClickStbControls(view: View) {
        val device = this@SeriesDetailsFragment.getDevice()
        // Stops when connectToDevice reports failure; only the download and favorite buttons send
        // a command, each with the series id as text and the VOD media type.
        if (!connectToDevice(device))
            return

        when (view.id) {
            R.id.btnDownload -> {
                device?.deviceRemoteControl?.cache(MEDIA_TYPE_VOD, vod.id.toString(),getUpnpCallback())
            }
            R.id.btnFavorite -> {
                device?.deviceRemoteControl?.setFavorite(MEDIA_TYPE_VOD, vod.id.toString(),getUpnpCallback())
            }
        }
    }

    companion object {
        fun newInstance(seriesVod: VodListItem, reverseEpisodes: Boolean): SeriesDetailsFragment {
            return SeriesDetailsFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable("vodData", seriesVod)
                    this.putBoolean("reverseEpisodes", reverseEpisodes)
                }
            }

        }
    }
}
