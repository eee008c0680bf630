/*
 * Lineups tab. It builds its RecyclerView in code and fills it from the held fixture through
 * addDataToAdapter, both when the view is created and on every local "match-centre-update"
 * broadcast, which replaces the fixture and the squad list. Each fill creates a new LineupsAdapter
 * that gets the squad list and this fragment as listener. Player taps come back through
 * onPlayerClick, which looks for a saved team matching either side of the fixture and opens
 * SquadActivity with the player, that team and the whole squad.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamDatum;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.SquadActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.LineupsAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * The match centre's "Lineups" tab: for each team its name, the formation (when one is given),
 * the starters and then the substitutes. Tapping a player of the club's squad opens the player.
 */
public class LineupFragment extends Fragment implements LineupsAdapter.LineupListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private Fixture fixture;
    /**
     * Handed to each new adapter and to SquadActivity; it may be null, in which case taps open
     * nothing.
     */
    private List<Player> squadList;

    /**
     * Broadcasts without FIXTURE_DATA are ignored; otherwise the fixture and squad list are both
     * replaced, the squad list possibly with null, and the list is redrawn.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getSerializable("FIXTURE_DATA") != null) {
                fixture = (Fixture) extras.getSerializable("FIXTURE_DATA");
                squadList = (List<Player>) extras.getSerializable("MATCH_CENTRE_SQUAD_LIST");
                addDataToAdapter();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fixture = (Fixture) getArguments().getSerializable("MATCH_CENTRE_FIXTURE");
            squadList = (List<Player>) getArguments().getSerializable("MATCH_CENTRE_SQUAD_LIST");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Registered before the first fill and removed in onDestroyView, so updates only redraw
        // while the view exists.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("match-centre-update"));
        addDataToAdapter();
        return mRecyclerView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    private void addDataToAdapter() {
        // A new adapter per fill, so earlier rows never remain when the fixture changes.
        LineupsAdapter adapter = new LineupsAdapter(mContext, squadList, this);
        mRecyclerView.setAdapter(adapter);
        // The loops below read team data and player lists without null checks, so a lineup missing
        // either must be rejected by lineupsAvailable here.
        if (fixture == null || !fixture.lineupsAvailable()) {
            adapter.addEmptySection();
            return;
        }
        for (TeamDatum team : fixture.getTeamData()) {
            adapter.addTitle(team.getTeamName());
            if (team.getFormation() != null && !team.getFormation().isEmpty()) {
                adapter.addFormation(team);
            }
            // Formation place "0" marks a substitute.
            for (TeamPlayer player : team.getTeamPlayers()) {
                // Example: places "1" to "11" and two "0"s give 11 starter rows, then the
                // Substitutes title, then 2 rows. A player with a null place counts as a starter,
                // since "0".equals(null) is false.
                if (!"0".equals(player.getFormationPlace())) adapter.addItem(player);
            }
            // Added for every team, even one with no substitutes.
            adapter.addTitle("Substitutes");
            for (TeamPlayer player : team.getTeamPlayers()) {
                if ("0".equals(player.getFormationPlace())) adapter.addItem(player);
            }
        }
    }

    @Override
    public void onPlayerClick(Player player) {
        // Taps with no player, or when no squad list was given, do nothing.
        if (player == null || squadList == null) return;
        Team teamData = null;
        // The first saved team whose id equals either side's id is used, so the club's own team is
        // found whether it plays home or away. If neither side is saved, nothing opens.
        for (Team team : StorageUtil.getInstance(mContext).getSavedTeamsListDataV2()) {
            if (team.getId().equals(fixture.getHomeTeamID()) || team.getId().equals(fixture.getAwayTeamID())) {
                teamData = team;
                break;
            }
        }
        if (teamData == null) return;
        Intent intent = new Intent(getActivity(), SquadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SELECTED_PLAYER", player);
        bundle.putSerializable("TEAM_DATA", teamData);
        // The cast requires the held List to be serializable, as the one read from the arguments
        // or the broadcast is.
        bundle.putSerializable("PLAYER_LIST", (Serializable) squadList);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
