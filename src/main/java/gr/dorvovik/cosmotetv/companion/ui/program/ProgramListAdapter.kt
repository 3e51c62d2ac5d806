/*
 * Binds a RecyclerView of channels. Each row shows the channel logo and the current, next and
 * following programs, taken from programsByChannel by channel id. When a row lacks a current
 * program or its two successors, the adapter asks the caller for more playbill data through
 * fetchMoreDataListener, for today or tomorrow, and records each request in requestedDates so that
 * some repeats are skipped. Clicks on the row and on the logo both reach listener with the row's
 * tagged Channel; only the logo passes true as the play flag. channels and programsByChannel are
 * set from outside.
 */
package gr.dorvovik.cosmotetv.companion.ui.program

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import timber.log.Timber
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate
import gr.dorvovik.cosmotetv.companion.extensions.formatWithDefaultZone
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.smartremote.R
import org.threeten.bp.LocalDate
import java.util.ArrayList

class ProgramListAdapter(
        internal val listener: (model: Channel, isPlayClicked: Boolean) -> Unit,
        private val fetchMoreDataListener: (item: PlayBillRepository.PlaybillRequestForChannelDate) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var channels: List<Channel>? = null
    internal var programsByChannel: SparseArray<ArrayList<PlayBillItem>>? = null
    /**
     * This list only grows. contains() relies on the request type's equality, which decides what
     * counts as an already requested channel and date.
     */
    private val requestedDates: MutableList<PlaybillRequestForChannelDate> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_program_list, parent, false)
        return ProgramViewHolder(v).apply {
            // Both listeners read the Channel from the row view's tag, and onBindViewHolder
            // rewrites that tag on every bind, so a recycled holder reports its current channel.
            v.setOnClickListener(ChannelClickListener(this@ProgramListAdapter, v))
            channelLogo.setOnClickListener(ChannelPlayClickListener(this@ProgramListAdapter, v))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ProgramViewHolder
        val channel = channels?.get(position) ?: return
        var now: PlayBillItem? = null
        var next: PlayBillItem? = null
        var nextNext: PlayBillItem? = null

        programsByChannel?.get(channel.id)?.let { children ->

            val nowIndex = children.indexOfFirst { it.isCurrent() }

            // Example: with children [A, B(current), C], now is B, next is C and nextNext is null,
            // so the check below still requests more data.
            if (nowIndex >= 0) {
                now = children[nowIndex]
                next = children.getOrNull(nowIndex + 1)
                nextNext = children.getOrNull(nowIndex + 2)
            } else {
                // No program is current, so tomorrow is requested through the helper.
                requestProgramsIfNeeded(channel.id, children)
            }

            // Today is requested only once; after that, missing rows fall back to the tomorrow
            // logic.
            if (now == null || next == null || nextNext == null) {
                // Not enough programs to show. Request this channel for today.
                val toRequest = PlaybillRequestForChannelDate(channel.id, LocalDate.now())
                if (!requestedDates.contains(toRequest)) {
                    requestProgram(
                            toRequest
                    )
                } else {
                    // Today was already requested.
                    requestProgramsIfNeeded(channel.id, children)
                }
            }

        } ?: run {
            // The channel has no list at all, so today is requested on every bind until data
            // arrives, without checking requestedDates.
            requestProgram(
                    PlaybillRequestForChannelDate(channel.id, LocalDate.now())
            )
        }
        ImageLoader.with(h.channelLogo.context).load(channel.channelImage)
                .placeholder(R.drawable.ic_placeholder_channel)
                .error(R.drawable.ic_placeholder_channel)
                .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .fitCenter()
                .into(h.channelLogo)
        // The click listeners created in onCreateViewHolder read this tag.
        h.itemView.setTag(R.id.channel, channel)
        // Missing programs are bound as null, and bindProgram renders null as a placeholder.
        h.bindProgram(now, h.startTime1, h.name1)
        h.bindProgram(next, h.startTime2, h.name2)
        h.bindProgram(nextNext, h.startTime3, h.name3)
    }

    override fun getItemCount(): Int = channels?.size ?: 0

    /**
     * Uses the channel id as the item id, or NO_ID when channels is null; RecyclerView uses this
     * only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = channels?.get(position)?.id?.toLong() ?: RecyclerView.NO_ID

    /**
     * Requests tomorrow for the channel. An empty list forces the request even if tomorrow was
     * already asked for; otherwise requestedDates suppresses repeats.
     */
    private fun requestProgramsIfNeeded(channelId: Int, children: ArrayList<PlayBillItem>) {
        // Request for tomorrow...
        val date = LocalDate.now().plusDays(1)
        val toRequest = PlaybillRequestForChannelDate(channelId, date)
        if (children.isEmpty()) {
            // Checking the tree count skips building the log string when no Timber tree is
            // planted.
            if (Timber.treeCount() > 0) {
                Timber.i("$channelId had no PlayBills. Requesting $date for $channelId")
            }
            requestProgram(toRequest)
        } else if (!requestedDates.contains(toRequest)) {
            if (Timber.treeCount() > 0) {
                Timber.i("Requesting $date for $channelId")
            }
            requestProgram(toRequest)
        }
    }


    /**
     * Notifies the caller first and then records the request; because some callers skip the
     * contains check, the same request can be added more than once.
     */
    private fun requestProgram(toRequest: PlaybillRequestForChannelDate) {
        fetchMoreDataListener(toRequest)
        requestedDates.add(toRequest)
    }

    class ProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks any of these ids fail when the holder is created rather
         * than later on bind.
         */
        internal val channelLogo: ImageView = view.findViewById<ImageView>(R.id.imgChannelLogo)!!
        internal val startTime1: TextView = view.findViewById<TextView>(R.id.txtStartTime1)!!
        internal val name1: TextView = view.findViewById<TextView>(R.id.txtName1)!!
        internal val startTime2: TextView = view.findViewById<TextView>(R.id.txtStartTime2)!!
        internal val name2: TextView = view.findViewById<TextView>(R.id.txtName2)!!
        internal val startTime3: TextView = view.findViewById<TextView>(R.id.txtStartTime3)!!
        internal val name3: TextView = view.findViewById<TextView>(R.id.txtName3)!!

        /**
         * A null program shows an empty time and an ellipsis, which also clears stale text left
         * from a recycled holder.
         */
        fun bindProgram(data: PlayBillItem?, startTimeView: TextView, nameTextView: TextView) {
            if (data != null) {
                startTimeView.text = data.startTime.formatWithDefaultZone()
                nameTextView.text = data.name
            } else {
                startTimeView.text = ""
                nameTextView.text = "…"
            }
        }
    }

}
