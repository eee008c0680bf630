/*
 * Opens MainActivity, goes to the news tabs through goToNewsVideoTabs(0), and checks category
 * filtering and search on the NewsFragment lists. openNewsTabs builds the activity and navigates
 * once per test. resumed searches nested fragment managers depth-first for the resumed fragment of
 * a given type. waitForList polls a list until a given title appears, then returns the list's
 * texts. Every action is followed by idling the main looper so that fragment transactions and
 * posted work run before the next lookup.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The news tabs MainActivity opens from the home feed's "view all": an "All" tab plus one tab per
 * news category from news.cms, each a NewsFragment listing its news; a search lists the matching
 * titles on the "All" tab and closing it lists all news again.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private static NewsTvTabsFragment openNewsTabs() {
        TestBackend.dataDir();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        main.goToNewsVideoTabs(0);
        shadowOf(Looper.getMainLooper()).idle();
        return resumed(main.getSupportFragmentManager(), NewsTvTabsFragment.class);
    }

    /** The resumed fragment of the type: hidden tabs and pages not shown stay below RESUMED. */
    private static <T extends Fragment> T resumed(FragmentManager fm, Class<T> type) {
        // Depth-first: each fragment is tested before its children, and only the first resumed
        // match is returned; null means no fragment of that type is resumed.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T child = resumed(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    private static List<String> waitForList(Fragment tabs, String title) {
        // The list is looked up once on each call, so after switching tabs or searching, callers
        // call this again to read whichever NewsFragment is resumed at that point.
        RecyclerView list = resumed(tabs.getChildFragmentManager(), NewsFragment.class).getView().findViewById(R.id.news_recycler);
        TestBackend.waitFor(title, () -> StartTest.feedTexts(list).contains(title));
        StartTest.assertShown(list);
        return StartTest.feedTexts(list);
    }

    @Test
    public void aCategoryTabListsTheNewsOfThatCategory() {
        NewsTvTabsFragment tabs = openNewsTabs();
        TabLayout tabLayout = tabs.getView().findViewById(R.id.tabs);
        // Three tabs means "All" plus one tab per category in the served data, so the served data
        // must contain two categories.
        assertEquals(3, tabLayout.getTabCount());

        // Tab 2 is the second category tab, whose list holds the academy story.
        tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> academy = waitForList(tabs, "Academy side reach the final");
        assertFalse(academy.contains("First team win at home"));
        assertFalse(academy.contains("New kit revealed"));
    }

    @Test
    public void aSearchListsTheMatchingNewsAndClosingItListsAllAgain() {
        NewsTvTabsFragment tabs = openNewsTabs();
        waitForList(tabs, "First team win at home");
        SearchView search = tabs.getView().findViewById(R.id.tab_search);

        // Passing true as the submit flag fires the query-submit listener, as pressing search
        // would.
        search.setQuery("kit", true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = resumed(tabs.getChildFragmentManager(), NewsFragment.class).getView().findViewById(R.id.news_recycler);
        // Waits for an unmatched title to disappear rather than for the match to appear, because
        // the matching title was already in the full list.
        TestBackend.waitFor("the search results", () -> !StartTest.feedTexts(list).contains("First team win at home"));
        assertTrue(StartTest.feedTexts(list).contains("New kit revealed"));

        search.setIconified(true); // clears the text
        search.setIconified(true); // closes the empty search
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting for a title that the search had removed shows that the full list has come back.
        List<String> all = waitForList(tabs, "First team win at home");
        assertTrue(all.contains("Academy side reach the final"));
    }
}
