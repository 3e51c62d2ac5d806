/*
 * Provides a home-screen widget that shows a full remote-control pad and sends each button press
 * as a broadcast to ActionReceiver. On every update, updateAppWidget refills a shared list of
 * button descriptors and builds a RemoteViews for the layout. For each button it attaches a click
 * PendingIntent that carries the button's label and sets its icon, then pushes the views to the
 * widget id. onReceive adds a toast for one custom action on top of the normal widget broadcast
 * handling.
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
import android.widget.Toast
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.NotificationAction
import gr.dorvovik.cosmotetv.smartremote.R

/**
 * Implementation of App Widget functionality.
 */
class RemoteHomeWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // The RemoteViews are rebuilt from scratch for each id, so every instance gets the
            // same button wiring.
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The superclass call dispatches the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled, so it must stay first.
        super.onReceive(context, intent)
        // Only an intent whose action is exactly this string shows the toast. Clicks wired in
        // updateAppWidget go to ActionReceiver and not to this provider.
        if (intent?.action == "CLICK!") {
            Toast.makeText(context,"Clicked",Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * This list lives in the companion object and is shared by every call of updateAppWidget.
         * It is only valid during one call, right after it is refilled.
         */
        private val actions = ArrayList<NotificationAction>()

        internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager,
                                     appWidgetId: Int) {


            // Construct the RemoteViews object
            val views = RemoteViews(context.getPackageName(), R.layout.widget_remote_notification)
            val resources: Resources = context.resources
            // The shared list is rebuilt on every update instead of growing
            actions.clear()
            // The first argument is used as the PendingIntent request code, so each entry needs
            // its own value. Here they run 1 to 20 with 7 unused.
            actions.add(NotificationAction(1,resources.getString(R.string.remote_chanel_next),R.drawable.ic_arrow,R.id.widget_next_chanel))
            actions.add(NotificationAction(2,resources.getString(R.string.remote_chanel_previous),R.drawable.ic_arrow,R.id.widget_previous_chanel))
            actions.add(NotificationAction(3,resources.getString(R.string.remote_volume_up),R.drawable.ic_add,R.id.widget_volume_up))
            actions.add(NotificationAction(4,resources.getString(R.string.remote_volume_down),R.drawable.ic_minus,R.id.widget_volume_down))
            actions.add(NotificationAction(5,resources.getString(R.string.remote_power),R.drawable.ic_power_,R.id.widget_power))

            actions.add(NotificationAction(6,resources.getString(R.string.remote_ok),R.drawable.ic_filled_circle,R.id.widget_circle))
            actions.add(NotificationAction(8,resources.getString(R.string.remote_back),R.drawable.ic_return,R.id.widget_return))
            actions.add(NotificationAction(9,resources.getString(R.string.remote_mute),R.drawable.ic_volume_mute,R.id.widget_mute))
            actions.add(NotificationAction(10,resources.getString(R.string.remote_media_play),R.drawable.ic_play_arrow_black_24dp,R.id.widget_media_play))
            actions.add(NotificationAction(11,resources.getString(R.string.remote_media_pause),R.drawable.ic_pause_black_24dp,R.id.widget_media_pause))
            actions.add(NotificationAction(12,resources.getString(R.string.remote_media_forward),R.drawable.ic_fast_forward_black_24dp,R.id.widget_media_forward))
            actions.add(NotificationAction(13,resources.getString(R.string.remote_media_stop),R.drawable.ic_stop_black_24dp,R.id.widget_media_stop))
            actions.add(NotificationAction(14,resources.getString(R.string.remote_media_rewind),R.drawable.ic_fast_rewind_black_24dp,R.id.widget_media_rewind))
            actions.add(NotificationAction(15,resources.getString(R.string.remote_cross_up),R.drawable.ic_arrow,R.id.widget_cross_up))
            actions.add(NotificationAction(16,resources.getString(R.string.remote_cross_down),R.drawable.ic_arrow,R.id.widget_cross_down))
            actions.add(NotificationAction(17,resources.getString(R.string.remote_cross_left),R.drawable.ic_arrow,R.id.widget_cross_left))
            actions.add(NotificationAction(18,resources.getString(R.string.remote_cross_right),R.drawable.ic_arrow,R.id.widget_cross_right))
            // An icon of 0 means no image is set in code, so this view keeps whatever its layout
            // defines.
            actions.add(NotificationAction(19,resources.getString(R.string.remote_info),0,R.id.widget_info))
            actions.add(NotificationAction(20,resources.getString(R.string.remote_menu),0,R.id.widget_menu))
            for (button in actions) {
                val icon: Int = button.icon
                var pendingIntentAction: PendingIntent? = null
                // Buttons whose hasBroadcast is false get neither a label extra nor a click
                // handler, but they can still get their icon.
                if (button.hasBroadcast) {
                    val label: String = button.text
                    val requestCode: Int = button.id
                    val actionIntent = Intent(context, ActionReceiver::class.java)
                    // The receiver tells buttons apart only by this label string, since the intent
                    // has no action of its own.
                    actionIntent.putExtra("action", label)

                    pendingIntentAction = TaskStackBuilder.create(context).run {
                        addNextIntent(actionIntent)
                        // Extras do not count when Android matches PendingIntents. Without a
                        // distinct request code per button, all buttons would share one
                        // PendingIntent, and FLAG_UPDATE_CURRENT would leave every button sending
                        // the last label written.
                        PendingIntent.getBroadcast(context, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    }
                    // The cast cannot fail here because getBroadcast was called just above.
                    views.setOnClickPendingIntent(button.viewId,pendingIntentAction as PendingIntent)
                }
                // Icons are applied after the click wiring, and this does not depend on
                // hasBroadcast.
                if (icon != 0) {
                    views.setImageViewResource(button.viewId,icon)
                }

            }
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

}
