/*
 * OkHttp interceptor that posts EventBus events around each request whose URL contains neither
 * ".jpg" nor ".png", so listeners can show loading, failure and finished states. Image requests
 * pass through without events. After success, finishEvent is posted 100 ms later through a
 * Handler.
 */
package gr.dorvovik.cosmotetv.companion.utils

import android.os.Handler
import gr.dorvovik.cosmotetv.companion.constants.ApiConstants
import gr.dorvovik.cosmotetv.companion.constants.StorageConstants
import gr.dorvovik.cosmotetv.companion.constants.UiConstants
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class ImageRequestInterceptor : Interceptor {
    private val loadingEvent = UiConstants()
    internal val finishEvent = ApiConstants()
    private val failureEvent = StorageConstants()
    /**
     * Handler() binds to the Looper of the thread that creates the interceptor, which must have
     * one.
     */
    private val handler = Handler()
    private val delayedClearTask = Runnable { EventBus.getDefault().post(finishEvent) }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isImageRequest = request.url().toString().let {
            it.contains(".jpg") || it.contains(".png")
        }
        if (!isImageRequest) {
            EventBus.getDefault().post(loadingEvent)
            // Drops every pending callback, so a delayed finish from an earlier request is
            // cancelled while a new one starts.
            handler.removeCallbacksAndMessages(null)
        }
        val response : Response
        try {
            response = chain.proceed(request)
        } catch(e : Exception) {
            e.printStackTrace()
            if (!isImageRequest) {
                EventBus.getDefault().post(failureEvent)
                EventBus.getDefault().post(finishEvent)
            }
            // Rethrown so the caller still sees the failure.
            throw e
        }
        if (!isImageRequest) {
            handler.postDelayed(delayedClearTask, 100)
        }
        return response
    }
}
