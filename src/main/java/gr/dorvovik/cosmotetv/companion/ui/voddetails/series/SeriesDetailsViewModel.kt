/*
 * Loads the episodes of a series whenever vodId receives a value and exposes them as LiveData for
 * the details screen.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails.series

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import gr.dorvovik.cosmotetv.companion.epg2.SitcomListRepository
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.request.SitcomListRequest
import io.reactivex.schedulers.Schedulers

class SeriesDetailsViewModel(private val episodeListRepository: SitcomListRepository) : ViewModel() {

    val vodId = MutableLiveData<Int>()

    /**
     * Each new id builds a fresh LiveData and starts a sitcomList request on an io thread; results
     * is handed to SitcomListCallback, while an error is only printed and leaves that LiveData
     * without a value. No request runs until episodes has an active observer.
     */
    val episodes: LiveData<List<VodListItem>> = Transformations.switchMap(vodId) { vodId ->
        val results = MutableLiveData<List<VodListItem>>()
        episodeListRepository.epgInterface
                .sitcomList(SitcomListRequest(vodid = vodId.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        SitcomListRepository.SitcomListCallback(results),
                        { it.printStackTrace() }
                )
        results
    }

}
