/*
 * Performs a guest login to the EPG backend as one chained Rx Single. An EDS lookup gives the EPG
 * host, and authentication gives the session and user group. A first batch sets the profile
 * language and fetches the configuration, the heartbeat and, when cached programme data exists,
 * data versions. A second batch applies the namespace filter and loads the genres. Values from
 * earlier steps are kept in local variables that later steps read, configuration values are saved
 * to Prefs, and the chain runs on the IO scheduler with results delivered on the main thread.
 */
package gr.dorvovik.cosmotetv.companion.epg

import timber.log.Timber
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.extensions.executeBatch
import gr.dorvovik.cosmotetv.companion.models.LoginSuccess
import gr.dorvovik.cosmotetv.companion.models.UpdateInfo
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter
import gr.dorvovik.cosmotetv.companion.models.mem.request.AuthenticateRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetCustomizeConfigRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetDataVersionRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetGenreListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.HeartBitRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.SetGlobalFilterCondRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.AuthenticateResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ExecuteBatchResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetCustomizeConfigResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetDataVersionResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetGenreListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.HeartBitResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.LoginResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface
import gr.dorvovik.cosmotetv.companion.utils.AppConfig
import gr.dorvovik.cosmotetv.companion.utils.EpgSessionInterceptor
import gr.dorvovik.cosmotetv.companion.utils.LanguageSwitcher
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl

/**
 * Registers itself with the session interceptor at construction, so the interceptor holds this
 * controller before any request is made.
 */
class LoginController(
        private val epgInterface: EpgInterface,
        private val sessionInterceptor: EpgSessionInterceptor,
        private val appConfig: AppConfig,
        private val channelRepository: ChannelRepository,
        private val playbillListRepository: PlayBillRepository) {
    init {
        sessionInterceptor.loginController = this
    }

    /**
     * Set to true only at the end of a successful login chain; nothing in this class resets it.
     */
    var loggedIn: Boolean = false

    fun login(): Single<LoginSuccess> {
        // Earlier flatMap steps write these locals and later steps read them; if the response
        // fields are missing, userGroup stays 0 and the others stay null.
        var userGroup = 0
        var sessionId: String? = null
        var extensionInfo: Map<String, String>? = null

        // Logs only when at least one Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.i("EDS Login")
        }
        val request = run {

            epgInterface.edsLogin("guest")
                    .flatMap(Function<LoginResponse, Single<AuthenticateResponse>> {
                        if (Timber.treeCount() > 0) {
                            Timber.i("EDS response")
                        }
                        val url = it.epgUrl
                        // Later requests go through the interceptor's host, so it is set from the
                        // EDS response before authenticating; HttpUrl.parse returns null for a URL
                        // it cannot parse.
                        sessionInterceptor.host = HttpUrl.parse(url)
                        val request1 =
                                AuthenticateRequest(
                                        terminalid = "Remote",
                                        terminaltype = "Remote",
                                        timezone = "UTC+00:00",
                                        userType = AuthenticateRequest.USER_TYPE_GUEST
                                )
                        if (Timber.treeCount() > 0) {
                            Timber.i("Authenticate request")
                        }
                        epgInterface.authenticate(request1)
                    })
                    .flatMap(Function<AuthenticateResponse, Single<ExecuteBatchResponse>> {
                        if (Timber.treeCount() > 0) {
                            Timber.i("Authenticate response")
                        }
                        // A missing user group becomes 0.
                        userGroup = it.usergroup?.toInt() ?: 0
                        sessionId = it.sessionid
                        // The stored language, defaulting to "en", selects the
                        // profile-modification request that is sent first in the batch.
                        val lang = Prefs.getString("pref_language", "en")
                        val request1 = LanguageSwitcher.createModifyProfileRequest(lang)

                        val request2 = GetCustomizeConfigRequest(
                                isFuzzyQuery = 0
                        )
                        val request3 = HeartBitRequest("guest")

                        if (Timber.treeCount() > 0) {
                            Timber.i("Channels with cache start")
                        }
                        // These are the channel IDs already in the local playbill cache; the
                        // data-version request is added only when there are some, so the batch
                        // holds either three or four requests.
                        val channelIDs = playbillListRepository
                                .playBillDao.getChannelIds()
                        if (Timber.treeCount() > 0) {
                            Timber.i("Channels with cache end")
                        }

                        if (Timber.treeCount() > 0) {
                            Timber.i("Batch request")
                        }
                        if (channelIDs.isNotEmpty()) {
                            val request4 = GetDataVersionRequest("PROGRAM", channelIDs.joinToString(","))
                            epgInterface.executeBatch(request1, request2, request3, request4)
                        } else {
                            epgInterface.executeBatch(request1, request2, request3)
                        }
                    })
                    .flatMap(Function<ExecuteBatchResponse, Single<ExecuteBatchResponse>> {
                        if (Timber.treeCount() > 0) {
                            Timber.i("Batch response")
                        }
                        // Indices follow the batch order: 0 is the profile change, 1 the
                        // configuration, 2 the heartbeat, and 3 the data version when four
                        // requests were sent.
                        val customizeConfigResponse = it.getResponse<GetCustomizeConfigResponse>(1)
                        val heartBitResponse = it.getResponse<HeartBitResponse>(2)

                        val getDataVersionResponse = if (it.responseCount == 4) {
                            it.getResponse<GetDataVersionResponse>(3)
                        } else {
                            null
                        }

                        val map = customizeConfigResponse.extensionInfo
                        extensionInfo = map
                        val extensionNameSpace = map?.get("OTE_gID_NameSpace")
                        // The value is read as group,namespace pairs separated by semicolons; for
                        // example "1,10;2,20" with userGroup 2 gives 20, while no matching group
                        // or a missing key gives -1.
                        val nameSpace = if (extensionNameSpace != null)
                            extensionNameSpace
                                    .split(";")
                                    .map { it.split(",") }
                                    .firstOrNull { it[0] == userGroup.toString() }
                                    ?.get(1)?.toInt() ?: -1
                        else
                            -1

                        //contains version as |
                        val channelVersion = heartBitResponse.channelversion.split("|")[0]

                        // The comma-separated genre IDs are stored unchanged and also split to
                        // build the genre-list request; a missing key stores null and sends null
                        // genreIds.
                        val genres = map?.get("OTE_GENRE_CHANNEL")
                        Prefs.putString("genreIds", genres)
                        val genresList = genres?.split(",")
                        Prefs.putInt("latestChannelNamespace", nameSpace)
                        Prefs.putString("latestChannelVersion", channelVersion)
                        Prefs.putString("remote_help_en", map?.get("remote_help_en"))
                        Prefs.putString("remote_help_gr", map?.get("remote_help_gr"))
                        Prefs.putString("settings_terms_en", map?.get("settings_terms_en"))
                        Prefs.putString("settings_terms_gr", map?.get("settings_terms_gr"))
                        Prefs.putString("series_order", map?.get("Series_ORDER"))
                        // Runs only when data versions came back, passing the returned version to
                        // the playbill DAO's invalidateChangedVersions.
                        getDataVersionResponse?.let {
                            if (Timber.treeCount() > 0) {
                                Timber.i("Invalidate cache start")
                            }
                            playbillListRepository.playBillDao.invalidateChangedVersions(it.version)
                            if (Timber.treeCount() > 0) {
                                Timber.i("Invalidate cache end")
                            }

                        }
                        // The namespace found above, or -1, is sent as the global filter in the
                        // second batch together with the genre request.
                        val setGlobalFilterCondRequest = SetGlobalFilterCondRequest(
                                listOf(NamedParameter("NameSpace", nameSpace.toString()))
                        )
                        val getGenreListRequest = GetGenreListRequest(
                                genreIds = genresList
                        )
                        if (Timber.treeCount() > 0) {
                            Timber.i("Batch request")
                        }
                        epgInterface.executeBatch(setGlobalFilterCondRequest, getGenreListRequest)
                    })
                    .flatMap(Function<ExecuteBatchResponse, Single<LoginSuccess>> {
                        if (Timber.treeCount() > 0) {
                            Timber.i("Batch response")
                        }

                        // Index 1 is the genre list, the second request of this batch.
                        val genreListResponse = it.getResponse<GetGenreListResponse>(1)
                        channelRepository.genres = genreListResponse.genres
                        if (Timber.treeCount() > 0) {
                            Timber.i("Finish")
                        }
                        loggedIn = true
                        // sessionId and extensionInfo were captured in earlier steps; the update
                        // info comes from the configuration's extension map.
                        Single.just(LoginSuccess(sessionId = sessionId, updateInfo = parseUpdateInfo(extensionInfo)))
                    })
        }

        // Network and DAO work run on the IO scheduler, and subscribers receive the result or
        // error on the Android main thread.
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }



    companion object {

        /**
         * Builds update info only when the advertised Android version is above 22, and sets the
         * flag when the minimum version is also above 22. For example, version 25 with minimum 20
         * gives info with the flag false, while a missing version key gives null.
         */
        private fun parseUpdateInfo(extensionInfo: Map<String, String>?): UpdateInfo? {
            return try {
                if (extensionInfo == null) return null

                // Missing keys count as 0; a non-numeric value throws NumberFormatException, which
                // is logged and yields null.
                val minVersion = extensionInfo["remote_android_min_version"]?.toInt() ?: 0
                val version = extensionInfo["remote_android_version"]?.toInt() ?: 0
                val url = extensionInfo["remote_upgrade_url_android"]

                if (22 < version) {
                    // A missing upgrade URL becomes an empty string.
                    return UpdateInfo(url ?: "", 22 < minVersion)
                }

                null
            } catch (e: NumberFormatException) {
                Timber.e(e)
                null
            }
        }
    }
}
