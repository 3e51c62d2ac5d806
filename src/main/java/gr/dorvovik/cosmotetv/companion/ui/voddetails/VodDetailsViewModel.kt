/*
 * Loads three things for one content id: the rental period, recommendations and the full VOD
 * details. Each is a switchMap on vodId, so setVodId with a new id builds a fresh MutableLiveData
 * and fires a new request for every mapping that is observed. A mapping that nobody observes never
 * runs. Details are delivered on the main thread, and the other two on an io thread.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import gr.dorvovik.cosmotetv.companion.epg2.RecommendationsLoader
import gr.dorvovik.cosmotetv.companion.epg2.RecommendationsLoader.RecommendationsErrorHandler
import gr.dorvovik.cosmotetv.companion.epg2.RecommendationsLoader.RecommendationsSubscriber
import gr.dorvovik.cosmotetv.companion.epg2.RentPeriodLoader
import gr.dorvovik.cosmotetv.companion.epg2.RentPeriodLoader.RentalPeriodErrorHandler
import gr.dorvovik.cosmotetv.companion.epg2.RentPeriodLoader.RentalPeriodSubscriber
import gr.dorvovik.cosmotetv.companion.epg2.VodDetailLoader
import gr.dorvovik.cosmotetv.companion.epg2.VodDetailLoader.VodDetailErrorHandler
import gr.dorvovik.cosmotetv.companion.epg2.VodDetailLoader.VodDetailSubscriber
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.request.ContentDetailRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetProductsByContentRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.QueryDynamicRecmFilmRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VodDetailsViewModel(
    private val vodRentalPeriodRepository: RentPeriodLoader,
    private val vodRecommendationsRepository: RecommendationsLoader,
    private val vodRepository: VodDetailLoader)
    : ViewModel() {
    /**
     * This is the single input for all three mappings, and setVodId is its only writer.
     */
    private val vodId = MutableLiveData<Int>()

    val rentalPeriod = Transformations.switchMap(vodId) { id ->
        val result = MutableLiveData<Int>()

        // Because of observeOn(io), RentalPeriodSubscriber fills result off the main thread; the
        // recommendations request below does the same.
        vodRentalPeriodRepository.epgInterface.getProductsByContent(
            GetProductsByContentRequest(
                id, "VIDEO_VOD", 1
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(RentalPeriodSubscriber(result),
                RentalPeriodErrorHandler.instance)

        result
    }

    val recommendedVods = Transformations.switchMap(vodId) { id ->
        val result = MutableLiveData<List<VodListItem>?>()

        vodRecommendationsRepository.epgInterface.queryDynamicRecmFilm(
            QueryDynamicRecmFilmRequest(
                id, 4, 0, 1, null, null, null, 4
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(RecommendationsSubscriber(result),
                RecommendationsErrorHandler.instance)

        result
    }

    val vodDetails = Transformations.switchMap(vodId) { id ->
        val result = MutableLiveData<VodListItem?>()

        // The id is sent as a string here, while the other two requests take the Int. The result
        // is delivered on the main thread, where the activity observes it.
        vodRepository.epgInterface.contentDetail(
            ContentDetailRequest(
                vod = id.toString()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VodDetailSubscriber(result),
                VodDetailErrorHandler.instance)

        result
    }

    fun setVodId(contentId: Int)
    {
        // LiveData re-emits even an equal value, which would rerun all three switchMaps and repeat
        // the requests; the check skips that, for example when onNewIntent brings the same id.
        if (vodId.value == null || vodId.value != contentId)
            vodId.value = contentId
    }
}
