package io.velbetia.gamechanger.cysanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.cysanix.fs.motm.FanScoreMotm;
import com.cysanix.fs.motm.ui.R;
import com.cysanix.fs.motm.ui.options.MotmOptionsActivity;
import com.cysanix.network.core.ICNetwork;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.annotation.Config;

/**
 * FanScore's Man of the Match vote: a match's players load, one tab a team, from the FanScore server
 * (a stand-in in this test; the network's init interceptors send the app's FanScore URLs to it), a
 * vote is sent and the screen hands the match back; reopened, the vote shows its live result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FanScoreTest {
    private HttpServer server;
    private final List<String> votes = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        server.createContext("/motm/clients/sportsclub/matches/m1", ex -> TestBackend.answer(ex, 200, "{\"data\":["
                + "{\"id\":\"home\",\"teamName\":\"Town\",\"open\":true,\"options\":["
                + "{\"id\":7,\"name\":\"Ann Striker\",\"votes\":3},{\"id\":9,\"name\":\"Bo Keeper\",\"votes\":1}]},"
                + "{\"id\":\"away\",\"teamName\":\"Rovers\",\"open\":false,\"options\":["
                + "{\"id\":4,\"name\":\"Cy Wing\",\"votes\":5},{\"id\":5,\"name\":\"Di Back\",\"votes\":15}]}]}"));
        server.createContext("/motm/clients/sportsclub/motm/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            votes.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + body);
            // the server turns down a vote for the keeper
            TestBackend.answer(ex, body.contains(":9") ? 500 : 200, "{}");
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Interceptor toStandIn = chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
        // as the older version's Application (BaseContext) sets them up
        ICNetwork.INSTANCE.init(app, false, Collections.singletonList(toStandIn));
        FanScoreMotm.INSTANCE.init(app, app.getString(com.cysanix.video.ui.R.string.fanscore_client_id));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void manOfTheMatchPlayersLoadAndAVoteIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        MotmOptionsActivity activity = Robolectric.buildActivity(MotmOptionsActivity.class,
                MotmOptionsActivity.Companion.startIntent(app, "m1")).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestBackend.waitFor("the players", () -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Town", tabs.getTabAt(0).getText().toString());
        assertEquals("Rovers", tabs.getTabAt(1).getText().toString());
        assertEquals(app.getString(R.string.fanscore_motm_ui__vote_toolbar_title),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(StartTest.texts(pager).containsAll(List.of("Ann Striker", "Bo Keeper")));

        // a refused vote leaves the screen open with the error
        row(pager, "Bo Keeper").performClick();
        TestBackend.waitFor("the refusal", () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.fanscore_motm_ui__vote_error),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(activity.isFinishing());

        row(pager, "Ann Striker").performClick();
        TestBackend.waitFor("the vote", activity::isFinishing);
        assertEquals("POST /motm/clients/sportsclub/motm/home/vote {\"answerId\":7}", votes.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("m1", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_MATCH_ID"));

        // reopened, the team voted on shows live results and the closed vote its winner
        MotmOptionsActivity again = Robolectric.buildActivity(MotmOptionsActivity.class,
                MotmOptionsActivity.Companion.startIntent(app, "m1")).setup().get();
        ViewPager againPager = again.findViewById(R.id.view_pager);
        TestBackend.waitFor("the results", () -> againPager.getAdapter().getCount() == 2 && againPager.getChildCount() > 0);
        assertEquals(app.getString(R.string.fanscore_motm_ui__live_results_toolbar_title),
                ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
        assertNotNull(row(againPager, "Ann Striker 75% ✓"));
        againPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(row(againPager, "Di Back 75% ★"));
    }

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
}
