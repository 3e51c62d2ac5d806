/*
 * Styles a TabLayout: when its first child is a LinearLayout, it draws 2 by 1 pixel dividers
 * between tabs with 10 pixel padding, hides the selection indicator and sets state-based text
 * colors.
 */
package gr.dorvovik.cosmotetv.companion.extensions

import android.graphics.drawable.GradientDrawable
import android.support.design.widget.TabLayout
import android.widget.LinearLayout
import gr.dorvovik.cosmotetv.smartremote.R

fun TabLayout.styleTabLayout() {
    (getChildAt(0) as? LinearLayout)?.let {
        it.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        val drawable = GradientDrawable()
        drawable.setColor(context.getColorCompat(R.color.tabDividerColor))
        drawable.setSize(2, 1)
        it.setDividerPadding(10)
        it.setDividerDrawable(drawable)
    }
    setSelectedTabIndicatorHeight(0)
    tabTextColors = context.getColorStateListCompat(R.color.color_checked_text)
}
