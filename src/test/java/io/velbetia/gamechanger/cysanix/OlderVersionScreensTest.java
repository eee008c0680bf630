package io.velbetia.gamechanger.cysanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cysanix.football.ui.splash.view.SplashActivity;
import com.cysanix.network.core.ICNetwork;
import com.cysanix.video.stream.core.ICStreamSdk;
import com.cysanix.video.stream.ui.video.StreamSdkPlayerActivity;
import com.garlavo.media.control.VideoView;
import com.garlavo.media.control.activity.NLVideoPlayerActivity;
import com.kaltura.playersdk.PlayerViewController;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each declared screen of the older version and the media client (nothing in the app opens them) starts with the extras it reads and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderVersionScreensTest {

    @Test
    public void splashShowsItsPlaceholderAndOpensTheAppAfterItsTimeout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // no intro video ships, so the video view is hidden and the placeholder stays
        assertEquals(View.GONE, splash.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imageView).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getResources().getInteger(R.integer.splash_screen_timeout)));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void streamPlayerHostsThePlayerForItsEntry() {
        Application app = RuntimeEnvironment.getApplication();
        // as the older version's Application (BaseContext) sets them up
        ICNetwork.INSTANCE.init(app, false, Collections.emptyList());
        ICStreamSdk.INSTANCE.init(app, app.getString(R.string.stream_server_url), app.getString(R.string.stream_config_id),
                app.getString(R.string.stream_partner_id), app.getString(R.string.cloud_matrix_base_url),
                app.getString(R.string.cloud_matrix_base_user), app.getString(R.string.cloud_matrix_base_key),
                app.getString(R.string.cloud_matrix_base_target), app.getString(R.string.cloud_matrix_session_base_url));
        Intent intent = new Intent(app, StreamSdkPlayerActivity.class)
                .putExtra(StreamSdkPlayerActivity.ENTRY_ID, "0_entry1")
                .putExtra(StreamSdkPlayerActivity.KSESSION, "ks-1");
        StreamSdkPlayerActivity activity = Robolectric.buildActivity(StreamSdkPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment player = activity.getSupportFragmentManager().findFragmentById(com.cysanix.video.stream.R.id.stream_sdk_player_fragment);
        assertNotNull(player);
        assertTrue(player.getView() instanceof PlayerViewController);

        // without an entry there is nothing to play
        StreamSdkPlayerActivity none = Robolectric.buildActivity(StreamSdkPlayerActivity.class,
                new Intent(app, StreamSdkPlayerActivity.class)).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void videoPlayerShowsItsPlayerForAVideoLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("https://media.example/v/1.m3u8"), "video/mp4");
        NLVideoPlayerActivity activity = Robolectric.buildActivity(NLVideoPlayerActivity.class, intent).setup().get();
        View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof VideoView);
        assertNotNull(((VideoView) content).getVideoController());
    }
}
