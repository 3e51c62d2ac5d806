/*
 * Holds the schedule version string that Jackson reads for one channel and date.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class PlayBillVersion(
    @JsonProperty("channelId")
    val channelId: Int,
    @JsonProperty("date")
    val date: String,
    @JsonProperty("version")
    val version: String
)
