/*
 * Binds PlayBillItems to list rows showing the name, start time, a replay dot and a live label.
 * Colours depend on whether the programme has ended, is on now or is upcoming. The caller assigns
 * items directly and must report changes itself, as ChannelDayFragment does through DiffUtil. Row
 * ids come from item ids, and clicks resolve the item from the holder's current adapter position.
 */
package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import gr.dorvovik.cosmotetv.companion.extensions.formatWithDefaultZone
import gr.dorvovik.cosmotetv.companion.extensions.gone
import gr.dorvovik.cosmotetv.companion.extensions.getColorCompat
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.smartremote.R

import org.threeten.bp.ZonedDateTime

class PlaybillAdapter(private val onItemClick: ((PlayBillItem, Int) -> Unit)?) : RecyclerView.Adapter<PlaybillAdapter.PlaybillViewHolder>() {

    /**
     * Views are looked up once per holder and fail fast if the row layout lacks one; the three
     * colours are also resolved once here.
     */
    class PlaybillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtName = view.findViewById<TextView>(R.id.txtName)!!
        val txtStartTime = view.findViewById<TextView>(R.id.txtStartTime)!!
        val imgReplayTvDot = view.findViewById<ImageView>(R.id.imgReplayTvDot)!!
        val txtLive = view.findViewById<TextView>(R.id.txtLive)!!

        val primaryColor = view.context.getColorCompat(R.color.primaryTextColor)
        val secondaryColor = view.context.getColorCompat(R.color.secondaryTextColor)
        val accentColor = view.context.getColorCompat(R.color.colorAccent)
    }


    /**
     * Null counts as an empty list, and assigning this property does not notify the list.
     */
    var items: List<PlayBillItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybillViewHolder {

        return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_program_list_playbill, parent, false)
                .let {
                    PlaybillViewHolder(it).apply {
                        itemView.setOnClickListener {
                            // getOrNull covers a position of NO_POSITION (-1) or one past the end
                            // of the list, so such clicks are dropped.
                            val item = items?.getOrNull(adapterPosition)
                            if (item != null) {
                                onItemClick?.invoke(item, adapterPosition)
                            }
                        }
                    }
                }
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * Rows without an item report NO_ID.
     */
    override fun getItemId(position: Int) = items?.getOrNull(position)?.id?.toLong() ?: RecyclerView.NO_ID

    override fun onBindViewHolder(holder: PlaybillViewHolder, position: Int) {

        items?.get(position)?.let { item ->
            val now = ZonedDateTime.now()

            // now is taken once per bind so every time check below uses the same instant; the row
            // reflects that instant until it is bound again.
            holder.apply {
                txtName.text = item.name
                txtStartTime.text = item.startTime.formatWithDefaultZone()

                if (item.hasValidReplayTv(now)) {
                    imgReplayTvDot.show()
                } else {
                    imgReplayTvDot.gone()
                }

                if (item.isLive) {
                    txtLive.show()
                } else {
                    txtLive.gone()
                }


                when {
                    // hasEnded is tested first, so an ended item is never coloured as current;
                    // every branch sets both colours, because recycled holders keep the colours of
                    // their previous item.
                    item.hasEnded(now) -> {
                        txtStartTime.setTextColor(secondaryColor)
                        txtName.setTextColor(secondaryColor)
                    }
                    item.isCurrent(now) -> {
                        txtStartTime.setTextColor(primaryColor)
                        txtName.setTextColor(accentColor)
                    }
                    else -> {
                        txtStartTime.setTextColor(secondaryColor)
                        txtName.setTextColor(primaryColor)
                    }
                }
            }
        }
    }
}
