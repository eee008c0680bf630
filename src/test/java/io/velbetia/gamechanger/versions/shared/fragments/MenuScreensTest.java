package io.velbetia.gamechanger.versions.shared.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.av.fragments.AV_MenuFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu tabs' options open their screens over the tabs, with a back button: Tickets (Buy tab)
 * lists the ticketing links served by appcontent.cms, Social (More menu) the club's accounts from
 * raw/social_links.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private MainActivity activity;

    @Before
    public void startFromSplash() {
        TestBackend.dataDir();
        activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
    }

    @Test
    public void ticketsOptionOpensTheTicketingLinks() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_menu);
        option(shownMenu(), "Tickets").performClick();

        View tickets = shownScreen(TicketsFragment.class);
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.toolbar_back).getVisibility());
        RecyclerView links = tickets.findViewById(R.id.recycler);
        List<String> served = Arrays.asList("Season tickets", "Match tickets");
        TestBackend.waitFor("the ticketing links", () -> StartTest.feedTexts(links).containsAll(served));
    }

    @Test
    public void socialOptionOfTheMoreMenuListsTheClubAccounts() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bottom_sheet);
        shadowOf(Looper.getMainLooper()).idle();
        option(activity.findViewById(R.id.bottom_sheet_recycler), "More").performClick();
        option(shownMenu(), "Social").performClick();

        View social = shownScreen(SocialLinksFragment.class);
        assertEquals(View.VISIBLE, social.findViewById(R.id.toolbar_back).getVisibility());
        assertTrue(StartTest.feedTexts(social.findViewById(R.id.recycler)).containsAll(Arrays.asList("Club website", "sportsclub.example")));
    }

    private View shownMenu() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AV_MenuFragment && !fragment.isHidden()) return fragment.requireView();
        }
        throw new AssertionError("no menu shown");
    }

    private View shownScreen(Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        return shown.requireView();
    }

    /** The row of a menu (or of the bottom sheet's list) that holds the given text. */
    private static View option(View root, String text) {
        RecyclerView recycler = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.menu_recycler);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            if (StartTest.texts(row).contains(text)) return row;
        }
        throw new AssertionError("no option " + text);
    }
}
