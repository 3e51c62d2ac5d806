/*
 * Declares the RecyclerView adapter contract for a channel list: an untyped channel list and
 * integer-keyed play-bill lists, both nullable.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import java.util.ArrayList

abstract class ChannelListAdapter<T> : RecyclerView.Adapter<T>()
        where T : RecyclerView.ViewHolder {

    abstract fun setChannels(channels: List<*>?)

    abstract fun setPlayBills(playBillsMap: SparseArray<ArrayList<PlayBillItem>>?)
}
