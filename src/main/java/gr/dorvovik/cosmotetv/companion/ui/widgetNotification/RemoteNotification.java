/*
 * Shows or removes a notification whose expanded view is a set of remote-control buttons. With
 * hide false the constructor builds the list of actions, posts the notification under id 96521 and
 * starts OnClearFromRecentService. With hide true it cancels that id and stops the same service.
 * showNotification makes each clickable button send a broadcast to ActionReceiver with the
 * button's action string in the "action" extra, and that receiver forwards the key to the selected
 * set-top box.
 */
package gr.dorvovik.cosmotetv.companion.ui.widgetNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import com.pixplicity.easyprefs.library.Prefs;

import gr.dorvovik.cosmotetv.companion.services.OnClearFromRecentService;
import gr.dorvovik.cosmotetv.smartremote.R;

import java.util.ArrayList;

public class RemoteNotification {

    private Context context;
    private NotificationManager notificationManager;
    /**
     * Filled only when the notification is shown; with hide true it stays empty.
     */
    private ArrayList<NotificationAction> actions = new ArrayList<>();

    /**
     * hide is unboxed by the check below, so passing null throws NullPointerException.
     */
    public RemoteNotification(Context context, Boolean hide) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same explicit intent serves both to start the service and to stop it.
        Intent clearFromRecent = new Intent(context, OnClearFromRecentService.class);
        if(!hide){
            Resources res = this.context.getResources();
            actions.add(new NotificationAction(1, res.getString(R.string.remote_chanel_next), R.drawable.ic_arrow, R.id.widget_next_chanel));
            actions.add(new NotificationAction(2, res.getString(R.string.remote_chanel_previous),R.drawable.ic_arrow,R.id.widget_previous_chanel));
            actions.add(new NotificationAction(3, res.getString(R.string.remote_volume_up),R.drawable.ic_add,R.id.widget_volume_up));
            actions.add(new NotificationAction(4, res.getString(R.string.remote_volume_down),R.drawable.ic_minus,R.id.widget_volume_down));
            actions.add(new NotificationAction(5, res.getString(R.string.remote_power),R.drawable.ic_power_,R.id.widget_power));
            actions.add(new NotificationAction(6, res.getString(R.string.remote_ok),R.drawable.ic_filled_circle,R.id.widget_circle));
            actions.add(new NotificationAction(8, res.getString(R.string.remote_back),R.drawable.ic_return,R.id.widget_return));
            actions.add(new NotificationAction(9, res.getString(R.string.remote_mute),R.drawable.ic_volume_mute,R.id.widget_mute));
            actions.add(new NotificationAction(10, res.getString(R.string.remote_media_play),R.drawable.ic_play_arrow_black_24dp,R.id.widget_media_play));
            actions.add(new NotificationAction(11, res.getString(R.string.remote_media_pause),R.drawable.ic_pause_black_24dp,R.id.widget_media_pause));
            actions.add(new NotificationAction(12, res.getString(R.string.remote_media_forward),R.drawable.ic_fast_forward_black_24dp,R.id.widget_media_forward));
            actions.add(new NotificationAction(13, res.getString(R.string.remote_media_stop),R.drawable.ic_stop_black_24dp,R.id.widget_media_stop));
            actions.add(new NotificationAction(14, res.getString(R.string.remote_media_rewind),R.drawable.ic_fast_rewind_black_24dp,R.id.widget_media_rewind));
            actions.add(new NotificationAction(15, res.getString(R.string.remote_cross_up),R.drawable.ic_arrow,R.id.widget_cross_up));
            actions.add(new NotificationAction(16, res.getString(R.string.remote_cross_down),R.drawable.ic_arrow,R.id.widget_cross_down));
            actions.add(new NotificationAction(17, res.getString(R.string.remote_cross_left),R.drawable.ic_arrow,R.id.widget_cross_left));
            actions.add(new NotificationAction(18,res.getString(R.string.remote_cross_right),R.drawable.ic_arrow,R.id.widget_cross_right));
            // Info and menu are given icon 0, so showNotification sets no image on them and their
            // views keep what the layout defines.
            actions.add(new NotificationAction(19,res.getString(R.string.remote_info),0,R.id.widget_info));
            actions.add(new NotificationAction(20,res.getString(R.string.remote_menu),0,R.id.widget_menu));
            showNotification(actions);
            context.startService(clearFromRecent);
        } else {
            assert notificationManager != null;
            // 96521 is the fixed notification id; this cancel, the one in showNotification and
            // notify must all use the same value.
            notificationManager.cancel(96521);
            context.stopService(clearFromRecent);
        }
    }

    private void showNotification(ArrayList<NotificationAction> actions) {

        assert notificationManager != null;
        // Cancelling first means each call replaces any earlier notification instead of updating
        // it.
        notificationManager.cancel(96521);

        // Notification channels exist only from API 26, and the id created here must match the
        // "SMART_REMOTE" id given to the builder below. Creating a channel whose id already exists
        // does not make a duplicate, so this can run on every show.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "SMART_REMOTE";
            String channelName = "Smart Remote";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.GREEN);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_remote_notification);

        for (NotificationAction action: actions) {
            int iconRes = action.iconRes;
            // A non-clickable action only gets its icon set.
            if(action.clickable){
                String actionsToClick = action.action;
                int id = action.id;
                Intent intentButton = new Intent(context, ActionReceiver.class);
                intentButton.putExtra("action", actionsToClick);
                // Each action's id is used as the request code. PendingIntent matching ignores
                // extras, so if two buttons shared a code, FLAG_UPDATE_CURRENT would overwrite the
                // first button's extra and both would send the last action.
                PendingIntent pIntentButton = PendingIntent.getBroadcast(context, id, intentButton, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(action.viewId, pIntentButton);
            }
            // An iconRes of 0 means no image is set for that view.
            if(iconRes != 0) {
                remoteViews.setImageViewResource(action.viewId, iconRes);
            }
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "SMART_REMOTE");
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setColorized(true);
        notificationBuilder.setContentTitle(context.getString(R.string.android_notification_header));
        notificationBuilder.setContentText(context.getString(R.string.android_notification_msg));
        // The button layout appears only when the notification is expanded; the collapsed form
        // shows the title and text.
        notificationBuilder.setCustomBigContentView(remoteViews);

        // The preference defaults to false; when it is true the user cannot swipe the notification
        // away.
        boolean ongoing = Prefs.getBoolean("pref_rc_notification_persistent2", false);

        notificationBuilder.setOngoing(ongoing);
        // Auto-cancel removes the notification when its body is tapped; taps on the buttons go to
        // their own broadcast intents instead.
        notificationBuilder.setAutoCancel(true);


        notificationManager.notify(96521, notificationBuilder.build());
    }
}
