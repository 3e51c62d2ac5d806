/*
 * Parses HTML into Spanned text, using the flag-taking Html.fromHtml on Android N and later and
 * the older overloads below it.
 */
package gr.dorvovik.cosmotetv.companion.utils

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.text.Html
import android.text.Spanned

object HtmlUtils {
    fun fromHtml(source: String): Spanned {
        return if (VERSION.SDK_INT >= VERSION_CODES.N) {
            // Legacy mode keeps the pre-N block spacing, so output matches across versions.
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    fun fromHtml(source: String, imageGetter: Html.ImageGetter): Spanned {
        return if (VERSION.SDK_INT >= VERSION_CODES.N) {
            // The tag handler is null, so unknown tags get no custom handling.
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
        } else {
            Html.fromHtml(source,imageGetter,null)
        }
    }
}
