/*
 * The subscription calls go straight to Firebase and only log whether they succeeded, so a failure
 * is neither retried nor reported to the caller. The preferences hold one boolean per topic name,
 * written only by storeTopicPreference and read by getSubscribed and contains.
 */
package io.velbetia.gamechanger.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * FCM topic subscriptions for the fixed topics (TopicEnum, CRM segments, member topics). Topic
 * choices are kept in the same "<package>.notifications" preferences as CustomNotificationsManager.
 * Subscribing and unsubscribing only talk to Firebase; the stored choice changes only through
 * storeTopicPreference.
 */
public class NotificationManager {

    private static final String TAG = "NotificationManager";

    private final SharedPreferences prefs;

    public NotificationManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + ".notifications", Context.MODE_PRIVATE);
    }

    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> Log.d(TAG, (task.isSuccessful() ? "Subscribed to topic - " : "Failed to subscribe to topic - ") + topic));
    }

    public void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(task -> Log.d(TAG, (task.isSuccessful() ? "Unsubscribed from topic - " : "Failed to unsubscribe from topic - ") + topic));
    }

    public void storeTopicPreference(String topic, boolean subscribed) {
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        prefs.edit().putBoolean(topic, subscribed).apply();
    }

    public boolean getSubscribed(String topic, boolean defaultValue) {
        // Returns the caller's default for a topic that was never stored.
        return prefs.getBoolean(topic, defaultValue);
    }

    public boolean contains(String topic) {
        // Lets a caller tell a topic stored as false from one never stored, which getSubscribed
        // can't do.
        return prefs.contains(topic);
    }
}
