/*
 * Replaces the container's fragment and tags both the fragment and the optional back-stack entry
 * with the fragment's simple class name, so two instances of one class share a tag.
 */
package gr.dorvovik.cosmotetv.companion.extensions

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import gr.dorvovik.cosmotetv.smartremote.R

fun FragmentManager.replaceFragment(
    fragment: Fragment,
    toBackStack: Boolean = false,
    @IdRes containerId: Int = R.id.container
) {
    val fragmentTransaction = beginTransaction()
        .replace(containerId, fragment, fragment.javaClass.simpleName)
    if (toBackStack) {
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
    }
    fragmentTransaction.commit()
}
