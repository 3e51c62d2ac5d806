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

class LanguageSwitcher(
        private val epgInterface: EpgInterface,
        private val channelRepository: ChannelRepository,
        private val playbillListRepository: PlayBillRepository,
        private val categoryListRepository: CategoryRepository) {
    /**
     * The profile change and the genre request go in one batch. On success, cached channels,
     * playbills and categories are dropped. On error, the caches are left as they are.
     */
    fun switchLanguage(newLanguage: String) {
        val modifyProfileRequest = createModifyProfileRequest(newLanguage)
        // When no genres are cached, this is null and the request carries genres = null.
        val genresToSubscribe = channelRepository.genres?.map { it.genreId.toString() }
        val getGenreListRequest = GetGenreListRequest(genres = genresToSubscribe)
        executeBatch(epgInterface, modifyProfileRequest, getGenreListRequest)
                .subscribeOn(b.a.g.a_2.a())
                .observeOn(b.a.g.a_2.a())
                .subscribe({
                    // Index 1 is the genre list request of the batch
                    channelRepository.genres = (it.getResponse(1) as GetGenreListResponse).genres
                    channelRepository.channelDao.deleteAll()
                    channelRepository.channels = null
                    channelRepository.channelsById = null
                    // Observers still attached to the old LiveData instance receive no further
                    // updates.
                    channelRepository.channelsLiveData = MutableLiveData()
                    playbillListRepository.playBillDao.deleteAll()
                    categoryListRepository.categoryListLiveDataMap2.clear()

                }, ErrorPrinter)
    }

    companion object LanguageSwitcherCompanion {
        private val languageCodes = mapOf("el" to 1, "en" to 2)

        fun createModifyProfileRequest(newLanguage: String): ModifyProfileRequest {
            // Unrecognised languages fall back to 2, the same as "en".
            val languageCode = languageCodes[newLanguage] ?: 2
            return ModifyProfileRequest(
                    userId = "guest",
                    accountType = "Admin",
                    languageId = languageCode
            )
        }
    }
}
