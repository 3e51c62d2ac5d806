/*
 * OkHttp interceptor that sends requests aimed at the placeholder host "epg" to a configured real
 * host and renews the session when the server reports it expired. host and loginController are
 * volatile so they can be set from other threads. Small responses are scanned for expiry error
 * codes, and on a match the request is sent once more with a fresh JSESSIONID cookie.
 */
package gr.dorvovik.cosmotetv.companion.utils

import gr.dorvovik.cosmotetv.companion.epg.LoginController
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.URI

class EpgSessionInterceptor : Interceptor {
    @Volatile
    var host: HttpUrl? = null

    @Volatile
    var loginController: LoginController? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Only requests addressed to the placeholder host "epg" are redirected to the real host
        val isEpgRequest = originalRequest.url().host() == "epg"
        if (!isEpgRequest) return chain.proceed(originalRequest)

        var host = host
        if (host == null) {
            // The session id returned here is dropped, so the first attempt goes without a cookie.
            fetchSessionId()
            host = this.host
        }
        if (host == null) return chain.proceed(originalRequest)

        val firstResponse = chain.proceed(rewriteRequest(originalRequest, host, null))
        // A missing body returns the first response unchanged.
        val contentLength = firstResponse.body()?.contentLength() ?: return firstResponse
        // Only bodies of 1 to 200 bytes are inspected; an unknown length of -1 is passed through,
        // and large payloads are never buffered.
        if (contentLength <= 0 || contentLength > 200) return firstResponse
        val body = firstResponse.peekBody(contentLength).string() ?: return firstResponse
        // These error codes mean the session expired: log in again and retry once with the new session
        val isInvalidSession = Regex("\"errorCode\":\"(85983527|85983549)\"").containsMatchIn(body)
        return if (isInvalidSession) {
            firstResponse.close()
            val sessionId = fetchSessionId()
            // If login failed, sessionId is null and the retry goes without a cookie; this.host is
            // read again, and if it is null the request is sent unrewritten.
            chain.proceed(rewriteRequest(originalRequest, this.host, sessionId))
        } else {
            firstResponse
        }
    }

    private fun fetchSessionId(): String? {
        // This blocks the OkHttp thread until login emits. Any exception yields null.
        return try {
            loginController?.login()?.blockingGet()?.sessionId
        } catch (e: Exception) {
            null
        }
    }

    companion object EpgSessionInterceptorCompanion {
        private fun rewriteRequest(
            request: Request,
            host: HttpUrl?,
            sessionId: String?
        ): Request {
            if (host == null) return request
            val uri = host.url().toURI()
            val newUrl = request.url().newBuilder()
                .scheme(host.scheme())
                .host(uri.host)
                .port(host.port())
                .build()
            return request.newBuilder()
                .url(newUrl)
                .apply {
                    if (sessionId != null) {
                        header("Cookie", "JSESSIONID=$sessionId")
                    }
                }
                .build()
        }
    }
}
