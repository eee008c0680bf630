/*
 * FCM calls onNewToken when the device token changes and onMessageReceived for incoming messages.
 * A new token goes to MyApplication, to storage and to PushTokenManager. A message with a
 * notification part becomes a notification on the "general" channel.
 */
package io.velbetia.gamechanger.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.velbetia.gamechanger.MyApplication
import io.velbetia.gamechanger.helpers.DeeplinkManager
import io.velbetia.gamechanger.utils.StorageUtil

/**
 * Receives FCM pushes. A new token is stored and registered with the push service; a message with
 * a notification part is shown with a tap target built by DeeplinkManager from its data.
 * Data-only messages are not shown.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMessaging"
        private const val CHANNEL_ID = "general"
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken")
        // The token is kept in memory and in storage, and then a registration is queued instead of
        // being sent here, so this callback does no network work.
        MyApplication.pushToken = token
        StorageUtil.getInstance(this).savePushToken(token)
        PushTokenManager().registerToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // FCM calls this for notification messages only while the app is in the foreground; in the
        // background FCM shows them itself.
        val notification = remoteMessage.notification ?: return
        Log.d(TAG, "onMessageReceived: " + notification.title)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val icon = if (applicationInfo.icon != 0) applicationInfo.icon else android.R.drawable.stat_notify_more
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setContentIntent(DeeplinkManager.getInstance(application).getFirebaseDeeplinkPendingIntent(this, remoteMessage))
        // The notification id is the hash of the message id, so a repeat of the same message
        // replaces its notification. Every message without an id gets 0, so each one replaces the
        // last.
        manager.notify(remoteMessage.messageId?.hashCode() ?: 0, builder.build())
    }
}
