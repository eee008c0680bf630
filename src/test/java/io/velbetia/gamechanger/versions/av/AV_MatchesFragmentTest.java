/*
 * Adds an AV_MatchesFragment, with a team passed under "TEAM", to a bare host while the fixtures
 * document is replaced with text that is not JSON. It then checks that the fragment stops its
 * refresh spinner and shows the retry toast. The document is restored in finally, whether the
 * checks pass or not.
 */
package io.velbetia.gamechanger.versions.av;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.av.fragments.AV_MatchesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The AV matches tab of a team, as AV_TeamTabsAdapter builds it with the team as its argument. */
@RunWith(RobolectricTestRunner.class)
public class AV_MatchesFragmentTest {
    /**
     * The fixtures document that this test overwrites and then restores.
     */
    private static final String FIXTURES = "matches.football/v2/opta.json";

    @Test
    public void aFailedFixturesRequestStopsTheSpinnerAndSaysSo() throws Exception {
        // Any text that cannot be parsed as a fixtures answer makes the request fail on the
        // fragment's side.
        TestBackend.write(FIXTURES, "not a fixtures answer");
        try {
            Team team = new Gson().fromJson("{\"type\": \"team\", \"id\": \"t1\", \"attributes\": {\"teamName\": \"Sports Club\"}}", Team.class);
            AV_MatchesFragment matches = new AV_MatchesFragment();
            Bundle args = new Bundle();
            // The team is passed under the same "TEAM" key the tab adapter uses, as a
            // Serializable.
            args.putSerializable("TEAM", team);
            matches.setArguments(args);
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // commitNow creates the view at once, so the spinner exists before the wait starts.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, matches).commitNow();

            SwipeRefreshLayout spinner = matches.requireView().findViewById(R.id.swipe_refresh);
            // The spinner stops only once the failed answer has been handled, so this wait orders
            // the toast check after it.
            TestBackend.waitFor("the spinner to stop", () -> !spinner.isRefreshing());
            // The toast text is the user's only signal that loading failed.
            assertEquals("Unable to load matches. Pull down to try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            TestBackend.restore(FIXTURES);
        }
    }
}
