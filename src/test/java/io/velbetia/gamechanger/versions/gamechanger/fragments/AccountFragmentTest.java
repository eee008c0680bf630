package io.velbetia.gamechanger.versions.gamechanger.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.auth.sports_alliance.SportsAllianceLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        shadowOf(Looper.getMainLooper()).idle();

        View account = shownAccountScreen(activity);
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_logged_out_container).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_logged_in_container).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_logout_button).getVisibility());

        StartTest.assertShown(account.findViewById(R.id.account_login_button));
        account.findViewById(R.id.account_login_button).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportsAllianceLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    private static View shownAccountScreen(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment && f.isVisible()) return f.requireView();
        }
        throw new AssertionError("no account screen shown");
    }

}
