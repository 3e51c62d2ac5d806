package gr.dorvovik.cosmotetv.companion.views.epg

import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import org.threeten.bp.LocalDate

/**
 * Receives channel, program and date selections, plus when to show the filter and go-to-now
 * controls.
 */
interface EpgListener {
    fun onChannelSelected(channel: Channel)
    fun onProgramSelected(channel: Channel, program: PlayBillItem)
    fun onDateSelected(date: LocalDate)
    fun setControlsVisible(visible: Boolean)
    fun setGotoNowVisible(visible: Boolean)
}
