/*
 * Robolectric tests of the app's start, from SplashActivity through MainActivity's home feed, deep
 * links and failing requests. startFromSplash runs the launcher, advances the looper clock until
 * it starts MainActivity and returns that intent, which each test then builds. The helpers below
 * poll views, record local broadcasts and collect row texts, and LiveAudioTest uses them too.
 * Tests that rewrite or delete back-end files restore them, in @After or in finally, so later
 * tests read the usual data.
 */
package io.velbetia.gamechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;
import io.velbetia.gamechanger.versions.gamechanger.fragments.AggregatedLatestFragment;
import io.velbetia.gamechanger.versions.shared.activities.SplashActivity;
import io.velbetia.gamechanger.versions.shared.fragments.TicketsFragment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program's start: the launcher loads what the app reads from the back-end stand-in and opens
 * MainActivity, whose home tab lists the aggregated feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static final String FEED = "aggregated-feed.cms/v2/feed.json";
    /**
     * Search file behind the featured list; one test deletes it and restores it in finally.
     */
    private static final String SEARCH = "news.cms/v2/search.json";

    /**
     * Runs before each test so back-end data is in place before any screen starts.
     */
    @Before
    public void backend() {
        TestBackend.dataDir();
    }

    @After
    public void restoreData() throws Exception {
        TestBackend.restore(FEED);
    }

    /**
     * The qualifiers give a phone-sized 411 by 891 dp screen, so views get real sizes for
     * assertShown and the picture.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void launcherLoadsConfigAndHomeListsTheFeed() throws Exception {
        Intent main = startFromSplash(new Intent());
        // The launcher must have stored the config before handing over to MainActivity.
        assertNotNull(StorageUtil.getInstance(RuntimeEnvironment.getApplication()).getConfig());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView feed = activity.findViewById(R.id.latest_recycler);
        // the fixtures row: the first team's tab, and its next-match card with the date of the match ahead
        TestBackend.waitFor("the home feed", () -> feedTexts(feed).containsAll(List.of("First team win at home", "MEN", "Sat 9 Mar")));
        // Back to the top after feedTexts scrolled to the end, so the fixtures row is laid out
        // again.
        feed.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(feed);
        assertShown(feed.findViewById(R.id.next_match_date_time));
        // Written under target/; the decor view must have a size, or createBitmap fails.
        picture(activity.getWindow().getDecorView(), "target/start-screen.png");

        // its All news button opens the team's news: the team page's news list, shown with the team's article
        View allNews = feed.findViewById(R.id.all_news_btn);
        assertShown(allNews);
        // Opens the team page; its news list shows asynchronously, hence the poll.
        allNews.performClick();
        TestBackend.waitFor("the team's news", () -> teamNewsShowsItsArticle(activity));

        // on that team page, MATCHES and then NEWS tapped by hand: the news list draws the article again
        View team = activity.getSupportFragmentManager().findFragmentByTag("TeamTabsFragment").getView();
        // Walks up from the news list to its ViewPager2; the pager's parent holds the tab strip.
        View page = team.findViewById(R.id.news_recycler);
        while (page.getId() != R.id.viewpager2) page = (View) page.getParent();
        TabLayout tabs = ((View) page.getParent()).findViewById(R.id.tabs);
        // Tab 0 and then tab 3 are tapped, with a second on the clock between, so the news page is
        // left and shown again.
        tabs.getTabAt(0).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        tabs.getTabAt(3).view.performClick();
        TestBackend.waitFor("the team's news, tapped", () -> teamNewsShowsItsArticle(activity));
    }

    /** Whether the team page's news list is shown, inside the window, with the team's article drawn. */
    private static boolean teamNewsShowsItsArticle(MainActivity activity) {
        // Each poll advances the looper clock by 100 ms, so waitFor moves the app forward while it
        // waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View team = activity.getSupportFragmentManager().findFragmentByTag("TeamTabsFragment").getView();
        RecyclerView news = team == null ? null : team.findViewById(R.id.news_recycler);
        // The list must exist, be shown, have a visible part in the window and contain the
        // article's title.
        return news != null && news.isShown() && news.getGlobalVisibleRect(new Rect()) && texts(news).contains("Squad named for the cup");
    }

    /**
     * Checks that a breaking-news answer arriving after the featured list still adds its row.
     */
    @Test
    public void breakingNewsAnsweringAfterTheFeaturedListShowsItsRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, startFromSplash(new Intent())).setup().get();
        RecyclerView feed = activity.findViewById(R.id.latest_recycler);
        TestBackend.waitFor("the home feed", () -> feedTexts(feed).contains("First team win at home"));
        AggregatedLatestFragment home = (AggregatedLatestFragment) activity.getSupportFragmentManager().findFragmentByTag("AggregatedLatestFragmentNew");
        // Reads the fragment's callback field by reflection, so the test can answer in its chosen
        // order.
        NewsDataService.Callback answers = ReflectionHelpers.getField(home, "newsDataCallback");

        // The feed asks again; here the featured list answers first and breaking news after it.
        home.onRefresh();
        // An empty featured list is given first, then a single breaking item with only a title
        // set.
        answers.notifyFeaturedNews(new ArrayList<>());
        News breaking = new News();
        breaking.setPostTitle("Breaking: new signing");
        answers.notifyBreakingNews(breaking);
        TestBackend.waitFor("the breaking row", () -> feedTexts(feed).contains("Breaking: new signing"));
    }

    /**
     * Phone-sized screen as in the first test, so the feed lays out its rows.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signingInWithTheFeedShownReloadsItsRows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, startFromSplash(new Intent())).setup().get();
        RecyclerView feed = activity.findViewById(R.id.latest_recycler);
        TestBackend.waitFor("the home feed", () -> feedTexts(feed).contains("Academy side reach the final"));

        // Sign-in's broadcast refreshes the feed; the rest of sign-in keeps the main thread busy while the head rows'
        // requests are answered, so the new feed arrives before the shimmer row has taken the shown rows' place.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("login-successful"));
        // Real time, not the looper's clock: the main looper stays paused while the head rows'
        // requests are answered.
        Thread.sleep(1000);
        TestBackend.waitFor("the reloaded feed", () -> feedTexts(feed).contains("Academy side reach the final"));
    }

    @Test
    public void aTicketingLinkFromOutsideOpensTheTicketsScreen() {
        // A custom-scheme link marked browsable, as another app would send it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sportsclub://ticketing")).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route the link to the launcher, not straight to MainActivity.
        assertEquals(SplashActivity.class.getName(), resolve(link).activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, startFromSplash(link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ticketing link must leave the tickets screen in the main container, visible.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof TicketsFragment);
        assertTrue(shown.isVisible());

        // Another tab closes the tickets screen, so back then asks before it leaves the app.
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_matches);
        shadowOf(Looper.getMainLooper()).idle();
        // After leaving the tickets tab, the first back press shows the exit toast and does not
        // finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebNewsLinkFromOutsideReachesItsArticle() {
        // A web news link, which the manifest must also route to the launcher.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsclub.example/news/first-team-win-at-home"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashActivity.class.getName(), resolve(link).activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, startFromSplash(link)).setup().get();
        // The article screen is opened from MainActivity with the News item the link resolved to.
        Intent article = waitForStarted(activity, NativeNewsActivity.class);
        assertEquals("First team win at home", ((News) article.getSerializableExtra("NEWS_ITEM")).getPostTitle());

        // The article fetches its body by slug.
        RecyclerView body = Robolectric.buildActivity(NativeNewsActivity.class, article).setup().get().findViewById(R.id.news_content_recycler);
        // The body is fetched after the screen starts; a null adapter or zero items means it has
        // not arrived yet.
        TestBackend.waitFor("the article's body", () -> body.getAdapter() != null && body.getAdapter().getItemCount() > 0);
    }

    @Test
    public void homeShowsItsFeedWhenTheFeaturedNewsRequestAnswers404() throws Exception {
        // With the file deleted, the featured list's request fails with 404, while the home feed
        // must still show.
        Files.delete(TestBackend.dataDir().resolve(SEARCH));   // the featured list's search: the stand-in answers 404
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, startFromSplash(new Intent())).setup().get();
            RecyclerView feed = activity.findViewById(R.id.latest_recycler);
            TestBackend.waitFor("the home feed", () -> feedTexts(feed).contains("Academy side reach the final"));
        } finally {
            // Restores the file even when the assertion fails.
            TestBackend.restore(SEARCH);
        }
    }

    /**
     * Resolves the intent against the manifest with no flags, as the platform would for an outside
     * link.
     */
    private static ResolveInfo resolve(Intent link) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
    }

    @Test
    public void homeShowsWhatTheBackEndServesNow() throws Exception {
        // A feed with a single news item replaces the usual one for this test; @After restores it.
        TestBackend.write(FEED, "{\"data\":[{\"type\":\"aggregated-feed-news\",\"id\":\"agc-9\",\"attributes\":{\"agcID\":\"agc-9\","
                + "\"postID\":\"n9\",\"postSlug\":\"changed\",\"postTitle\":\"Changed headline\",\"title\":\"Changed headline\","
                + "\"publishedDateTime\":\"2025-03-03T10:00:00Z\"}}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, startFromSplash(new Intent())).setup().get();
        RecyclerView feed = activity.findViewById(R.id.latest_recycler);
        TestBackend.waitFor("the changed feed", () -> feedTexts(feed).contains("Changed headline"));
        // the old feed's last news row is gone (its first news item also heads the fixtures row's latest news)
        assertFalse(feedTexts(feed).contains("Academy side reach the final"));
    }

    @Test
    public void newsLinkOpensTheArticleAndAnUnknownSlugOpensTheAppWithout() {
        // News-type deep link extras: the launcher looks up the slug and passes the found article
        // on to MainActivity.
        Intent found = startFromSplash(new Intent().putExtra("DEEPLINK_TYPE", "News").putExtra("postSlug", "first-team-win-at-home"));
        News article = (News) found.getSerializableExtra("NEWS_ARTICLE_DEEPLINK");
        assertEquals("First team win at home", article.getPostTitle());

        // The stand-in answers 404 for a slug it doesn't have: the app opens after its time-out, without an article.
        Intent missing = startFromSplash(new Intent().putExtra("DEEPLINK_TYPE", "News").putExtra("postSlug", "no-such-post"));
        // An unknown slug still reaches MainActivity, but with no article extra.
        assertNull(missing.getSerializableExtra("NEWS_ARTICLE_DEEPLINK"));
    }

    /**
     * Starts the launcher and returns the MainActivity intent it starts, moving the clock past its waits. As in a new
     * process, the screens earlier tests left open no longer hear the app's local broadcasts.
     */
    public static Intent startFromSplash(Intent intent) {
        // Clears LocalBroadcastManager's singleton so the next getInstance makes a new one;
        // receivers registered by earlier screens stay on the old one.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // The launcher is set as the target whatever action or data the intent already has.
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestBackend.waitFor("MainActivity to start", () -> {
            // Advances the clock 100 ms per poll, so the launcher's timers and waits can run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // Pops the intent so it is not seen by a later check, then requires it to target
        // MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until the activity starts one of the given class, passing over what it started before, and returns its intent. */
    public static Intent waitForStarted(Activity activity, Class<? extends Activity> started) {
        // A one-element array lets the lambda report what it found.
        Intent[] found = new Intent[1];
        TestBackend.waitFor(started.getSimpleName() + " to start", () -> {
            // Drains every started intent on each poll and keeps the last one of the wanted class,
            // so earlier unrelated starts are skipped.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Leaves a picture of the screen at path, for a reader of the start's run. */
    public static void picture(View view, String path) throws Exception {
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect; compress must report success.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    /** Checks that the view is shown: laid out with a size, and at least partly inside its window. */
    public static void assertShown(View view) {
        // A view of size zero fails first, with its own message.
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // isShown checks every ancestor is visible; getGlobalVisibleRect is false when no part
        // lies inside the window.
        assertTrue(view + " is not inside the window", view.isShown() && view.getGlobalVisibleRect(new Rect()));
    }

    /** A launcher widget has no window of its own: the view read is laid out with a size, visible, inside the widget. */
    public static void assertShownInWidget(View view) {
        // Size and visible rectangle are checked together, as a widget's views have no window for
        // isShown to use.
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
        // Walks up every ancestor and requires each to be VISIBLE, in place of isShown.
        for (View v = view; v != null; v = (View) v.getParent()) assertEquals(v + " is hidden", View.VISIBLE, v.getVisibility());
    }

    /** The actions of the local broadcasts of that name sent from now on. */
    public static List<String> broadcasts(Context context, String action) {
        // The list fills as broadcasts arrive, so callers keep it and poll it.
        List<String> sent = new ArrayList<>();
        // Registered on the manager instance current now; after startFromSplash replaces it, this
        // receiver no longer hears broadcasts.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getAction());
            }
        }, new IntentFilter(action));
        return sent;
    }

    /** The texts of every row of the list, scrolling each row into view. */
    public static List<String> feedTexts(RecyclerView feed) {
        List<String> out = new ArrayList<>();
        // No adapter yet gives an empty list, so callers keep polling.
        int count = feed.getAdapter() == null ? 0 : feed.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Each position is scrolled to and the looper idled, so its row is bound before texts
            // are read.
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Reads all rows currently laid out, so a text can appear more than once; callers only
            // test membership.
            out.addAll(texts(feed));
        }
        return out;
    }

    /**
     * Depth-first list of every TextView's text under the view, the view itself first; buttons
     * count too, being TextViews.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
