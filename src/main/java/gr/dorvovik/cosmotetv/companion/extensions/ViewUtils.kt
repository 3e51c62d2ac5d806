/*
 * Visibility shortcuts: hide keeps the view's layout space, while gone releases it.
 */
package gr.dorvovik.cosmotetv.companion.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Plain-function forms used by the list adapters. */
@JvmName("showView") fun show(view: View) = view.show()

/**
 * The JVM names keep these from clashing with the extension forms, which compile to the same
 * signatures.
 */
@JvmName("goneView") fun gone(view: View) = view.gone()
