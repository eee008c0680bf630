/*
 * Checks the push topic screen against a config document the test writes itself. MainActivity is
 * started from the splash intent, and then NotificationsActivity is opened twice. On the first
 * visit the default switch states are checked and both switches are flipped. The second, newly
 * built activity must show the flipped states. Switches are found by their label within the
 * categories RecyclerView, through topicSwitch and find. The written config has to be in place
 * before MainActivity starts, and restoreConfig hands it back whatever the outcome.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The push topic screen of builds with notification topics (the config's topicCategories): the
 * app's start subscribes the default topics through CustomNotificationsManager, and each switch
 * is stored and shown again on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    private static final String CONFIG = "config.cms/v2/live.json";

    /**
     * Runs after every test, passed or failed, so CONFIG is handed to TestBackend.restore even
     * when an assertion throws midway through the test.
     */
    @After
    public void restoreConfig() throws Exception {
        TestBackend.restore(CONFIG);
    }

    @Test
    public void defaultTopicsStartOnAndEachSwitchIsKeptForTheNextVisit() throws Exception {
        // One category with two topics: news has default true and offers has default false. The
        // first visit must therefore show news checked and offers unchecked.
        TestBackend.write(CONFIG, "{\"data\": {\"type\": \"config\", \"id\": \"app\", \"attributes\": {\"core\": {\"stylesheet\": \"\"},"
                + " \"sport\": {\"football\": {\"notificationsTitle\": \"Notifications\", \"deprecatedTopics\": [],"
                + " \"topicCategories\": [{\"name\": \"Club news\", \"default\": true, \"matchEvents\": false,"
                + " \"topics\": [{\"topic\": \"news\", \"default\": true}, {\"topic\": \"offers\", \"default\": false}]}]}}}}}");
        // Must come before open(), because the states expected on the first visit are the defaults
        // that the program's start sets up.
        Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup();

        NotificationsActivity first = open();
        assertTrue(topicSwitch(first, "news").isChecked());
        StartTest.assertShown(topicSwitch(first, "offers"));
        assertFalse(topicSwitch(first, "offers").isChecked());
        // The two clicks flip both switches against their defaults, news from on to off and offers
        // from off to on. The second visit can pass only if these choices were kept, and not if
        // the defaults were applied again.
        topicSwitch(first, "news").performClick();
        topicSwitch(first, "offers").performClick();

        // A fresh activity instance, so no view state carries over from the first visit.
        NotificationsActivity again = open();
        assertFalse(topicSwitch(again, "news").isChecked());
        assertTrue(topicSwitch(again, "offers").isChecked());
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs the tasks posted meanwhile, so the recycler's rows are laid out before any switch is
     * looked up.
     */
    private static NotificationsActivity open() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches only the categories recycler. A missing switch becomes an AssertionError that names
     * the topic, instead of a NullPointerException at the caller.
     */
    private static SwitchCompat topicSwitch(NotificationsActivity activity, String topic) {
        RecyclerView categories = activity.findViewById(R.id.notification_topic_categories_recycler);
        SwitchCompat found = find(categories, topic);
        if (found == null) throw new AssertionError("no switch for " + topic);
        return found;
    }

    /**
     * Depth-first walk that returns the first SwitchCompat whose text has exactly these
     * characters, or null when there is none. For "news", a switch labelled "news" matches but one
     * labelled "newsletter" does not.
     */
    private static SwitchCompat find(View view, String text) {
        if (view instanceof SwitchCompat && text.contentEquals(((SwitchCompat) view).getText())) return (SwitchCompat) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwitchCompat found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
