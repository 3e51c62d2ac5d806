package gr.dorvovik.cosmotetv.companion.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Runs while the remote-control notification is shown (RemoteNotification starts and stops it),
 * so that the notification is removed when the user swipes the app away from the recent tasks.
 */
class OnClearFromRecentService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
        stopSelf()
    }

    companion object {
        /** The id RemoteNotification posts its notification under. */
        private const val NOTIFICATION_ID = 96521
    }
}
