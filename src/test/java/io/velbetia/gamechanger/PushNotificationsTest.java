/*
 * Feeds two FCM messages into the app's messaging service and fires each shown notification's tap
 * intent. A tap must open an activity whose postSlug is the one in its own message, so one
 * notification's target never replaces the other's. message() builds the raw FCM bundle that
 * RemoteMessage wraps.
 */
package io.velbetia.gamechanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import io.velbetia.gamechanger.notifications.MyFirebaseMessagingService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes with a notification part are shown with a tap target that DeeplinkManager builds from
 * the message's data.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    @Test
    public void twoNotificationsWithDifferentTargetsEachOpenTheirOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service so onMessageReceived can be called on it directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The two messages differ in id and slug; both carry the same title.
        service.onMessageReceived(message("msg-1", "first-team-win-at-home"));
        service.onMessageReceived(message("msg-2", "new-kit-revealed"));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Both must be shown, so the second does not replace the first.
        assertEquals(2, shown.size());
        Set<String> opened = new HashSet<>();
        for (Notification notification : shown) {
            // Sending the PendingIntent makes Robolectric record the started activity; popping it
            // right after keeps each slug tied to its own notification.
            notification.contentIntent.send();
            opened.add(shadowOf(app).getNextStartedActivity().getStringExtra("postSlug"));
        }
        // Compared as a set, so the order of shown notifications does not matter, but both slugs
        // must be opened.
        assertEquals(Set.of("first-team-win-at-home", "new-kit-revealed"), opened);
    }

    /**
     * Builds the bundle RemoteMessage reads; the gcm.n. keys form the notification part (a title
     * and the flag that one is present), and postSlug is plain message data.
     */
    private static RemoteMessage message(String id, String postSlug) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", id);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Club news");
        bundle.putString("postSlug", postSlug);
        return new RemoteMessage(bundle);
    }
}
