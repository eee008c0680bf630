/*
 * Opens MainActivity from the splash intent, selects the Matches item on the bottom navigation,
 * and checks that a team's fixture list fills with month headers and fixture texts. The fixtures
 * fragment sits inside MatchesFragment's nested child fragment managers, so find walks those
 * managers recursively. The test waits for the fixture data to arrive, then draws the list into an
 * offscreen bitmap so the list's drawing code actually runs and can throw.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.FixturesFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.MatchesFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Matches tab of MainActivity's bottom bar: MatchesFragment pages one tab per saved team, and
 * each team's FixturesFragment lists its fixtures and results under month headers.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesFragmentTest {

    @Test
    public void matchesTabListsATeamsFixturesUnderTheirMonthHeaders() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.navigation_matches);
        // Idling commits the fragment switch that the selection triggers; without it the tag
        // lookup below could still miss MatchesFragment.
        shadowOf(Looper.getMainLooper()).idle();

        MatchesFragment matches = (MatchesFragment) activity.getSupportFragmentManager().findFragmentByTag("MatchesFragment");
        assertTrue(matches.isVisible());
        FixturesFragment fixtures = find(matches.getChildFragmentManager());
        RecyclerView list = fixtures.requireView().findViewById(R.id.fixtures_recycler);
        // Waits for one fixture text to appear before asserting on the whole list, because the
        // fixtures arrive after the fragment has been created.
        TestBackend.waitFor("the team's fixtures", () -> StartTest.feedTexts(list).contains("HR"));
        List<String> texts = StartTest.feedTexts(list);
        // texts.toString() is the failure message, so a failing run prints every text the list
        // showed.
        assertTrue(texts.toString(), texts.contains("March 2025") && texts.contains("RT"));
        StartTest.assertShown(list);
        // The sticky month header is drawn over the list.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Searches depth-first. It looks into a fragment's child manager only when the fragment is
     * added, because getChildFragmentManager throws for a fragment that is not attached. It
     * returns null when no FixturesFragment exists at any depth.
     */
    private static FixturesFragment find(FragmentManager fm) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof FixturesFragment) return (FixturesFragment) fragment;
            FixturesFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }
}
