/*
 * Robolectric tests of the STREAM_AMG login screen and the payment SDK login beneath it. The first
 * swaps the back end's session-start answer for an error to check the toast, then restores it and
 * signs in with the right password. The second stands up a local HttpServer that records
 * session-start requests, to check where a GET login puts the email and password. After each test
 * the start answer is restored and LiveAudioTest resets the login method.
 */
package io.velbetia.gamechanger.auth.stream_amg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.brivolix.paymentsdk.PaymentSDK;
import com.sun.net.httpserver.HttpServer;

import io.velbetia.gamechanger.LiveAudioTest;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The STREAM_AMG login method (picked here; the build names another): its login screen signs in
 * through the payment SDK against the stand-in's session endpoints (streaming/api/v1/session), and
 * shows the error the server gives for a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SAMGLoginActivityTest {
    /**
     * Names the session-start answer file, both for replacing it with an error and for restoring
     * it.
     */
    private static final String START = "streaming/api/v1/session/start.post.json";

    /** The login method and the SDK outlive the test: the next tests get the build's method, signed out. */
    @After
    public void backToTheBuildsMethod() throws Exception {
        // Restoring here as well covers a test that fails while the error answer is still in
        // place.
        TestBackend.restore(START);
        new LiveAudioTest().backToTheBuildsMethod();
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndTheRightOneSignsIn() throws Exception {
        TestBackend.dataDir();
        Context app = RuntimeEnvironment.getApplication();
        AuthMethod samg = LiveAudioTest.pickStreamAmg(app);

        // setup drives the activity through create, start and resume so its views can be found and
        // filled.
        SAMGLoginActivity login = Robolectric.buildActivity(SAMGLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_email_value)).setText("fan@sportsclub.example");
        ((TextView) login.findViewById(R.id.login_password_value)).setText("wrong-password");
        // Replaced before the click, so the first login gets a ModelErrors entry for the password
        // instead of a session.
        TestBackend.write(START, "{\"ModelErrors\": {\"password\": \"The password is not correct\"}}");
        login.findViewById(R.id.login_form_login_button).performClick();
        // Polls until the latest toast shows the server's own message text; a failed login leaves
        // the screen open.
        TestBackend.waitFor("the error", () -> "The password is not correct".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The normal answer is back, so the next click with the right password signs in.
        TestBackend.restore(START);
        ((TextView) login.findViewById(R.id.login_password_value)).setText("secret-password");
        login.findViewById(R.id.login_form_login_button).performClick();
        TestBackend.waitFor("the sign-in", login::isFinishing);
        // Success finishes the activity with RESULT_OK and leaves the chosen method signed in.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(LoginManager.INSTANCE.getAuthMethod(app).isUserLoggedIn());
    }

    /** A login by another method than POST sends the email and password in the request body, not in the URL. */
    @Test
    public void aLoginByAnotherMethodKeepsThePasswordOutOfTheUrl() throws Exception {
        // Synchronized because the server's handler thread adds while the test thread reads.
        List<String> starts = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port and backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Only session-start requests are recorded, as the request URI, a space, then the
            // body.
            if (ex.getRequestURI().getPath().endsWith("/start/")) {
                starts.add(ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            // Every request, start or not, gets a 200 with a token, empty ModelErrors and status
            // -1, which the assertion below expects the SDK to report as a successful login.
            TestBackend.answer(ex, 200, "{\"AuthenticationToken\": \"samg-token-1\", \"ModelErrors\": {}, \"Status\": -1}");
        });
        server.start();
        try {
            PaymentSDK.getInstance().initwithURL("http://127.0.0.1:" + server.getAddress().getPort(), null);
            List<PaymentSDK.SAResult> results = Collections.synchronizedList(new ArrayList<>());
            PaymentSDK.getInstance().login("fan@sportsclub.example", "secret-password", "GET", (result, error) -> results.add(result));
            TestBackend.waitFor("the sign-in", () -> !results.isEmpty());
            assertEquals(PaymentSDK.SAResult.SALoginOK, results.get(0));
            // The part before the first space is the URI, which must not contain the password
            // field.
            assertFalse(starts.get(0), starts.get(0).split(" ")[0].contains("password"));
            // The body must end with the form-encoded fields, the @ in the email written as %40.
            assertTrue(starts.get(0), starts.get(0).endsWith(" emailaddress=fan%40sportsclub.example&password=secret-password"));
        } finally {
            server.stop(0);
        }
    }
}
