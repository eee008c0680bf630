/*
 * Builds a player statistics list for one match, using the "MATCH_CENTRE_FIXTURE" and
 * "MATCH_CENTRE_SQUAD_LIST" arguments and a RecyclerView made in code. addDataToAdapter picks the
 * club's side from the fixture's home-or-away value and keeps only that side's players that carry
 * a stats object. It then adds three ranked groups; a missing stat value counts as 0. A keepers
 * row follows only when both sides have a player with stats at formation place "1". With no
 * fixture, fewer than two teams, or fewer than four players with stats, the adapter gets only its
 * empty section.
 */
package io.velbetia.gamechanger.versions.efc.fragments.match_centre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamDatum;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_MatchPlayerStatsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The match centre's "Player Stats" tab: the club side's top four players for passes, tackles and
 * shots, then the two keepers (formation place "1") side by side.
 */
public class EFC_MatchPlayerStatsFragment extends Fragment {

    /**
     * This is both the size of each ranking and the minimum number of players with stats, and that
     * second use keeps the subList in top within range.
     */
    private static final int TOP_PLAYERS = 4;

    /**
     * One stat row: type is "Passes", "Tackles" or "Shots", topPlayers the four best at it.
     */
    public static class PlayerStatGroup {
        private final String type;
        private final List<TeamPlayer> topPlayers;

        PlayerStatGroup(String type, List<TeamPlayer> topPlayers) {
            this.type = type;
            this.topPlayers = topPlayers;
        }

        public String getType() {
            return type;
        }

        public List<TeamPlayer> getTopPlayers() {
            return topPlayers;
        }
    }

    /**
     * Pairs the player found at teamData 0 with the one found at teamData 1; here it is built only
     * when both were found, so neither getter returns null.
     */
    public static class KeeperStatGroup {
        private final TeamPlayer homeKeeper;
        private final TeamPlayer awayKeeper;

        KeeperStatGroup(TeamPlayer homeKeeper, TeamPlayer awayKeeper) {
            this.homeKeeper = homeKeeper;
            this.awayKeeper = awayKeeper;
        }

        public TeamPlayer getHomeKeeper() {
            return homeKeeper;
        }

        public TeamPlayer getAwayKeeper() {
            return awayKeeper;
        }
    }

    /**
     * Reads one stat from a player; it may return null, which value turns into 0.
     */
    private interface StatGetter {
        Integer get(TeamPlayer player);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Without arguments, both of these stay null; the adapter still receives them, and
        // addDataToAdapter then adds only the empty section.
        Fixture fixture = null;
        List<Player> squadList = null;
        if (getArguments() != null) {
            fixture = (Fixture) getArguments().getSerializable("MATCH_CENTRE_FIXTURE");
            squadList = (List<Player>) getArguments().getSerializable("MATCH_CENTRE_SQUAD_LIST");
        }
        EFC_MatchPlayerStatsAdapter adapter = new EFC_MatchPlayerStatsAdapter(requireContext(), fixture, squadList);
        recyclerView.setAdapter(adapter);
        addDataToAdapter(adapter, fixture);
        return recyclerView;
    }

    private void addDataToAdapter(EFC_MatchPlayerStatsAdapter adapter, Fixture fixture) {
        if (fixture == null || fixture.getTeamData() == null || fixture.getTeamData().size() < 2) {
            adapter.addEmptySection();
            return;
        }
        // Index 0 is treated as home and index 1 as away, for the keepers as well.
        TeamDatum home = fixture.getTeamData().get(0);
        TeamDatum away = fixture.getTeamData().get(1);
        // "Home" takes teamData 0; any other value, null included, takes teamData 1.
        List<TeamPlayer> players = withStats("Home".equals(fixture.getHomeOrAway()) ? home : away);
        // Example: a side with only three players carrying stats shows just the empty section,
        // with no keepers either, because the method returns before reaching them.
        if (players.size() < TOP_PLAYERS) {
            adapter.addEmptySection();
            return;
        }
        // Each group sorts its own copy of the list, so one player can appear in several groups.
        adapter.addStatGroup(new PlayerStatGroup("Passes", top(players, p -> p.getPlayerStats().getAccuratePass())));
        adapter.addStatGroup(new PlayerStatGroup("Tackles", top(players, p -> p.getPlayerStats().getWonTackle())));
        adapter.addStatGroup(new PlayerStatGroup("Shots", top(players, p -> p.getPlayerStats().getTotalScoringAtt())));

        TeamPlayer homeKeeper = keeper(home);
        TeamPlayer awayKeeper = keeper(away);
        // If either side has no player with stats at formation place "1", only the three groups
        // are shown.
        if (homeKeeper != null && awayKeeper != null) {
            adapter.addKeeperStats(new KeeperStatGroup(homeKeeper, awayKeeper));
        }
    }

    /**
     * Players whose stats object is null are dropped, so the stat lambdas can call getPlayerStats
     * without a check; a null player list gives an empty result.
     */
    private static List<TeamPlayer> withStats(TeamDatum team) {
        List<TeamPlayer> players = new ArrayList<>();
        if (team.getTeamPlayers() != null) {
            for (TeamPlayer player : team.getTeamPlayers()) {
                if (player.getPlayerStats() != null) players.add(player);
            }
        }
        return players;
    }

    private static List<TeamPlayer> top(List<TeamPlayer> players, StatGetter stat) {
        List<TeamPlayer> sorted = new ArrayList<>(players);
        // Arguments are compared b against a, which gives descending order. With passes 30, null,
        // 45, 12 and 50, the order is 50, 45, 30, 12, 0, and the first four are kept.
        // Collections.sort is stable, so ties keep the team's order.
        Collections.sort(sorted, (a, b) -> Integer.compare(value(stat.get(b)), value(stat.get(a))));
        // The result is a view of the sorted copy, not of the caller's list.
        return sorted.subList(0, TOP_PLAYERS);
    }

    private static int value(Integer stat) {
        return stat != null ? stat : 0;
    }

    /**
     * Returns the first player with stats whose formation place is "1". Players without stats are
     * never considered, and null comes back when none matches.
     */
    private static TeamPlayer keeper(TeamDatum team) {
        for (TeamPlayer player : withStats(team)) {
            if ("1".equals(player.getFormationPlace())) return player;
        }
        return null;
    }
}
