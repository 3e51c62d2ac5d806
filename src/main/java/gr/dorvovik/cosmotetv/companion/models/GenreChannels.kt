/*
 * Pairs one genre with its list of channels; toString prints both through their own string forms.
 */
package gr.dorvovik.cosmotetv.companion.models

import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre

data class GenreChannels(
    val genre: Genre,
    val channels: List<Channel>,
) {
    override fun toString(): String {
        return "GenreChannels(genre=$genre, channels=$channels)"
    }
}
