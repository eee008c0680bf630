/*
 * Robolectric tests of the videos hub, driven from MainActivity started through
 * StartTest.startFromSplash, with TestBackend serving the data. Most tests wait on the
 * Videos2Manager's VideosProvider for the loaded config or memberships, then call goToVideos2Tab.
 * They find the resumed tab fragment through the visible Videos2MainFragment's child fragment
 * manager and read its rows with StartTest.feedTexts. Two tests overwrite one backend response
 * file and restore it in a finally block, so later tests see the usual data. The session-check
 * test drives its view model without any activity.
 */
package io.velbetia.gamechanger.videos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineSessionCheckViewModel;
import io.velbetia.gamechanger.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2BrowseFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2FilterBottomSheet;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2LatestFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2MainFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The videos hub from the program's start: MainActivity opens it on its Browse tab (goToVideos2Tab,
 * as the feeds' live and browse buttons do), which lists the videos the stand-in's search serves;
 * the filter sheet narrows them by category; a members' video opens the player, which gives a
 * signed-out user the login prompt and the members' locked message instead of playback. Its
 * Latest tab lays out the videos content feed, whose carousel row lists the searched videos.
 */
@RunWith(RobolectricTestRunner.class)
public class Videos2Test {
    /**
     * Row titles served by the backend data; the members' video is the one kept by the Interviews
     * filter and refused by the player for a signed-out user.
     */
    private static final String MEMBERS_VIDEO = "Manager's post-match interview";
    private static final String FREE_VIDEO = "Highlights: Sports Club 2-1 River Town";

    @Test
    public void browseListsFiltersAndALockedVideoAsksASignedOutUserToLogIn() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        // The provider is the state the hub fills as it loads, and the waits below poll it.
        VideosProvider provider = Videos2Manager.getInstance(activity).getVideosProvider();
        // the hub added at start loads the config, its categories (a filter) and the memberships
        TestBackend.waitFor("the videos config, categories and memberships", () -> provider.getVideosMemberships() != null
                && provider.getFilterByName("Category") != null);

        activity.goToVideos2Tab("Browse");
        // The idle runs the main-thread work queued by the tab switch; the wait then covers the
        // tab fragment reaching resumed with a view.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.waitFor("the browse tab", () -> browseTab(activity) != null);
        Videos2BrowseFragment browse = browseTab(activity);
        RecyclerView list = browse.requireView().findViewById(R.id.recycler);
        // The wait holds until the search results are bound, since the list is empty before they
        // arrive.
        TestBackend.waitFor("the videos", () -> StartTest.feedTexts(list).contains(MEMBERS_VIDEO));
        assertTrue(StartTest.feedTexts(list).contains("Highlights: Sports Club 2-1 River Town"));
        StartTest.assertShown(list);

        browse.requireView().findViewById(R.id.filter_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by its fragment tag once the idle has let its show transaction
        // commit.
        Videos2FilterBottomSheet sheet = (Videos2FilterBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("Videos2FilterBottomSheet");
        StartTest.assertShown(sheet.requireView().findViewById(R.id.recycler));
        StartTest.assertShown(sheet.requireView().findViewById(R.id.reset_button));
        // Filtering takes three steps: the Category row opens its options, Interviews is picked,
        // and filter_button applies the choice; the wait then polls until the free highlights
        // video drops out of the list.
        click(sheet.requireView().findViewById(R.id.recycler), "Category");
        click(sheet.requireView().findViewById(R.id.filter_options_recycler), "Interviews");
        sheet.requireView().findViewById(R.id.filter_button).performClick();
        TestBackend.waitFor("the filtered videos", () -> !StartTest.feedTexts(list).contains("Highlights: Sports Club 2-1 River Town"));
        assertTrue(StartTest.feedTexts(list).contains(MEMBERS_VIDEO));

        click(list, MEMBERS_VIDEO);
        // Clicking the row starts the player by intent, which Robolectric records; it is replayed
        // into a new Videos2PlayerActivity.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Videos2PlayerActivity.class.getName(), player.getComponent().getClassName());
        Videos2PlayerActivity playerActivity = Robolectric.buildActivity(Videos2PlayerActivity.class, player).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // For a signed-out user the player adds the auth bottom sheet and shows the error text
        // instead of playing.
        assertNotNull(playerActivity.getSupportFragmentManager().findFragmentByTag("Videos2AuthBottomSheet"));
        // texts gathers every text under the decor view, and the list doubles as the assertion
        // message, so a failure prints what was shown.
        List<String> texts = StartTest.texts(playerActivity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("This video is for club members."));
        StartTest.assertShown(playerActivity.findViewById(R.id.player_error_text));
    }

    @Test
    public void aFreeVideoStartsInThePlayerOnItsStreamAndAgainAfterTheBackground() {
        MainActivity activity = openBrowse();
        RecyclerView list = browseTab(activity).requireView().findViewById(R.id.recycler);
        TestBackend.waitFor("the videos", () -> StartTest.feedTexts(list).contains(FREE_VIDEO));

        click(list, FREE_VIDEO);
        Intent player = shadowOf(activity).getNextStartedActivity();
        ActivityController<Videos2PlayerActivity> controller = Robolectric.buildActivity(Videos2PlayerActivity.class, player).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerView view = controller.get().findViewById(R.id.player_view);
        // The current media item's URI is the video's stream playlist, which shows playback was
        // set up for this video.
        assertEquals("https://stream.mux.com/pb-sv-1.m3u8", view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // The player is kept so it can be compared after the lifecycle round trip.
        androidx.media3.common.Player released = view.getPlayer();

        // the user sends the app to the background and comes back: the stopped player was released
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotSame proves a new player was built after the restart, and the URI check below
        // proves it loaded the same stream again.
        assertNotSame(released, view.getPlayer());
        assertEquals("https://stream.mux.com/pb-sv-1.m3u8", view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aFailedSearchStopsTheBrowseSpinner() throws IOException {
        // The search response is replaced with text that is not a search result, so the search
        // fails; the finally block restores the file even if the wait times out.
        TestBackend.write("streamline/api/search/videos.json", "not a search result");
        try {
            MainActivity activity = openBrowse();
            SwipeRefreshLayout refresh = browseTab(activity).requireView().findViewById(R.id.swipe_refresh);
            // Passing shows that the failure path also clears the refresh indicator, not only a
            // successful load.
            TestBackend.waitFor("the failed search to stop the spinner", () -> !refresh.isRefreshing());
        } finally {
            TestBackend.restore("streamline/api/search/videos.json");
        }
    }

    @Test
    public void aFailedSessionCheckReachesItsObservers() throws IOException {
        // An empty JSON array replaces the session check response; the observer should then see
        // exactly one value, null.
        TestBackend.write("streamline/api/session/check.post.json", "[]");
        try {
            StreamlineSessionCheckViewModel check = new StreamlineSessionCheckViewModel(RuntimeEnvironment.getApplication(), new JsonObject());
            List<Object> seen = new ArrayList<>();
            // observeForever needs no lifecycle owner, so the view model runs with no activity;
            // seen records each emitted value, null included.
            check.getSessionCheckResponse().observeForever(seen::add);
            TestBackend.waitFor("the failed session check", () -> seen.size() == 1);
            assertNull(seen.get(0));
        } finally {
            TestBackend.restore("streamline/api/session/check.post.json");
        }
    }

    @Test
    public void latestTabShowsTheContentFeedsCarouselOfVideos() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        VideosProvider provider = Videos2Manager.getInstance(activity).getVideosProvider();
        // This test waits only for the config before opening the hub.
        TestBackend.waitFor("the videos config", () -> provider.getConfig() != null);

        activity.goToVideos2Tab("Browse");
        TestBackend.waitFor("the browse tab", () -> browseTab(activity) != null);
        TabLayout tabs = visibleHub(activity).requireView().findViewById(R.id.tabs);
        // Tab 0 of the hub's TabLayout is selected to move from Browse to the Latest tab.
        tabs.getTabAt(0).select();
        TestBackend.waitFor("the latest tab", () -> tab(activity, Videos2LatestFragment.class) != null);
        RecyclerView feed = tab(activity, Videos2LatestFragment.class).requireView().findViewById(R.id.recycler);
        // the feed's carousel row searches the videos and shows them under the row's title
        TestBackend.waitFor("the carousel", () -> StartTest.feedTexts(feed).contains(MEMBERS_VIDEO));
        assertTrue(StartTest.feedTexts(feed).contains("Latest videos"));
        StartTest.assertShown(tabs);
        StartTest.assertShown(feed);
    }

    /** MainActivity from the start, its videos memberships loaded, showing the hub's Browse tab. */
    private static MainActivity openBrowse() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        VideosProvider provider = Videos2Manager.getInstance(activity).getVideosProvider();
        TestBackend.waitFor("the videos memberships", () -> provider.getVideosMemberships() != null);
        activity.goToVideos2Tab("Browse");
        TestBackend.waitFor("the browse tab", () -> browseTab(activity) != null);
        return activity;
    }

    /**
     * Returns the first Videos2MainFragment in the activity's fragment manager that is visible, or
     * null while there is none, so hidden hub instances are skipped.
     */
    private static Fragment visibleHub(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Videos2MainFragment && fragment.isVisible()) return fragment;
        }
        return null;
    }

    /**
     * Finds a tab of the given type among the visible hub's child fragments, requiring it to be
     * resumed and to have a view so callers can use requireView; it returns null until then, which
     * the waitFor polls rely on.
     */
    private static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        Fragment hub = visibleHub(activity);
        if (hub == null) return null;
        for (Fragment tab : hub.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab) && tab.isResumed() && tab.getView() != null) return type.cast(tab);
        }
        return null;
    }

    private static Videos2BrowseFragment browseTab(MainActivity activity) {
        return tab(activity, Videos2BrowseFragment.class);
    }

    /** Clicks the row of the list that shows the text. */
    private static void click(RecyclerView list, String text) {
        StartTest.feedTexts(list);
        // Scrolls to each position in turn and idles so its holder is bound, then clicks the first
        // row whose texts include the text as a whole element; a position without a holder is
        // skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && StartTest.texts(row.itemView).contains(text)) {
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message lists what the rows show, which tells a missing row apart from a
        // wrong list.
        throw new AssertionError("no row " + text + " in " + StartTest.feedTexts(list));
    }
}
