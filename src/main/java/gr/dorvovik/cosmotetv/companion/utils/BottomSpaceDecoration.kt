/*
 * Adds a fixed gap of bottomSpace pixels below items of a RecyclerView.
 */
package gr.dorvovik.cosmotetv.companion.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class BottomSpaceDecoration(private val bottomSpace : Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap is set for every item, the last one included.
        outRect.bottom = bottomSpace
    }
}
