package io.velbetia.gamechanger.videos2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.shared.activities.SplashActivity;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Entitlement: a members' video opened from a video link while signed out gets the login prompt
 * instead of playback. The videos config (videos.cms v1/config) is loaded by MainActivity's videos
 * tab at start; the memberships (on a host the stand-in doesn't serve) never load.
 */
@RunWith(RobolectricTestRunner.class)
public class Videos2PlayerActivityTest {

    @Test
    public void signedOutUserOpeningAMembersVideoGetsTheLoginPrompt() {
        TestBackend.dataDir();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, startFromSplash()).setup();
        TestBackend.waitFor("the videos config", () -> Videos2Manager.getInstance(main.get()).getVideosProvider().getConfig() != null);
        StreamlineContent content = new Gson().fromJson(
                "{\"id\":\"v1\",\"type\":\"videos\",\"attributes\":{\"title\":\"Members' highlights\",\"entitlements\":[\"member\"]}}",
                StreamlineContent.class);
        main.newIntent(new Intent().putExtra("STREAMLINE_VIDEO_DEEPLINK", new Videos2Data(content, "streamline")));

        Intent player = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Videos2PlayerActivity.class.getName(), player.getComponent().getClassName());
        Videos2PlayerActivity activity = Robolectric.buildActivity(Videos2PlayerActivity.class, player).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Videos2AuthBottomSheet"));
    }

    /** Starts the launcher and returns the MainActivity intent it starts, moving the clock past its waits. */
    private static Intent startFromSplash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestBackend.waitFor("MainActivity to start", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }
}
