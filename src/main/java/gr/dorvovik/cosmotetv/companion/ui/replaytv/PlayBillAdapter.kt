/*
 * Binds a nullable list of play bill items to RecyclerView rows that show a poster, name, start
 * time and duration, and reports taps through one callback. A row click passes false as the
 * callback's last argument, while the watch button and a long press pass true, each with the item
 * and its current adapter position. The selected row is tracked by index: setSelectedPosition
 * redraws the old and new rows, and onBindViewHolder dims the other rows when the constructor flag
 * asks for it. Callers assign playBills directly, and nothing here notifies the adapter of that
 * change.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import gr.dorvovik.cosmotetv.companion.extensions.formatWithDefaultZone
import gr.dorvovik.cosmotetv.companion.extensions.getColorCompat
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds

class PlayBillAdapter(private val dimUnselected: Boolean) :
    RecyclerView.Adapter<PlayBillAdapter.PlayBillViewHolder>() {
    /**
     * getItemCount treats null as an empty list, and assigning this property causes no redraw.
     */
    var playBills: List<PlayBillItem>? = null
    /**
     * The arguments are the item, its adapter position, and a flag that is true for the watch
     * button or a long press.
     */
    var itemActionListener: ((PlayBillItem, Int, Boolean) -> Unit)? = null
    @JvmField
    var selectedPosition: Int = 0

    /**
     * Views are looked up once per holder; nameText and watchButton are nullable, and every use of
     * them goes through a safe call.
     */
    class PlayBillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val posterImage: ImageView = itemView.findViewById(ViewIds.imgPoster)
        val backgroundView: View = itemView.findViewById(ViewIds.bgFasa)
        val nameText: TextView? = itemView.findViewById(ViewIds.txtName)
        val startTimeText: TextView = itemView.findViewById(ViewIds.txtStartTime)
        val durationText: TextView = itemView.findViewById(ViewIds.txtDuration)
        val watchButton: ImageButton? = itemView.findViewById(ViewIds.btnWatch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayBillViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_replaytv_playbill, parent, false)
        return PlayBillViewHolder(view).also { holder ->
            view.setOnClickListener {
                // The position is read at click time rather than captured when the holder is
                // created, so it follows moves; getOrNull turns NO_POSITION (-1) or a stale index
                // into null, and the click is then ignored.
                val item = playBills?.getOrNull(holder.adapterPosition)

                if (item != null) {
                    itemActionListener?.invoke(
                        item,
                        holder.adapterPosition,
                        false
                    )
                }
            }

            holder.watchButton?.setOnClickListener {
                val item = playBills?.getOrNull(holder.adapterPosition)

                if (item != null) {
                    itemActionListener?.invoke(
                        item,
                        holder.adapterPosition,
                        true
                    )
                }
            }

            // Returns false when no item matches, so the long press is not consumed; otherwise it
            // reports like the watch button and consumes the press.
            view.setOnLongClickListener {
                val item = playBills?.getOrNull(holder.adapterPosition)

                if (item != null) {
                    itemActionListener?.invoke(
                        item,
                        holder.adapterPosition,
                        true
                    )
                } else {
                    return@setOnLongClickListener false
                }

                true
            }
        }
    }

    override fun getItemCount(): Int {
        return playBills?.size ?: 0
    }

    override fun onBindViewHolder(holder: PlayBillViewHolder, position: Int) {
        // Unlike the click handlers this uses get, relying on getItemCount to keep position inside
        // the list.
        val item = playBills?.get(position)
        // With dimUnselected false, every row counts as selected; with it true and
        // selectedPosition 2, only row 2 stays at full alpha.
        val selected = position == selectedPosition || !dimUnselected

        item?.let { playBill ->
            ImageLoader.with(holder.posterImage.context)
                .load(playBill.posterUrl)
                .placeholder(R.drawable.ic_placeholder_playbill)
                .error(R.drawable.ic_placeholder_playbill)
                .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .fitCenter()
                .into(holder.posterImage)

            holder.nameText?.text = playBill.name
            holder.startTimeText.text = playBill.startTime.formatWithDefaultZone()
            // Minutes are shown with a trailing apostrophe, so 45 becomes 45'.
            holder.durationText.text = "${playBill.durationInMinutes}'"
        }

        // Both branches set the background and every alpha because holders are recycled and would
        // otherwise keep the previous row's look; nameText is never dimmed.
        if (selected) {
            holder.itemView.setBackgroundColor(holder.itemView.context.getColorCompat(R.color.replayTvSelectedPlaybillColor))
            holder.posterImage.alpha = 1f
            holder.backgroundView.alpha = 1f
            holder.startTimeText.alpha = 1f
            holder.durationText.alpha = 1f
        } else {
            holder.itemView.background = null
            holder.posterImage.alpha = 0.35f
            holder.backgroundView.alpha = 0.35f
            holder.startTimeText.alpha = 0.35f
            holder.durationText.alpha = 0.35f
        }
    }

    /**
     * Returns NO_ID when the list is null or the position is out of range.
     */
    override fun getItemId(position: Int): Long {
        return playBills?.getOrNull(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }

    /**
     * Moving the selection from 1 to 3 redraws rows 1 and 3; NO_POSITION only stores -1 without a
     * redraw, so the old row keeps its highlight until it is bound again.
     */
    fun setSelectedPosition(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)
        } else {
            selectedPosition = position
        }
    }
}
