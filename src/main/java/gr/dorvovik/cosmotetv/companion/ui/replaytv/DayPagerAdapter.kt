/*
 * Builds one ReplayTvChildFragment per day, ending with today, and labels each page. The last
 * three pages use the relative labels in dayLabels, and earlier pages show a formatted day and
 * month.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import timber.log.Timber
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import gr.dorvovik.cosmotetv.smartremote.R
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DayPagerAdapter(context: Context, fragmentManager: android.support.v4.app.FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    var dayCount = 3

    private val dayLabels = arrayOf(
            context.getString(R.string.replaytv_two_days_ago),
            context.getString(R.string.replaytv_yesterday),
            context.getString(R.string.replaytv_today)
    )

    private val currentDate = LocalDate.now()

    override fun getPageTitle(position: Int): CharSequence? {

        // With dayCount 8, diff is 5. Positions 5, 6 and 7 read labels 0, 1 and 2, and positions 0
        // to 4 show a date.
        val diff = dayCount - dayLabels.size

        return if (position >= diff) {
            dayLabels[position - diff]
        } else {
            getDayAtPosition(position).format(DateFormats.dayMonthFormatter)
        }
    }

    override fun getItem(position: Int): Fragment {
        val day = getDayAtPosition(position)

        if(Timber.treeCount() > 0) {
            Timber.i("Selected date: $day")
        }

        val fragment = ReplayTvChildFragment()
        val bundle = Bundle()
        // The child receives the day as the epoch seconds of its midnight in the device zone.
        bundle.putLong("dateToLoad", day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond())
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int = dayCount

    /**
     * The last position is today. With dayCount 8, position 0 is seven days before currentDate,
     * which is fixed when the adapter is built.
     */
    private fun getDayAtPosition(position: Int) = currentDate.minusDays(((dayCount - 1) - position).toLong())
}
