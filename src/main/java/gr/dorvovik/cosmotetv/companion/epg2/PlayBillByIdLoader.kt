/*
 * Loads a single playbill by id into a LiveData; call blocks, so it is meant to run off the main
 * thread. The local DAO is tried first, and only on a miss is the server asked.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.MutableLiveData
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.request.ContentDetailRequest
import java.util.concurrent.Callable

class PlayBillByIdLoader(private val repository: PlayBillRepository, private val id: Int, private val liveData: MutableLiveData<PlayBillItem>) : Callable<Unit> {
    override fun call() {

        val playbill = repository.playBillDao.getPlayBill(id)

        if (playbill != null) {
            liveData.postValue(playbill)
        } else {

            val request = ContentDetailRequest(playbill = id.toString())

            repository.epgInterface.contentDetail(request).blockingGet().also { detailResponse ->

                val detail = detailResponse.playbilllist?.firstOrNull()

                // An empty or null playbill list posts nothing, so observers keep their previous
                // value.
                detail?.also { found ->
                    liveData.postValue(found.toPlayBillItem(null, repository.channelRepository.getChannelById(found.channelid)?.recordlength))
                }

            }

        }

    }
}
