/*
 * Exercises the account screen inside a full MainActivity started through
 * StartTest.startFromSplash, reaching it with goToAccountTab rather than through the bottom bar.
 * After navigating, each test idles the main looper so the fragment transaction commits, then
 * finds the visible AccountFragment with shownAccountScreen and acts on its buttons. The
 * signed-out test checks which containers are visible and which login activity the login button
 * starts. The log-out test signs in first, confirms the dialog, then waits for both the screen and
 * the auth method to report signed out. The @After hook resets the shared login state that these
 * tests change.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.velbetia.gamechanger.LiveAudioTest;
import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.auth.sports_alliance.SportsAllianceLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account screen as the toolbar account button opens it (the bar has no account tab): signed
 * out, its login button opens the login screen of the build's login method (Sports Alliance).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Test
    public void signedOutAccountScreenOpensTheSportsAllianceLogin() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        activity.goToAccountTab();
        // Without idling, the fragment transaction queued by goToAccountTab would not have run,
        // and shownAccountScreen would find no visible account fragment.
        shadowOf(Looper.getMainLooper()).idle();

        View account = shownAccountScreen(activity);
        // When signed out, only the logged-out container is VISIBLE; the logged-in container and
        // the logout button are GONE rather than INVISIBLE.
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_logged_out_container).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_logged_in_container).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_logout_button).getVisibility());

        StartTest.assertShown(account.findViewById(R.id.account_login_button));
        account.findViewById(R.id.account_login_button).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        // The intent's component carries the target's fully qualified class name, so it is
        // compared with getName.
        assertEquals(SportsAllianceLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** With STREAM_AMG signed in, LOG OUT and Yes sign out of the payment SDK and the screen shows Sign in. */
    @Test
    public void streamAmgLogOutShowsTheSignedOutScreen() {
        MainActivity activity = LiveAudioTest.signInWithStreamAmg();
        // The auth method is captured before logging out so that the final check asks this same
        // object whether a user is still signed in.
        AuthMethod samg = LoginManager.INSTANCE.getAuthMethod(activity);
        activity.goToAccountTab();
        shadowOf(Looper.getMainLooper()).idle();

        View account = shownAccountScreen(activity);
        StartTest.assertShown(account.findViewById(R.id.account_logout_button));
        account.findViewById(R.id.account_logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the logout button is no longer shown before checking the login button, since
        // the screen switches only after the sign-out has finished.
        TestBackend.waitFor("the signed-out screen", () -> !account.findViewById(R.id.account_logout_button).isShown());
        StartTest.assertShown(account.findViewById(R.id.account_login_button));
        assertFalse(samg.isUserLoggedIn());
    }

    /** The picked login method and the SDK's session outlive the test: the next tests get the build's method, signed out. */
    @After
    public void backToTheBuildsMethod() throws Exception {
        new LiveAudioTest().backToTheBuildsMethod();
    }

    /**
     * Returns the root view of the first AccountFragment that is visible and skips hidden ones the
     * manager still holds. The AssertionError makes a navigation failure explicit here instead of
     * surfacing later as a NullPointerException.
     */
    private static View shownAccountScreen(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment && f.isVisible()) return f.requireView();
        }
        throw new AssertionError("no account screen shown");
    }

}
