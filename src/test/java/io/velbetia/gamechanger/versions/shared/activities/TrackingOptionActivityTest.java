/*
 * Robolectric tests that tie the tracking switch on TrackingOptionActivity to the TRACKING_OPTION
 * boolean in the app's private io.velbetia.gamechanger.storage preferences, in both directions.
 * Clicks on the switch write the value, and a value committed before the activity is built sets
 * the switch's checked state.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tracking opt-in switch: each change is stored (StorageUtil's TRACKING_OPTION). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingOptionActivityTest {

    @Test
    public void theOptInChoiceIsStoredOnEachChange() {
        TrackingOptionActivity activity = Robolectric.buildActivity(TrackingOptionActivity.class).setup().get();
        SharedPreferences storage = RuntimeEnvironment.getApplication()
                .getSharedPreferences("io.velbetia.gamechanger.storage", Context.MODE_PRIVATE);

        io.velbetia.gamechanger.StartTest.assertShown(activity.findViewById(io.velbetia.gamechanger.R.id.tracking_switch));
        activity.findViewById(io.velbetia.gamechanger.R.id.tracking_switch).performClick();
        // The default of false makes this pass only if true was written; the opposite default on
        // the second read makes that one pass only if false was written, so a missing key fails
        // both.
        assertTrue(storage.getBoolean("TRACKING_OPTION", false));

        activity.findViewById(io.velbetia.gamechanger.R.id.tracking_switch).performClick();
        assertFalse(storage.getBoolean("TRACKING_OPTION", true));
    }

    @Test
    public void theSwitchShowsTheStoredChoice() {
        // commit writes before it returns, so the value is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("io.velbetia.gamechanger.storage", Context.MODE_PRIVATE)
                .edit().putBoolean("TRACKING_OPTION", true).commit();
        TrackingOptionActivity activity = Robolectric.buildActivity(TrackingOptionActivity.class).setup().get();

        assertTrue(((android.widget.CompoundButton) activity.findViewById(io.velbetia.gamechanger.R.id.tracking_switch)).isChecked());
    }
}
