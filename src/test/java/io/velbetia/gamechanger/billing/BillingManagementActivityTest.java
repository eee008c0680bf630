/*
 * Opens the subscriptions screen with Robolectric and reads every text line of its root layout,
 * title and manage button included. BillingManager.setBillingServiceForTest supplies the product
 * ids the billing service reports, and the After hook sets it back to null so later tests see no
 * purchases. The tests cover no purchases, a mix of this app's and another app's products, and the
 * manage button's store link.
 */
package io.velbetia.gamechanger.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.velbetia.gamechanger.StartTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subscriptions screen: what the billing service reports among the app's subscriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagementActivityTest {

    @After
    public void disconnectBilling() {
        BillingManager.setBillingServiceForTest(null);
    }

    private static BillingManagementActivity open() {
        return Robolectric.buildActivity(BillingManagementActivity.class).setup().get();
    }

    /** The texts of the screen's lines, title and manage button included. */
    private static List<String> lines(BillingManagementActivity activity) {
        // The first child of the content frame is the screen's own layout; every child is cast to
        // TextView, so any other kind of view there makes this helper throw.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) lines.add(((TextView) layout.getChildAt(i)).getText().toString());
        return lines;
    }

    @Test
    public void anUnpaidUserSeesNoSubscriptions() {
        // With no billing service set, the middle line is the no-subscriptions text.
        assertEquals(List.of("Your subscriptions", "No active subscriptions", "Manage in Google Play"), lines(open()));
    }

    @Test
    public void aPaidSubscriptionIsListedAndProductsOfOtherAppsAreNot() {
        // Two products are reported; only the first is expected on screen, so the screen keeps
        // only ids it treats as this app's.
        BillingManager.setBillingServiceForTest(List.of("club_tv_annual", "other_app_pass"));

        assertEquals(List.of("Your subscriptions", "club_tv_annual", "Manage in Google Play"), lines(open()));
    }

    @Test
    public void manageOpensThePlayStoreSubscriptionsOfThisApp() {
        BillingManagementActivity activity = open();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // The manage button is the last line; its click must start a VIEW intent for the store's
        // subscriptions page scoped to this package.
        StartTest.assertShown(layout.getChildAt(layout.getChildCount() - 1));
        layout.getChildAt(layout.getChildCount() - 1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=io.velbetia.gamechanger",
                started.getDataString());
    }
}
