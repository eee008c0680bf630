/*
 * Drives the predictor, poll, Man of the Match, hub, profile and sign-in screens against a local
 * HttpServer started before each test and stopped after it. Every app request passes through an
 * OkHttp interceptor that rewrites scheme, host and port to that server, so the app's own URLs
 * reach the handlers registered in startServer. Handlers that accept a submission append a line of
 * method, path, sometimes the Authorization header, and body to the votes list. The tests then
 * assert on those lines and on the screens left behind. Answers arrive off the main thread, so the
 * tests wait through TestBackend.waitFor.
 */
package io.velbetia.gamechanger.cysanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cysanix.fanscore2.FanScore;
import com.cysanix.fanscore2.ui.authentication.AuthActivity;
import com.cysanix.fanscore2.ui.authentication.FanScoreCompleteProfileActivity;
import com.cysanix.fanscore2.ui.common.FanScoreEditText;
import com.cysanix.fanscore2.ui.main.FanScoreCreateAccountActivity;
import com.cysanix.fanscore2.ui.main.FanScoreFragment;
import com.cysanix.fanscore2.ui.widget.PredictorWidgetFragment;
import com.cysanix.fs.auth.ui.AuthFragment;
import com.cysanix.fs.profile.domain.UserProfile;
import com.cysanix.tracker.core.ChannelPublishPointManager;
import com.cysanix.tracker.core.models.BroadcastShare;
import com.cysanix.fanscore2.ui.common.FanScoreConfig;
import com.cysanix.fanscore2.ui.main.FanScoreFirstScorerPickerActivity;
import com.cysanix.fanscore2.ui.main.FanScorePollsFragment;
import com.cysanix.fanscore2.ui.widget.PredictionsFragment;
import com.cysanix.fs.auth.data.model.TokenResponse;
import com.cysanix.fs.motm.FanScoreMotm;
import com.cysanix.fs.motm.ui.R;
import com.cysanix.fs.motm.ui.options.MotmOptionsActivity;
import com.cysanix.network.core.ICNetwork;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * FanScore's Man of the Match vote: a match's players load, one tab a team, from the FanScore server
 * (a stand-in in this test; the network's init interceptors send the app's FanScore URLs to it), a
 * vote is sent and the screen hands the match back; reopened, the vote shows its live result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FanScoreTest {
    /**
     * Created by startServer before each test and stopped in stop, so every test gets its own
     * handlers on a newly chosen port.
     */
    private HttpServer server;
    /**
     * One line per recorded submission, in arrival order. JUnit builds a new test instance per
     * method, so the list starts empty in every test. It is copy-on-write because server threads
     * append while the test thread reads.
     */
    private final List<String> votes = new CopyOnWriteArrayList<>();
    /** Where the FanScore URLs go: read on each call, as ICNetwork keeps its clients between tests. */
    private static volatile int port;

    @Before
    public void startServer() throws IOException {
        // Port 0 asks the system for a free port, read back on the next line; a backlog of 0 means
        // the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        port = server.getAddress().getPort();
        // A JSON fragment shared by the questions and polls below, giving each a validity window
        // that covers the run.
        String in2030 = "\"validFromDate\":\"2026-01-01T12:00:00Z\",\"validToDate\":\"2030-01-01T12:00:00Z\"";
        // the server turns down a pick of Cy Wing
        server.createContext("/v1/clients/sportsclub", ex -> {
            // One context serves the whole client prefix, so the chain checks the path in order. A
            // path ending in /answer records a prediction, and one ending in users or token
            // records credentials and returns tokens. A /questions/ path lists a first-scorer
            // question with one option per side plus a match-winner question, and a /users/ path
            // returns a user with no answers. Anything else gets the client's season settings.
            String answer = ex.getRequestURI().getPath().endsWith("/answer")
                ? record(ex, "{\"data\":{\"id\":\"a1\",\"questionId\":\"q1\",\"answerId\":\"p7\",\"sourceId\":\"m1\"}}")
                : ex.getRequestURI().getPath().matches(".*/(users|token)") ? record(ex, "{\"accessToken\":\"t1\",\"refreshToken\":\"r1\"}")
                : ex.getRequestURI().getPath().contains("/questions/") ? "{\"data\":["
                + "{\"id\":\"q1\",\"sourceId\":\"m1\",\"type\":\"FIRST_SCORER\",\"label\":\"First try scorer\",\"active\":true," + in2030 + ","
                + "\"homeSide\":{\"id\":\"t1\",\"name\":\"Town\"},\"awaySide\":{\"id\":\"t2\",\"name\":\"Rovers\"},\"options\":["
                + "{\"id\":\"p7\",\"name\":\"Ann Striker\",\"teamId\":\"t1\"},{\"id\":\"p4\",\"name\":\"Cy Wing\",\"teamId\":\"t2\"}]},"
                + "{\"id\":\"q2\",\"sourceId\":\"m1\",\"type\":\"MATCH_WINNER\",\"label\":\"Who wins?\",\"active\":true," + in2030 + "}]}"
                : ex.getRequestURI().getPath().contains("/users/") ? "{\"data\":{\"userId\":\"42\",\"answers\":[]}}"
                : "{\"data\":{\"clientId\":\"sportsclub\",\"seasonId\":\"2026\",\"competitionId\":\"8\"}}";
            // An /answer post gets 500 when the latest recorded line ends with the away option p4.
            // record has already appended this request inside the chain above, so the check reads
            // this very request.
            TestBackend.answer(ex, ex.getRequestURI().getPath().endsWith("/answer") && votes.get(votes.size() - 1).endsWith("p4\"}") ? 500 : 200, answer);
        });
        // Any method but PUT returns the signed-in user's profile, which the hub test later finds
        // pre-filled in the account page.
        server.createContext("/v1/users/me", ex -> {
            if (!ex.getRequestMethod().equals("PUT")) {
                TestBackend.answer(ex, 200, "{\"data\":{\"id\":42,\"screenName\":\"ann_s\"}}");
                return;
            }
            // the server turns down a taken screen name
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            votes.add("PUT /v1/users/me " + body);
            // A body holding the quoted word "taken" gets 400 with an error message; any other
            // screen name is accepted with an empty object.
            boolean taken = body.contains("\"taken\"");
            TestBackend.answer(ex, taken ? 400 : 200, taken ? "{\"error\":\"Screen name already in use\"}" : "{}");
        });
        server.createContext("/storage/fanscore/config/sportsclub.json", ex -> TestBackend.answer(ex, 200,
                "{\"predictorShareText\":\"Predict now\",\"shareLink\":\"https://sportsclub.example/p\"}"));
        // The answers depend on votes: once a vote on p1 is recorded, the user's answers include
        // it. The poll's total then rises from 3 to 4 and the Home option's from 2 to 3.
        server.createContext("/polls/", ex -> {
            String path = ex.getRequestURI().getPath();
            boolean voted = votes.stream().anyMatch(v -> v.contains("/polls/p1/answers"));
            // Posting to /p1/answers records the vote, and any other path ending in /answers lists
            // the user's answers. Every remaining path lists a manual poll and a MANUAL_MOTM poll
            // with no options.
            TestBackend.answer(ex, 200, path.endsWith("/p1/answers") ? record(ex, "{\"data\":{\"pollId\":\"p1\",\"answerId\":\"o1\"}}")
                    : path.endsWith("/answers") ? "{\"data\":[" + (voted ? "{\"pollId\":\"p1\",\"answerId\":\"o1\"}" : "") + "]}"
                    : "{\"data\":[{\"id\":\"p1\",\"type\":\"MANUAL\",\"label\":\"Best kit?\",\"active\":true,\"votes\":" + (voted ? 4 : 3) + ","
                    + in2030 + ",\"options\":[{\"id\":\"o1\",\"label\":\"Home\",\"votes\":" + (voted ? 3 : 2) + "},{\"id\":\"o2\",\"label\":\"Away\",\"votes\":1}]},"
                    + "{\"id\":\"p2\",\"type\":\"MANUAL_MOTM\",\"label\":\"Player?\",\"active\":true,\"votes\":0," + in2030 + ",\"options\":[]}]}");
        });
        // Match m1 has an open home team and a closed away team. The counts never change, so the
        // home option with 3 of 4 votes reads 75%, and the away leader with 15 of 5+15=20 votes
        // also reads 75%.
        server.createContext("/motm/clients/sportsclub/matches/m1", ex -> TestBackend.answer(ex, 200, "{\"data\":["
                + "{\"id\":\"home\",\"teamName\":\"Town\",\"open\":true,\"options\":["
                + "{\"id\":7,\"name\":\"Ann Striker\",\"votes\":3},{\"id\":9,\"name\":\"Bo Keeper\",\"votes\":1}]},"
                + "{\"id\":\"away\",\"teamName\":\"Rovers\",\"open\":false,\"options\":["
                + "{\"id\":4,\"name\":\"Cy Wing\",\"votes\":5},{\"id\":5,\"name\":\"Di Back\",\"votes\":15}]}]}"));
        server.createContext("/motm/clients/sportsclub/motm/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Every vote is recorded before the reply, refused ones included. So in the Man of the
            // Match test the refused keeper vote (body with :9) is votes[0] and the accepted one
            // votes[1].
            votes.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + body);
            // the server turns down a vote for the keeper
            TestBackend.answer(ex, body.contains(":9") ? 500 : 200, "{}");
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Interceptor toStandIn = chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(FanScoreTest.port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
        // as the older version's Application (BaseContext) sets them up
        ICNetwork.INSTANCE.init(app, false, Collections.singletonList(toStandIn));
        // The client id passed in comes from the app's string resources, not from the test.
        FanScoreMotm.INSTANCE.init(app, app.getString(com.cysanix.video.ui.R.string.fanscore_client_id));
        // signed in to FanScore, as its sign-in leaves it
        new TokenResponse("t0k", null).save(app);
        FanScore.Companion.init(new FanScoreConfig("sportsclub", "sponsors.json", "https://fanscore.sportsclub.example/%s.png",
                "https://fanscore.sportsclub.example/p/%s.png", false), app);
    }

    /**
     * Appends method, path, the Authorization header and the UTF-8 body to votes. A missing header
     * is concatenated as the text null. The answer is returned unchanged so the call can sit
     * inside a handler's conditional.
     */
    private String record(HttpExchange ex, String answer) throws IOException {
        votes.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("Authorization")
                + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return answer;
    }

    /**
     * Builds a resumed FragmentActivity and adds the fragment to its content view with commitNow,
     * so the fragment's views exist when this returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void predictorQuestionsLoadAndAPredictionIsSent() {
        FragmentActivity host = host(new PredictionsFragment());
        ViewPager pager = host.findViewById(com.cysanix.fanscore2.R.id.fanscore_predictors_view_pager);
        // two questions and the closing page
        TestBackend.waitFor("the questions", () -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        // The counter reads 1 of 2: it counts the two questions and leaves out the closing page.
        assertEquals("First try scorer", text(host, com.cysanix.fanscore2.R.id.fanscore_predictor_title));
        assertEquals("1 of 2", text(host, com.cysanix.fanscore2.R.id.fanscore_predictor_page_counter));
        StartTest.assertShown(pager);

        // a crest opens the picker of that side's players; a refused pick is taken back
        pickScorer(host, com.cysanix.fanscore2.R.id.fanscore_first_scorer_away_crest, "Cy Wing");
        // The away pick is recorded as votes[0] and answered with 500 by the /answer handler; the
        // snackbar appearing marks the refusal.
        TestBackend.waitFor("the refusal", () -> host.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // After the refusal the question shows its unselected state again, and the pager stays on
        // page 0.
        assertEquals(View.VISIBLE, host.findViewById(com.cysanix.fanscore2.R.id.fanscore_first_scorer_unselected).getVisibility());
        assertEquals(0, pager.getCurrentItem());

        pickScorer(host, com.cysanix.fanscore2.R.id.fanscore_first_scorer_home_crest, "Ann Striker");
        // Two lines: the refused pick and this one, so the accepted prediction is votes[1] and
        // carries the saved token.
        TestBackend.waitFor("the prediction", () -> votes.size() == 2);
        assertEquals("POST /v1/clients/sportsclub/questions/q1/answer Bearer t0k {\"answerId\":\"p7\"}", votes.get(1));
        // An accepted prediction moves the pager on to the match-winner question.
        TestBackend.waitFor("the next question", () -> pager.getCurrentItem() == 1);
        assertEquals("Who wins?", text(host, com.cysanix.fanscore2.R.id.fanscore_predictor_title));
    }

    @Test
    public void noTryScorerIsSentAsThePrediction() {
        FragmentActivity host = host(new PredictionsFragment());
        ViewPager pager = host.findViewById(com.cysanix.fanscore2.R.id.fanscore_predictors_view_pager);
        TestBackend.waitFor("the questions", () -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);

        // The no-score button sends the literal text as the answer id, recorded as the only line.
        host.findViewById(com.cysanix.fanscore2.R.id.fanscore_first_scorer_no_score).performClick();
        TestBackend.waitFor("the prediction", () -> votes.size() == 1);
        assertEquals("POST /v1/clients/sportsclub/questions/q1/answer Bearer t0k {\"answerId\":\"No try scorer\"}", votes.get(0));
        TestBackend.waitFor("the next question", () -> pager.getCurrentItem() == 1);
    }

    /**
     * Taps a crest and takes the activity-for-result that the tap started. It builds the picker
     * from that intent and checks that the picker lists only the given player. It then taps that
     * row and passes the picker's result intent back to the host as RESULT_OK.
     */
    private static void pickScorer(FragmentActivity host, int crest, String player) {
        host.findViewById(crest).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        FanScoreFirstScorerPickerActivity picker = Robolectric.buildActivity(FanScoreFirstScorerPickerActivity.class, pick.intent).setup().get();
        // The listed texts must equal a one-element list, so each side in the served question must
        // have exactly one option.
        assertEquals(List.of(player), StartTest.texts(picker.findViewById(android.R.id.content)));
        row(picker.findViewById(android.R.id.content), player).performClick();
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void pollsLoadAndAVoteIsSent() {
        FragmentActivity host = host(new FanScorePollsFragment());
        ViewPager pager = host.findViewById(com.cysanix.fanscore2.R.id.fanscore_polls_view_pager);
        // only the manual poll
        TestBackend.waitFor("the polls", () -> pager.getAdapter().getCount() == 1 && pager.getChildCount() > 0);
        assertEquals("Best kit?", text(host, com.cysanix.fanscore2.R.id.fanscore_polls_question));
        assertEquals("1/1", text(host, com.cysanix.fanscore2.R.id.fanscore_polls_page_count));
        StartTest.assertShown(pager);

        row(pager, "Home").performClick();
        TestBackend.waitFor("the vote", () -> !votes.isEmpty());
        // The vote body carries the option id and the client id, sent with the saved token.
        assertEquals("POST /polls/p1/answers Bearer t0k {\"answerId\":\"o1\",\"clientId\":\"sportsclub\"}", votes.get(0));
        // the page shows the results, and the reloaded poll its count of votes
        TestBackend.waitFor("the results", () -> row(pager, "Home 66%") != null);
        // The reloaded poll must report a total of 4 votes, up from 3, because the handler counts
        // the recorded vote.
        TestBackend.waitFor("the count", () -> text(host, com.cysanix.fanscore2.R.id.fanscore_polls_expiry).endsWith("4 votes"));
    }

    /**
     * Casts the view to TextView, so the id must name a TextView present in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, freeing its port and handlers before the next
        // test's server starts.
        server.stop(0);
    }

    @Test
    public void manOfTheMatchPlayersLoadAndAVoteIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        MotmOptionsActivity activity = Robolectric.buildActivity(MotmOptionsActivity.class,
                MotmOptionsActivity.Companion.startIntent(app, "m1")).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Two pages, one per team the match lists.
        TestBackend.waitFor("the players", () -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Town", tabs.getTabAt(0).getText().toString());
        assertEquals("Rovers", tabs.getTabAt(1).getText().toString());
        // While a vote is open, the toolbar shows the vote title; the reopened screen after voting
        // shows the live-results title instead.
        assertEquals(app.getString(R.string.fanscore_motm_ui__vote_toolbar_title),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(StartTest.texts(pager).containsAll(List.of("Ann Striker", "Bo Keeper")));
        StartTest.assertShown(pager);

        // a refused vote leaves the screen open with the error
        row(pager, "Bo Keeper").performClick();
        // The clock moves a frame at a time, as on a device, so a layout pass that the spinner asked
        // for can't hold the answer back (now and then it did, with the clock standing still).
        TestBackend.waitFor("the refusal", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return activity.findViewById(com.google.android.material.R.id.snackbar_text) != null;
        });
        // The refused vote leaves the error text in the snackbar and the activity still running.
        assertEquals(app.getString(R.string.fanscore_motm_ui__vote_error),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(activity.isFinishing());

        row(pager, "Ann Striker").performClick();
        // A successful vote finishes the activity, which is what the wait watches for.
        TestBackend.waitFor("the vote", activity::isFinishing);
        // votes[1] because the refused vote was recorded first; the path carries the team id home
        // and the body the player id 7.
        assertEquals("POST /motm/clients/sportsclub/motm/home/vote {\"answerId\":7}", votes.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the match id back under EXTRA_MATCH_ID.
        assertEquals("m1", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_MATCH_ID"));

        // reopened, the team voted on shows live results and the closed vote its winner
        MotmOptionsActivity again = Robolectric.buildActivity(MotmOptionsActivity.class,
                MotmOptionsActivity.Companion.startIntent(app, "m1")).setup().get();
        ViewPager againPager = again.findViewById(R.id.view_pager);
        TestBackend.waitFor("the results", () -> againPager.getAdapter().getCount() == 2 && againPager.getChildCount() > 0);
        assertEquals(app.getString(R.string.fanscore_motm_ui__live_results_toolbar_title),
                ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
        // The voted home option shows its 3 of 4 votes as 75% with a tick.
        assertNotNull(row(againPager, "Ann Striker 75% ✓"));
        againPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The closed away team shows its leader, with 15 of 20 votes, as 75% with a star.
        assertNotNull(row(againPager, "Di Back 75% ★"));
    }

    @Test
    public void manOfTheMatchVoteIsSentAfterTheScreenIsRecreated() {
        // another match, as the votes cast in the other test are remembered for the process
        server.createContext("/motm/clients/sportsclub/matches/m2", ex -> TestBackend.answer(ex, 200, "{\"data\":["
                + "{\"id\":\"cup\",\"teamName\":\"Town\",\"open\":true,\"options\":[{\"id\":8,\"name\":\"Ed Forward\",\"votes\":0}]}]}"));
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MotmOptionsActivity> screen = Robolectric.buildActivity(MotmOptionsActivity.class,
                MotmOptionsActivity.Companion.startIntent(app, "m2")).setup();
        // The wait ends once the only player row of m2 is on screen.
        TestBackend.waitFor("the players", () -> row(screen.get().findViewById(R.id.view_pager), "Ed Forward") != null);

        // the device is rotated, and the players' reload fails: the page keeps the players loaded before
        server.removeContext("/motm/clients/sportsclub/matches/m2");
        // recreate rebuilds the activity as a configuration change does. With the context removed,
        // no other context matches the path, so HttpServer answers the reload with 404.
        screen.recreate();
        TestBackend.waitFor("the failed reload", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return screen.get().findViewById(com.google.android.material.R.id.snackbar_text) != null;
        });
        // The server no longer serves players, so this row can only come from what the screen kept
        // across the recreate.
        row(screen.get().findViewById(R.id.view_pager), "Ed Forward").performClick();
        TestBackend.waitFor("the vote", screen.get()::isFinishing);
        // This test's server and votes list are new, so the vote is the first line.
        assertEquals("POST /motm/clients/sportsclub/motm/cup/vote {\"answerId\":8}", votes.get(0));
    }

    /**
     * Depth-first search, starting with the view itself, for the first TextView whose whole text
     * equals the string. Returns null when none matches, which the waits read as not shown yet.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The hub asks for the signed-in user and opens the account page with it; its share names the chosen app. */
    @Test
    public void hubOpensTheAccountPageForTheUserAndSharesThePredictor() throws Exception {
        PredictorWidgetFragment hub = new PredictorWidgetFragment();
        Bundle args = new Bundle();
        args.putString(PredictorWidgetFragment.Companion.getSCREEN(), "CREATE2");
        hub.setArguments(args);
        FragmentActivity host = host(hub);
        // The hub's user comes from the GET on /v1/users/me; a further idle lets the start that
        // follows the profile run.
        TestBackend.waitFor("the user", () -> hub.getUser() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // the latest start, made once the profile came
        Intent create = shadowOf(host).getNextStartedActivityForResult().intent;
        // The started page is asked to open its register screen.
        assertEquals(FanScoreCreateAccountActivity.SCREEN_REGISTER, create.getStringExtra(FanScoreCreateAccountActivity.SCREEN));
        FanScoreCreateAccountActivity page = Robolectric.buildActivity(FanScoreCreateAccountActivity.class, create).setup().get();
        // The account page opens with the screen name that the profile GET returned.
        assertEquals("ann_s", ((FanScoreEditText) page.findViewById(com.cysanix.fanscore2.R.id.fanscore_create_an_account_screen_name)).getText());

        List<Object> shares = new CopyOnWriteArrayList<>();
        // Subscribing before the share lets the test collect the BroadcastShare published once the
        // chooser reports its pick.
        ChannelPublishPointManager.getInstance().getProcessor().subscribe(shares::add);
        // Clearing earlier starts leaves the share chooser as the next started activity.
        shadowOf(host).clearNextStartedActivities();
        hub.navigateTo(FanScoreFragment.FanScoreState.SHARE, false);
        TestBackend.waitFor("the share", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The shared text joins predictorShareText and shareLink with a newline, both served by
        // the sportsclub.json handler.
        assertEquals("Predict now\nhttps://sportsclub.example/p",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // the chooser tells the app picked through its result sender (its extra as API 35 names it)
        chooser.<IntentSender>getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER").sendIntent(host, 0,
                new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("chat.example", "Send")), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The first published item must be the share, with the chosen package as target and the
        // shared text as name.
        BroadcastShare share = (BroadcastShare) shares.get(0);
        assertEquals("chat.example", share.getTarget());
        assertEquals("Predict now\nhttps://sportsclub.example/p", share.getName());
    }

    /** The profile page checks its fields, then sends the profile; a taken screen name keeps it open. */
    @Test
    public void profilePageChecksItsFieldsAndSendsTheProfile() {
        FanScoreCompleteProfileActivity activity = Robolectric.buildActivity(FanScoreCompleteProfileActivity.class,
                FanScoreCompleteProfileActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        new UserProfile(42, "taken", "Ann", null, null))).setup().get();
        assertEquals("Complete your account", text(activity, com.cysanix.fanscore2.R.id.fanscore_create_account_2_title));
        FanScoreEditText screenName = activity.findViewById(com.cysanix.fanscore2.R.id.fanscore_create_an_account_screen_name);
        FanScoreEditText lastName = activity.findViewById(com.cysanix.fanscore2.R.id.fanscore_create_an_account_last_name);
        View finish = activity.findViewById(com.cysanix.fanscore2.R.id.fanscore_create_an_account_finish);
        // The page is pre-filled from the UserProfile passed in, whose screen name is the one the
        // PUT handler refuses.
        assertEquals("taken", screenName.getText());

        // With the last name empty, a tap shows the field's error and disables the finish button
        // until the field gets text.
        finish.performClick();
        assertTrue(StartTest.texts(lastName).contains("Please enter your name."));
        assertFalse(finish.isEnabled());
        lastName.setText("Striker");
        assertTrue(finish.isEnabled());

        // This tap sends the taken name, which the PUT handler records as votes[0] and answers
        // with 400.
        finish.performClick();
        TestBackend.waitFor("the refusal", () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("That screen name is taken.", text(activity, com.google.android.material.R.id.snackbar_text));
        assertFalse(activity.isFinishing());

        // only letters, digits and underscores can be typed
        screenName.setText("Ann S!");
        // The space and the exclamation mark are dropped as they are typed.
        assertEquals("AnnS", screenName.getText());
        finish.performClick();
        TestBackend.waitFor("the profile", activity::isFinishing);
        // The accepted PUT is votes[1], carrying the new screen name with both names.
        assertEquals("PUT /v1/users/me {\"screenName\":\"AnnS\",\"firstName\":\"Ann\",\"lastName\":\"Striker\"}", votes.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The account form registers, turns to signing in, and signing in ends it; back returns to its first flow. */
    @Test
    public void authScreenRegistersThenSignsIn() {
        Application app = RuntimeEnvironment.getApplication();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.Companion.getStartIntent(app, AuthFragment.AuthFlow.REGISTER)).setup().get();
        TextView submit = activity.findViewById(com.cysanix.fs.common.ui.R.id.fanscore_auth_submit);
        assertEquals("Create account", submit.getText().toString());
        // The switch turns the form to signing in, and back then returns it to registering instead
        // of finishing the activity.
        activity.findViewById(com.cysanix.fs.common.ui.R.id.fanscore_auth_switch).performClick();
        assertEquals("Sign in", submit.getText().toString());
        activity.onBackPressed();
        assertEquals("Create account", submit.getText().toString());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(com.cysanix.fs.common.ui.R.id.fanscore_auth_email)).setText("ann@example.com");
        ((EditText) activity.findViewById(com.cysanix.fs.common.ui.R.id.fanscore_auth_password)).setText("pw");
        // Registering posts to /users. The handler answers with tokens, yet the form turns to
        // signing in and shows the confirmation message.
        submit.performClick();
        TestBackend.waitFor("the sign-in form", () -> submit.getText().toString().equals("Sign in"));
        assertEquals("Account created. Confirm your email, then sign in.", text(activity, com.cysanix.fs.common.ui.R.id.fanscore_auth_message));
        submit.performClick();
        TestBackend.waitFor("the sign-in", activity::isFinishing);
        // These calls send no Authorization header, so record writes null; both carry the same
        // email and password body.
        String credentials = " null {\"email\":\"ann@example.com\",\"password\":\"pw\"}";
        assertEquals(List.of("POST /v1/clients/sportsclub/users" + credentials, "POST /v1/clients/sportsclub/token" + credentials), votes);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The access token from the token answer, t1, has replaced the t0k saved in setup.
        assertEquals("t1", TokenResponse.Companion.fromSharedPrefences(app).getAccessToken());
    }
}
