/*
 * Runs MainActivity's TV tab end to end. One test checks the two page titles and waits for the
 * served video titles in the On Demand list. The other signs in, binds the media service, opens
 * the Live page and plays the live fixture through both of its buttons. Pages are found by walking
 * fragment managers, and every wait polls either the UI or the login state. The signed-in test
 * keeps a fixed order: token stored and service binding registered before the activity starts,
 * entitlements loaded before the Live page opens, and buttons clicked only after they are shown.
 * signOut clears the stored user after each test.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.auth.sports_alliance.SportsAllianceAuth;
import io.velbetia.gamechanger.helpers.MediaPlayerService;
import io.velbetia.gamechanger.streamplay.StreamPlayAdapter;
import io.velbetia.gamechanger.streamplay.StreamPlayFragment;
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The TV tab of MainActivity's bottom bar: TVFragment with its On Demand and Live pages. The On
 * Demand page's "ALL" list shows the videos the video vendor's host (served by the back-end
 * stand-in) lists.
 */
@RunWith(RobolectricTestRunner.class)
public class TVFragmentTest {

    @Test
    public void tvTabShowsItsPagesAndListsTheServedVideos() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.navigation_tv);
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment's tag is "TvFragment", spelt differently from the class name, so this exact
        // string must match the tag MainActivity uses.
        TVFragment tv = (TVFragment) activity.getSupportFragmentManager().findFragmentByTag("TvFragment");
        assertTrue(tv.isVisible());
        TabLayout tabs = tv.requireView().findViewById(R.id.tabs);
        // The tab titles are compared with TVFragment's own constants, so these checks pin the tab
        // order (On Demand at 0, Live at 1) rather than the wording.
        assertEquals(TVFragment.TAB_ON_DEMAND, tabs.getTabAt(0).getText().toString());
        assertEquals(TVFragment.TAB_STREAMING, tabs.getTabAt(1).getText().toString());

        VideoFragment all = findVideoFragment(activity);
        RecyclerView list = all.requireView().findViewById(R.id.video_tab_recycler);
        TestBackend.waitFor("the served videos", () -> StartTest.feedTexts(list).contains("Press conference ahead of the derby"));
        assertTrue(StartTest.feedTexts(list).contains("Full match replay: Sports Club v River Town"));
        // Also checks that the pull-to-refresh spinner was stopped once loading finished.
        assertFalse(((SwipeRefreshLayout) all.requireView().findViewById(R.id.swipe_refresh)).isRefreshing());
        StartTest.assertShown(tabs);
        StartTest.assertShown(list);
    }

    /** The login method outlives the test. */
    @After
    public void signOut() {
        // As an @After method it runs even when a test fails, so the token that the live test
        // stores never carries over into later tests.
        LoginManager.INSTANCE.getAuthMethod(RuntimeEnvironment.getApplication()).clearUserDetails();
    }

    /**
     * The Live page reads each fixture's live state from its media entries' isLiveUrl; signed in,
     * the live fixture's buttons get the stand-in's session and play it.
     */
    @Test
    public void livePageListsTheLiveFixtureFirstAndItsButtonsPlayItWithTheServedSession() {
        // dataDir, the stored token and the service binding are all set up before the activity is
        // built on the line that creates MainActivity.
        TestBackend.dataDir();
        // signed in (the stand-in's sign-in token), with the audio service bound as the system would bind it
        ((SportsAllianceAuth) LoginManager.INSTANCE.getAuthMethod(RuntimeEnvironment.getApplication())).storeIdToken(
                "eyJhbGciOiJub25lIiwidHlwIjoiSldUIn0.eyJpZCI6ImZhbi0xIiwiZm9yZW5hbWUiOiJTYW0iLCJzdXJuYW1lIjoiU3VwcG9ydGVyIiwiaWF0IjoxNzM1Njg5NjAwLCJleHAiOjQxMDI0NDQ4MDB9.");
        // Registers the binder of a freshly created MediaPlayerService so that Robolectric hands
        // this binder back to any bindService call for that component. This must be in place
        // before the activity binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(),
                MediaPlayerService.class), Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        // the live entitlements arrive first: once in, they refresh an open Live page
        TestBackend.waitFor("the entitlements", () -> LoginManager.INSTANCE.getAuthMethod(activity).userHasAudioEntitlements);
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tv);
        // Idling commits the TV fragment so that the tag lookup on the next line finds it.
        shadowOf(Looper.getMainLooper()).idle();
        TVFragment tv = (TVFragment) activity.getSupportFragmentManager().findFragmentByTag("TvFragment");
        ((TabLayout) tv.requireView().findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting tab 1 brings up the Live page asynchronously; livePage returns null until a
        // StreamPlayFragment has reached RESUMED.
        TestBackend.waitFor("the live page", () -> livePage(activity) != null);
        RecyclerView list = livePage(activity).requireView().findViewById(R.id.stream_play_recycler);
        // Three items: the live fixture, a header and the upcoming fixture. That is why position
        // 2, not 1, is checked below as the upcoming fixture.
        TestBackend.waitFor("the fixtures", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // the feed serves the not-live fixture first; the live one lists first, the other under the header
        assertEquals(StreamPlayAdapter.TYPE_LIVE_FIXTURE, list.getAdapter().getItemViewType(0));
        assertEquals(StreamPlayAdapter.TYPE_UPCOMING_FIXTURE, list.getAdapter().getItemViewType(2));
        View live = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(StartTest.texts(live).contains("Sports Club v River Town"));
        View watch = live.findViewById(R.id.stream_play_watch_container);
        View listen = live.findViewById(R.id.stream_play_listen_container);
        // Polls until both containers are VISIBLE; clicking them earlier would not show that they
        // use the fetched session.
        TestBackend.waitFor("the sessions", () -> watch.getVisibility() == View.VISIBLE && listen.getVisibility() == View.VISIBLE);
        StartTest.assertShown(watch);

        watch.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // ks-live-1 reaches the video player as the K_SESSION extra. The listen button below
        // passes the same value, appended as the ks query parameter of the audio URL.
        assertEquals("ks-live-1", video.getStringExtra("K_SESSION"));
        listen.performClick();
        // Idling lets the work from the listen click reach startService before the shadow is asked
        // for the started service.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService pops the first service intent. Its media extra must end with the
        // playlist file name carrying the session, for example a.m3u8?ks=ks-live-1.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("media").endsWith("a.m3u8?ks=ks-live-1"));
    }

    /**
     * Only a resumed StreamPlayFragment counts, so a Live page that has been created but not yet
     * shown returns null and keeps waitFor polling.
     */
    private static StreamPlayFragment livePage(MainActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof StreamPlayFragment && page.isResumed()) return (StreamPlayFragment) page;
        }
        return null;
    }

    /**
     * Looks one level down: the On Demand page's child manager holds the video lists, and the
     * first VideoFragment found is treated as the ALL list.
     */
    private static VideoFragment findVideoFragment(MainActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof TVOnDemandFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof VideoFragment) return (VideoFragment) child;
                }
            }
        }
        throw new AssertionError("no On Demand video list");
    }

}
