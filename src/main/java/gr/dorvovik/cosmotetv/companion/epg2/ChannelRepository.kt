/*
 * Keeps the channel list in memory, filled either from a local DAO cache or from the network.
 * loadChannels compares cached and latest version and namespace markers stored in Prefs; if they
 * all match it reads the DAO, otherwise downloadChannels fetches, stores the list and records the
 * cached markers. Both paths set channels, channelsById and channelsLiveData. getChannelsByGenre
 * fetches genres once and maps the channel LiveData into per-genre groups, re-emitting when genres
 * arrive. getChannelById returns null until a load has completed.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.MutableLiveData
import timber.log.Timber
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.db.ChannelDao
import gr.dorvovik.cosmotetv.companion.models.GenreChannels
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre
import gr.dorvovik.cosmotetv.companion.models.mem.request.ChannelListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetGenreListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.ChannelListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetGenreListResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface
import gr.dorvovik.cosmotetv.smartremote.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ChannelRepository(private val epgInterface: EpgInterface, private val application: Application, val channelDao: ChannelDao) {
    companion object

    /**
     * Volatile because downloadChannels writes it on an io thread while other methods read it on
     * the main thread.
     */
    @Volatile
    var channels: List<Channel>? = null
    /**
     * Written only in GenreListHandler, which runs on the main thread.
     */
    var genres: List<Genre>? = null
    @Volatile
    var channelsById: Map<Int, Channel>? = null
    /**
     * The same instance is returned by every loadChannels call, so all observers share one stream.
     */
    var channelsLiveData = MutableLiveData<List<Channel>>()

    fun loadChannels(): LiveData<List<Channel>> {
        // Nothing new is started once channels are set; callers get the existing LiveData.
        if (channels == null) {
            val cachedChannelVersion = Prefs.getString("cachedChannelVersion", null)
            val latestChannelVersion = Prefs.getString("latestChannelVersion", null)
            val cachedChannelNamespace = Prefs.getInt("cachedChannelNamespace", 0)
            val latestChannelNamespace = Prefs.getInt("latestChannelNamespace", 0)
            // The cache is used only when both versions are present and equal and the namespaces
            // match; a missing cached version always forces a download.
            if (cachedChannelVersion != null && cachedChannelVersion == latestChannelVersion && cachedChannelNamespace==latestChannelNamespace) {
                if (Timber.treeCount() > 0) {
                    Timber.i("Getting channels from cache...")
                }
                // The DAO read runs on io and the handler runs on the main thread because it sets
                // LiveData.value directly.
                channelDao.getChannels()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CachedChannelsHandler(), CacheFailureHandler())
            } else {
                downloadChannels()
            }
        }
        return channelsLiveData
    }

    fun getChannelsByGenre(addAll: Boolean): LiveData<List<GenreChannels>> {
        if (genres == null) {
            // Genre ids are stored as one comma-separated string; without it genres stay null.
            val genreIds = Prefs.getString("genreIds", null)
            if (genreIds != null) {
                val genreRequest = GetGenreListRequest(genreIds = genreIds.split(","))

                epgInterface.getGenreList(genreRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(GenreListHandler(), GenreErrorHandler)
            }
        }

        // Each call returns a new mapped LiveData that reruns this block on every channel
        // emission.
        return Transformations.map(loadChannels()) { channels ->

            if (channels == null)
                emptyList<GenreChannels>()
            else {
                // While genres are still null this yields null rather than an empty list.
                genres?.map { genre ->
                    GenreChannels(genre, channels.filter { it.genreIds?.contains(genre.genreId.toString()) == true })
                }
                        ?.let {
                            val mutableGenres = it.toMutableList()
                            if (addAll) {
                                // With addAll, a synthetic genre with id -1 holding every channel
                                // goes first.
                                mutableGenres.add(0, GenreChannels(genre = Genre(-1, 7, application.getString(R.string.gen_all)), channels = channels))
                            }
                            mutableGenres
                        }
            }
        }
    }

    inner class GenreListHandler : Consumer<GetGenreListResponse> {
        override fun accept(getGenreListResponse: GetGenreListResponse) {
            genres = getGenreListResponse.genres
            // Re-setting the current value makes every mapped LiveData rerun, now with genres
            // available.
            channelsLiveData.value = channelsLiveData.value
        }
    }

    object GenreErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    object ChannelDownloadErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    inner class CachedChannelsHandler : Consumer<List<Channel>> {
        override fun accept(channelList: List<Channel>) {
            channels = channelList
            channelsById=channels?.associateBy { it.id }
            channelsLiveData.value = channels
            // The possibly empty list is published first, then a download is started to replace
            // it.
            if (channels.isNullOrEmpty()) {
                if (Timber.treeCount() > 0) {
                    Timber.w("Cached channels were empty or null. Redownloading...")
                }
                downloadChannels()
            }
        }
    }

    inner class CacheFailureHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            if (Timber.treeCount() > 0) {
                Timber.e(throwable, "Could not load channels from cache")
            }
            // Any cache failure falls back to the network.
            downloadChannels()
        }
    }

    private fun downloadChannels() {
        if (Timber.treeCount() > 0) {
            Timber.i("Downloading channels...")
        }
        // Read once so the namespace requested is the same one recorded as cached on success.
        val latestNamespace = Prefs.getInt("latestChannelNamespace", 0)
        epgInterface.channelList(ChannelListRequest(channelNamespace = latestNamespace.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        Consumer<ChannelListResponse> {
                            if (Timber.treeCount() > 0) {
                                Timber.i("Caching channels...")
                            }
                            // Channels whose channo is 100 are dropped before caching and
                            // publishing.
                            channels = it.channellist?.filter { it.channo != 100 }
                            if (channels != null) {
                                // Clearing before saving leaves the cache holding only the newest
                                // list.
                                this@ChannelRepository.channelDao.clearChannels()
                                this@ChannelRepository.channelDao.saveChannels(channels!!)
                            }
                            channelsById = channels?.associateBy { it.id }
                            channelsLiveData.postValue(channels)
                            // Copying latest into cached marks the DAO as current, so the next
                            // cold loadChannels reads from it.
                            Prefs.putString("cachedChannelVersion", Prefs.getString("latestChannelVersion", null))
                            Prefs.putInt("cachedChannelNamespace",latestNamespace)
                        },
                        ChannelDownloadErrorHandler
                )
    }

    fun getChannelById(id: Int): Channel? {
        // Null when no load has completed yet or the id is unknown.
        return channelsById?.get(id)
    }
}
