/*
 * Signs in end to end from MainActivity: open the account tab, press login, build the login
 * activity from the intent the tab started for a result, fill email and password, then hand the
 * login's result back to MainActivity. The server answers from its data copy, so the expected
 * name, user id and customer id come from the served documents, not from the typed credentials.
 * The first test checks the signed-in and signed-out account views around the logout confirmation;
 * the second waits for the entitlements broadcast and then fires the live-player message. The auth
 * method is an app-wide singleton, so each test ends by clearing its user.
 */
package io.velbetia.gamechanger.auth.sports_alliance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.fragments.AccountFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in through the build's login method: the login screen posts to the Sports Alliance token
 * endpoint (the back-end stand-in's sportsalliance/api/authenticate.post.json), the account screen
 * then shows the signed-in user, and logging out returns it to the signed-out state.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsAllianceLoginActivityTest {

    /** The login method outlives the test: a failed run must not leave the next tests signed in. */
    @After
    public void signOut() {
        // Runs even after a failed assertion, clearing the user through the same method instance
        // the app itself uses.
        LoginManager.INSTANCE.getAuthMethod(RuntimeEnvironment.getApplication()).clearUserDetails();
    }

    @Test
    public void signInShowsTheUserAndLogoutSignsOut() {
        // The server must be up, and trusted, before MainActivity starts any request.
        TestBackend.dataDir();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        View account = signIn(main);
        // Both containers are checked so a screen showing the two states at once fails.
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_logged_in_container).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_logged_out_container).getVisibility());
        assertEquals("Sam", ((TextView) account.findViewById(R.id.account_username)).getText().toString());
        StartTest.assertShown(account.findViewById(R.id.account_username));
        assertEquals("fan-1", ((TextView) account.findViewById(R.id.account_user_id)).getText().toString());

        // Logout asks for confirmation: the first idle shows the dialog, its positive button
        // confirms, and the second idle lets the account screen redraw.
        account.findViewById(R.id.account_logout_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_logged_out_container).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_logged_in_container).getVisibility());
        // The logout button is hidden too, not only the signed-in container.
        assertEquals(View.GONE, account.findViewById(R.id.account_logout_button).getVisibility());
    }

    /**
     * Signed in, the customer session and the live entitlements arrive; the match-day takeover's
     * watch live (its MESSAGE_LIVE_VIDEO_PLAYER; no served feed holds a takeover) opens the live player.
     */
    @Test
    public void signInGetsTheEntitlementsAndWatchLiveOpensTheLivePlayer() {
        TestBackend.dataDir();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        // The receiver is registered before signIn, so a broadcast sent during sign-in is not
        // missed.
        List<String> sent = StartTest.broadcasts(main, "entitlements-successful");
        signIn(main);
        // The entitlements arrive after sign-in on network threads; the wait idles the looper
        // until the broadcast has been seen.
        TestBackend.waitFor("the entitlements", () -> sent.contains("entitlements-successful"));

        // The message goes straight to the local broadcast manager; the player must receive the
        // customer session id from the signed-in session.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("MESSAGE_LIVE_VIDEO_PLAYER"));
        assertEquals("cust-1", StartTest.waitForStarted(main, LiveVideoPlayerActivity.class).getStringExtra("IZ_SESSION"));
    }

    /** Signs in from the account screen's login button, and returns that screen. */
    private static View signIn(MainActivity main) {
        main.goToAccountTab();
        // Idling lets the tab's fragment transaction commit so a visible AccountFragment exists.
        shadowOf(Looper.getMainLooper()).idle();
        View account = shownAccountScreen(main);
        account.findViewById(R.id.account_login_button).performClick();
        // The intent is kept because the result handed back later must name the same request.
        Intent loginIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Robolectric records the start without creating the activity, so the login screen is
        // built here from that intent.
        SportsAllianceLoginActivity login = Robolectric.buildActivity(SportsAllianceLoginActivity.class, loginIntent).setup().get();
        StartTest.assertShown(login.findViewById(R.id.login_form_login_button));
        ((TextView) login.findViewById(R.id.login_email_value)).setText("fan@sportsclub.example");
        ((TextView) login.findViewById(R.id.login_password_value)).setText("secret-password");
        login.findViewById(R.id.login_form_login_button).performClick();
        // Finishing marks the sign-in answer as handled; RESULT_OK then shows it was a success
        // rather than a refusal.
        TestBackend.waitFor("the sign-in answer", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Delivers the login's result intent to MainActivity as the system would on return; idling
        // lets the account screen update.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the view found before sign-in, so the caller's assertions need that same
        // fragment view to be updated in place.
        return account;
    }

    private static View shownAccountScreen(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a visible AccountFragment counts, so a hidden one held by the manager is not
            // taken.
            if (f instanceof AccountFragment && f.isVisible()) return f.requireView();
        }
        throw new AssertionError("no account screen shown");
    }
}
