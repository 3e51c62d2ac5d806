/*
 * Binds one row per channel showing either the programme airing now or, when showNext is set, the
 * one after it. The programmes come from playbill lists keyed by channel id. setChannels and
 * setPlayBills only store the data; onBindViewHolder finds the current item, asks
 * fetchMoreListener for another day when the needed item is missing, and stores the chosen item
 * and channel as view tags. The click handlers built in onCreateViewHolder read those tags back
 * and report the choice to itemListener, so a row reacts to taps only once it is bound with an
 * item.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate
import gr.dorvovik.cosmotetv.companion.extensions.formatWithDefaultZone
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.isLandscape
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.companion.views.MultipleStringsTextView
import gr.dorvovik.cosmotetv.smartremote.R
import timber.log.Timber
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * itemListener gets the item, its channel and two flags: (true, false) to watch live, (false,
 * true) for replay, and (false, false) for a plain tap on the row.
 */
class PlayingNowChannelAdapter(
    private val showNext: Boolean,
    private val itemListener: (PlayBillItem, Channel, Boolean, Boolean) -> Unit,
    private val fetchMoreListener: (PlaybillRequestForChannelDate) -> Unit) : ChannelListAdapter<RecyclerView.ViewHolder>() {

    internal var channels: List<Channel>? = null
    /**
     * Playbill lists keyed by channel id; the entry right after the current one is what next mode
     * shows.
     */
    internal var playBills: SparseArray<ArrayList<PlayBillItem>>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playing_now_channel, parent, false)
        // The holder's startsIn flag is showNext and its genre flag is whether the screen is
        // landscape, so genres appear only in landscape.
        val wrapper = ChannelViewHolder(view, showNext, parent.context.isLandscape())
        val listener = View.OnClickListener {
            // Tags are rewritten on every bind; when a row has no item the tag is null and the tap
            // is ignored.
            val item = view.getTag(R.id.playbill) as? PlayBillItem ?: return@OnClickListener
            val chan = view.getTag(R.id.channel) as? Channel ?: return@OnClickListener
            when (it.id) {
                R.id.btnWatch -> {
                    // Items with usable replay let the user pick live or replay in a popup;
                    // otherwise the watch button goes straight to live.
                    if (item.hasValidReplayTv()) {
                        val onResult: (watchLive: Boolean, watchReplay: Boolean) -> Unit = { watchLive, watchReplay ->
                            if (watchLive)
                                itemListener.invoke(item, chan, true, false)
                            else if (watchReplay)
                                itemListener.invoke(item, chan, false, true)
                        }
                        val popup = WatchReplayLivePopup(parent.context, onResult)
                        val loc = IntArray(2)
                        view.getLocationOnScreen(loc)
                        // Anchors the popup inside the row's top-right corner in screen
                        // coordinates: a row at x 0 and 1080 wide, a 400-wide popup and 16 padding
                        // give x 664, with y the row top plus 16.
                        popup.showAtLocation(view, Gravity.START or Gravity.TOP, loc[0] + view.width - popup.width - popup.edgePadding, loc[1] + popup.edgePadding)
                        // Posted to the popup view's queue, so it runs after showAtLocation has
                        // returned.
                        popup.popupView.post(WatchReplayLivePopup.HideRunnable(popup))
                    } else {
                        itemListener.invoke(item, chan, true, false)
                    }
                }
                // A tap on the row itself reports neither live nor replay.
                R.id.itemChannelPlaybill -> itemListener.invoke(item, chan, false, false)
            }
        }
        view.setOnClickListener(listener)
        // A long press goes to live without the popup; when the row has no item it returns false,
        // leaving the press unconsumed.
        view.setOnLongClickListener {
            val item = view.getTag(R.id.playbill) as? PlayBillItem ?: return@setOnLongClickListener false
            val chan = view.getTag(R.id.channel) as? Channel ?: return@setOnLongClickListener false

            itemListener?.invoke(item, chan, true, false)
            true
        }
        // Shares the row's listener, which tells the two apart by the clicked view's id.
        wrapper.watchButton.setOnClickListener(listener)

        return wrapper
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val wrapper = viewHolder as ChannelViewHolder

        var item: PlayBillItem? = null
        val channel = channels?.get(i)
        if (channel != null) {
            // No list for the channel requests today's playbills; a list lacking the needed item
            // goes through requestPlayBills; otherwise the current or next item is shown.
            val playbills = playBills?.get(channel.id)
            if (playbills != null) {
                val idx = playbills.indexOfFirst {
                    it.isCurrent()
                }
                if (idx >= 0) {
                    if (!showNext) {
                        item = playbills[idx]
                    } else if (idx + 1 <= playbills.lastIndex) {
                        item = playbills[idx + 1]
                    } else {
                        requestPlayBills(channel.id, playbills)
                    }
                } else {
                    requestPlayBills(channel.id, playbills)
                }
            } else {
                // The row stays on the placeholder until new data arrives and the adapter is bound
                // again.
                val day = LocalDate.now()
                fetchMoreListener(PlaybillRequestForChannelDate(channel.id, day))
            }

            // Bind the item data to the view holder
            ImageLoader.with(wrapper.channelLogo.context).load(channel.channelImage)
                .placeholder(R.drawable.ic_placeholder_channel)
                .error(R.drawable.ic_placeholder_channel)
                .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .fitCenter().into(wrapper.channelLogo)

            ImageLoader.with(wrapper.posterImage.context).load(item?.posterUrl)
                .placeholder(R.drawable.ic_placeholder_playbill)
                .error(R.drawable.ic_placeholder_playbill)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter().into(wrapper.posterImage)

            // Set even when item is null, so a reused holder never keeps the previous row's
            // programme for the click handlers.
            wrapper.rootView.setTag(R.id.playbill, item)
            wrapper.rootView.setTag(R.id.channel, channel)

            if (item != null) {
                wrapper.name.text = item.name
                wrapper.genreDuration.clearSegments()
                wrapper.genreDuration.addSegment("${item.startTime.formatWithDefaultZone()} - ${item.endTime.formatWithDefaultZone()}")
                if (item.genres != null && wrapper.showGenres)
                    wrapper.genreDuration.addSegment(item.genres!!)
                if (item.isLive)
                    wrapper.genreDuration.addStringResource(R.string.gen_live, R.color.dorvovik_green)
                // The replay dot marks only an item that is on air now and has replay.
                if (item.hasReplayTv && item.isCurrent()) {
                    wrapper.replayTvDot.show()
                } else {
                    wrapper.replayTvDot.gone()
                }
                if (!wrapper.showStartsIn) {
                    wrapper.startsIn.gone()
                    wrapper.watchButton.show()

                    // ProgressBar clamps progress to the range up to max, so an item running past
                    // its end shows full.
                    wrapper.progressBar.max = item.durationInMinutes
                    // Elapsed whole minutes against the item's duration. For example, start 20:00,
                    // now at 20:45 and a 90-minute item give 45/90.
                    val position = ChronoUnit.MINUTES.between(item.startTime, ZonedDateTime.now())
                    wrapper.progressBar.setProgress(position.toInt())
                    wrapper.progressBar.show()
                } else {
                    wrapper.watchButton.gone()
                    // Whole minutes until start, truncated: start 21:30 and now 21:12:40 give 17,
                    // shown as the pl_in text followed by 17'.
                    val timetoStart = ChronoUnit.MINUTES.between(ZonedDateTime.now(), item.startTime)
                    wrapper.startsIn.text =
                        "${wrapper.startsIn.context.getString(R.string.pl_in)} $timetoStart'"
                    wrapper.startsIn.show()
                    wrapper.progressBar.gone()
                }
            } else {
                // No item to show: placeholder title and every item-specific view hidden.
                wrapper.name.text = "…"
                wrapper.startsIn.gone()
                wrapper.replayTvDot.gone()
                wrapper.genreDuration.clearSegments()
                wrapper.progressBar.gone()
                wrapper.watchButton.gone()
            }
        }
    }

    override fun getItemCount(): Int = this.channels?.size ?: 0
    /**
     * Channel ids serve as stable ids, which the genre adapter switches on for the nested lists.
     */
    override fun getItemId(position: Int): Long = this.channels?.get(position)?.id?.toLong() ?: RecyclerView.NO_ID

    override fun setChannels(channels: List<*>?) {
        // The cast is unchecked, so a list of another element type fails only when a row reads an
        // element as Channel.
        @Suppress("UNCHECKED_CAST")
        this.channels = channels as List<Channel>?
    }

    override fun setPlayBills(playBills: SparseArray<ArrayList<PlayBillItem>>?) {
        this.playBills = playBills
    }

    private fun requestPlayBills(channelId: Int, playbills: ArrayList<PlayBillItem>) {
        // Only tomorrow is ever requested from here.
        val tomorrow = LocalDate.now().plusDays(1L)
        if (playbills.isEmpty()) {
            if (Timber.treeCount() > 0)
                Timber.i("$channelId had no PlayBills. Requesting $tomorrow for $channelId")
            fetchMoreListener.invoke(PlaybillRequestForChannelDate(channelId, tomorrow))
        } else {
            // Compares the last item's start date with tomorrow: a last item starting today gives
            // a negative result and a request for tomorrow; starting tomorrow or later gives none.
            val lastStart = playbills.last().startTime.toLocalDate().compareTo(tomorrow)
            if (lastStart < 0) {
                if (Timber.treeCount() > 0)
                    Timber.i("Requesting $tomorrow for $channelId")
                fetchMoreListener.invoke(PlaybillRequestForChannelDate(channelId, tomorrow))
            }
        }
    }

    /**
     * showStartsIn switches a bound row between progress bar with watch button and minutes until
     * start.
     */
    class ChannelViewHolder(val rootView: View, val showStartsIn: Boolean, val showGenres: Boolean) : RecyclerView.ViewHolder(rootView){
        val posterImage: ImageView = rootView.findViewById(ViewIds.imgPoster)
        val channelLogo: ImageView = rootView.findViewById(ViewIds.imgChannelLogo)
        val name: TextView = rootView.findViewById(ViewIds.txtName)
        val startsIn: TextView = rootView.findViewById(ViewIds.txtStartsIn)
        val replayTvDot: ImageView = rootView.findViewById(ViewIds.imgReplayTvDot)
        val genreDuration: MultipleStringsTextView = rootView.findViewById(ViewIds.txtGenreDuration)
        val progressBar: ProgressBar = rootView.findViewById(ViewIds.pbCurrentPosition)
        val watchButton: ImageButton = rootView.findViewById(ViewIds.btnWatch)

        init {
            genreDuration.showLastPipe = false
        }
    }

}
