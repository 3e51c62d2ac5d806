/*
 * Supplies the now and next child pages to the ViewPager and keeps weak handles to the live
 * instances so the host fragment can reach them. instantiateItem records whichever instance the
 * base class returns, whether it is new or reused, and destroyItem drops it.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.util.SparseArray
import android.view.ViewGroup
import gr.dorvovik.cosmotetv.smartremote.R
import java.lang.ref.WeakReference

class PlayingNowPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    private val titles: Array<String> = arrayOf(
        context.getString(R.string.pl_now),
        context.getString(R.string.pl_next)
    )

    override fun getItem(i: Int): Fragment {
        val fragment = PlayingNowChildFragment()
        val bundle = Bundle()
        // Page 1 gets showNext true and page 0 false; this flag is what tells the two pages apart.
        bundle.putBoolean("showNext", i == 1)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Weak references keep pages that the fragment manager releases from being held here, so
     * getFragment then yields null.
     */
    private val fragments = SparseArray<WeakReference<PlayingNowChildFragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as PlayingNowChildFragment
        fragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getFragment(position: Int): PlayingNowChildFragment? = fragments.get(position)?.get()
}
