/*
 * Checks that MatchEventNotificationsActivity switches match-event push topics on
 * FirebaseMessaging and remembers the choices between visits. replaceFcm runs before each test: it
 * creates a FirebaseMessaging mock whose subscribe and unsubscribe calls return completed tasks,
 * and routes the static getInstance to that mock. restoreFcm closes the static mock after each
 * test. Tests open the activity through setup and find each topic's switch by the button id its
 * TopicEnum carries.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.app.Application;
import android.widget.CompoundButton;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.constants.TopicEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The match event push topics: switched through FCM (a mock here) and kept for the next visit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchEventNotificationsActivityTest {

    private MockedStatic<FirebaseMessaging> fcm;
    private FirebaseMessaging messaging;

    @Before
    public void replaceFcm() {
        messaging = mock(FirebaseMessaging.class);
        // Tasks.forResult gives already-successful tasks, so each subscribe or unsubscribe call
        // reports success to the activity.
        when(messaging.subscribeToTopic(anyString())).thenReturn(Tasks.forResult(null));
        when(messaging.unsubscribeFromTopic(anyString())).thenReturn(Tasks.forResult(null));
        fcm = mockStatic(FirebaseMessaging.class);
        fcm.when(FirebaseMessaging::getInstance).thenReturn(messaging);
    }

    @After
    public void restoreFcm() {
        fcm.close();
    }

    private static MatchEventNotificationsActivity open() {
        return Robolectric.buildActivity(MatchEventNotificationsActivity.class).setup().get();
    }

    private static CompoundButton switchOf(MatchEventNotificationsActivity activity, TopicEnum topic) {
        return activity.findViewById(topic.getButtonId());
    }

    @Test
    public void aFirstVisitSwitchesOnAndSubscribesEveryMatchEvent() {
        MatchEventNotificationsActivity activity = open();

        for (TopicEnum topic : TopicEnum.values()) {
            // Only topics marked as default are expected to be on at first; others, such as
            // OFFERS_CLUB, must stay unsubscribed.
            if (!topic.isDefault()) continue;
            assertTrue(topic.getName(), switchOf(activity, topic).isChecked());
            StartTest.assertShown(switchOf(activity, topic));
            verify(messaging).subscribeToTopic(topic.getName());
        }
        verify(messaging, never()).subscribeToTopic(TopicEnum.OFFERS_CLUB.getName());
    }

    @Test
    public void aTopicSwitchedOffIsUnsubscribedAndStaysOffOnTheNextVisit() {
        // GOALS starts on, so a single click switches it off.
        switchOf(open(), TopicEnum.GOALS).performClick();
        verify(messaging).unsubscribeFromTopic("goals");

        // Building the activity a second time in the same test reads back the choices that the
        // first visit stored.
        MatchEventNotificationsActivity reopened = open();

        assertFalse(switchOf(reopened, TopicEnum.GOALS).isChecked());
        assertTrue(switchOf(reopened, TopicEnum.KICK_OFF).isChecked());
        // Exactly one subscribe to goals, from the first visit's defaults; the reopened screen
        // does not subscribe the switched-off topic again.
        verify(messaging, times(1)).subscribeToTopic("goals");
    }
}
