/*
 * Read-only source of EPG content: channels by position, a channel's programs by channel id and
 * index, and whether any data is present.
 */
package gr.dorvovik.cosmotetv.companion.views.epg

import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel

interface EpgDataSource {

    fun getChannelCount(): Int

    fun getChannel(index: Int): Channel

    fun getProgram(channelId: Int, programIndex: Int): PlayBillItem?

    fun getProgramsForChannel(channelId: Int): List<PlayBillItem>?

    fun hasData(): Boolean

}
