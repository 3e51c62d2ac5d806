/*
 * Horizontal linear layout manager whose smooth scrolls end with the target item centered in the
 * RecyclerView, not merely brought into view. Each smoothScrollToPosition call builds a fresh
 * CenterSmoothScroller and hands it to startSmoothScroll, and that scroller replaces the offset
 * and speed calculations.
 */
package gr.dorvovik.cosmotetv.companion.utils

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.DisplayMetrics

class CenterLayoutManager : LinearLayoutManager {
    /**
     * The context-only constructor fixes a horizontal, non-reversed layout; the attribute
     * constructor takes its settings from XML.
     */
    constructor(context: Context) : super(context, LinearLayoutManager.HORIZONTAL, false) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }


    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        // Scrolls so that the center of the view lines up with the center of the box
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Distance from the view's center to the box's center; e.g. box 0..1000 and view
            // 100..300 give 500 - 200 = 300, moving the view right by 300. snapPreference is
            // ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Makes one inch of travel take 100 ms; at 480 dpi that is about 0.21 ms per pixel.
            return 100f / displayMetrics.densityDpi
        }

    }
}
