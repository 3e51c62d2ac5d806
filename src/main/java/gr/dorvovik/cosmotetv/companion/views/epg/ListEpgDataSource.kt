/*
 * Serves EPG data from an in-memory channel list and an optional map of program lists keyed by
 * channel id.
 */
package gr.dorvovik.cosmotetv.companion.views.epg

import android.util.SparseArray
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel

class ListEpgDataSource(
        @JvmField var channels: List<Channel>
) : EpgDataSource {

    /**
     * Keyed by channel id. While null, every program lookup returns null.
     */
    @JvmField
    var programsByChannel: SparseArray<ArrayList<PlayBillItem>>? = null

    override fun getProgramsForChannel(channelId: Int): List<PlayBillItem>? {
        return programsByChannel?.get(channelId)
    }

    override fun getChannelCount(): Int {
        return channels.size
    }

    /**
     * Positions follow the channels list, and an out-of-range index throws.
     */
    override fun getChannel(index: Int): Channel {
        return channels[index]
    }

    /**
     * Returns null when the map is unset or has no entry for the channel. A programIndex outside
     * that channel's list throws.
     */
    override fun getProgram(channelId: Int, programIndex: Int): PlayBillItem? {
        val programs = this.programsByChannel?.get(channelId)
        return programs?.get(programIndex)
    }

    /**
     * Only channels count here, so programs may still be missing.
     */
    override fun hasData(): Boolean {
        return channels.isNotEmpty()
    }

}
