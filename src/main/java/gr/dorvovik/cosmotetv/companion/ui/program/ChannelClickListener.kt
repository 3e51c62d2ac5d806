/*
 * Forwards a row click to the adapter's listener with the Channel stored in the bound row view's
 * tag and the play flag set to false; without a tag it does nothing.
 */
package gr.dorvovik.cosmotetv.companion.ui.program

import android.view.View
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.smartremote.R

internal class ChannelClickListener(
        private val adapter: ProgramListAdapter,
        private val boundView: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        boundView.getTag(R.id.channel)?.let {
            val channel = it as Channel
            adapter.listener(channel, false)
        }
    }
}
