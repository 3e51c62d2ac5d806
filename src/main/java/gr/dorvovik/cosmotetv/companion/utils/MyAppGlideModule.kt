/*
 * Glide module that makes Glide fetch URL images through the app's injected OkHttpClient, so image
 * loads share its interceptors and settings. When Glide calls registerComponents during setup, the
 * module first injects itself from the application component and then swaps the URL loader.
 */
package gr.dorvovik.cosmotetv.companion.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import gr.dorvovik.cosmotetv.companion.CCAppApplication
import okhttp3.OkHttpClient
import java.io.InputStream
import javax.inject.Inject

@GlideModule
class MyAppGlideModule : AppGlideModule() {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Injection must run before okHttpClient is read below, or the lateinit read throws
        // UninitializedPropertyAccessException.
        CCAppApplication.get(context).appComponent.injectGlideModule(this)
        // replace removes Glide's default GlideUrl-to-InputStream loaders, so every such load goes
        // through OkHttp.
        glide.registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
