/*
 * Tests the com.cysanix video list views against data served through TestBackend: a stream video
 * list, a home card for one video, a YouTube list and a subclass of MainStreamActivity. Before
 * each test, setUp initialises auth, networking and the stream video SDK in that order, because
 * the configured application is a plain Application. Lists are read through loaded, which polls
 * until the adapter holds the expected number of items, and through cell, which scrolls and idles
 * so a row is laid out before it is read or clicked.
 */
package io.velbetia.gamechanger.cysanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.auth.AuthConfig;
import com.cysanix.network.core.ICNetwork;
import com.cysanix.video.stream.core.ICStreamVideo;
import com.cysanix.video.stream.core.StreamVideoCollection;
import com.cysanix.video.stream.core.models.StreamVideo;
import com.cysanix.video.stream.ui.StreamVideosView;
import com.cysanix.video.stream.ui.main.view.MainStreamActivity;
import com.cysanix.video.stream.ui.main.view.MainStreamViewExtension;
import com.cysanix.video.ui.home.VideoHomeView;
import com.cysanix.video.youtube.v2.ICYouTube;
import com.cysanix.video.youtube.v2.YouTubeVideosFragment;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older version's video lists (stream videos, the home video card, YouTube) load from the stand-in and play the video picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderVersionVideoListsTest {
    /**
     * Set in setUp for every test and used for resources, the package manager and toast checks.
     */
    private Application app;

    @Before
    public void setUp() {
        // Called for its effect, while the path it returns is not needed here.
        TestBackend.dataDir();
        app = RuntimeEnvironment.getApplication();
        // as the older version's Application (BaseContext) sets them up
        AuthConfig.init(app, Collections.emptyMap(), "", "");
        ICNetwork.INSTANCE.init(app, false, Collections.emptyList());
        ICStreamVideo.INSTANCE.init(app, "8", false, "1", null, 25, true, false, true);
    }

    /**
     * Polls until the adapter reports exactly count items, so a list that loads more or fewer
     * never ends the wait; the recycler id comes from com.cysanix.video.ui.R, the module that
     * declares it.
     */
    private static RecyclerView loaded(View list, int count) {
        RecyclerView recycler = list.findViewById(com.cysanix.video.ui.R.id.vid__recycler);
        TestBackend.waitFor("the videos", () -> recycler.getAdapter().getItemCount() == count);
        return recycler;
    }

    /** A cell fills the list, so the list is scrolled to it. */
    private static View cell(RecyclerView recycler, int position) {
        // Scrolling only requests a layout pass, and the idle runs it so findViewByPosition
        // returns the row instead of null.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static String title(View cell) {
        return ((TextView) cell.findViewById(R.id.vid_title_tv)).getText().toString();
    }

    @Test
    public void streamVideosListTheClubsVideosAndHandThePickedOneOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StreamVideosView view = new StreamVideosView(host);
        List<StreamVideo> picked = new ArrayList<>();
        // The listener is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE explicitly.
        view.setOnClick(v -> { picked.add(v); return Unit.INSTANCE; });
        // Attaching the view as the content puts it in a window before its loading is awaited.
        host.setContentView(view);
        // Two videos are expected, and position 1, the second, is the replay.
        RecyclerView recycler = loaded(view, 2);
        View replay = cell(recycler, 1);
        assertEquals("Full match replay", title(replay));
        StartTest.assertShown(replay);

        replay.performClick();
        // The picked video is handed over with its stream id and free flag, and this one is not
        // free.
        assertEquals("0_sv2", picked.get(0).getStreamId());
        assertFalse(picked.get(0).getFree());
    }

    @Test
    public void homeCardShowsTheFirstVideoAndPlaysIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoHomeView card = new VideoHomeView(host);
        List<StreamVideo> played = new ArrayList<>();
        // The last constructor argument is the play callback, and the test records whatever the
        // card hands to it.
        card.start(new StreamVideoCollection("8", 1, v -> { played.add(v); return Unit.INSTANCE; }));
        // Polled on the title because the card is filled only after its video loads.
        TestBackend.waitFor("the card", () -> "Extended highlights".equals(((TextView) card.findViewById(R.id.vid_title_tv)).getText().toString()));
        assertEquals("Sports Club 2-1 River Town", ((TextView) card.findViewById(R.id.vid_description_tv)).getText().toString());
        assertEquals(app.getString(R.string.ic_vid_default_category), ((TextView) card.findViewById(R.id.vid_card_category)).getText().toString());
        // Clicking the whole card, not a child view, must play its video.
        card.performClick();
        assertEquals("0_sv1", played.get(0).getStreamId());

    }

    @Test
    public void youTubeVideosPlayInTheYouTubeAppWhenItIsInstalled() {
        ICYouTube.INSTANCE.init("c1", "key-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, YouTubeVideosFragment.newInstance()).commitNow();
        // The fragment just added is the only one in the manager, hence index 0.
        View list = host.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView recycler = loaded(list, 2);
        assertEquals("Match highlights", title(cell(recycler, 0)));

        // without the YouTube app the video can't be played
        cell(recycler, 0).performClick();
        // With no YouTube package installed, clicking shows the error toast and starts nothing.
        assertEquals(app.getString(R.string.vid_yt2_could_not_play), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        // Installing a PackageInfo carrying only the package name into the shadow package manager
        // is enough for the next click to start an intent aimed at that package.
        shadowOf(app.getPackageManager()).installPackage(youTube);
        // Row 1 is clicked this time, so its video id is the one expected in the video_id extra.
        cell(recycler, 1).performClick();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals("com.google.android.youtube", player.getPackage());
        assertEquals("vid00000002", player.getStringExtra("video_id"));
    }

    /** The tree has no screen on MainStreamActivity: this one only reports what its base class finds. */
    public static class LiveScreen extends MainStreamActivity {
        /**
         * A Boolean rather than a boolean, so null means the audio check has not reported yet,
         * which is what the test polls on.
         */
        Boolean audioPlaying;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place when the base class builds
            // its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onCheckAudioStatusSuccess(boolean playing) {
            audioPlaying = playing;
        }

        /**
         * Left empty because the coverage result is not checked here.
         */
        @Override
        public void onCheckLiveCoverageSuccess(boolean video, boolean audio) {
        }
    }

    @Test
    public void liveScreenAsksForTheLocationItNeedsAndFindsNoAudioPlaying() {
        LiveScreen screen = Robolectric.buildActivity(LiveScreen.class).setup().get();
        // Waits for both the audio result and the permission request, since either may come first.
        TestBackend.waitFor("the checks", () -> screen.audioPlaying != null && shadowOf(screen).getLastRequestedPermission() != null);
        // Reached only after the wait, so audioPlaying is non-null here and unboxing cannot throw.
        assertFalse(screen.audioPlaying);
        // The request code must be the base class's location constant, and the first requested
        // permission must be coarse location.
        assertEquals(MainStreamViewExtension.LOCATION_REQUEST_CODE, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }
}
