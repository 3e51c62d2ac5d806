/*
 * Declares the injection component: a Builder takes the Application and builds it, and the
 * component then injects the application and the Glide module.
 */
package gr.dorvovik.cosmotetv.companion.di

import android.app.Application
import gr.dorvovik.cosmotetv.companion.CCAppApplication
import gr.dorvovik.cosmotetv.companion.utils.MyAppGlideModule

interface AppComponent {
    interface Builder {

        fun application(application: Application):Builder
        fun build():AppComponent

    }
    fun injectApp(app: CCAppApplication)
    fun injectGlideModule(glideModule: MyAppGlideModule)
}
