/*
 * Shared EPG helpers: one formats epoch-millisecond times as hours and minutes, and the other
 * loads channel logos into a Glide target.
 */
package gr.dorvovik.cosmotetv.companion.views.epg

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import gr.dorvovik.cosmotetv.companion.extensions.formatDateTime
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.smartremote.R
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object EpgUtils {

    @JvmStatic
    fun formatTimestamp(timestamp: Long): String {
        val zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        return zonedDateTime.formatDateTime(formatter)
    }

    @JvmStatic
    fun loadChannelLogo(context: Context, url: String, target: SimpleTarget<Drawable>) {
        ImageLoader.with(context)
                .load(url)
                .placeholder(R.drawable.ic_placeholder_channel)
                .into(target)
    }

    private val formatter: DateTimeFormatter = DateFormats.hoursMinutesFormatter

}
