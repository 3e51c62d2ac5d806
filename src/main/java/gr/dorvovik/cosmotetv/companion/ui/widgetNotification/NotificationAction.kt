package gr.dorvovik.cosmotetv.companion.ui.widgetNotification

import android.support.annotation.DrawableRes
import android.support.annotation.IdRes

/**
 * One remote button of the notification and the home widgets: the label sent as the "action"
 * extra, the image set into the button (0 keeps the layout's image) and the button's view id.
 * The id is also the PendingIntent request code. Java callers read the fields (action, iconRes,
 * clickable), Kotlin callers the aliases (text, icon, hasBroadcast).
 */
class NotificationAction(
    @JvmField val id: Int,
    @JvmField val action: String,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @IdRes val viewId: Int
) {
    /** Every button sends its label, also those without an icon of their own. */
    @JvmField val clickable: Boolean = true

    val text: String get() = action

    val icon: Int get() = iconRes

    val hasBroadcast: Boolean get() = clickable
}
