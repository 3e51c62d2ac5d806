package gr.dorvovik.cosmotetv.companion.extensions

import android.support.annotation.IdRes
import android.support.v4.app.f_2
import android.support.v4.app.k
import gr.dorvovik.cosmotetv.smartremote.R

fun k.replaceFragment(
    fragment: f_2,
    toBackStack: Boolean = false,
    @IdRes containerId: Int = R.id.container
) {
    val fragmentTransaction = a()
        .b(containerId, fragment, fragment.javaClass.simpleName)
    if (toBackStack) {
        fragmentTransaction.a(fragment.javaClass.simpleName)
    }
    fragmentTransaction.b()
}
