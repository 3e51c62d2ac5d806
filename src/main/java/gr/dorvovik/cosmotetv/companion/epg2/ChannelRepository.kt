package gr.dorvovik.cosmotetv.companion.epg2

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.o
import b.a.d.e_2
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

class ChannelRepository(private val epgInterface: EpgInterface, private val application: Application, val channelDao: ChannelDao) {
    companion object

    /**
     * A null value means not loaded yet. Only handlers set it, so calls made while a load is
     * running start another load.
     */
    var channels: List<Channel>? = null
    var genres: List<Genre>? = null
    var channelsById: Map<Int, Channel>? = null
    var channelsLiveData = o<List<Channel>>()

    fun loadChannels(): LiveData<List<Channel>> {
        if (channels == null) {
            val cachedChannelVersion = com.d.a.a.a_2.a("cachedChannelVersion", null)
            val latestChannelVersion = com.d.a.a.a_2.a("latestChannelVersion", null)
            val cachedChannelNamespace = com.d.a.a.a_2.a("cachedChannelNamespace")
            val latestChannelNamespace = com.d.a.a.a_2.a("latestChannelNamespace")
            // The cache is used only when a cached version exists and both version and namespace
            // match the latest values; anything else downloads.
            if (cachedChannelVersion != null && cachedChannelVersion == latestChannelVersion && cachedChannelNamespace==latestChannelNamespace) {
                if (g.a.a_2.a() > 0) {
                    g.a.a_2.b("Getting channels from cache...")
                }
                channelDao.getChannels()
                        .b(b.a.g.a_2.a())
                        .a(b.a.a.b.a_2.a())
                        .a(CachedChannelsHandler(), CacheFailureHandler())
            } else {
                downloadChannels()
            }
        }
        return channelsLiveData
    }

    fun getChannelsByGenre(addAll: Boolean): LiveData<List<GenreChannels>> {
        // Genres are requested only when the "genreIds" setting exists. Without it, genres stays
        // null and the mapping below yields null rather than an empty list.
        if (genres == null) {
            val genreIds = com.d.a.a.a_2.a("genreIds", null)
            if (genreIds != null) {
                val genreRequest = GetGenreListRequest(genreTypes = genreIds.split(","))

                epgInterface.getGenreList(genreRequest)
                        .b(b.a.g.a_2.a())
                        .a(b.a.a.b.a_2.a())
                        .a(GenreListHandler(), GenreErrorHandler)
            }
        }

        return Transformations.map(loadChannels()) { c ->
            val channels = c as List<Channel>?

            if (channels == null)
                emptyList<GenreChannels>()
            else {
                genres?.map { genre ->
                    GenreChannels(genre, channels.filter { it.genreIds?.contains(genre.genreId.toString()) == true })
                }
                        ?.let {
                            val mutableGenres = it.toMutableList()
                            if (addAll) {
                                // The All entry (id -1, type 7) goes first and holds every
                                // channel.
                                mutableGenres.add(0, GenreChannels(genre = Genre(-1, 7, application.getString(R.string.gen_all)), channels = channels))
                            }
                            mutableGenres
                        }
            }
        }
    }

    inner class GenreListHandler : e_2<GetGenreListResponse> {
        override fun a(getGenreListResponse: GetGenreListResponse) {
            genres = getGenreListResponse.genres
            // Re-posting the current channel list lets the mapping in getChannelsByGenre run again
            // now that genres is set.
            channelsLiveData.b(channelsLiveData.b())
        }
    }

    object GenreErrorHandler : e_2<Throwable> {
        override fun a(t: Throwable) {
            t.printStackTrace()
        }
    }

    object ChannelDownloadErrorHandler : e_2<Throwable> {
        override fun a(t: Throwable) {
            t.printStackTrace()
        }
    }

    inner class CachedChannelsHandler : e_2<List<Channel>> {
        override fun a(channelList: List<Channel>) {
            channels = channelList
            channelsById=channels?.associateBy { it.id }
            channelsLiveData.b(channels)
            // An empty cache is still published before the download replaces it.
            if (channels.isNullOrEmpty()) {
                if (g.a.a_2.a() > 0) {
                    g.a.a_2.c("Cached channels were empty or null. Redownloading...")
                }
                downloadChannels()
            }
        }
    }

    inner class CacheFailureHandler : e_2<Throwable> {
        override fun a(throwable: Throwable) {
            if (g.a.a_2.a() > 0) {
                g.a.a_2.a(throwable, "Could not load channels from cache")
            }
            downloadChannels()
        }
    }

    private fun downloadChannels() {
        if (g.a.a_2.a() > 0) {
            g.a.a_2.b("Downloading channels...")
        }
        val latestNamespace = com.d.a.a.a_2.a("latestChannelNamespace")
        epgInterface.channelList(ChannelListRequest(attributes = latestNamespace.toString()))
                .b(b.a.g.a_2.a())
                .a(b.a.g.a_2.a())
                .a(
                        e_2<ChannelListResponse> {
                            if (g.a.a_2.a() > 0) {
                                g.a.a_2.b("Caching channels...")
                            }
                            // Channel number 100 is left out of both memory and the stored cache.
                            channels = it.channellist?.filter { it.channo != 100 }
                            if (channels != null) {
                                // The table is cleared before saving so stale channels don't
                                // remain. A null channellist leaves the stored rows untouched.
                                this@ChannelRepository.channelDao.clearChannels()
                                this@ChannelRepository.channelDao.saveChannels(channels!!)
                            }
                            channelsById = channels?.associateBy { it.id }
                            channelsLiveData.a(channels)
                            // These are recorded only after a response arrives, so loadChannels
                            // compares them against the latest values on the next run.
                            com.d.a.a.a_2.b("cachedChannelVersion", com.d.a.a.a_2.a("latestChannelVersion", null))
                            com.d.a.a.a_2.a("cachedChannelNamespace",latestNamespace)
                        },
                        ChannelDownloadErrorHandler
                )
    }

    /**
     * Returns null until channels are loaded, or for an unknown id.
     */
    fun getChannelById(id: Int): Channel? {
        return channelsById?.get(id)
    }
}
