/*
 * Shows one VOD item's details and sends commands for it to a UPnP device. newInstance packs the
 * item into the arguments, and onActivityCreated reads it back. That method then fills the views
 * and loads the poster. It also observes the view model's rental period and recommended items and
 * fades the recommendations list in as it scrolls into view. The Download, Favorite, Watch and
 * trailer controls use the stored vod, so they only work after onActivityCreated has run.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.util.DiffUtil
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.Unbinder

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository
import gr.dorvovik.cosmotetv.companion.extensions.formatDateTime
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.isPortrait
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_TRAILER
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice.DeviceRemoteControl.Companion.MEDIA_TYPE_VOD
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.companion.views.VodItemView
import gr.dorvovik.cosmotetv.smartremote.R

import javax.inject.Inject

import kotlin.math.max

import kotlinx.android.synthetic.main.fragment_vod_details.*

import timber.log.Timber

class VodDetailsFragment : BaseUpnpFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: UpnpDeviceRepository

    companion object {

        fun newInstance(vod: VodListItem): VodDetailsFragment {

            return VodDetailsFragment().apply {

                arguments = Bundle().apply {
                    // This key must match the one read in onActivityCreated.
                    putParcelable("vodData", vod)
                }
            }
        }
    }

    /**
     * Set in onActivityCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vod: VodListItem

    private lateinit var vodDetailsViewModel: VodDetailsViewModel

    /**
     * Computed once, on first access from the scroll listener, and then kept. It does not follow
     * later changes in the content height. It is only used in the log message.
     */
    private val svMaxScroll: Int by lazy {
        svVodDetails.getChildAt(0).measuredHeight
    }

    /**
     * Kept so that onDestroyView can release the ButterKnife bindings made for this view.
     */
    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_vod_details, container, false).apply {
            unbinder = ButterKnife.bind(this@VodDetailsFragment, this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Fails fast when the fragment was not created through newInstance or the arguments lack
        // the item.
        vod = arguments?.getParcelable<VodListItem>("vodData")
                ?: throw IllegalArgumentException("You must supply a vod")

        vodDetailsViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodDetailsViewModel::class.java)

        // The id reaches the view model before its rentalPeriod and recommendedVods LiveData are
        // observed below.
        vodDetailsViewModel.setVodId(vod.id)

        txtName.text = vod.name

        if (vod.isHd)
            imgHd.show()
        else
            imgHd.gone()

        if (vod.isDolbyDigital)
            imgDolbyDigital.show()
        else
            imgDolbyDigital.gone()

        if (vod.hasTrailer)
            txtTrailer.show()
        else
            txtTrailer.gone()

        val imageUrl: String?
        val placeholderId: Int
        // Portrait shows the landscape ad image and landscape the portrait poster. The placeholder
        // shape follows the same choice.
        if (isPortrait) {
            imageUrl = vod.adImageUrl
            placeholderId = R.drawable.ic_placeholder_vod_landscape
        } else {
            imageUrl = vod.posterImageUrl
            placeholderId = R.drawable.ic_placeholder_vod_portrait
        }

        ImageLoader.with(this)
                .load(imageUrl)
                .placeholder(placeholderId)
                .error(placeholderId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(imgPoster)

        // Metadata segments are appended in the order genre, year, languages, duration and then
        // price, skipping null ones. A duration of 95 gives "95'".
        vod.genre?.let {
            txtMetadata.addSegment(it)
        }
        vod.year?.let {
            txtMetadata.addSegment(it.toString())
        }
        vod.humanReadableLanguages?.let {
            txtMetadata.addSegment(it)
        }
        vod.durationInMinutes?.let {
            txtMetadata.addSegment("$it'")
        }
        if (!vod.isFreeVod) {
            vod.price?.let {
                // Uses the default locale, so a price of 4.5 gives "4.50 €" or "4,50 €" depending
                // on its decimal separator.
                txtMetadata.addSegment(String.format("%.2f €", it))
            }

            // The rental period is only observed for paid items. Free items never display it.
            vodDetailsViewModel.rentalPeriod.observe(this, Observer { rentalPeriod ->
                txtRentalPeriodValue.text = getString(R.string.vod_rental_period_value, rentalPeriod)
            })
        } else {

            txtRentalPeriod.gone()

            txtRentalPeriodValue.gone()

            // The value view is hidden too, but its start constraint is still rewritten, which
            // changes how dependent views are laid out.
            val layoutParams = txtRentalPeriodValue.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToEnd = 0
            txtRentalPeriodValue.layoutParams = layoutParams
        }
        // Deferred until after layout. The safe call covers the view being gone by the time the
        // runnable runs.
        txtMetadata.post { txtMetadata?.ellipsizePos = 0 }

        resources.obtainTypedArray(R.array.rating_images).run {
            // The rating picks its icon by index from the rating_images array and falls back to
            // ic_rating_icons_5 when that entry has no resource. The array is recycled right after
            // use.
            imgRating.setImageResource(getResourceId(vod.rating, R.drawable.ic_rating_icons_5)).apply {
                recycle()
            }
        }

        txtAvailableUntilValue.text = vod.endTime.formatDateTime(DateFormats.dayMonthYearFormatter)

        // Both the director label and its value are hidden when the director is null or blank. The
        // text is still set when it is non-null.
        if (vod.director.isNullOrBlank()) {
            txtDirector.gone()
            txtDirectorValue.gone()
        }

        vod.director?.let {
            txtDirectorValue.text = it
        }

        if (vod.actors.isNullOrBlank()) {
            txtActors.gone()
            txtActorsValue.gone()
        }

        vod.actors?.let {
            txtActorsValue.text = it
        }

        vod.description?.let {
            txtDecription.text = it
        }

        val glm = GridLayoutManager(context, 4).apply {

            orientation = GridLayoutManager.VERTICAL
        }

        lstRecommendedVods.layoutManager = glm

        // Throws if the fragment is not attached to a context.
        val portrait = context!!.isPortrait()

        // Item views follow the device orientation. Clicking a recommended item opens a new
        // details activity for it.
        val adapter = VodDetailsListAdapter(if (portrait) VodItemView.VOD_ORIENTATION_PORTRAIT else VodItemView.VOD_ORIENTATION_LANDSCAPE, ArrayList(), { item ->
            startActivity(VodDetailsActivity.createIntent(context!!, item))
        })

        lstRecommendedVods.adapter = adapter

        vodDetailsViewModel.recommendedVods.observe(this, Observer { newVods ->

            newVods?.let {

                // Compares the old and new lists without move detection. The items are swapped in
                // before the updates are dispatched, so the adapter rebinds from the new list.
                val diffCallback = VodListItem.VodListItemDiffCallback(adapter.items, it)
                val diffResult = DiffUtil.calculateDiff(diffCallback, false)
                adapter.items = it
                diffResult.dispatchUpdatesTo(adapter)
            }
        })

        // Runs after layout so that the list width is known.
        lstRecommendedVods.post {
            val dividerParams = dividerRecommendations.layoutParams
            // Width is (list width − 4 spans × item padding × 2) / 4. For example, a 1000px list
            // with 10px padding gives (1000 − 80) / 4 = 230px.
            dividerParams.width = ((lstRecommendedVods.width
                    - (glm.spanCount * resources.getDimensionPixelSize(R.dimen.vod_item_padding) * 2)) / 4)
            dividerRecommendations.layoutParams = dividerParams
        }

        // Fade the recommendations in as they scroll into view
        svVodDetails.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, oldY ->

            if (Timber.treeCount() > 0) {

                // The string is only built when at least one Timber tree is planted.
                Timber.i("maxScroll: $svMaxScroll, scrollY: $y, oldScrollY: $oldY, scrollY + width: ${y + svVodDetails.height}, RV Y: ${lstRecommendedVods.y}")
            }

            // Alpha is the share of the list that lies above the viewport's bottom edge, floored
            // at 0.4. For example, with scrollY 400, viewport 800, list top 900 and list height
            // 500: (1200 − 900) / 500 = 0.6. With scrollY 200 the ratio is 0.2, so it is raised to
            // 0.4.
            lstRecommendedVods.alpha = max(0.4f, (y + svVodDetails.height - lstRecommendedVods.y) / lstRecommendedVods.height)
        })
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Releases the ButterKnife bindings after the base class has torn down the view.
        unbinder?.unbind()
    }

    /**
     * Does nothing unless connectToDevice succeeds. Otherwise it maps the clicked view's id to a
     * remote command for this item's id, and each command reports through getUpnpCallback(). Ids
     * that are not listed are ignored.
     */
    fun onClickStbControls(view: View) {

        val device = getDevice()

        if (!connectToDevice(device)) {

            return
        }

        when (view.id) {

            R.id.btnDownload -> {

                device?.deviceRemoteControl?.cache(MEDIA_TYPE_VOD, vod.id.toString(), getUpnpCallback())
            }
            R.id.btnFavorite -> {

                device?.deviceRemoteControl?.setFavorite(MEDIA_TYPE_VOD, vod.id.toString(), getUpnpCallback())
            }
            R.id.btnWatch -> {

                device?.deviceRemoteControl?.play(MEDIA_TYPE_VOD, vod.id.toString(), getUpnpCallback())

                // The remote control opens on its numbers page only for a non-null price of 0 or
                // more.
                if (vod.price != null && vod.price!! > -1) {

                    startRemoteControl(true)
                }
            }
            R.id.txtTrailer -> {

                device?.deviceRemoteControl?.play(MEDIA_TYPE_TRAILER, vod.id.toString(), getUpnpCallback())
            }
        }
    }

    /**
     * A long press on the poster acts like the Watch button. Returning true consumes the event.
     */
    fun onLongClickPoster(): Boolean {

        onClickStbControls(btnWatch)

        return true
    }
}
