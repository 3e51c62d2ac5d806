/*
 * Shows one row per genre, each holding its own nested channel list driven by a
 * PlayingNowChannelAdapter that gets the genre's channels and the shared playbill map on every
 * bind. Every nested list takes row views from the single RecycledViewPool held here, so channel
 * rows scrolled out of one genre can be reused in another. Item taps and fetch requests pass
 * straight through to the callbacks given to the nested adapters.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate
import gr.dorvovik.cosmotetv.companion.models.GenreChannels
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.smartremote.R

class PlayingNowGenreAdapter(
    private val showNext: Boolean,
    private val itemListener: (PlayBillItem, Channel, Boolean, Boolean) -> Unit,
    private val fetchMoreListener: (PlaybillRequestForChannelDate) -> Unit
) : ChannelListAdapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every nested channel list created in onCreateViewHolder.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playing_now_genre, parent, false)
        return GenreViewHolder(view, pool, showNext, this.itemListener, this.fetchMoreListener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val wrapper = viewHolder as GenreViewHolder

        val genreChannels = genres?.get(i)
        // Without a genre list the holder keeps whatever it showed before.
        if (genreChannels == null)
            return

        wrapper.genreName.text = genreChannels.genre.genreName
        wrapper.channelCount.text = genreChannels.channels.size.toString()

        // The setters only store references, so notifyDataSetChanged is needed for the nested list
        // to redraw with this genre's channels.
        wrapper.channelAdapter.setPlayBills(playBills)
        wrapper.channelAdapter.setChannels(genreChannels.channels)
        wrapper.channelAdapter.notifyDataSetChanged()
    }


    override fun getItemCount(): Int = this.genres?.size ?: 0

    override fun getItemId(position: Int): Long {
        return this.genres?.get(position)?.genre?.genreId?.toLong() ?: RecyclerView.NO_ID
    }

    override fun setChannels(channels: List<*>?) {
        // For this adapter the list holds the genre groups
        @Suppress("UNCHECKED_CAST")
        genres = channels as List<GenreChannels>?
    }

    override fun setPlayBills(playBills: SparseArray<ArrayList<PlayBillItem>>?) {
        this.playBills = playBills
    }

    class GenreViewHolder(
        view: View,
        pool: RecyclerView.RecycledViewPool,
        showNext: Boolean,
        listener: (PlayBillItem, Channel, Boolean, Boolean) -> Unit,
        fetchMoreDataListener: (PlaybillRequestForChannelDate) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        val genreName: TextView = view.findViewById(ViewIds.txtGenreName)
        val channelCount: TextView = view.findViewById(ViewIds.txtChannelCount)
        private val channelList: RecyclerView = view.findViewById(ViewIds.lstChannels)
        /**
         * Created once per holder and reused across binds; each bind swaps in another genre's
         * channels.
         */
        val channelAdapter: PlayingNowChannelAdapter = PlayingNowChannelAdapter(showNext, listener, fetchMoreDataListener)

        init {
            channelList.setHasFixedSize(true)
            channelAdapter.setHasStableIds(true)
            channelList.setRecycledViewPool(pool)
            // The list's layout manager must already be a LinearLayoutManager, or this cast
            // throws.
            val layoutManager = channelList.layoutManager as LinearLayoutManager
            // When a nested list is detached, its rows go back to the shared pool.
            layoutManager.recycleChildrenOnDetach = true
            channelList.adapter = channelAdapter
        }
    }


    private var genres: List<GenreChannels>? = null

    /**
     * Handed unchanged to each nested adapter on bind; keyed by channel id.
     */
    private var playBills: SparseArray<ArrayList<PlayBillItem>>? = null

}
