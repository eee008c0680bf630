/*
 * Robolectric tests that drive the live audio and live video entries through the real screens and
 * the real MediaPlayerService. The first test builds one service instance and registers its
 * binder, so the app's bindService reaches it. Robolectric only records startService, so the test
 * hands the recorded intent to onStartCommand itself and later calls onDestroy. The STREAM_AMG
 * tests swap LoginManager's static authMethod through reflection and sign in through the payment
 * SDK or its login screen. That static state, the SDK singleton and the rewritten session file
 * outlive a test, so @After resets all three.
 */
package io.velbetia.gamechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.paymentsdk.PaymentSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.auth.stream_amg.SAMGLoginActivity;
import io.velbetia.gamechanger.helpers.MediaPlayerService;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2LiveFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2MainFragment;

import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Live audio from the program's start: the live tab of the videos hub (goToVideos2Tab("Live"), as
 * the feeds' live-now rows call it) lists the stand-in's live event; its listen button starts the
 * audio service on the event's stream and slides in MainActivity's audio bar, whose buttons pause
 * the stream and close it (unbinding and stopping the service, hiding the bar). While it plays, the
 * service's notification shows the event's title; it goes when the service ends.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioTest {
    /**
     * The live event's title as its row, the audio bar and the notification show it; the row is
     * found by this text.
     */
    private static final String EVENT = "Sports Club v River Town: live commentary";
    private static final String KSESSION = "streaming/api/v1/session/ksession.json";

    @Test
    public void listenStartsTheLiveAudioWhichTheBarPausesAndCloses() {
        // Called before any screen starts, as the other tests here also do first.
        TestBackend.dataDir();
        // the device: every stream is playable, and the service binds as the system would bind it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // One instance serves both the binding and the start command below, so the bar and the
        // test see the same player state.
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaPlayerService.class), service.onBind(null));

        // startFromSplash runs the launcher and returns the MainActivity intent it produced.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        View bar = activity.findViewById(R.id.audio_control_container);
        // With nothing playing the bar starts hidden; the VISIBLE check later proves listen showed
        // it.
        assertEquals(View.GONE, bar.getVisibility());
        activity.goToVideos2Tab("Live");
        // liveTab returns null until the live tab is resumed with a view, so this polls until the
        // tab switch has finished.
        TestBackend.waitFor("the live tab", () -> liveTab(activity) != null);
        RecyclerView list = liveTab(activity).requireView().findViewById(R.id.recycler);
        // feedTexts scrolls every row into view, so an event further down the list is still found.
        TestBackend.waitFor("the live event", () -> StartTest.feedTexts(list).contains(EVENT));
        row(list, EVENT).findViewById(R.id.listen_container).performClick();
        // Runs the work the click posted, including the startService call recorded below.
        shadowOf(Looper.getMainLooper()).idle();

        // Pops the recorded start intent; the app's request is only recorded, not delivered to the
        // service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaPlayerService.class.getName(), started.getComponent().getClassName());
        assertEquals("https://stream.mux.com/pb-audio-1.m3u8", started.getStringExtra("media"));
        // Delivers that intent by hand with flags 0 and start id 1, as the system would.
        service.onStartCommand(started, 0, 1);
        // Half a second on the looper clock lets the player's posted callbacks and the bar's
        // appearance complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(service.isPlaying());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Only the first posted notification is read; its title must be the event's title.
        assertEquals(EVENT, shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(EVENT, ((TextView) bar.findViewById(R.id.audio_control_bar_title)).getText().toString());
        ImageView playPause = bar.findViewById(R.id.audio_control_bar_play_pause);
        // While playing, the button shows the pause icon, checked by the resource id the drawable
        // came from.
        assertEquals(R.drawable.ic_pause_black_24dp, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        // One click pauses and swaps to the play icon; a second click resumes, so the button
        // toggles both ways.
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());

        // Close must hide the bar, make the service stop itself and unbind the app's connection.
        bar.findViewById(R.id.audio_control_bar_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size() > 0);
        // Robolectric does not end a stopped, unbound service itself, so onDestroy is called here;
        // the notification must be gone afterwards.
        service.onDestroy(); // the system ends the stopped, unbound service
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** The picked login method and the SDK's session outlive the test: the next tests get the build's method, signed out. */
    @After
    public void backToTheBuildsMethod() throws Exception {
        // Undoes the overwrite from the refused-session test.
        TestBackend.restore(KSESSION);
        // With authMethod null, the next lookup builds the build's own method again.
        ReflectionHelpers.setStaticField(LoginManager.class, "authMethod", null);
        // Drops the SDK singleton so its signed-in session is not seen by the next test.
        ReflectionHelpers.setStaticField(PaymentSDK.class, "paymentSDK", null);
    }

    /**
     * With the STREAM_AMG login method (picked here; the build names another) signed in, the live
     * buttons' messages get their sessions from the payment SDK: listen plays the live audio and
     * watch opens the live player for the session's customer.
     */
    @Test
    public void withStreamAmgListenStartsTheAudioAndWatchOpensTheLivePlayer() {
        // Resets back-end data before anything reads it.
        TestBackend.dataDir();
        Application app = RuntimeEnvironment.getApplication();
        // A fresh service is bound but never started by hand here; this test only inspects the
        // start intent.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null));
        // The method is picked before sign-in, so the sign-in below is the one samg reports.
        AuthMethod samg = pickStreamAmg(app);
        // The callback ignores its result; the test waits on samg's own logged-in state instead.
        PaymentSDK.getInstance().login("fan@sportsclub.example", "secret-password", "POST", (result, error) -> { });
        TestBackend.waitFor("the sign-in", samg::isUserLoggedIn);
        // MainActivity is created after sign-in, so it starts with a signed-in STREAM_AMG user.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();

        // A fixture that holds only two short team names; the bar title is built from them, giving
        // "SC vs RT" as checked below.
        Fixture fixture = new Gson().fromJson("{\"teamData\": [{\"shortTeamName\": \"SC\"}, {\"shortTeamName\": \"RT\"}]}", Fixture.class);
        // The same message the live buttons send: it asks for live audio for this fixture.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("MESSAGE_LIVE_AUDIO_PLAYER").putExtra("FIXTURE_DATA", fixture));
        // peek leaves the intent queued; the next line pops it.
        TestBackend.waitFor("the live audio", () -> shadowOf(app).peekNextStartedService() != null);
        // Only the end of the stream address is compared: the audio file name and its ks query
        // value.
        assertTrue(shadowOf(app).getNextStartedService().getStringExtra("media").endsWith("a.m3u8?ks=ks-live-1"));
        View bar = activity.findViewById(R.id.audio_control_container);
        assertEquals("SC vs RT", ((TextView) bar.findViewById(R.id.audio_control_bar_title)).getText().toString());

        // The video message carries no extras; the session comes from the signed-in SDK.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("MESSAGE_LIVE_VIDEO_PLAYER"));
        TestBackend.waitFor("the live player", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // IZ_SESSION carries the session's customer id, the same cust-1 that the refused answer
        // below also names.
        assertEquals("cust-1", video.getStringExtra("IZ_SESSION"));
    }

    /**
     * Signed in on the STREAM_AMG login screen, the payment SDK grants the live video and audio
     * entries: a live fixture's match centre shows watch live, which opens the live player. An
     * answer that refuses them leaves both entitlements false and watch live hidden.
     */
    @Test
    public void withStreamAmgSignedInTheLiveMatchCentresWatchLiveOpensTheLivePlayer() throws Exception {
        // Signs in on the login screen and returns once the entitlements broadcast has arrived.
        MainActivity main = signInWithStreamAmg();
        AuthMethod samg = LoginManager.INSTANCE.getAuthMethod(main);
        // Both flags must be set by the granted session before the match centre is built.
        assertTrue(samg.userHasVideoEntitlements && samg.userHasAudioEntitlements);
        View watch = liveMatchCentre(main).findViewById(R.id.match_centre_watch_live);
        // assertShown requires a laid-out size and a place inside the window, not just VISIBLE.
        StartTest.assertShown(watch);
        watch.performClick();
        // waitForStarted skips any activities started earlier and returns the live player's
        // intent.
        assertEquals("cust-1", StartTest.waitForStarted(main, LiveVideoPlayerActivity.class).getStringExtra("IZ_SESSION"));
    }

    @Test
    public void withStreamAmgARefusedSessionLeavesWatchLiveHidden() throws Exception {
        TestBackend.write(KSESSION, "{\"Status\": 2, \"ErrorMessage\": \"No entitlement\", \"CurrentCustomerSession\": {\"CustomerId\": \"cust-1\"}}");
        MainActivity main = signInWithStreamAmg();
        AuthMethod samg = LoginManager.INSTANCE.getAuthMethod(main);
        // Sign-in itself must still count as logged in; only the entitlements are refused.
        assertTrue(samg.isUserLoggedIn());
        assertFalse(samg.userHasVideoEntitlements || samg.userHasAudioEntitlements);
        // isShown is false if the button or any ancestor is not visible.
        assertFalse(liveMatchCentre(main).findViewById(R.id.match_centre_watch_live).isShown());
    }

    /** Picks the STREAM_AMG login method (the build names another) as LoginManager creates it. */
    public static AuthMethod pickStreamAmg(Context app) {
        // Calls LoginManager's own createAuthMethod by reflection, so the method object is built
        // as the app builds it.
        AuthMethod samg = ReflectionHelpers.callInstanceMethod(LoginManager.INSTANCE, "createAuthMethod",
                ClassParameter.from(Context.class, app), ClassParameter.from(String.class, "STREAM_AMG"));
        // Storing it in the static field makes later lookups return it instead of the build's
        // method; @After clears it again.
        ReflectionHelpers.setStaticField(LoginManager.class, "authMethod", samg);
        return samg;
    }

    /** Picks STREAM_AMG, starts the app and signs in on the login screen; returns the app once the entitlements are in. */
    public static MainActivity signInWithStreamAmg() {
        // Resets data, picks the method and starts the app in that order, so the app starts with
        // STREAM_AMG.
        TestBackend.dataDir();
        pickStreamAmg(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        // The receiver must be registered before the click, or a fast broadcast would be missed;
        // it is registered after startFromSplash, which replaces the broadcast manager.
        List<String> sent = StartTest.broadcasts(main, "entitlements-successful");
        // The login screen is built on its own rather than opened from MainActivity.
        SAMGLoginActivity login = Robolectric.buildActivity(SAMGLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_email_value)).setText("fan@sportsclub.example");
        ((TextView) login.findViewById(R.id.login_password_value)).setText("secret-password");
        // Submits the filled-in form; the entitlements arrive asynchronously, hence the wait.
        login.findViewById(R.id.login_form_login_button).performClick();
        TestBackend.waitFor("the entitlements", () -> sent.contains("entitlements-successful"));
        return main;
    }

    /** The match centre of the stand-in's first fixture, kicked off now (on the app's clock) and in its first half. */
    public static MatchCentreActivity liveMatchCentre(MainActivity main) throws Exception {
        // Takes the first fixture of the football data's body array as a JSON object so fields can
        // be overridden.
        JsonObject match = JsonParser.parseString(Files.readString(TestBackend.dataDir().resolve("matches.football/v2/opta.json")))
                .getAsJsonObject().getAsJsonArray("body").get(0).getAsJsonObject();
        // Setting the period to the first half marks the fixture as in play.
        match.addProperty("period", "FirstHalf");
        // Kick-off is now on Robolectric's clock, cut to whole seconds: 1,700,000,123,456 ms
        // becomes 1,700,000,123 s.
        match.addProperty("kickOffUTC", Instant.ofEpochSecond(ShadowSystem.currentTimeMillis() / 1000).toString());
        Intent intent = new Intent(main, MatchCentreActivity.class).putExtra("FIXTURE_DATA", new Gson().fromJson(match, Fixture.class));
        MatchCentreActivity centre = Robolectric.buildActivity(MatchCentreActivity.class, intent).setup().get();
        // Lets the match centre's posted work run, so entitlement-driven buttons are settled
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return centre;
    }

    /**
     * Looks for a visible Videos2MainFragment, then among its child fragments for a live tab that
     * is resumed and has a view.
     */
    private static Videos2LiveFragment liveTab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Videos2MainFragment && fragment.isVisible()) {
                for (Fragment tab : fragment.getChildFragmentManager().getFragments()) {
                    // A tab that is created but not resumed is skipped, so callers only get a tab
                    // whose list can be read.
                    if (tab instanceof Videos2LiveFragment && tab.isResumed() && tab.getView() != null) return (Videos2LiveFragment) tab;
                }
            }
        }
        // Null means the tab is not ready yet; callers poll with waitFor.
        return null;
    }

    /**
     * Returns the item view of the first row containing that text, scrolling each position in
     * first because unbound rows have no view holder.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Null for a position that is still not laid out; that position is then skipped.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && StartTest.texts(row.itemView).contains(text)) return row.itemView;
        }
        // Reaching the end of the adapter without a match fails the test.
        throw new AssertionError("no row " + text);
    }
}
