/*
 * Starts activities, services and fragments under Robolectric with the extras each one reads, and
 * asserts on what they show, start, post to RxBus or track. The main Looper is paused, so each
 * test advances it with idle() or idleFor() before it reads the views, and waits on background
 * work through TestBackend.waitFor predicates. Tests share process-wide state: singletons such as
 * ICNetwork, ICStreamSdk, ICStreamVideo and AuthConfig are initialised inside the tests that need
 * them, and the session file in TestBackend's data directory is deleted and then restored in a
 * finally block. The private helpers slideText, countText and show read a pager slide, read the
 * gallery counter and swap fragments into a host.
 */
package io.velbetia.gamechanger.cysanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cysanix.bus.RxBus;
import com.cysanix.football.data.commentary.GarlavoLiveAudioService;
import com.cysanix.football.data.commentary.LiveAudioNoStreamEvent;
import com.cysanix.football.data.commentary.LiveAudioService;
import com.cysanix.football.data.commentary.LiveAudioStartedEvent;
import com.cysanix.football.data.videos.model.Video;
import com.cysanix.football.ui.fortressRewards.view.FortressOnboardingActivity;
import com.cysanix.football.ui.gallery.preview.GalleryPreviewActivity;
import com.cysanix.football.ui.gallery.preview.GalleryPreviewIntent;
import com.cysanix.football.ui.memberships.intro.view.MembershipIntroActivity;
import com.cysanix.football.ui.splash.view.SplashActivity;
import com.cysanix.football.data.toolbar.model.MatchToolbarUpdate;
import com.cysanix.football.ui.match.view.MatchFragment;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoLiveFragment;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoActivity;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosFragmentBuilder;
import com.cysanix.football.ui.videos.view.VideoActivity;
import com.cysanix.football.ui.videos.view.VideoIntentKeys;
import com.google.android.material.tabs.TabLayout;
import com.cysanix.auth.AuthConfig;
import com.cysanix.network.core.ICNetwork;
import com.cysanix.tracker.core.ChannelPublishPointManager;
import com.cysanix.tracker.core.models.BroadcastEvent;
import com.cysanix.tracker.core.models.BroadcastTrackingEvent;
import com.cysanix.video.stream.core.ICStreamVideo;
import com.cysanix.video.stream.ui.service.StreamAudioService;
import com.cysanix.video.stream.ui.video.StreamVideoActivity;
import com.cysanix.video.stream.core.ICStreamSdk;
import com.cysanix.video.stream.ui.video.StreamSdkPlayerActivity;
import com.garlavo.media.control.AudioService;
import com.garlavo.media.control.VideoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.garlavo.media.control.activity.NLVideoPlayerActivity;
import com.kaltura.playersdk.BrowserActivity;
import com.kaltura.playersdk.PlayerViewController;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each declared screen of the older version and the media client (nothing in the app opens them) starts with the extras it reads and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderVersionScreensTest {

    @Test
    public void splashShowsItsPlaceholderAndOpensTheAppAfterItsTimeout() {
        // setup() takes the activity through create, start and resume, so the visibility checks
        // that follow see the state the activity sets in those callbacks.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // no intro video ships, so the video view is hidden and the placeholder stays
        assertEquals(View.GONE, splash.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imageView).getVisibility());

        // idleFor moves the paused main Looper's clock forward by the timeout resource, so a
        // runnable posted with that delay runs; a plain idle() would run only work that is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getResources().getInteger(R.integer.splash_screen_timeout)));
        // The shadow records the last startActivity intent; if nothing was started this is null
        // and the next line fails with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Initialises the network and stream SDK singletons in the test itself, then checks that the
     * player activity hosts a player fragment for an entry and finishes without one.
     */
    @Test
    public void streamPlayerHostsThePlayerForItsEntry() {
        Application app = RuntimeEnvironment.getApplication();
        // as the older version's Application (BaseContext) sets them up
        ICNetwork.INSTANCE.init(app, false, Collections.emptyList());
        // The configuration values come from the app's string resources, and both singletons are
        // set up before the activity is built so that setup() runs against initialised SDKs.
        ICStreamSdk.INSTANCE.init(app, app.getString(R.string.stream_server_url), app.getString(R.string.stream_config_id),
                app.getString(R.string.stream_partner_id), app.getString(R.string.cloud_matrix_base_url),
                app.getString(R.string.cloud_matrix_base_user), app.getString(R.string.cloud_matrix_base_key),
                app.getString(R.string.cloud_matrix_base_target), app.getString(R.string.cloud_matrix_session_base_url));
        // ENTRY_ID and KSESSION are the two extras this activity reads; the values are arbitrary
        // test ids.
        Intent intent = new Intent(app, StreamSdkPlayerActivity.class)
                .putExtra(StreamSdkPlayerActivity.ENTRY_ID, "0_entry1")
                .putExtra(StreamSdkPlayerActivity.KSESSION, "ks-1");
        StreamSdkPlayerActivity activity = Robolectric.buildActivity(StreamSdkPlayerActivity.class, intent).setup().get();
        // Runs main-thread work that setup() posted, such as fragment transactions, before the
        // fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment id belongs to the stream module's R class rather than the app's R, which is
        // why it is fully qualified.
        Fragment player = activity.getSupportFragmentManager().findFragmentById(com.cysanix.video.stream.R.id.stream_sdk_player_fragment);
        assertNotNull(player);
        // Checking the view's type confirms that the fragment inflated the player view rather than
        // only being attached.
        assertTrue(player.getView() instanceof PlayerViewController);

        // without an entry there is nothing to play
        StreamSdkPlayerActivity none = Robolectric.buildActivity(StreamSdkPlayerActivity.class,
                new Intent(app, StreamSdkPlayerActivity.class)).setup().get();
        // Built from an intent with no extras, so the activity has no ENTRY_ID to read; the test
        // expects it to be finishing right after setup().
        assertTrue(none.isFinishing());
    }

    @Test
    public void browserShowsTheSharedLinkAndClosesFromItsMenu() {
        // The extras use the plain string keys "ShareLink" and "VideoName", the names the browser
        // activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("ShareLink", "https://media.example/share/1").putExtra("VideoName", "Goal");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = browser.findViewById(R.id.browserWebView);
        // The WebView shadow records the URL passed to loadUrl, so this proves that the share link
        // extra reached the WebView.
        assertEquals("https://media.example/share/1", shadowOf(web).getLastLoadedUrl());
        // A RoboMenuItem built with no arguments stands in for the menu selection; the activity is
        // expected to finish when it handles it.
        browser.onOptionsItemSelected(new RoboMenuItem());
        assertTrue(browser.isFinishing());
    }

    @Test
    public void videoPlayerShowsItsPlayerForAVideoLink() {
        // The player takes its source from the intent's data URI and MIME type rather than from
        // extras.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("https://media.example/v/1.m3u8"), "video/mp4");
        NLVideoPlayerActivity activity = Robolectric.buildActivity(NLVideoPlayerActivity.class, intent).setup().get();
        // The first child of android.R.id.content is the root view that the activity passed to
        // setContentView.
        View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof VideoView);
        // A non-null controller shows that the VideoView had its playback controls attached during
        // setup.
        assertNotNull(((VideoView) content).getVideoController());
    }

    /**
     * Checks that getGlobalPlayer returns on the main thread even though the service connection
     * has not been delivered yet.
     */
    @Test
    public void theGlobalAudioPlayerAskedForOnTheMainThreadRightAfterTheStartComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not run real service binding, so this registers the binder of a
        // separately built AudioService; the connection it produces for bindService calls is
        // delivered through the main Looper, which stays paused until idle().
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                Robolectric.buildService(AudioService.class).create().get().onBind(null));
        AudioService.startService(app, true);
        // were the main thread to wait for the connection that only it delivers, this lets it go after 5 s
        AtomicBoolean waited = new AtomicBoolean();
        // A daemon Timer so that a leftover thread cannot keep the JVM alive after the test.
        Timer watchdog = new Timer(true);
        // If getGlobalPlayer blocks the main thread on the static latch, the connection that would
        // release it can never be delivered; after 5000 ms this task counts the latch down and
        // records that it had to, so the test fails at the assertFalse below instead of hanging.
        watchdog.schedule(new TimerTask() {
            @Override public void run() {
                waited.set(true);
                ReflectionHelpers.<CountDownLatch>getStaticField(AudioService.class, "sGlobalCountDownLatch").countDown();
            }
        }, 5000);
        // Runs on the test thread, which is the main thread, while the connection from
        // startService is still queued on the paused Looper.
        assertNotNull(AudioService.getGlobalPlayer());
        // Cancelled once the call has returned, so the task never touches the latch later when a
        // return within 5 s leaves it pending.
        watchdog.cancel();
        assertFalse(waited.get());
        shadowOf(Looper.getMainLooper()).idle(); // the connection comes
        // Stops the service started above so that it does not stay running after the test.
        AudioService.stopService(app);
    }

    @Test
    public void introScreensPageThroughTheirSlides() {
        MembershipIntroActivity membership = Robolectric.buildActivity(MembershipIntroActivity.class).setup().get();
        // Lets the pager's adapter attach its fragments before they are counted and read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = membership.findViewById(R.id.view_pager);
        // The membership intro has exactly two slides, so the two clicks below cover the whole
        // flow.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(membership.getString(R.string.membership_intro_slide_one), slideText(pager, 0));
        StartTest.assertShown(pager);
        // From slide 0 the first click moves to index 1; the second click, on the last of the two
        // slides, finishes the activity instead of paging.
        membership.findViewById(R.id.button_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        membership.findViewById(R.id.button_next).performClick();
        assertTrue(membership.isFinishing());

        // the Fortress onboarding hides the buttons: its three slides are swiped
        FortressOnboardingActivity fortress = Robolectric.buildActivity(FortressOnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager slides = fortress.findViewById(R.id.view_pager);
        // The onboarding hides the next button, so the test pages with setCurrentItem instead of
        // clicking.
        assertEquals(View.GONE, fortress.findViewById(R.id.button_next).getVisibility());
        assertEquals(3, slides.getAdapter().getCount());
        // Index 2 is the last of the three slides; the idle that follows lets the pager create
        // that page before its text is read.
        slides.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The third slide's text must match entry 2 of the fortress_rewards_slides string array.
        assertEquals(fortress.getResources().getStringArray(R.array.fortress_rewards_slides)[2], slideText(slides, 2));
    }

    /**
     * Takes the adapter's fragment for the position and reads its root view as a TextView; this
     * needs that fragment's view to exist already, which is why callers idle first, and it fails
     * with a ClassCastException if a slide's root is any other view.
     */
    private static String slideText(ViewPager pager, int position) {
        Fragment slide = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        return ((TextView) slide.getView()).getText().toString();
    }

    @Test
    public void galleryPreviewOpensAtTheChosenImageAndCountsIt() {
        // Index 1 is zero-based, so the preview opens on the second of three images and the
        // counter reads "2 / 3", the position plus one over the list size; moving to index 2 gives
        // "3 / 3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryPreviewActivity.class)
                .putExtra(GalleryPreviewIntent.index, 1)
                .putStringArrayListExtra(GalleryPreviewIntent.gallery, new ArrayList<>(Arrays.asList(
                        "https://media.example/g/1.jpg", "https://media.example/g/2.jpg", "https://media.example/g/3.jpg")));
        GalleryPreviewActivity gallery = Robolectric.buildActivity(GalleryPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // Checks that a page's image view was inflated into the pager.
        assertNotNull(gallery.findViewById(R.id.gallery_preview_image));
        assertEquals("2 / 3", countText(gallery));
        // setCurrentItem alone does not refresh the text; countText idles first so that the
        // page-change callback has updated the counter.
        pager.setCurrentItem(2);
        assertEquals("3 / 3", countText(gallery));
    }

    /**
     * Reads the counter as the second child of the coordinator layout, so it depends on that child
     * order in the layout.
     */
    private static String countText(GalleryPreviewActivity gallery) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup root = gallery.findViewById(R.id.coordinator_layout);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    @Test
    public void streamAudioPlaysFreeAudioInTheForegroundAndStopsWhenItNeedsASessionSignedOut() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up AuthConfig before either service starts; the test treats this state as signed
        // out, so no user session is available.
        AuthConfig.init(app, Collections.emptyMap(), "", "");
        Intent intent = new Intent(app, StreamAudioService.class)
                .putExtra("url", "https://media.example/a/live.m3u8").putExtra("audio_id", "a1");

        // free audio needs no session: it plays, its foreground notification says so
        ICStreamVideo.INSTANCE.init(app, "8", false, "1", null, 25, true, false, false);
        // startCommand passes flags 0 and start id 1; the second service below uses start id 2.
        StreamAudioService free = Robolectric.buildService(StreamAudioService.class, intent).create().startCommand(0, 1).get();
        // The null check comes first so that shadowOf is never given a null notification while the
        // service is still preparing playback.
        TestBackend.waitFor("the audio to play", () -> shadowOf(free).getLastForegroundNotification() != null
                && app.getString(R.string.vid_stream_audio_notification_playing).equals(
                        shadowOf(shadowOf(free).getLastForegroundNotification()).getContentText().toString()));
        assertEquals(app.getString(R.string.vid_stream_audio_notification_title),
                shadowOf(shadowOf(free).getLastForegroundNotification()).getContentTitle().toString());

        // audio that needs a session: signed out there is none, so the service says so and stops
        ICStreamVideo.INSTANCE.init(app, "8", false, "1", null, 25, true, false, true);
        // Reuses the same intent, so only the SDK flag changed between the two runs.
        StreamAudioService locked = Robolectric.buildService(StreamAudioService.class, intent).create().startCommand(0, 2).get();
        // isStoppedBySelf becomes true only after the service calls stopSelf, which happens
        // asynchronously here, so the test waits for it.
        TestBackend.waitFor("the service to stop", () -> shadowOf(locked).isStoppedBySelf());
        assertEquals(app.getString(R.string.vid_stream_audio_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void streamVideoPlaysAFreeVideoAndClosesOnAPaidOneSignedOut() {
        Application app = RuntimeEnvironment.getApplication();
        AuthConfig.init(app, Collections.emptyMap(), "", "");
        // Uses the same session-needing setup as the locked audio case, so only the
        // EXTRA_IS_VIDEO_FREE extra decides between playing and closing.
        ICStreamVideo.INSTANCE.init(app, "8", false, "1", null, 25, true, false, true);
        Intent free = new Intent(app, StreamVideoActivity.class)
                .putExtra(StreamVideoActivity.EXTRA_STREAM_ID, "0_s1")
                .putExtra(StreamVideoActivity.EXTRA_STREAM_URL, "https://media.example/s/1.m3u8")
                .putExtra(StreamVideoActivity.EXTRA_IS_VIDEO_FREE, true);
        StreamVideoActivity activity = Robolectric.buildActivity(StreamVideoActivity.class, free).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SimpleExoPlayerView player = activity.findViewById(R.id.video_player);
        // playWhenReady being true shows that the activity created a player and started it without
        // a session check.
        assertTrue(player.getPlayer().getPlayWhenReady());
        // the controls come on once the stream is ready
        assertTrue(player.getUseController());
        // The blacklist layout stays hidden for an allowed stream.
        assertEquals(View.GONE, activity.findViewById(R.id.vid__stream_blacklist_layout).getVisibility());

        // a paid video needs a session, which a signed-out user can't have
        Intent paid = new Intent(free).putExtra(StreamVideoActivity.EXTRA_IS_VIDEO_FREE, false);
        StreamVideoActivity locked = Robolectric.buildActivity(StreamVideoActivity.class, paid).setup().get();
        // Finishing follows the failed session lookup, which is asynchronous, so the test waits
        // instead of checking right after setup().
        TestBackend.waitFor("the player to close", locked::isFinishing);
        assertEquals(app.getString(R.string.vid_stream_generic_error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void footballVideoPlaysOnceItsSessionComesAndSaysSoWithoutOne() throws Exception {
        // Called first so the backend's data directory is in place before the activity asks for a
        // session; the same call later locates the session file to delete.
        TestBackend.dataDir();
        Application app = RuntimeEnvironment.getApplication();
        // A CopyOnWriteArrayList because the subscriber may add events from another thread while
        // the test thread reads the list.
        List<BroadcastTrackingEvent> tracked = new CopyOnWriteArrayList<>();
        ChannelPublishPointManager.getDefault().getProcessor().subscribe(tracked::add);
        // The Video carries id "0_v1", which the tracked event's label must echo below; autoplay
        // true makes the player start once the session is ready.
        Intent intent = new Intent(app, VideoActivity.class)
                .putExtra("video", new Video("0_v1", "Highlights", "https://media.example/v/1.m3u8", "", null))
                .putExtra("autoplay", true);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        SimpleExoPlayerView player = activity.findViewById(R.id.player_view);

        // the session's player gets ready and, asked to autoplay, plays: the preview goes and the start is tracked
        // (the session may already have come during setup, so the preview isn't checked before)
        TestBackend.waitFor("the video to play", () -> player.getPlayer() != null && player.getPlayer().getPlayWhenReady());
        assertTrue(player.getUseController());
        assertEquals(View.GONE, activity.findViewById(R.id.preview_image).getVisibility());
        // Takes the most recent tracked event as the playback start; a later event of another type
        // would make this cast throw.
        BroadcastEvent start = (BroadcastEvent) tracked.get(tracked.size() - 1);
        assertEquals(app.getString(R.string.tracking_category_video), start.getCategory());
        assertEquals("0_v1", start.getLabel());

        // no session, no video: the screen says so
        Files.delete(TestBackend.dataDir().resolve("streaming/v1/session/ksession.json"));
        // The finally block restores the session file even when an assertion fails, so later tests
        // still find a session.
        try {
            VideoActivity none = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
            TestBackend.waitFor("the error", () -> app.getString(R.string.home_video_error_message).equals(ShadowToast.getTextOfLatestToast()));
            // Without a session the activity never attaches a player to the view.
            assertEquals(null, ((SimpleExoPlayerView) none.findViewById(R.id.player_view)).getPlayer());
        } finally {
            TestBackend.restore("streaming/v1/session/ksession.json");
        }
    }

    @Test
    public void garlavoLiveAudioSaysThereIsNoStreamWithoutAPublishPointAndStopsWithoutAGame() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> posted = new CopyOnWriteArrayList<>();
        // Collects every object posted on the bus, in posting order, so the test can check both
        // the count and the sequence of events.
        RxBus.getDefault().toObservable().subscribe(posted::add);

        // no Garlavo client is linked, so the game has no publish point: the service says so and stops
        Intent intent = new Intent(app, GarlavoLiveAudioService.class).putExtra("liveId", "g1");
        // The intent carries a liveId, so the service first announces a start and then finds no
        // publish point for the game.
        GarlavoLiveAudioService service = Robolectric.buildService(GarlavoLiveAudioService.class, intent).create().startCommand(0, 1).get();
        TestBackend.waitFor("the service to stop", () -> shadowOf(service).isStoppedBySelf());
        // Exactly two events, in order: the started event, then the no-stream event.
        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof LiveAudioStartedEvent);
        assertTrue(posted.get(1) instanceof LiveAudioNoStreamEvent);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The service stopped before creating a player.
        assertEquals(null, service.getPlayer());

        // without a game there is nothing to look up
        posted.clear();
        // With no liveId extra the service stops during startCommand itself, so no waiting is
        // needed and exactly one event is posted; its type is not checked.
        GarlavoLiveAudioService none = Robolectric.buildService(GarlavoLiveAudioService.class,
                new Intent(app, GarlavoLiveAudioService.class)).create().startCommand(0, 2).get();
        assertTrue(shadowOf(none).isStoppedBySelf());
        assertEquals(1, posted.size());
    }

    @Test
    public void liveAudioPlaysTheStreamWithItsSessionAndSaysThereIsNoStreamWithoutOneOrWithoutASession() throws Exception {
        TestBackend.dataDir();
        Application app = RuntimeEnvironment.getApplication();
        List<Object> posted = new CopyOnWriteArrayList<>();
        RxBus.getDefault().toObservable().subscribe(posted::add);
        Intent intent = new Intent(app, LiveAudioService.class).putExtra(VideoIntentKeys.Extras, "0_v1");
        // Plays the entry named by the VideoIntentKeys.Extras extra, using the session served from
        // TestBackend's data directory.
        LiveAudioService service = Robolectric.buildService(LiveAudioService.class, intent).create().startCommand(0, 1).get();
        TestBackend.waitFor("the audio to play", () -> service.getPlayer() != null && service.getPlayer().getPlayWhenReady());
        assertTrue(posted.get(0) instanceof LiveAudioStartedEvent);
        // getHls doubles as the failure message; the manifest URL must end with the entry id from
        // the extra and a ks query taken from the session.
        assertTrue(service.getHls(), service.getHls().endsWith("/p/1000/sp/100000/playManifest/entryId/0_v1/format/applehttp/protocol/https/a.m3u8?ks=ks-0_v1"));

        // no stream: nothing to fetch
        posted.clear();
        // With no entry extra the no-stream event is posted and the service stops during
        // startCommand, before any fetch.
        LiveAudioService none = Robolectric.buildService(LiveAudioService.class, new Intent(app, LiveAudioService.class)).create().startCommand(0, 2).get();
        assertTrue(posted.get(0) instanceof LiveAudioNoStreamEvent);
        assertTrue(shadowOf(none).isStoppedBySelf());

        // no session: no stream either
        posted.clear();
        Files.delete(TestBackend.dataDir().resolve("streaming/v1/session/ksession.json"));
        try {
            // The intent is the same as in the first case; only the missing session file differs,
            // and the service stops asynchronously after the failed lookup.
            LiveAudioService failed = Robolectric.buildService(LiveAudioService.class, intent).create().startCommand(0, 3).get();
            TestBackend.waitFor("the service to stop", () -> shadowOf(failed).isStoppedBySelf());
            assertTrue(posted.get(0) instanceof LiveAudioNoStreamEvent);
            // No player is created when the session lookup fails.
            assertEquals(null, failed.getPlayer());
        } finally {
            TestBackend.restore("streaming/v1/session/ksession.json");
        }
    }

    @Test
    public void garlavoVideosAskForALinkedAccountAndAVideoWithoutAStreamSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        // Built without EXTRA_PID, the activity shows its list screen, whose message view is
        // visible because no account is linked.
        GarlavoVideoActivity list = Robolectric.buildActivity(GarlavoVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.video_message).getVisibility());

        // no Garlavo client is set up, so the video has no publish point
        Intent one = new Intent(app, GarlavoVideoActivity.class).putExtra(GarlavoVideoActivity.EXTRA_PID, 7);
        // With EXTRA_PID set, the activity tries to play one video and finishes with an error
        // toast when no publish point is found.
        GarlavoVideoActivity video = Robolectric.buildActivity(GarlavoVideoActivity.class, one).setup().get();
        TestBackend.waitFor("the error", video::isFinishing);
        assertEquals(app.getString(R.string.home_video_error_message), ShadowToast.getTextOfLatestToast());
        // The failed lookup starts no other activity.
        assertEquals(null, shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void matchAndGarlavoFragmentsShowTheirLayouts() {
        List<Object> posted = new CopyOnWriteArrayList<>();
        RxBus.getDefault().toObservable().subscribe(posted::add);
        // Serves only as a host with a fragment container; it is built without extras.
        GarlavoVideoActivity host = Robolectric.buildActivity(GarlavoVideoActivity.class).setup().get();

        MatchFragment match = new MatchFragment();
        // The STATS screen with match reports enabled gives a tab bar of two tabs, with the first
        // one selected.
        match.setScreen(MatchFragment.Screen.STATS);
        match.setShowMatchReports(true);
        show(host, match);
        TabLayout tabs = host.findViewById(R.id.match_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        // The last bus event must be a MatchToolbarUpdate asking for the header to open; an event
        // of any other type posted later would break the cast.
        assertTrue(((MatchToolbarUpdate) posted.get(posted.size() - 1)).getOpenHeader());

        // live(true) makes the videos fragment show the live title instead of the default one.
        show(host, new GarlavoVideosFragmentBuilder().live(true).build());
        assertEquals(host.getString(R.string.garlavo_live_title), ((TextView) host.findViewById(R.id.videos_title)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.videos_message).getVisibility());

        // with a saved Garlavo account there is nothing to link: the live screen says there is no game
        show(host, new GarlavoLiveFragment());
        assertEquals(host.getString(R.string.garlavo_link_account), ((TextView) host.findViewById(R.id.live_message)).getText().toString());
        // commit() writes the preference synchronously, so the next GarlavoLiveFragment finds a
        // saved account when it is shown.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString("garlavo_p", "{}").commit();
        // A fresh instance is shown because the link-account check is made when the fragment is
        // set up, not when the preference changes.
        show(host, new GarlavoLiveFragment());
        assertEquals(host.getString(R.string.garlavo_no_live), ((TextView) host.findViewById(R.id.live_message)).getText().toString());
    }

    private static void show(GarlavoVideoActivity host, Fragment fragment) {
        // commitNow runs the replace synchronously, swapping out whatever fragment occupied the
        // container, and the idle then runs work the new fragment posted before the caller asserts
        // on its views.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.garlavo_video_container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
