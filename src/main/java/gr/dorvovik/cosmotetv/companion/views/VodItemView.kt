/*
 * Builds a VOD list card in code by inflating its own layout. It shows the name, genre and
 * duration, HD and Dolby Digital badges, and a poster loaded through ImageLoader. The orientation,
 * read from the VodView styleable or the constructor default, picks the poster's aspect ratio, its
 * image URL and its placeholder. Both setOrientation and setVodItem end in loadPoster, and a
 * pending orientation change makes that load wait for layout.
 */
package gr.dorvovik.cosmotetv.companion.views

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds
import java.util.HashMap

class VodItemView constructor(context: Context, defaultOrientation: Int) : ConstraintLayout(context, null, 0) {

    private var vodItem: VodListItem? = null
    private var orientation: Int = 0
    private var needsReload: Boolean = false
    /**
     * Stays false until onFinishInflate finishes, so the first setOrientation applies even when
     * the value is unchanged.
     */
    private var inflated: Boolean = false
    private var viewCache: HashMap<Int, View?>? = null

    init {
        context.theme.obtainStyledAttributes(null, R.styleable.VodView, 0, 0).apply {
            try {
                orientation = getInt(0, defaultOrientation)
            }
            finally {
                recycle()
            }
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.item_vod, this)
        // Called directly because this view is built in code rather than inflated from XML. It
        // applies the initial orientation, hides the trailing separator and loads the poster.
        onFinishInflate()
    }

    fun setOrientation(newOrientation: Int) {
        // Once inflated, a repeat of the current orientation is skipped. A value other than the
        // two constants keeps the old aspect ratio but still reloads the poster.
        if (inflated && newOrientation == orientation) return

        orientation = newOrientation
        // Makes the next loadPoster call waitForLayout() on its target; loadPoster always clears it
        // afterwards.
        needsReload = true

        val params = (findCachedView(ViewIds.imgPoster) as ImageView).layoutParams as ConstraintLayout.LayoutParams
        when (newOrientation) {
            VOD_ORIENTATION_LANDSCAPE -> {
                params.dimensionRatio = this.context.getString(R.string.aspect_ratio_vod_landscape_h)
            }
            VOD_ORIENTATION_PORTRAIT -> {
                params.dimensionRatio = this.context.getString(R.string.aspect_ratio_vod_portrait_h)
            }
        }
        (findCachedView(ViewIds.imgPoster) as ImageView).layoutParams = params
        loadPoster()
    }

    fun setVodItem(item: VodListItem?) {
        this.vodItem = item
        if (item != null) {
            (findCachedView(ViewIds.txtName) as TextView).text = item.name

            (findCachedView(ViewIds.txtGenreDuration) as MultipleStringsTextView?)?.apply {
                clearSegments()
                item.genre?.let { this.addSegment(it) }
                // Duration gets a minute mark, so 95 becomes "95'". A null genre or duration adds
                // no segment.
                item.durationInMinutes?.let { this.addSegment("$it'") }
            }


            (findCachedView(ViewIds.imgHd) as ImageView?)?.apply {
                if (item.isHd) visibility = View.VISIBLE
                else visibility = View.GONE
            }

            (findCachedView(ViewIds.imgDolbyDigital) as ImageView?)?.apply {
                if (item.isDolbyDigital) visibility = View.VISIBLE
                else visibility = View.GONE
            }
        }
        else {
            (findCachedView(ViewIds.txtName) as TextView).text = "..."
            (findCachedView(ViewIds.txtGenreDuration) as MultipleStringsTextView?)?.setText("")
            (findCachedView(ViewIds.imgHd) as ImageView?)?.visibility = View.GONE
            (findCachedView(ViewIds.imgDolbyDigital) as ImageView?)?.visibility = View.GONE
        }

        // Also runs for a null item, loading a null URL with the orientation's placeholder as both
        // placeholder and error image.
        loadPoster()
    }

    private fun loadPoster() {
        val imageUrl: String?
        val placeholderResId: Int
        // Landscape uses the ad image; portrait and any other value use the poster image.
        if (orientation == VOD_ORIENTATION_LANDSCAPE) {
            imageUrl = vodItem?.adImageUrl
            placeholderResId = R.drawable.ic_placeholder_vod_landscape
        }
        else {
            imageUrl = vodItem?.posterImageUrl
            placeholderResId = R.drawable.ic_placeholder_vod_portrait
        }

        val target = ImageLoader.with(this)
                .load(imageUrl)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(findCachedView(ViewIds.imgPoster) as ImageView)
        // After an orientation change, the target waits for a layout pass, so the image is sized
        // to the poster's new aspect ratio rather than its old bounds.
        if (needsReload) {
            target.waitForLayout()
        }
        needsReload = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOrientation(orientation)

        // Hack to not show the last | separator
        (findCachedView(ViewIds.txtGenreDuration) as MultipleStringsTextView?)?.apply {
            showLastPipe = false
        }
        inflated = true
    }

    /**
     * Caches findViewById results by id. A lookup that returned null is stored as null and
     * repeated on the next call.
     */
    private fun findCachedView(id: Int): View? {
        if(viewCache == null)
            viewCache = HashMap<Int, View?>()
        // retrieve the cached view
        var v = viewCache!![id]
        if (v == null) {
            // if it's null, find it and put it in the cache
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    companion object {

        /**
         * Values compared against both the styleable value and setOrientation's argument.
         */
        const val VOD_ORIENTATION_LANDSCAPE = 0
        const val VOD_ORIENTATION_PORTRAIT = 1

    }

}
