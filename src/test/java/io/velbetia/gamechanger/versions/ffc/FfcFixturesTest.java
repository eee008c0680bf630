/*
 * Drives the season-selection screen under Robolectric against files that TestBackend serves from
 * its data directory. Each test first writes the seasons filter file, and sometimes the fixtures
 * file. It then saves a one-team list and opens SeasonSelectionFragment in a bare host activity,
 * with that team as its "TEAM" argument. The screen requests the team's seasons and, once it has
 * one, places a fixtures child fragment in its container. The tests poll for this with
 * TestBackend.waitFor because the answers arrive asynchronously, and the after-hook puts both
 * served files back for later tests.
 */
package io.velbetia.gamechanger.versions.ffc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.ffc.fragments.SeasonSelectionFragment;
import io.velbetia.gamechanger.viewmodels.FixturesViewModel;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FFC fixtures of a team: a season spinner over the season's fixtures and results under month headers. */
@RunWith(RobolectricTestRunner.class)
public class FfcFixturesTest {
    private static final String SEASONS = "matches.football/v2/opta/filters.json";
    private static final String FIXTURES = "matches.football/v2/opta.json";

    /**
     * Runs after every test, passing or failing: both tests rewrite the seasons file and one
     * rewrites the fixtures file, and restoring each path undoes those writes.
     */
    @After
    public void restoreData() throws Exception {
        TestBackend.restore(SEASONS);
        TestBackend.restore(FIXTURES);
    }

    /** The team's season selection, opened with the team as its argument, over a saved team list. */
    private static SeasonSelectionFragment open() {
        // The team's id t1 is the same teamID the served seasons body lists, so the screen's
        // season lookup finds this team.
        Team team = new Gson().fromJson("{\"type\": \"team\", \"id\": \"t1\", \"attributes\": {\"teamName\": \"Sports Club\"}}", Team.class);
        // The team list is in storage before the fragment exists, so it is there when the screen
        // starts.
        StorageUtil.getInstance(RuntimeEnvironment.getApplication()).saveTeamsListDataV2(Collections.singletonList(team));
        SeasonSelectionFragment seasons = new SeasonSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("TEAM", team);
        seasons.setArguments(args);
        // setup() takes the host through create, start and resume; commitNow then attaches the
        // fragment synchronously, so it has a view by the time open returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, seasons).commitNow();
        return seasons;
    }

    private static void serveSeasons(String seasons) throws Exception {
        TestBackend.dataDir();
        // The argument is spliced into the team's seasons array, so an empty string yields a team
        // whose seasons list is empty.
        TestBackend.write(SEASONS, "{\"success\": true, \"message\": \"\", \"body\": [{\"teamID\": \"t1\", \"teamName\": \"Sports Club\","
                + " \"slugTeamName\": \"sports-club\", \"showInApp\": true, \"seasons\": [" + seasons + "]}]}");
    }

    @Test
    public void theSeasonsFixturesLoadAndAFixtureWithNoPeriodYetOnlyOpensItsMonth() throws Exception {
        serveSeasons("{\"seasonID\": \"2024\", \"season\": \"2024\", \"seasonName\": \"2024/25\", \"competitions\": []}");
        // Two fixtures in the same month: m9 has no period and empty teamData, while m1 is
        // FullTime with both scores, so only m1 counts as a result row.
        TestBackend.write(FIXTURES, "{\"success\": true, \"message\": \"\", \"body\": ["
                + "{\"matchID\": \"m9\", \"seasonID\": 2024, \"homeOrAway\": \"Home\", \"homeTeamID\": \"t1\", \"awayTeamID\": \"t2\","
                + " \"kickOffUTC\": \"2025-03-01T15:00:00.000Z\", \"teamData\": []},"
                + "{\"matchID\": \"m1\", \"seasonID\": 2024, \"period\": \"FullTime\", \"homeOrAway\": \"Home\", \"homeTeamID\": \"t1\","
                + " \"awayTeamID\": \"t2\", \"kickOffUTC\": \"2025-03-02T15:00:00.000Z\", \"teamData\": ["
                + "{\"teamID\": \"t1\", \"teamName\": \"Sports Club\", \"shortTeamName\": \"SC\", \"score\": \"2\"},"
                + "{\"teamID\": \"t2\", \"teamName\": \"River Town\", \"shortTeamName\": \"RT\", \"score\": \"1\"}]}]}");
        SeasonSelectionFragment seasons = open();

        // Polls until the child fragment exists, has a view, and its recycler has an adapter;
        // before that point the fixtures are not yet bound.
        TestBackend.waitFor("the season's fixtures", () -> {
            Fragment fixtures = seasons.getChildFragmentManager().findFragmentById(R.id.fragment_container);
            if (fixtures == null || fixtures.getView() == null) return false;
            RecyclerView list = fixtures.requireView().findViewById(R.id.fixtures_recycler);
            return list.getAdapter() != null;
        });

        RecyclerView list = seasons.getChildFragmentManager().findFragmentById(R.id.fragment_container)
                .requireView().findViewById(R.id.fixtures_recycler);
        // the month header, then the result; the fixture with no period adds no row
        assertEquals(2, list.getAdapter().getItemCount());
        // Exactly one child fragment is present: the fixtures list was added once and nothing else
        // is stacked beside it.
        assertEquals(1, seasons.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void aTeamWithNoSeasonsYetLeavesTheScreenUpWithNoSeasonToPick() throws Exception {
        // An empty argument leaves the team with no seasons at all.
        serveSeasons("");
        SeasonSelectionFragment seasons = open();

        // the screen's own request went first; this one comes back after it
        FixturesViewModel check = new FixturesViewModel(RuntimeEnvironment.getApplication(), "t1");
        check.getSeasons();
        // Blocks until the check's own seasons answer is posted, so the screen is inspected only
        // after its earlier request has been answered too.
        TestBackend.waitFor("the seasons", () -> check.getSeasonsResponse().getValue() != null);

        // The screen stays resumed, and its season spinner never gets an adapter because there is
        // no season to list.
        assertTrue(seasons.isResumed());
        assertNull(((Spinner) seasons.requireView().findViewById(R.id.season_spinner)).getAdapter());
    }
}
