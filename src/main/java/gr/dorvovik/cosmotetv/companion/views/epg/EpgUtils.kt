package gr.dorvovik.cosmotetv.companion.views.epg

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.g.a.f_2
import gr.dorvovik.cosmotetv.companion.extensions.formatDateTime
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.companion.utils.ImageLoader
import gr.dorvovik.cosmotetv.smartremote.R
import org.d.a.e_2
import org.d.a.m
import org.d.a.p

object EpgUtils {

    @JvmStatic
    fun formatTimestamp(timestamp: Long): String {
        val zonedDateTime = p.a(e_2.b(timestamp), m.a())
        return zonedDateTime.formatDateTime(formatter)
    }

    @JvmStatic
    fun loadChannelLogo(context: Context, url: String, target: f_2<Drawable>) {
        ImageLoader.with(context)
                .load(url)
                .d()
                .a(R.drawable.ic_placeholder_channel)
                .into(target)
    }

    /**
     * Built once with the object and shared by every formatTimestamp call.
     */
    private val formatter: org.d.a.b.b_2 = DateFormats.getHoursMinutesFormatter2()

}
