/*
 * Starts RoverNotificationsCentre and checks that its notificationCenter view is a Rover
 * InboxListView that is actually on screen, and that clicking the toolbar back button finishes the
 * activity.
 */
package io.velbetia.gamechanger.rover;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.rover.sdk.notifications.ui.InboxListView;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Rover inbox screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoverNotificationsCentreTest {

    @Test
    public void theInboxIsShownAndBackClosesIt() {
        RoverNotificationsCentre activity = Robolectric.buildActivity(RoverNotificationsCentre.class).setup().get();

        assertTrue(activity.findViewById(R.id.notificationCenter) instanceof InboxListView);
        StartTest.assertShown(activity.findViewById(R.id.notificationCenter));
        // The click runs the back button's listener directly; finishing is what closes the screen.
        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
