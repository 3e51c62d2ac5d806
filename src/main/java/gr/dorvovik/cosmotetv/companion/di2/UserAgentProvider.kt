/*
 * Builds a User-Agent string from the SDK level, device model, package name and versionCode, for
 * example "Android/28;ModelX;pkg.name/42". UserAgentInterceptor is constructed with that string
 * and adds it to every OkHttp request passing through it. Each instance also exposes one
 * EpgSessionInterceptor as a field visible from Java.
 */
package gr.dorvovik.cosmotetv.companion.di2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import gr.dorvovik.cosmotetv.companion.utils.EpgSessionInterceptor
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentProvider {

    @JvmField val epgSessionInterceptor = EpgSessionInterceptor()

    internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // addHeader appends the header, so any User-Agent value already on the request stays
            // alongside this one.
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("User-Agent", userAgent)
                    .build()
            )
        }
    }

    companion object {

        @JvmStatic fun userAgent(context:Context):String {
            var userAgent = "Android/" + Build.VERSION.SDK_INT + ";" + Build.MODEL
            val packageName = context.packageName
            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    userAgent += ";" + packageName + "/" + packageInfo.versionCode
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("Error", "Error", e)
                userAgent = "UA Error - Android"
            }
            return userAgent
        }
    }

}
