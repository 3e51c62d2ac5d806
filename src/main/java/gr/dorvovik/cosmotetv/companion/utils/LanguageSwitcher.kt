/*
 * Switches the profile language on the server and then empties local EPG caches so they reload in
 * the new language. switchLanguage sends a profile change and a genre list request as one batch on
 * the IO scheduler. On success it stores the returned genres and resets channel, playbill and
 * category state; on error it only prints the stack trace. Nothing is returned, so callers cannot
 * tell when the reset has finished.
 */
package gr.dorvovik.cosmotetv.companion.utils

import android.arch.lifecycle.MutableLiveData
import gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.extensions.executeBatch
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetGenreListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.ModifyProfileRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetGenreListResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface
import io.reactivex.schedulers.Schedulers

class LanguageSwitcher(
        private val epgInterface: EpgInterface,
        private val channelRepository: ChannelRepository,
        private val playbillListRepository: PlayBillRepository,
        private val categoryListRepository: CategoryRepository) {
    fun switchLanguage(newLanguage: String) {
        val modifyProfileRequest = createModifyProfileRequest(newLanguage)
        // When no genres are cached, this is null and the request carries genreIds = null.
        val genresToSubscribe = channelRepository.genres?.map { it.genreId.toString() }
        val getGenreListRequest = GetGenreListRequest(genreIds = genresToSubscribe)
        // The genre list request must stay second in the batch, since the response is read at
        // index 1 below.
        epgInterface.executeBatch(modifyProfileRequest, getGenreListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // Index 1 is the genre list request of the batch
                    channelRepository.genres = it.getResponse<GetGenreListResponse>(1).genres
                    // This runs on an IO thread; observers of the old channelsLiveData get no
                    // further updates once it is replaced.
                    channelRepository.channelDao.clearChannels()
                    channelRepository.channels = null
                    channelRepository.channelsById = null
                    channelRepository.channelsLiveData = MutableLiveData()
                    playbillListRepository.playBillDao.resetCache()
                    categoryListRepository.categoryListLiveDataMap.clear()

                }, ErrorPrinter)
    }

    companion object LanguageSwitcherCompanion {
        private val languageCodes = mapOf("el" to 1, "en" to 2)

        fun createModifyProfileRequest(newLanguage: String): ModifyProfileRequest {
            // Unknown codes fall back to 2, the same as "en"; e.g. "el" gives 1 and "fr" gives 2.
            val languageCode = languageCodes[newLanguage] ?: 2
            return ModifyProfileRequest(
                    id = "guest",
                    name = "Admin",
                    lang = languageCode
            )
        }
    }
}
