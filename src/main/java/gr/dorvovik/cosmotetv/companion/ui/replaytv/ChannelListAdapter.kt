/*
 * Shows channel logos in a RecyclerView and reports taps through the onChannelClick callback. The
 * list arrives through the nullable channels property, and selectedPosition marks the one
 * highlighted row, which is drawn at full opacity while the others are dimmed. Callers move the
 * highlight with setSelectedPosition, which rebinds the old row and the new one.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds

class ChannelListAdapter : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {

    var channels: List<Channel>? = null
    var onChannelClick: ((Channel, Int) -> Unit)? = null

    internal var selectedPosition: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)

        val viewHolder = ChannelViewHolder(itemView)

        // The position is read from the holder when the tap happens, because one holder is reused
        // for many rows. While a row has no adapter position the index is -1, so getOrNull returns
        // null and no callback fires.
        itemView.setOnClickListener {
            channels?.getOrNull(viewHolder.adapterPosition)?.let {
                onChannelClick?.invoke(it, viewHolder.adapterPosition)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = channels?.get(position)
        val isSelected = position == selectedPosition
        // With a null list the right side is null, so no row counts as last.
        val isLast = position == channels?.size?.minus(1)

        ImageLoader.with(holder.logoImage.context)
                .load(channel?.channelImage)
                .placeholder(R.drawable.ic_placeholder_channel)
                .error(R.drawable.ic_placeholder_channel)
                .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .fitCenter()
                .into(holder.logoImage)

        if(isSelected){
            holder.logoImage.alpha = 1f
        }else{
            holder.logoImage.alpha = 0.35f
        }

        // The last row hides its divider. Other rows set it visible again because a recycled
        // holder may still have it hidden.
        if(isLast) {
            holder.dividerView.gone()
        } else {
            holder.dividerView.visibility = View.VISIBLE
        }

    }

    /**
     * Both the old and the new index are notified, so the previous row is dimmed and the new one
     * brightened. If they are equal, the same row is rebound twice.
     */
    fun setSelectedPosition(position: Int){
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int = channels?.size ?: 0



    class ChannelViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val logoImage: ImageView = view.findViewById(ViewIds.imgChannelLogo)
        val dividerView: View = view.findViewById(ViewIds.imgChannelDivider)
    }
}
