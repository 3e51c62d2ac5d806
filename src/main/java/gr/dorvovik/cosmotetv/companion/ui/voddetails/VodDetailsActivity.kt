/*
 * Shows details for one VOD item, either straight from a VodListItem passed in the intent or by
 * loading it by content id through VodDetailsViewModel and waiting for the result. Both paths end
 * in showVodFragment, which picks the series fragment or the single-title fragment. New intents go
 * through the same handling. A recreated activity only re-subscribes if its id load had not yet
 * produced details.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.extensions.replaceFragment
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject

class VodDetailsActivity : BaseActivity() {
    override fun hasUpButton() = true

    override fun getLayoutResId() = R.layout.activity_vod_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh start reads the intent; on recreation the fragment manager restores the
        // fragment that was already shown.
        if (savedInstanceState == null) handleIntent(intent) else {
            // A load still pending at recreation has shown no fragment yet, so it is observed again.
            vodDetailsViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VodDetailsViewModel::class.java)
            if (vodDetailsViewModel.vodDetails.value == null) observeVodDetails()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    private lateinit var vodDetailsViewModel: VodDetailsViewModel

    private fun observeVodDetails() {
        // Guards against registering twice, for example when onNewIntent brings a second content
        // id; the one observer still receives details for later ids because vodDetails is a
        // switchMap.
        if (vodDetailsViewModel.vodDetails.hasObservers()) return

        vodDetailsViewModel.vodDetails.observe(this, Observer { details ->
            if (details != null) {
                showVodFragment(details)
            }
        })
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun handleIntent(intent: Intent?) {
        val vod: VodListItem? = intent?.extras?.getParcelable("vodData")

        if (vod != null) {
            showVodFragment(vod)
            return
        }

        // Bundle.getInt returns 0 when the key is absent, so extras without vodId request content
        // 0.
        intent?.extras?.let { data ->
            val contentId = data.getInt("vodId")

            vodDetailsViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VodDetailsViewModel::class.java)

            vodDetailsViewModel.setVodId(contentId)

            observeVodDetails()
        }
    }

    private fun showVodFragment(item: VodListItem) {
        val fragment = if (item.isSeries) {
            val seriesOrderStr: String = Prefs.getString("series_order", "")

            // The pref holds comma-separated category ids: with "12,40" and parentCategoryId "40",
            // the episodes are reversed.
            val seriesSet: List<String> = seriesOrderStr.split(",")
            val isSeriesOrdered = seriesSet.contains(item.parentCategoryId)

            SeriesDetailsFragment.newInstance(item, reverseEpisodes = isSeriesOrdered)
        } else {
            VodDetailsFragment.newInstance(item)
        }

        supportFragmentManager.replaceFragment(fragment)
    }

    companion object {
        /**
         * The two extra keys match what handleIntent reads: vodData is checked first, and vodId
         * only if vodData is missing.
         */
        fun createIntent(context: Context, vod: VodListItem): Intent = Intent(context, VodDetailsActivity::class.java)
            .putExtra("vodData", vod)

        fun createIntent(context: Context, contentId: Int): Intent =
            Intent(context, VodDetailsActivity::class.java)
                .putExtra("vodId", contentId)
    }
}
