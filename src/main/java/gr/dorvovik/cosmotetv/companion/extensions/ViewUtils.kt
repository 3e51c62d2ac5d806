package gr.dorvovik.cosmotetv.companion.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the layout space, unlike gone().
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
