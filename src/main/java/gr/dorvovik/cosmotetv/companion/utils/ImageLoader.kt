/*
 * Wraps Glide so callers chain a load, its placeholder, error image, scaling and animation, and
 * then end with into. A with overload picks the Glide RequestManager tied to a context, fragment
 * or view, which ties the request to that owner's lifecycle. load starts one RequestBuilder, and
 * each option of ImageRequest applies to that same builder. Nothing is fetched until into is
 * called.
 */
package gr.dorvovik.cosmotetv.companion.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Glide entry point. Glide 4.8 keeps placeholder, error and scaling on RequestOptions, so each
 * request here merges them into its builder as they are chained.
 */
object ImageLoader {
    @JvmStatic fun with(context: Context) = ImageRequests(Glide.with(context))

    @JvmStatic fun with(fragment: Fragment) = ImageRequests(Glide.with(fragment))

    @JvmStatic fun with(view: View) = ImageRequests(Glide.with(view))
}

class ImageRequests(private val requestManager: RequestManager) {
    /**
     * The url is handed to Glide unchanged, null included.
     */
    fun load(url: String?) = ImageRequest(requestManager.load(url))
}

class ImageRequest(private val builder: RequestBuilder<Drawable>) {
    /**
     * also runs the block and returns this request, so the options chain on the one builder held
     * in the field.
     */
    fun placeholder(@DrawableRes id: Int) = also { builder.apply(RequestOptions.placeholderOf(id)) }

    fun error(@DrawableRes id: Int) = also { builder.apply(RequestOptions.errorOf(id)) }

    fun fitCenter() = also { builder.apply(RequestOptions.fitCenterTransform()) }

    fun centerCrop() = also { builder.apply(RequestOptions.centerCropTransform()) }

    fun dontAnimate() = also { builder.apply(RequestOptions.noAnimation()) }

    fun transition(options: TransitionOptions<*, in Drawable>) = also { builder.transition(options) }

    /**
     * Starts the load into the view and returns Glide's target for it.
     */
    fun into(view: ImageView) = builder.into(view)

    /**
     * Returns the target it was given, so the caller can keep it for later use.
     */
    fun <Y : Target<Drawable>> into(target: Y): Y = builder.into(target)
}
