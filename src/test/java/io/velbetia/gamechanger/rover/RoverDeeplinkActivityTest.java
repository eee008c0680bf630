/*
 * Opens RoverDeeplinkActivity with ACTION_VIEW intents and checks how it handles the link's "url"
 * query parameter. With the Rover singleton statically mocked, a link with a percent-encoded url
 * must start exactly the intent Rover gives for the decoded address, then finish. A link without
 * one starts nothing and stays open.
 */
package io.velbetia.gamechanger.rover;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import io.rover.sdk.core.Rover;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A deep link whose "url" parameter names a Rover experience. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoverDeeplinkActivityTest {

    private static RoverDeeplinkActivity open(String link) {
        // An explicit class on the intent lets Robolectric build the activity from it, while the
        // action and data stay as a deep link delivers them.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), RoverDeeplinkActivity.class);
        return Robolectric.buildActivity(RoverDeeplinkActivity.class, intent).setup().get();
    }

    @Test
    public void aLinkWithAUrlOpensItsExperienceAndCloses() {
        Rover rover = mock(Rover.class);
        Intent experience = new Intent("experience");
        // The stub matches the decoded address, so the activity must decode
        // "https%3A%2F%2Fclub.rover.io%2Fwelcome" before calling intentForLink; an undecoded Uri
        // would not match, and the mock would return null.
        when(rover.intentForLink(Uri.parse("https://club.rover.io/welcome"))).thenReturn(experience);
        RoverDeeplinkActivity activity;
        // The static mock is active only inside this block, so the activity is created here for
        // its onCreate to see the mocked getShared; closing it keeps the mock out of other tests.
        try (MockedStatic<Rover> sdk = mockStatic(Rover.class)) {
            sdk.when(Rover::getShared).thenReturn(rover);
            activity = open("sportsclub://rover?url=https%3A%2F%2Fclub.rover.io%2Fwelcome");
        }

        // assertSame requires the very intent Rover returned, not a copy or a rebuilt one.
        assertSame(experience, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkWithoutAUrlOpensNothing() {
        RoverDeeplinkActivity activity = open("sportsclub://rover?campaign=1");

        assertNull(shadowOf(activity).getNextStartedActivity());
        // Without a url the activity neither starts anything nor finishes itself.
        assertFalse(activity.isFinishing());
    }
}
