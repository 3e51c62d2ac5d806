package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.o
import gr.dorvovik.cosmotetv.companion.utils.TimeUtils
import gr.dorvovik.cosmotetv.smartremote.R
import org.d.a.f_2
import org.d.a.m

class ChannelDateAdapter(private val context: Context, fragmentManager: FragmentManager) : o(fragmentManager) {
    /**
     * Position 7 is titled today, so the 15 pages reach seven days back and seven forward from it.
     */
    private val startDate = f_2.a().f(7)

    override fun getItem(position: Int): Fragment {
        val selectedDate = startDate.e(position)
        val fragment = ChannelDayFragment()
        val bundle = Bundle()
        // The day goes in the arguments as a long so the page can be rebuilt from its arguments
        // alone.
        bundle.putLong("dateToLoad", selectedDate.a(m.a()).i())
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int) = when (position) {
        6 -> context.getString(R.string.gen_yesterday)
        7 -> context.getString(R.string.gen_today)
        8 -> context.getString(R.string.gen_tomorrow)
        else -> startDate.e(position).a(TimeUtils.dayMonthFormatter2)
    }

    override fun getCount() = 15
}
