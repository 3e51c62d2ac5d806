/*
 * Provides a compact home-screen widget with six remote buttons: channel up and down, volume up
 * and down, power and mute. Each press is sent to ActionReceiver as a broadcast carrying the
 * button label. It works like the full widget: updateAppWidget clears and refills a shared list of
 * button descriptors, then attaches a click PendingIntent and an icon to each view. Finally it
 * pushes the RemoteViews to each widget id. There is no onReceive override, so only the standard
 * widget broadcasts are handled.
 */
package gr.dorvovik.cosmotetv.companion.ui.widgetHome

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.support.v4.app.TaskStackBuilder
import android.widget.RemoteViews
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.NotificationAction
import gr.dorvovik.cosmotetv.smartremote.R

/**
 * Implementation of App Widget functionality.
 */
class RemoteHomeWidgetSmall: AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled

    }

    companion object {
        /**
         * This list is shared by all calls and is cleared at the start of each update, so its
         * contents only hold during one call.
         */
        private val actions = ArrayList<NotificationAction>()

        internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager,
                                     appWidgetId: Int) {


            // Construct the RemoteViews object
            val views = RemoteViews(context.getPackageName(), R.layout.remote_home_widget_small)
            val resources: Resources = context.resources
            // The shared list is rebuilt on every update instead of growing
            actions.clear()
            // The ids and labels match the large widget's entries. Only the view ids differ where
            // this layout uses its own, as for power and mute.
            actions.add(NotificationAction(1,resources.getString(R.string.remote_chanel_next),R.drawable.ic_arrow,R.id.widget_next_chanel))
            actions.add(NotificationAction(2,resources.getString(R.string.remote_chanel_previous),R.drawable.ic_arrow,R.id.widget_previous_chanel))
            actions.add(NotificationAction(3,resources.getString(R.string.remote_volume_up),R.drawable.ic_add,R.id.widget_volume_up))
            actions.add(NotificationAction(4,resources.getString(R.string.remote_volume_down),R.drawable.ic_minus,R.id.widget_volume_down))
            actions.add(NotificationAction(5,resources.getString(R.string.remote_power),R.drawable.ic_power_,R.id.widget_power_off))
            actions.add(NotificationAction(9,resources.getString(R.string.remote_mute),R.drawable.ic_volume_mute,R.id.widget_mute_icon))
            for (button in actions) {
                val icon: Int = button.icon
                var pendingIntentAction: PendingIntent? = null
                if (button.hasBroadcast) {
                    val label: String = button.text
                    val requestCode: Int = button.id
                    // The receiver reads only the "action" extra to tell which button was pressed.
                    val actionIntent = Intent(context, ActionReceiver::class.java)
                    actionIntent.putExtra("action", label)

                    pendingIntentAction = TaskStackBuilder.create(context).run {
                        addNextIntent(actionIntent)
                        // The request codes are the same as the large widget's for the same
                        // actions, and the intent targets the same receiver, so both widgets
                        // resolve to one PendingIntent per code. With flags 0, an existing one is
                        // returned with its extras unchanged; they hold the same label for that
                        // code anyway.
                        PendingIntent.getBroadcast(context, requestCode, actionIntent, 0)
                    }
                    views.setOnClickPendingIntent(button.viewId,pendingIntentAction as PendingIntent)
                }
                // A zero icon would leave the layout's own image in place. All six entries here
                // set one.
                if (icon != 0) {
                    views.setImageViewResource(button.viewId,icon)
                }

            }
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
