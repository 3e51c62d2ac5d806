/*
 * RxJava error consumer that prints each throwable's stack trace.
 */
package gr.dorvovik.cosmotetv.companion.utils

import io.reactivex.functions.Consumer

internal object ErrorPrinter : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

}
