/*
 * Shows a player's statistics as a list. onCreate reads the player and team ID from the arguments
 * and looks up the team's season name in the saved team list. onViewCreated sets up the
 * RecyclerView, shows the progress container and requests the player details. The callback builds
 * a PlayerStatSectionAdapter from the stat groups and the season name, then hides the progress
 * container.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.gamechanger.OldVolleyRequests;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.PlayerStatSectionAdapter;

import java.util.List;

import kotlin.Unit;

public class AV_PlayerStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "PlayerStatsFragment";

    private RecyclerView mRecyclerView;
    private PlayerStatSectionAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private View view;
    private Context mContext;

    private RelativeLayout progressContainer;
    private Player player;
    /**
     * Null when the arguments are missing, the team is not among the saved teams, or that team has
     * no seasons; it is passed to the adapter as is.
     */
    private String seasonName;
    private String teamID;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.av_fragment_player_stats, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        Bundle b = getArguments();
        if (b != null) {
            this.player = (Player) b.getSerializable("PLAYER");
            this.teamID = b.getString("TEAM_ID");
            // The lookup runs only when both the player and the team ID were supplied.
            if (player != null && teamID != null) {
                seasonName = getPlayerSeasonName(teamID);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.players_stats_recycler);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        progressContainer = view.findViewById(R.id.progress_container);
        progressContainer.setVisibility(View.VISIBLE);

        // The player from the arguments must be present here, since its ID is read without a
        // check.
        OldVolleyRequests.INSTANCE.loadPlayerDetails(player.getPlayerID(), teamID, playerDetails -> {
            addDataToScreen(playerDetails);
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the name of the first season of the first saved team whose ID equals teamID, or null
     * when no match has seasons.
     */
    private String getPlayerSeasonName(String teamID) {
        List<Team> teamList = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
        for (Team team : teamList) {
            if (team.getId().equals(teamID)) {
                if (team.getAttributes().seasons != null && team.getAttributes().seasons.size() > 0) {
                    return team.getAttributes().seasons.get(0).getSeasonName();
                }
            }
        }
        return null;
    }

    /**
     * Expects non-null player data. The adapter is set only when position stats exist, while the
     * progress container is hidden in either case, so missing stats leave an empty list.
     */
    private void addDataToScreen(Player playerData) {
        if (playerData.getPositionStats() != null) {
            mAdapter = new PlayerStatSectionAdapter(mContext, playerData.getPositionStats().getStatGroups(), seasonName);
            mRecyclerView.setAdapter(mAdapter);
        }

        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
    }
}
