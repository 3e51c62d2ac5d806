/*
 * Serves playbills for channel/day pairs through LiveData, filling gaps in the local cache with
 * one batched server call. loadPlaybills asks the DAO for an entry per request and downloads only
 * the entries whose playbills are null. It fills those entries in place, posts the whole list,
 * then stores the new items and versions. The work runs on the RxJava io scheduler, so results
 * arrive through postValue, and EventBus events bracket each load.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import timber.log.Timber
import gr.dorvovik.cosmotetv.companion.constants.ApiConstants
import gr.dorvovik.cosmotetv.companion.constants.UiConstants
import gr.dorvovik.cosmotetv.companion.db.PlayBillDao
import gr.dorvovik.cosmotetv.companion.extensions.endOfDay
import gr.dorvovik.cosmotetv.companion.extensions.executeBatch
import gr.dorvovik.cosmotetv.companion.extensions.startOfDay
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion
import gr.dorvovik.cosmotetv.companion.models.mem.node.SpecifiedAttributes
import gr.dorvovik.cosmotetv.companion.models.mem.request.PlayBillListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.PlayBillListResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.concurrent.Callable

class PlayBillRepository(internal val epgInterface: EpgInterface,
                         val playBillDao: PlayBillDao,
                         internal val channelRepository: ChannelRepository) {

    /**
     * Key for one channel on one calendar day; equals and hashCode use both fields, so two
     * requests for the same channel and day compare equal.
     */
    class PlaybillRequestForChannelDate(val channelId: Int, val day: LocalDate) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PlaybillRequestForChannelDate && channelId == other.channelId && day == other.day
        }

        override fun hashCode(): Int {
            var result = channelId
            result = 31 * result + day.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlaybillRequestForChannelDate(channelId=$channelId, day=$day)"
        }
    }

    /**
     * Pairs a request with its playbills. Null playbills marks a cache miss, and loadPlaybills
     * fills it in place after download, so the list posted to callers holds these same objects.
     */
    class PlaybillResponseForChannelDate(val request: PlaybillRequestForChannelDate, var playbills: List<PlayBillItem>?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PlaybillResponseForChannelDate && request == other.request && playbills == other.playbills
        }

        override fun hashCode(): Int {
            var result = request.hashCode()
            result = 31 * result + (playbills?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PlaybillResponseForChannelDate(request=$request, playbills=$playbills)"
        }
    }

    /**
     * Both objects are posted on the default EventBus to bracket a load, and the same instances
     * are reused on every call.
     */
    private val downloadStartedEvent = UiConstants()
    private val downloadFinishedEvent = ApiConstants()

    /**
     * Attached as properties to every PlayBillListRequest built in loadPlaybills.
     */
    private val playbillProperties = listOf(
            SpecifiedAttributes("playbill", listOf(

                    "id",
                    "name",
                    "genres",
                    "channelid",
                    "starttime",
                    "endtime",
                    "tvodStatus",
                    "ratingid",
                    "seriesID",
                    "extensionInfo",
                    "introduce",
                    "foreignsn",
                    "picture"

            ), null))

    /**
     * Returns at once with an empty MutableLiveData. Its value is posted at most once from a
     * background thread: either the cached list as is, or the same list after the downloaded
     * playbills have been filled in.
     */
    fun loadPlaybills(playbills: List<PlaybillRequestForChannelDate>): LiveData<List<PlaybillResponseForChannelDate>> {

        EventBus.getDefault().post(downloadStartedEvent)

        val mldPlaybills = MutableLiveData<List<PlaybillResponseForChannelDate>>()

        val observable = Single.fromCallable(Callable<Unit> {

            val cached = playBillDao.getChannelPlaybills(playbills)

            // Only null marks a miss, so an entry cached with an empty list is not downloaded
            // again.
            val uncachedResponses = cached.filter { it.playbills == null }

            if (uncachedResponses.isNotEmpty()) {

                if (Timber.treeCount() > 0) Timber.i("Downloading playbills for $uncachedResponses")

                val requests = uncachedResponses.map {

                    // The day is turned into a zoned time in the device zone, and the request's
                    // begin and end times are derived from it.
                    val today = it.request.day.atStartOfDay(ZoneId.systemDefault())

                    PlayBillListRequest(
                            channelid = it.request.channelId.toString(),
                            begintime = today.startOfDay(),
                            endtime   = today.endOfDay()).also { request -> request.properties = playbillProperties }

                }

                // If the batch call throws, the Callable returns here: nothing is cached, cached
                // is passed on with the uncached entries still null and downloadFinishedEvent is sent.
                val response = try {
                    epgInterface.executeBatch(*requests.toTypedArray()).blockingGet()
                } catch(e: Exception) {
                    e.printStackTrace()
                    mldPlaybills.postValue(cached)
                    EventBus.getDefault().post(downloadFinishedEvent)
                    return@Callable
                }

                EventBus.getDefault().post(downloadStartedEvent)

                if (Timber.treeCount() > 0) Timber.i("Building playbill lists for caching")

                // build the model objects for the downloaded channels, hand them to the caller
                // through the live data and store them afterwards

                val batchedResponses = response.allResponses as List<PlayBillListResponse>

                // Response i is matched to uncachedResponses[i] by position, so responses must
                // come back in request order and count.
                batchedResponses.forEachIndexed { index, playBillListResponse ->

                    val responseVersion = playBillListResponse.playbillVersion.joinToString(",") { it.date }

                    // Each item is tagged with the response's version dates joined by commas. A
                    // response without a playbill list leaves playbills null, so that entry still
                    // looks uncached in the posted list and adds nothing to the store.
                    uncachedResponses[index].playbills = playBillListResponse.playbilllist?.map {

                        it.toPlayBillItem(
                                responseVersion,
                                channelRepository.getChannelById(it.channelid)?.recordlength)

                    }

                }

                // dispatch the cached playbills to the caller
                mldPlaybills.postValue(cached)

                // collect playbills and versions for storing
                val playbills = ArrayList<PlayBillItem>()
                val versions  = ArrayList<PlayBillVersion>()

                // Versions are collected from every response, including responses that carried no
                // playbills.
                batchedResponses.forEachIndexed { index, batchedResponse ->
                    uncachedResponses[index].playbills?.also { playbills.addAll(it) }
                    versions.addAll(batchedResponse.playbillVersion)
                }

                if (Timber.treeCount() > 0) Timber.i("Caching playbills")

                // Storing happens after the post, so callers receive downloaded data before the
                // cache writes finish; versions are written after the items.
                playBillDao.insertPlayBills(playbills)

                if (Timber.treeCount() > 0) Timber.i("Playbill caching finished")

                playBillDao.insertPlayBillVersions(versions)

                if (Timber.treeCount() > 0) Timber.i("Playbill version caching finished")

            } else {
                mldPlaybills.postValue(cached)
            }

            // Reached on both the cached-only path and the download path; the failure path posts
            // this event itself before returning.
            EventBus.getDefault().post(downloadFinishedEvent)

        })

        // subscribe() starts the Callable on an io thread. The returned Disposable is dropped, so
        // nothing here can cancel a load once it has started.
        observable.subscribeOn(Schedulers.io())
                .subscribe()

        return mldPlaybills

    }

}
