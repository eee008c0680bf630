/*
 * Starts MainActivity from the splash path and drives its bottom navigation to the Buy tab and to
 * the More menu, both AV_MenuFragments. Rows are read by scrolling a RecyclerView one position at
 * a time and idling the main looper, so each row's holder exists when it is looked up. Clicking an
 * option must put the matching screen into the main container. The account button's recorded
 * intent is started by hand, since Robolectric records rather than launches started activities.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.av.activities.AV_AccountActivity;
import io.velbetia.gamechanger.versions.shared.fragments.SocialLinksFragment;
import io.velbetia.gamechanger.versions.shared.fragments.TicketsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Buy tab and the More menu of MainActivity are AV_MenuFragments listing their raw JSON; their options open their
 * screens over the tabs, with a back button: Tickets lists the ticketing links served by appcontent.cms, Social the
 * club's accounts from raw/social_links.
 */
@RunWith(RobolectricTestRunner.class)
public class AV_MenuFragmentTest {
    /**
     * A fresh MainActivity is built before every test, so no menu state carries over between
     * tests.
     */
    private MainActivity activity;

    @Before
    public void startFromSplash() {
        // The backend is prepared before MainActivity is created, since the screens read from it.
        TestBackend.dataDir();
        activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
    }

    @Test
    public void buyTabListsItsOptionsAndTicketsOpensTheTicketingLinks() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_menu);
        // Selecting the item runs the same listener a tap would; shownMenu idles first so the tab
        // switch has committed.
        View menu = shownMenu();
        // The order of the options is part of the check, not only their presence.
        assertEquals(Arrays.asList("Tickets", "Shop", "Hospitality"), optionTitles(menu));

        View option = optionView(menu, "Tickets");
        StartTest.assertShown(option);
        option.performClick();
        // The Tickets screen must replace the menu in the main container.
        View tickets = shownScreen(TicketsFragment.class);
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.toolbar_back).getVisibility());
        RecyclerView links = tickets.findViewById(R.id.recycler);
        List<String> served = Arrays.asList("Season tickets", "Match tickets");
        // The links arrive from a request, so the test waits; containsAll allows rows other than
        // the two served links.
        TestBackend.waitFor("the ticketing links", () -> StartTest.feedTexts(links).containsAll(served));
    }

    @Test
    public void moreFromTheBottomSheetListsItsOptionsAndSocialOpensTheClubAccounts() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bottom_sheet);
        // The bottom sheet is inflated by posted work, so its list exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sheet = activity.findViewById(R.id.bottom_sheet_recycler);
        optionView(sheet, "More").performClick();
        View menu = shownMenu();
        assertEquals(Arrays.asList("News", "Social", "Rate the app", "Contact us"), optionTitles(menu));

        View option = optionView(menu, "Social");
        StartTest.assertShown(option);
        option.performClick();
        View social = shownScreen(SocialLinksFragment.class);
        assertEquals(View.VISIBLE, social.findViewById(R.id.toolbar_back).getVisibility());
        // The social links come from a raw resource, with no request, so they are checked without
        // waiting.
        assertTrue(StartTest.feedTexts(social.findViewById(R.id.recycler)).containsAll(Arrays.asList("Club website", "sportsclub.example")));
    }

    @Test
    public void accountButtonOpensTheAccountSignedOut() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_menu);
        shownMenu().findViewById(R.id.toolbar_account).performClick();

        // Robolectric records the started intent rather than launching it, so the account screen
        // is built from that intent by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AV_AccountActivity.class.getName(), next.getComponent().getClassName());
        AV_AccountActivity account = Robolectric.buildActivity(AV_AccountActivity.class, next).setup().get();
        // Signed out, the account screen shows the login panel and button and hides logout.
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_logged_out_container).getVisibility());
        StartTest.assertShown(account.findViewById(R.id.account_login_button));
        assertEquals(View.GONE, account.findViewById(R.id.account_logout_button).getVisibility());
    }

    @Test
    public void rateTheAppInTheMoreMenuKeepsTheMenuShown() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bottom_sheet);
        shadowOf(Looper.getMainLooper()).idle();
        optionView(activity.findViewById(R.id.bottom_sheet_recycler), "More").performClick();

        // MainActivity never asks the menu for a review flow
        optionView(shownMenu(), "Rate the app").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Rate the app neither finishes the activity nor hides the menu.
        assertFalse(activity.isFinishing());
        assertTrue(shownMenu().isShown());
    }

    /** The view of the menu fragment now shown in the main container. */
    private View shownMenu() {
        shadowOf(Looper.getMainLooper()).idle();
        // Both the Buy and More menus can be in the fragment manager at once, so the hidden one is
        // skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AV_MenuFragment && !fragment.isHidden()) return fragment.requireView();
        }
        // Failing here names the missing menu rather than causing a null-pointer error later.
        throw new AssertionError("no menu shown");
    }

    private View shownScreen(Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // The assert message prints the fragment actually found, which helps when the wrong screen
        // is shown.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        return shown.requireView();
    }

    private static List<String> optionTitles(View menu) {
        RecyclerView recycler = menu.findViewById(R.id.menu_recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Rows off screen have no view holder, so each position is scrolled into view and the
            // looper idled before its holder is read.
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.menu_option_title);
            out.add(title.getText().toString());
        }
        return out;
    }

    /** The row of a list (menu or bottom sheet) holding the given text. */
    private static View optionView(View root, String text) {
        // The bottom sheet passes its RecyclerView directly, while a menu passes its root view,
        // which holds menu_recycler.
        RecyclerView recycler = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.menu_recycler);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            // A row matches if any of its texts equals the given one, so the title and subtitle
            // both count.
            if (StartTest.texts(row).contains(text)) return row;
        }
        throw new AssertionError("no option " + text);
    }
}
