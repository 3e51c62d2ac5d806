/*
 * Shows a series' episodes as RecyclerView rows with name, episode number and poster, and reports
 * row taps through the listener lambda. The owner assigns items and then notifies the adapter
 * itself, and whether the number view is hidden is fixed for the adapter's lifetime.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails.series

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds

/**
 * When hideEpisodeNumber is true, every row hides its episode number view.
 */
class EpisodeListAdapter(
        private val hideEpisodeNumber: Boolean,
        private val listener: (VodListItem) -> Unit
) : RecyclerView.Adapter<EpisodeListAdapter.EpisodeViewHolder>() {

        /**
         * Null until the owner assigns a list; while it is null the list shows no rows and taps
         * are ignored.
         */
        var items: List<VodListItem>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeListAdapter.EpisodeViewHolder {
            return EpisodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_episode, parent, false)).also { viewHolder ->
                viewHolder.itemView.setOnClickListener {
                    // The position is read at click time, not captured at bind time, so it follows
                    // row moves; during layout changes it can be NO_POSITION (-1), which getOrNull
                    // turns into null so the tap is dropped.
                    items?.getOrNull(viewHolder.adapterPosition)?.let { episode -> listener(episode) }
                }
                if (hideEpisodeNumber) {
                    // Done once per holder rather than in onBindViewHolder because the flag never
                    // changes, so recycled rows keep the number hidden.
                    viewHolder.episodeNumberView.gone()
                }
            }
        }

        override fun onBindViewHolder(holder: EpisodeListAdapter.EpisodeViewHolder, position: Int) {

            items?.get(position)?.let { item ->
                holder.nameView.text = item.name
                holder.episodeNumberView.text = item.episodeNum.toString()

                // Placeholder and error use the same landscape drawable, so a row whose image is
                // missing or fails to load looks the same as one still loading.
                ImageLoader.with(holder.itemView.context)
                        .load(item.adImageUrl)
                        .placeholder(R.drawable.ic_placeholder_vod_landscape)
                        .error(R.drawable.ic_placeholder_vod_landscape)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontAnimate()
                        .into(holder.posterView)
            }

        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView = itemView.findViewById<TextView>(ViewIds.txtName)
            val episodeNumberView = itemView.findViewById<TextView>(ViewIds.txtEpisodeNumber)
            val posterView = itemView.findViewById<ImageView>(ViewIds.imgPoster)
        }
}
