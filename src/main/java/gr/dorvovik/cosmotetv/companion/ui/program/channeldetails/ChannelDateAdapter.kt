/*
 * Supplies fifteen day pages, each a ChannelDayFragment told which day to load through an
 * epoch-second argument. Positions count from a start date set at construction to seven days
 * before today, so position 7 is today. Positions 6 to 8 take yesterday, today and tomorrow labels
 * from string resources, and the rest are formatted dates.
 */
package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.smartremote.R
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class ChannelDateAdapter(private val context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Position p maps to this date plus p days, so position 0 is seven days ago and position 14 is
     * seven days ahead.
     */
    private val startDate = LocalDate.now().minusDays(7)

    override fun getItem(position: Int): Fragment {
        val selectedDate = startDate.plusDays(position.toLong())
        val fragment = ChannelDayFragment()
        val bundle = Bundle()
        // Local midnight of the day in the device zone, stored as epoch seconds.
        bundle.putLong("dateToLoad", selectedDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond())
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int) = when (position) {
        6 -> context.getString(R.string.gen_yesterday)
        7 -> context.getString(R.string.gen_today)
        8 -> context.getString(R.string.gen_tomorrow)
        else -> startDate.plusDays(position.toLong()).format(DateFormats.dayMonthFormatter)
    }

    /**
     * Seven past days, today and seven future days.
     */
    override fun getCount() = 15
}
