/*
 * Context helpers that read colors and color state lists through the support library, check screen
 * orientation, and build a context whose resources use a given locale. The plain functions
 * delegate to the extension forms.
 */
package gr.dorvovik.cosmotetv.companion.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.LocaleList
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import timber.log.Timber
import java.util.Locale

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** Plain-function form used by the views and adapters. */
fun getColor(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

/**
 * Masks off the alpha byte and prints six hex digits, so 0x80FF0000 becomes "#FF0000".
 */
fun Context.getHexColor(@ColorRes id: Int): String =
    String.format("#%06X", 0xFFFFFF and getColorCompat(id))

fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, id)

fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? = context.getColorStateListCompat(id)

fun Context.isPortrait() =
    resources.configuration.orientation == ORIENTATION_PORTRAIT

fun Context.isLandscape() =
    resources.configuration.orientation == ORIENTATION_LANDSCAPE

/**
 * Applies the locale in the way the running API level supports: from N with a locale list, from 17
 * through a configuration context, and below 17 by updating the existing resources in place. The
 * result always wraps the chosen context.
 */
fun Context.wrapLocale(newLocale: Locale): ContextWrapper {
    var context: Context = this
    val resources = resources
    val configuration = resources.configuration

    // This changes the default for all Locale-dependent formatting in the process, not only for
    // the returned context.
    Locale.setDefault(newLocale)

    when {
        SDK_INT >= Build.VERSION_CODES.N -> {
            configuration.setLocale(newLocale)

            val localeList = LocaleList(newLocale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)

            context = createConfigurationContext(configuration)

            context.resources.configuration.setLocale(newLocale)
            if (Timber.treeCount() > 0) Timber.i("wrap(): >= N")
        }

        SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
            configuration.setLocale(newLocale)

            context = createConfigurationContext(configuration)

            if (Timber.treeCount() > 0) Timber.i("wrap(): >= 17")
        }

        else -> {
            configuration.locale = newLocale

            resources.updateConfiguration(configuration, resources.displayMetrics)
            if (Timber.treeCount() > 0) Timber.i("wrap(): < 17")
        }
    }

    return ContextWrapper(context)
}
