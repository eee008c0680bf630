/*
 * Opens screens of the AV, EFC, FFC and LFC variants under Robolectric against documents that
 * TestBackend serves. Each screen is built with the extras or arguments its caller passes, and the
 * test checks that it shows its main view or reacts as its caller expects.
 * FirebaseAnalytics.getInstance is statically mocked around every test, and any AV latest fragment
 * a test shows is cancelled and removed after it. Helpers lay views out at a fixed width of 1080,
 * host fragments in a themed AppCompatActivity, and load teams, squads and a single fixture
 * through the app's own requests; several tests then pass those results on as intent extras. Tests
 * that write a document restore it in finally, so the shared data is back for the next test.
 */
package io.velbetia.gamechanger.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.MyApplication;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.apis.gamechanger.OldVolleyRequests;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.activities.AV_PlayerProfileActivity;
import io.velbetia.gamechanger.versions.av.activities.AV_TableActivity;
import io.velbetia.gamechanger.versions.av.activities.AV_VideoPlayerActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter2;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;
import io.velbetia.gamechanger.versions.av.fragments.AV_LatestFragmentV2;
import io.velbetia.gamechanger.versions.av.fragments.AV_PlayerBioFragment;
import io.velbetia.gamechanger.versions.efc.activities.EFC_FavPlayerActivity;
import io.velbetia.gamechanger.versions.efc.activities.EFC_MatchCentreActivity;
import io.velbetia.gamechanger.versions.efc.activities.EFC_PlayerActivity;
import io.velbetia.gamechanger.versions.efc.activities.EFC_ThemeActivity;
import io.velbetia.gamechanger.versions.efc.activities.EFC_VideoPlayerActivity;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_FixturesFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_PlayerBottomSheetFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_RoverExperienceFragment;
import io.velbetia.gamechanger.versions.gamechanger.activities.FortressTicketingActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.versions.lfc.fragments.LFC_LiveTabsFragment;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineTvChannelViewModel;
import io.velbetia.gamechanger.viewmodels.SquadViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentMatchers;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Each declared screen of the AV, EFC, FFC and LFC versions starts, opened as its caller opens it, and shows its main view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtherVersionsScreensTest {
    /**
     * Document paths that tests overwrite with TestBackend.write. Each write is paired with a
     * restore in a finally block.
     */
    private static final String PLAYER = "players.football/v1/opta/getsingle.json";
    private static final String EXPERIENCES = "rover.cms/v1/experiences.json";
    private static final String CHANNELS = "streamline/api/channels.json";
    private static final String CALENDAR = "streamline/api/calendar.json";
    private static final String NEWS_SEARCH = "news.cms/v2/search.json";
    private static final String FEED = "aggregated-feed.cms/v2/feed.json";
    /**
     * Opened before each test and closed after it. Mockito refuses a second static mock of the
     * same class on a thread while the first one is still open.
     */
    private MockedStatic<FirebaseAnalytics> analytics;

    // AnalyticsManager keeps the FirebaseAnalytics it gets first; no Firebase app runs here.
    @Before
    public void mockAnalytics() {
        analytics = mockStatic(FirebaseAnalytics.class);
        // Every Context gets the same mock instance, so whatever the analytics code keeps hold of
        // records nothing.
        analytics.when(() -> FirebaseAnalytics.getInstance(ArgumentMatchers.any(Context.class)))
                .thenReturn(mock(FirebaseAnalytics.class));
    }

    @After
    public void closeAnalytics() {
        analytics.close();
    }

    /**
     * The AV latest fragment that a test showed: its view model's feed keeps paging, into the next test's rows, until its
     * scope ends; nothing clears that view model.
     */
    private static AV_LatestFragmentV2 shownLatest;

    @After
    public void removeLatest() {
        // Only tests that showed an AV latest fragment set this field, so the other tests skip
        // this step.
        if (shownLatest != null) {
            // Cancelling the job in the view model's coroutine context ends every coroutine
            // launched in viewModelScope, including the paging. A null cause means a plain
            // cancellation.
            JobKt.cancel(ViewModelKt.getViewModelScope(shownLatest.newsViewModel).getCoroutineContext(), null);
            // commitNow removes the fragment synchronously, so it is gone before the next test
            // builds its host.
            shownLatest.getParentFragmentManager().beginTransaction().remove(shownLatest).commitNow();
            shownLatest = null;
        }
    }

    /**
     * Lays the view out at 1080 by 2000, tall enough for the first rows of these screens.
     */
    private static void layOut(View view) {
        layOut(view, 2000);
    }

    /**
     * Measuring with EXACTLY specs and laying out at 0,0 forces the view to exactly that size. A
     * RecyclerView then creates and binds holders for the rows that fit, so a smaller height binds
     * fewer rows.
     */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** A themed host activity, as MainActivity hosts the versions' fragments. */
    private static AppCompatActivity host() {
        // The theme is set on the activity before setup, so it is already in place when onCreate
        // inflates the AppCompat views that the hosted fragments use.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void avTableShowsTheLeagueTableOfTheTeam() {
        TestBackend.dataDir();
        // as AV_TableFragment.GoFullScreen passes it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AV_TableActivity.class).putExtra("TEAM_ID", "t1");
        AV_TableActivity activity = Robolectric.buildActivity(AV_TableActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.tables_recycler);
        // The adapter is set only once the table document has loaded, so the wait is for the
        // adapter itself.
        TestBackend.waitFor("the table", () -> recycler.getAdapter() != null);
        // Laying out gives the recycler its size so it binds its first rows.
        layOut(recycler);

        // competition header, then one row per standing
        assertEquals(3, recycler.getAdapter().getItemCount());
        // Position 1 is the first standing, after the competition header at 0. Scrolling and
        // laying out again binds it.
        recycler.scrollToPosition(1);
        layOut(recycler);
        TextView first = recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.table_item_team);
        // The team text that the shared table document gives its first standing.
        assertEquals("RT", first.getText().toString());
        StartTest.assertShown(first);
    }

    @Test
    public void efcFavouritePlayersShowsTheSquadOfASavedTeam() throws Exception {
        // saveTeams stores teams t1 and t3 through StorageUtil, which is where this screen finds
        // them, since it is opened with no extras.
        saveTeams();

        // EFC_AccountFragment opens it with no extras
        EFC_FavPlayerActivity activity = Robolectric.buildActivity(EFC_FavPlayerActivity.class).setup().get();
        // The window is laid out before the wait, so the screen's recyclers already have a size
        // when the squad arrives.
        layOut(activity.getWindow().getDecorView());
        // The recycler is looked up inside the poll because it may not exist until the squad has
        // loaded.
        TestBackend.waitFor("the squad", () -> {
            RecyclerView keepers = activity.findViewById(R.id.ob_fav_player_goalkeepers_recycler);
            return keepers != null && keepers.getAdapter() != null;
        });

        RecyclerView keepers = activity.findViewById(R.id.ob_fav_player_goalkeepers_recycler);
        // The squad fetched for the saved team holds exactly one goalkeeper.
        assertEquals(1, keepers.getAdapter().getItemCount());
        layOut(activity.getWindow().getDecorView());
        StartTest.assertShown(keepers);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ob_fav_player_container).getVisibility());
    }

    @Test
    public void efcFavouritePlayersStillPickAPlayerAfterTheScreenIsRecreated() throws Exception {
        saveTeams();
        // setup() returns the controller, which is kept so the activity can be recreated later.
        ActivityController<EFC_FavPlayerActivity> screen = Robolectric.buildActivity(EFC_FavPlayerActivity.class).setup();
        layOut(screen.get().getWindow().getDecorView());
        TestBackend.waitFor("the squad", () -> screen.get().findViewById(R.id.ob_fav_player_goalkeepers_recycler) != null);

        // the device is rotated, and the keeper is tapped on the restored page
        screen.recreate();
        // recreate destroys and rebuilds the activity, so every lookup goes through screen.get()
        // again. The layout is repeated inside the poll because the new window starts unmeasured.
        TestBackend.waitFor("the squad again", () -> {
            layOut(screen.get().getWindow().getDecorView());
            RecyclerView keepers = screen.get().findViewById(R.id.ob_fav_player_goalkeepers_recycler);
            return keepers != null && keepers.getChildCount() == 1;
        });
        ((RecyclerView) screen.get().findViewById(R.id.ob_fav_player_goalkeepers_recycler)).getChildAt(0).performClick();
        // After the tap, the first favourite slot shows the picked keeper's name on the restored
        // activity.
        assertEquals("Sam Keeper", ((TextView) screen.get().findViewById(R.id.ob_fav_player_item_name_1)).getText().toString());
    }

    @Test
    public void efcThemeHighlightsTheTappedModeOnly() {
        // EFC_AccountFragment opens it for a result, with no extras
        Activity activity = Robolectric.buildActivity(EFC_ThemeActivity.class).setup().get();
        // Tapping dark mode gives that option a background. Light and system keep a null
        // background, which is how the screen marks the single selected mode.
        activity.findViewById(R.id.preferences_theme_dark_mode).performClick();
        StartTest.assertShown(activity.findViewById(R.id.preferences_theme_dark_mode));

        assertNotNull(activity.findViewById(R.id.preferences_theme_dark_mode).getBackground());
        assertNull(activity.findViewById(R.id.preferences_theme_light_mode).getBackground());
        assertNull(activity.findViewById(R.id.preferences_theme_system_mode).getBackground());
    }

    @Test
    public void avPlayerProfileOpensOnTheTappedPlayerOfTheSquad() throws Exception {
        // The first saved team is t1, and its squad loads through SquadViewModel.
        Team team = saveTeams().get(0);
        List<Player> squad = squad(team.getId());
        // as AV_SquadFragment.onPlayerClicked passes them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AV_PlayerProfileActivity.class)
                .putExtra("PLAYER", squad.get(1)).putExtra("TEAM_DATA", team).putExtra("PLAYER_LIST", new ArrayList<>(squad));
        AV_PlayerProfileActivity activity = Robolectric.buildActivity(AV_PlayerProfileActivity.class, intent).setup().get();
        layOut(activity.getWindow().getDecorView());

        ViewPager header = activity.findViewById(R.id.player_image_view_pager);
        // The pager opens on index 1 because the tapped player is squad.get(1).
        assertEquals(1, header.getCurrentItem());
        List<String> surnames = new ArrayList<>();
        // The surname is searched for among the pager's children rather than read from a fixed
        // index. If the assertion fails, its message prints the surnames that were found.
        for (int i = 0; i < header.getChildCount(); i++) {
            surnames.add(((TextView) header.getChildAt(i).findViewById(R.id.player_detail_surname)).getText().toString());
        }
        assertTrue(surnames.toString(), surnames.contains("Alex Back"));
        StartTest.assertShown(header.getChildAt(surnames.indexOf("Alex Back")).findViewById(R.id.player_detail_surname));
    }

    @Test
    public void avPlayerBioLeftBeforeThePlayerComesBackLoadsNoSponsor() throws Exception {
        // A player document for p2 that carries a sponsor logo key, so the bio fragment has a
        // sponsor to load.
        TestBackend.write(PLAYER, "{\"body\": [{\"teamID\": \"t1\", \"playerID\": \"p2\", \"playerProfileData\":"
                + " {\"playerSponsorData\": {\"sponsorLogoImageData\": {\"key\": \"sample/sponsor.png\"}}}}]}");
        try {
            // as AV_PlayerProfileTabsAdapter's Bio tab holds it
            Bundle args = new Bundle();
            args.putSerializable("PLAYER", new Gson().fromJson("{\"playerID\": \"p2\"}", Player.class));
            args.putString("TEAM_ID", "t1");
            AV_PlayerBioFragment bio = new AV_PlayerBioFragment();
            bio.setArguments(args);
            ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
            screen.get().setTheme(R.style.AppTheme);
            // commitNow attaches the bio fragment synchronously, so it is running before the
            // screen is torn down.
            screen.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, bio).commitNow();

            // the user leaves the screen; the player's details come back after that
            screen.pause().stop().destroy();
            // A separate request for the same player, made after the teardown. Waiting for it
            // gives the fragment's own request time to come back to a destroyed screen, and the
            // test fails only if that late answer throws.
            List<Player> later = new ArrayList<>();
            OldVolleyRequests.INSTANCE.loadPlayerDetails("p2", "t1", player -> {
                later.add(player);
                return Unit.INSTANCE;
            });
            TestBackend.waitFor("the player's details", () -> !later.isEmpty());
        } finally {
            TestBackend.restore(PLAYER);
        }
    }

    @Test
    @Config(application = MyApplication.class) // the feed's matches scroller asks MyApplication for itself
    public void avLatestReloadsOnceWhenTheLiveEventEnds() {
        TestBackend.dataDir();
        // as AV_MainFragment's Latest tab holds it
        AV_LatestFragmentV2 latest = new AV_LatestFragmentV2();
        // commitNow brings the fragment up in the themed host. Recording it in shownLatest lets
        // removeLatest cancel its paging after the test.
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, latest).commitNow();
        shownLatest = latest;
        RecyclerView feed = latest.requireView().findViewById(R.id.latest_recycler);
        SwipeRefreshLayout refresh = latest.requireView().findViewById(R.id.latest_swipe_refresh);
        // A live event with id e1 and type STREAMLINE_LIVE, in the shape the videos provider
        // reports one.
        Videos2Data event = new Videos2Data(new Gson().fromJson("{\"id\": \"e1\"}", StreamlineContent.class), "STREAMLINE_LIVE");

        // the minute's polls, as the videos provider reports them: the event is live, then over
        latest.GetLiveEventsSuccess(new ArrayList<>(List.of(event)), true);
        // A report can start a refresh, so the test waits for the spinner to stop before sending
        // the next report.
        TestBackend.waitFor("the feed with the live event", () -> !refresh.isRefreshing());
        latest.GetLiveEventsSuccess(new ArrayList<>(), false);
        TestBackend.waitFor("the feed without it", () -> !refresh.isRefreshing());

        // the next poll finds nothing live either, and the feed is not loaded again
        RecyclerView.Adapter<?> shown = feed.getAdapter();
        latest.GetLiveEventsSuccess(new ArrayList<>(), false);
        // The test treats a replaced adapter as a reload, so finding the same instance means the
        // feed was not loaded again.
        assertSame(shown, feed.getAdapter());
    }

    @Test
    @Config(application = MyApplication.class)
    public void avLatestShowsBreakingNewsThatComesAfterTheFeaturedNews() throws Exception {
        try {
            // The fragment's news callback is a private field. It is read by reflection so the
            // test can deliver the featured and breaking answers in the order it chooses.
            AV_LatestFragmentV2 latest = avLatest();
            NewsDataService.Callback answers = ReflectionHelpers.getField(latest, "newsDataCallback");
            News breaking = news("Breaking");
            // Featured news arrives first and breaking news second, which is the order this test
            // covers.
            answers.notifyFeaturedNews(List.of(news("First"), news("Second")));
            answers.notifyBreakingNews(breaking);

            // contains looks for the breaking item object itself among the head rows.
            assertTrue(avLatestHead(latest).contains(breaking));
        } finally {
            // avLatest wrote the calendar document, so every test that calls it restores that
            // document here.
            TestBackend.restore(CALENDAR);
        }
    }

    @Test
    @Config(application = MyApplication.class)
    public void avLatestRefreshShowsTheNewFeaturedNewsThatComesAfterTheBreakingNews() throws Exception {
        try {
            AV_LatestFragmentV2 latest = avLatest();
            NewsDataService.Callback answers = ReflectionHelpers.getField(latest, "newsDataCallback");
            answers.notifyFeaturedNews(List.of(news("First"), news("Second")));
            // Null breaking news means there is none. The first head is then built before the
            // refresh starts.
            answers.notifyBreakingNews(null);
            avLatestHead(latest);

            // the user pulls to refresh, and breaking news answers first this time
            latest.onRefresh();
            // New featured items that only the refresh delivers. This time breaking news answers
            // before them.
            List<News> fresh = List.of(news("Third"), news("Fourth"));
            answers.notifyBreakingNews(null);
            answers.notifyFeaturedNews(fresh);
            // contains looks for the list object itself, since the featured items make up a single
            // row of the head.
            assertTrue(avLatestHead(latest).contains(fresh));
        } finally {
            TestBackend.restore(CALENDAR);
        }
    }

    @Test
    @Config(application = MyApplication.class)
    public void avLatestShowsBreakingNewsAsTheFirstRow() throws Exception {
        try {
            AV_LatestFragmentV2 latest = avLatest();
            NewsDataService.Callback answers = ReflectionHelpers.getField(latest, "newsDataCallback");
            answers.notifyBreakingNews(news("Breaking"));
            answers.notifyFeaturedNews(List.of(news("First"), news("Second")));
            // The test waits for the head before laying out, so position 0 is bound to the
            // breaking row.
            avLatestHead(latest);

            RecyclerView feed = latest.requireView().findViewById(R.id.latest_recycler);
            layOut(feed);
            // Position 0 is the first row of the feed, and its hero title shows the breaking item.
            TextView title = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_hero_title);
            assertEquals("Breaking", title.getText().toString());
        } finally {
            TestBackend.restore(CALENDAR);
        }
    }

    @Test
    @Config(application = MyApplication.class)
    public void avLatestShowsTheFeedWhenTheFeaturedNewsFails() throws Exception {
        TestBackend.write(NEWS_SEARCH, ""); // the news search answers with a server error
        try {
            // The test passes once the head up to the feed's header row is built, even though the
            // featured news request failed.
            avLatestHead(avLatest());
        } finally {
            TestBackend.restore(NEWS_SEARCH);
            TestBackend.restore(CALENDAR);
        }
    }

    @Test
    @Config(application = MyApplication.class)
    public void avLatestShowsTheFeedPastASocialPostOfAnUnlistedMediaType() throws Exception {
        // The first post is a social embed of media type youtube and the second is a news post.
        // The screen still has to list the news post after the embed.
        TestBackend.write(FEED, "{\"data\": [{\"type\": \"aggregated-feed-socialMediaEmbed\", \"id\": \"agc-1\","
                + " \"attributes\": {\"agcID\": \"agc-1\", \"content\": {\"socialMediaType\": \"youtube\"}}},"
                + " {\"type\": \"aggregated-feed-news\", \"id\": \"agc-2\", \"attributes\": {\"agcID\": \"agc-2\","
                + " \"postTitle\": \"First team win at home\", \"publishedDateTime\": \"2025-03-02T17:05:00Z\"}}]}");
        try {
            AV_LatestFragmentV2 latest = avLatest();
            NewsDataService.Callback answers = ReflectionHelpers.getField(latest, "newsDataCallback");
            answers.notifyBreakingNews(null);
            answers.notifyFeaturedNews(List.of());
            int posts = avLatestHead(latest).indexOf(0) + 1; // the feed's posts follow its header row
            RecyclerView feed = latest.requireView().findViewById(R.id.latest_recycler);
            AV_LatestAdapter2 rows = (AV_LatestAdapter2) feed.getAdapter();
            // The count has to reach posts + 2, one row for each of the two feed items. For
            // example, a header at index 1 gives posts 2 and a target of 4. The layout is repeated
            // at 4000 tall on each poll so the new rows bind.
            TestBackend.waitFor("the feed's posts", () -> {
                layOut(feed, 4000);
                return rows.getItemCount() == posts + 2;
            });

            layOut(feed, 4000);
            // The last adapter position holds the news post, which comes after the embed's row.
            TextView title = feed.findViewHolderForAdapterPosition(rows.getItemCount() - 1).itemView.findViewById(R.id.news_item_title);
            assertEquals("First team win at home", title.getText().toString());
        } finally {
            TestBackend.restore(FEED);
            TestBackend.restore(CALENDAR);
        }
    }

    /**
     * AV_LatestFragmentV2 as AV_MainFragment's Latest tab holds it, with nothing live, so no live event reloads the feed;
     * the test answers its news requests before the back end does.
     */
    private static AV_LatestFragmentV2 avLatest() throws Exception {
        // Written before the fragment is added, so the fragment's first calendar request reads it.
        // Every caller restores CALENDAR in its finally block.
        TestBackend.write(CALENDAR, "{\"data\": []}");
        AV_LatestFragmentV2 latest = new AV_LatestFragmentV2();
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, latest).commitNow();
        // Recorded so that removeLatest cancels and removes the fragment after the test.
        shownLatest = latest;
        return latest;
    }

    /** The rows of the feed once its head is built: the head rows come before the feed's header row (0). */
    private static List<Object> avLatestHead(AV_LatestFragmentV2 latest) {
        RecyclerView feed = latest.requireView().findViewById(R.id.latest_recycler);
        // Polls fresh snapshots until the integer 0, which is the feed's header row, is among the
        // items, then returns the items of a new snapshot.
        TestBackend.waitFor("the feed's header row", () -> ((AV_LatestAdapter2) feed.getAdapter()).snapshot().getItems().contains(0));
        return ((AV_LatestAdapter2) feed.getAdapter()).snapshot().getItems();
    }

    /** A news item as the news service reads it. */
    private static News news(String title) {
        // The title is placed into the JSON unescaped, so callers pass plain words without quotes.
        // Every item gets the same image key.
        return new Gson().fromJson("{\"postTitle\": \"" + title + "\", \"imageData\": {\"key\": \"sample/news-1.jpg\"}}", News.class);
    }

    @Test
    public void efcFixturesLeftBeforeTheMatchComesBackOpenNoMatchCentre() {
        // as EFC_TeamTabsPagerAdapter's MatchesV2 tab holds it
        AppCompatActivity activity = host();
        EFC_FixturesFragment fixtures = new EFC_FixturesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fixtures).commitNow();

        // the user taps a match, then leaves before it comes back
        fixtures.onMatchCentre(fixture());
        // The fragment is removed right after the tap, before its fixture fetch can answer.
        activity.getSupportFragmentManager().beginTransaction().remove(fixtures).commitNow();
        fixture(); // asked after the tap's fetch, so answered after it
        // No activity was started, so the late answer did not open the match centre for the
        // removed fragment.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void efcMatchCentreShowsTheFetchedResult() {
        // EFC_FixturesFragment fetches the single fixture, then passes it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EFC_MatchCentreActivity.class).putExtra("FIXTURE_DATA", fixture());
        // fixture() waits for the real fetch, so the extra carries the fetched Fixture, in which
        // home team SC wins 2 to 1.
        EFC_MatchCentreActivity activity = Robolectric.buildActivity(EFC_MatchCentreActivity.class, intent).setup().get();

        assertEquals("SC", ((TextView) activity.findViewById(R.id.match_centre_home_team)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.match_centre_home_score)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.match_centre_away_score)).getText().toString());
    }

    @Test
    public void efcPlayerShowsThePlayerWithTheKeyStatsFetchedForHim() throws Exception {
        Team team = saveTeams().get(0);
        // Index 1 of t1's squad is Alex Back, id p2, the player the written document describes.
        Player player = squad(team.getId()).get(1);
        // The stats are Appearances 20, Goals 3 and Goal Assists 5. The screen shows Goals and
        // Goal Assists as its second and third key stats.
        TestBackend.write(PLAYER, "{\"body\": [{\"teamID\": \"t1\", \"playerID\": \"p2\", \"position\": \"Defender\","
                + " \"playerStats\": {\"Appearances\": 20, \"Goals\": 3, \"Goal Assists\": 5}}]}");
        try {
            // as EFC_PlayerListFragment.onPlayerClicked passes them
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EFC_PlayerActivity.class)
                    .putExtra("PLAYER", player).putExtra("TEAM_ID", team.getId());
            Activity activity = Robolectric.buildActivity(EFC_PlayerActivity.class, intent).setup().get();

            assertEquals("Alex Back", ((TextView) activity.findViewById(R.id.player_detail_surname)).getText().toString());
            ViewPager tabs = activity.findViewById(R.id.viewpager);
            // Page 1 is the stats tab, and its title has a space on each side.
            assertEquals(" Stats ", tabs.getAdapter().getPageTitle(1).toString());
            TextView goals = activity.findViewById(R.id.player_detail_stat_2_value);
            // The stats arrive after setup, so the test waits until the second stat's value is
            // filled in.
            TestBackend.waitFor("the key stats", () -> goals.getText().length() > 0);
            assertEquals("Goals", ((TextView) activity.findViewById(R.id.player_detail_stat_2_key)).getText().toString());
            assertEquals("3", goals.getText().toString());
            assertEquals("5", ((TextView) activity.findViewById(R.id.player_detail_stat_3_value)).getText().toString());
            layOut(activity.getWindow().getDecorView());
            StartTest.assertShown(activity.findViewById(R.id.player_detail_surname));
            StartTest.assertShown(goals);
        } finally {
            TestBackend.restore(PLAYER);
        }
    }

    @Test
    public void efcAppExclusivesLoadTheNextPageAtTheEndOfTheList() throws Exception {
        // Builds 25 experiences, r1 to r25, dated on days 01 to 25 through %02d. The screen's
        // first page of 20 then leaves 5 for the second page.
        StringBuilder body = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            body.append(i > 1 ? "," : "").append("{\"roverID\": \"r").append(i).append("\", \"title\": \"Experience ").append(i)
                    .append("\", \"addedUTCDateTime\": \"2025-03-").append(String.format("%02d", i)).append("T12:00:00Z\"}");
        }
        TestBackend.write(EXPERIENCES, "{\"body\": [" + body + "]}");
        try {
            // EFC_ExploreFragment opens it with no arguments
            AppCompatActivity activity = host();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EFC_RoverExperienceFragment()).commitNow();
            RecyclerView list = activity.findViewById(R.id.rover_experience_recycler);
            TestBackend.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);

            // the user scrolls to the end of the first page
            layOut(list, 400);
            // Scrolls 2000 pixels at a time in a list 400 tall, laying out and idling after each
            // scroll. It stops once the count moves past 20 or after 20 scrolls.
            for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 20; i++) {
                list.scrollBy(0, 2000);
                layOut(list, 400);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The second page adds the last 5 experiences, for 25 in all.
            TestBackend.waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);
        } finally {
            TestBackend.restore(EXPERIENCES);
        }
    }

    @Test
    public void efcPlayerUpdatesShowWhenTheVideoSearchFails() {
        TestBackend.dataDir();
        // the video search (streaming/api/search) has no document here, so the request fails
        Player player = new Gson().fromJson("{\"playerID\": \"p2\", \"teamID\": \"t1\", \"firstName\": \"Alex\", \"surname\": \"Back\"}", Player.class);
        List<Player> favourites = new ArrayList<>();
        favourites.add(player);
        // as EFC_VideoFragment.FavPlayerClicked opens it
        EFC_PlayerBottomSheetFragment sheet = EFC_PlayerBottomSheetFragment.newInstance(player, favourites, "Video");
        // show() commits the sheet without running it at once, so the main looper is idled before
        // the sheet's view is read.
        sheet.show(host().getSupportFragmentManager(), "PlayerBottomSheetFragment");
        shadowOf(Looper.getMainLooper()).idle();

        View updates = sheet.getView().findViewById(R.id.player_updates_recycler);
        // The updates list becomes visible even though the video search failed.
        TestBackend.waitFor("the updates", () -> updates.getVisibility() == View.VISIBLE);
        // The progress container is hidden, so the failed search did not leave the sheet showing
        // its loading state.
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.progress_container).getVisibility());
        // the empty placeholder
        assertEquals(1, ((RecyclerView) updates).getAdapter().getItemCount());
    }

    @Test
    public void lfcTvChannelWithNothingScheduledLeavesTheTvScreenUpWithoutTabs() throws Exception {
        // A channel whose schedules list is empty, so there is nothing to build tabs from.
        TestBackend.write(CHANNELS, "{\"data\": [{\"attributes\": {\"streamID\": \"s1\", \"schedules\": [],"
                + " \"streamInfo\": {\"_id\": \"s1\", \"title\": \"LFCTV\"}}}]}");
        try {
            // as Videos2MainFragmentStateAdapter's "Live TV" tab holds it
            LFC_LiveTabsFragment tv = new LFC_LiveTabsFragment();
            host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tv).commitNow();

            // the screen's own request went first; this one comes back after it
            StreamlineTvChannelViewModel channels = new StreamlineTvChannelViewModel(RuntimeEnvironment.getApplication());
            TestBackend.waitFor("the channel", () -> channels.getStreamlineTvChannelResponse().getValue() != null);

            // The fragment is still resumed and shows zero tabs.
            assertTrue(tv.isResumed());
            assertEquals(0, ((TabLayout) tv.requireView().findViewById(R.id.tablayout)).getTabCount());
        } finally {
            TestBackend.restore(CHANNELS);
        }
    }

    @Test
    public void ffcInAppTicketingShowsTicketingSignedOutAndItsBackButtonCloses() {
        TestBackend.dataDir();
        // as FFC_MenuFragment's "InAppTicketingFragment" option opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FortressTicketingActivity.class)
                .putExtra("showBackButton", true).putExtra("loadDataNow", true);
        Activity activity = Robolectric.buildActivity(FortressTicketingActivity.class, intent).setup().get();

        // While signed out, the logged-out container shows and the ticketing container stays gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tickets_logged_out_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.in_app_ticketing_container).getVisibility());
        View back = activity.findViewById(R.id.back_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The back button, shown because of showBackButton, finishes the activity.
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void avVideoPlayerShowsAMembersVideoWithTheLoginPrompt() {
        // Both video screens extend VideoPlayerActivity, so one helper checks each of them.
        assertShowsVideoBehindLogin(AV_VideoPlayerActivity.class);
    }

    @Test
    public void efcVideoPlayerShowsAMembersVideoWithTheLoginPrompt() {
        assertShowsVideoBehindLogin(EFC_VideoPlayerActivity.class);
    }

    /** A signed-out user sees the video's title and the login prompt, not the player. */
    private static void assertShowsVideoBehindLogin(Class<? extends VideoPlayerActivity> player) {
        TestBackend.dataDir();
        // the feed item the video lists pass as VIDEO_DATA
        BrivoLixVideoData video = new Gson().fromJson("{\"id\": \"v1\", \"mediaData\": {\"entryId\": \"0_v1\"},"
                + " \"metaData\": {\"title\": \"Cup highlights\", \"SysEntryEntitlements\": [\"member\"]},"
                + " \"publicationData\": {\"releaseFrom\": \"2025-03-02T18:00:00Z\"}}", BrivoLixVideoData.class);
        // The video is passed as a parsed BrivoLixVideoData under VIDEO_DATA. Its member
        // entitlement keeps it behind the login prompt for a signed-out user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), player).putExtra("VIDEO_DATA", video);
        Activity activity = Robolectric.buildActivity(player, intent).setup().get();

        assertEquals("Cup highlights", ((TextView) activity.findViewById(R.id.video_details_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_no_member_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_no_member_buttons_container).getVisibility());
    }

    /** Match m1 of team t1, fetched as EFC_FixturesFragment fetches the single fixture. */
    private static Fixture fixture() {
        TestBackend.dataDir();
        // A list lets the Retrofit callback hand its result to the waiting thread. A failure adds
        // nothing, so only a response can satisfy the wait.
        List<Fixture> fixture = new ArrayList<>();
        // Requests the single-fixture URL with the arguments m1, 2024 and t1, the match m1 of team
        // t1 that the helper's comment names.
        RetrofitApiManager.INSTANCE.getGamechangerApi().getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL, "m1", "2024", "t1")
                .enqueue(new Callback<SingleFixtureResponse>() {
                    @Override
                    public void onResponse(Call<SingleFixtureResponse> call, Response<SingleFixtureResponse> response) {
                        fixture.add(response.body().getBody());
                    }

                    @Override
                    public void onFailure(Call<SingleFixtureResponse> call, Throwable t) {
                    }
                });
        TestBackend.waitFor("the fixture", () -> !fixture.isEmpty());
        return fixture.get(0);
    }

    /** The saved teams, loaded as SplashActivity loads them. */
    private static List<Team> saveTeams() throws Exception {
        TestBackend.dataDir();
        // Two teams, t1 and t3, in the shape the team filters request returns.
        TestBackend.write("filters.football/v2/filters.json", "{\"data\": ["
                + "{\"type\": \"team\", \"id\": \"t1\", \"attributes\": {\"teamName\": \"Sports Club\"}},"
                + "{\"type\": \"team\", \"id\": \"t3\", \"attributes\": {\"teamName\": \"Sports Club Women\"}}]}");
        List<Team> teams = new ArrayList<>();
        try {
            // The teams are fetched through OkHttpAdapter and parsed with Gson, then saved with
            // StorageUtil, which is where the EFC screens look for saved teams.
            OkHttpAdapter.INSTANCE.enqueueRequest(new JsonObjectRequest(Request.Method.GET, GcApiUrlsJvm.TEAM_FILTERS_URL, null,
                    response -> teams.addAll(new Gson().<List<Team>>fromJson(response.optString("data"),
                            new TypeToken<List<Team>>() {}.getType())),
                    error -> { }));
            // An error leaves the list empty, so only a successful response satisfies this wait.
            TestBackend.waitFor("the teams", () -> !teams.isEmpty());
            StorageUtil.getInstance(RuntimeEnvironment.getApplication()).saveTeamsListDataV2(teams);
        } finally {
            // The filters document is restored even if the wait throws. The saved teams stay in
            // storage for the test that asked for them.
            TestBackend.restore("filters.football/v2/filters.json");
        }
        return teams;
    }

    /** The team's squad, loaded as the squad lists load it. */
    private static List<Player> squad(String teamId) {
        // Constructing the view model starts the squad load for the team. getSquads stays null
        // until that load answers.
        SquadViewModel squad = new SquadViewModel(RuntimeEnvironment.getApplication(), teamId);
        TestBackend.waitFor("the squad", () -> squad.getSquads().getValue() != null);
        return squad.getSquads().getValue();
    }
}
