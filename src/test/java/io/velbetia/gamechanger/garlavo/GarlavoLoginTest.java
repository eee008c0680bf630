/*
 * Runs a local HttpServer on a free port that answers the config, authenticate, accesstoken and
 * publishpoint paths. It also points the garlavo_key remote-config default at the server's /config
 * path, so GarlavoLoginRepo loads its client settings from there. Each test first waits for
 * nlsClientSetup to report success and then logs in through the repository's callback. Only after
 * that does it ask for a publish point, because the publishpoint handler gives a path only to
 * requests that carry the nlsid=s1 cookie a successful login set. The second test swaps in a
 * publishpoint handler that blocks on a latch, so it can show that starting
 * GarlavoLiveAudioService returns before the lookup is answered. Every handler writes its reply
 * through answer, and the authenticate and publishpoint handlers read their fields through form.
 */
package io.velbetia.gamechanger.garlavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cysanix.football.data.commentary.GarlavoLiveAudioService;
import com.cysanix.football.data.login.GarlavoLoginRepo;
import com.cysanix.football.data.login.NLSClientInitCallback;
import com.garlavo.services.manager.NLSClient;
import com.garlavo.services.request.NLSPublishPointRequest;
import com.garlavo.services.response.NLSPublishPointResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.velbetia.gamechanger.TestBackend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The older version's Garlavo login: the media service client loads its settings (the remote-config
 * key points at a stand-in server in this test), links the device with a username and password,
 * then gets a live audio publish point; a wrong password is refused and nothing is saved. The live
 * audio service looks its publish point up off the main thread and plays it; a refused game stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarlavoLoginTest {
    /**
     * Created anew in startServer before each test and stopped after it, so a context that one
     * test replaces does not carry over into the next test.
     */
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default. The base URL
        // below is built from the port that was actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The config answer names this server's /nls path as the service URL, which is why the
        // other contexts all sit under /nls.
        server.createContext("/config", ex -> answer(ex, 200,
                "[{\"nlid\":\"nl.service.app\",\"url\":\"" + base + "/nls\"},"
                        + "{\"nlid\":\"nl.app.settings\",\"params\":{\"debugLog\":\"false\"}}]", null));
        // Accepts either the fan/secret pair or a token of tok-1, which is the token this same
        // success answer hands out. Success and failure both return HTTP 200 and differ only in
        // the code field.
        server.createContext("/nls/secure/authenticate", ex -> {
            Map<String, String> form = form(ex);
            if (("fan".equals(form.get("username")) && "secret".equals(form.get("password"))) || "tok-1".equals(form.get("token"))) {
                // Only a successful login sets the nlsid=s1 cookie that the publishpoint handler
                // checks, so this server hands out publish paths only after a login has succeeded.
                answer(ex, 200, "{\"code\":\"loginsuccess\",\"data\":{\"token\":\"tok-1\",\"username\":\"fan\","
                        + "\"firstName\":\"Sam\",\"trackUsername\":\"fan-7\",\"isVIP\":\"false\"}}", "nlsid=s1; Path=/");
            } else {
                // The refusal sets no cookie, so after a refused login the publish points still
                // answer noaccess.
                answer(ex, 200, "{\"code\":\"loginfailed\"}", null);
            }
        });
        // Every access-token request gets the same token back, whatever it sends.
        server.createContext("/nls/secure/accesstoken", ex -> answer(ex, 200, "{\"accessToken\":\"at-1\"}", null));
        server.createContext("/nls/service/publishpoint", ex -> {
            // getFirst returns null when no Cookie header was sent, hence the null check before
            // contains.
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null && cookie.contains("nlsid=s1")) {
                answer(ex, 200, "{\"path\":\"https://media.example/live/" + form(ex).get("id") + ".m3u8\"}", null);
            } else {
                answer(ex, 200, "{\"code\":\"noaccess\"}", null);
            }
        });
        // Handlers run on the server's own dispatcher thread rather than the test thread, which is
        // why the tests poll with TestBackend.waitFor instead of asserting right away.
        server.start();
        // stopServer clears these defaults again, so a later test does not read a config URL that
        // points at a stopped server.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("garlavo_key", base + "/config"));
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
    }

    @Test
    public void linksTheDeviceAndGetsAPublishPointAndAWrongPasswordIsRefused() {
        // The set-up Activity serves as the Context for nlsClientSetup and for the
        // SharedPreferences that the repository saves credentials into.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("garlavo", Context.MODE_PRIVATE);
        GarlavoLoginRepo repo = new GarlavoLoginRepo(prefs);
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read. onFailure leaves the flag false, so a failed setup leaves the wait unmet.
        boolean[] ready = new boolean[1];
        repo.nlsClientSetup(activity, new NLSClientInitCallback() {
            @Override public void onSuccess() { ready[0] = true; }
            @Override public void onFailure() { }
        });
        TestBackend.waitFor("the client's settings", () -> ready[0]);

        // The list is synchronized because the login callbacks may add to it from another thread
        // while waitFor reads its size. Each result's index matches the order of the two logins.
        List<Boolean> results = Collections.synchronizedList(new ArrayList<>());
        // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE
        // explicitly.
        repo.login("fan", "wrong", ok -> { results.add(ok); return Unit.INSTANCE; });
        TestBackend.waitFor("the refused login", () -> results.size() == 1);
        assertFalse(results.get(0));
        // hasCredentials staying false shows that the refused login saved nothing into prefs.
        assertFalse(repo.hasCredentials());

        repo.login("fan", "secret", ok -> { results.add(ok); return Unit.INSTANCE; });
        // Waiting for a size of 2, rather than for any true result, keeps the refused result at
        // index 0 and this one at index 1.
        TestBackend.waitFor("the login", () -> results.size() == 2);
        assertTrue(results.get(1));
        assertEquals("Sam", repo.getAccountDetails().getFirst_name());
        // isDeviceLinked is read from the NLSClient singleton, not from the repository.
        assertTrue(NLSClient.getInstance().isDeviceLinked());

        // A live audio request for game g42. The handler builds the returned path from this id.
        NLSPublishPointRequest request = new NLSPublishPointRequest(activity, NLSPublishPointRequest.Type.GAME, "g42");
        request.setGs(NLSPublishPointRequest.GameStreamStatus.LIVE);
        request.setAudio(true);
        // getPublishPoint returns its response directly on the test thread. A non-null path here
        // means the request carried the cookie that the successful login set.
        NLSPublishPointResponse publishPoint = repo.getNlsClient().getPublishPoint(request);
        assertNotNull(publishPoint);
        assertEquals("https://media.example/live/g42.m3u8", publishPoint.getPath());
    }

    @Test
    public void liveAudioLooksUpItsPublishPointOffTheMainThreadAndPlaysItAndStopsForARefusedGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GarlavoLoginRepo repo = new GarlavoLoginRepo(activity.getSharedPreferences("garlavo", Context.MODE_PRIVATE));
        boolean[] ready = new boolean[1];
        repo.nlsClientSetup(activity, new NLSClientInitCallback() {
            @Override public void onSuccess() { ready[0] = true; }
            @Override public void onFailure() { }
        });
        TestBackend.waitFor("the client's settings", () -> ready[0]);
        // This test only needs the success, so it waits for any true value rather than for a
        // count.
        List<Boolean> linked = Collections.synchronizedList(new ArrayList<>());
        repo.login("fan", "secret", ok -> { linked.add(ok); return Unit.INSTANCE; });
        TestBackend.waitFor("the login", () -> linked.contains(true));
        // a slow network: the publish point answers when the test lets it, or after 10 s
        CountDownLatch slow = new CountDownLatch(1);
        // The handler sets this just before it answers, so reading false right after startCommand
        // shows the lookup had not been answered by then.
        AtomicBoolean answered = new AtomicBoolean();
        // The old context is removed first because HttpServer refuses a second context with the
        // same path.
        server.removeContext("/nls/service/publishpoint");
        server.createContext("/nls/service/publishpoint", ex -> {
            try {
                // The handler waits at most 10 seconds for the latch, so the request still
                // completes if the test never releases it.
                slow.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and then goes on to answer anyway.
                Thread.currentThread().interrupt();
            }
            answered.set(true);
            // Only g7 gets a path. Any other id, such as g8 below, gets noaccess, which the second
            // start command expects to make the service stop itself.
            answer(ex, 200, "g7".equals(form(ex).get("id")) ? "{\"path\":\"https://media.example/live/g7.m3u8\"}" : "{\"code\":\"noaccess\"}", null);
        });

        // create() runs only onCreate, which lets the linked client be injected before
        // startCommand begins the lookup.
        ServiceController<GarlavoLiveAudioService> controller = Robolectric.buildService(GarlavoLiveAudioService.class,
                new Intent(activity, GarlavoLiveAudioService.class).putExtra("liveId", "g7")).create();
        GarlavoLiveAudioService service = controller.get();
        service.getGarlavoLoginRepo().setNlsClient(repo.getNlsClient()); // the linked client, which the service's own repository lacks
        // Start flags 0 and start id 1. The second command below uses start id 2.
        controller.startCommand(0, 1);
        assertFalse(answered.get()); // the start did not hold the main thread for the lookup
        // Releasing the latch lets the handler answer for g7, and the service then builds its
        // player from that path.
        slow.countDown();
        // The poll checks both that a player exists and that it has been told to play.
        TestBackend.waitFor("the live audio", () -> service.getPlayer() != null && service.getPlayer().getPlayWhenReady());
        assertEquals("https://media.example/live/g7.m3u8", service.getHls());

        // withIntent swaps the controller's intent, so the second start command asks for g8, which
        // the handler refuses.
        controller.withIntent(new Intent(activity, GarlavoLiveAudioService.class).putExtra("liveId", "g8")).startCommand(0, 2);
        // isStoppedBySelf is true only when the service itself called stopSelf, not when the
        // controller tore it down.
        TestBackend.waitFor("the refused game to stop the service", () -> shadowOf(service).isStoppedBySelf());
        // Runs the service's onDestroy before stopServer shuts the HTTP server down.
        controller.destroy();
    }

    /**
     * Parses the request as a URL-encoded form and falls back to the raw query string when the
     * body is empty, so both POST and GET requests work. For example, the body
     * username=fan&password=secret gives two entries.
     */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.isEmpty() && ex.getRequestURI().getRawQuery() != null) body = ex.getRequestURI().getRawQuery();
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            // A pair with no '=' (eq is -1) or with an empty name (eq is 0) is skipped. A repeated
            // name keeps its last value, and a value may be empty.
            int eq = pair.indexOf('=');
            // Both name and value are URL-decoded, so '+' becomes a space and %XX escapes become
            // their characters.
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * The Set-Cookie header is added before TestBackend.answer writes the response, because
     * headers can no longer change once the response has started.
     */
    private static void answer(HttpExchange ex, int code, String json, String cookie) throws IOException {
        if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", cookie);
        TestBackend.answer(ex, code, json);
    }
}
