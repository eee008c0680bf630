/*
 * Lists one player's statistics grouped into sections. onCreate reads the player and team id from
 * the arguments and takes the first season name from the saved team data. onViewCreated then shows
 * a progress indicator and requests full player details. The callback hands their stat groups to
 * PlayerStatSectionAdapter. Arguments must be read before onViewCreated runs, because the request
 * uses them.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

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

import kotlin.Unit;

public class PlayerStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
	private static final String TAG = "PlayerStatsFragment";

	private RecyclerView mRecyclerView;
	private RelativeLayout progressContainer;
	private LinearLayoutManager mLinearLayoutManager;
	private View view;
	private Player player;
	private PlayerStatSectionAdapter mAdapter;
	private String teamID, seasonName;
	private Context mContext;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_player_stats,
				container, false);

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getContext();

		// Keys match the bundle built by PlayerDetailFragment.
		Bundle args = getArguments();
		if (args != null) {
			player = (Player) args.getSerializable("PLAYER");
			teamID = args.getString("TEAM_ID");
			// seasonName stays null unless both the player and the team id are present.
			if (player != null && teamID != null)
				seasonName = getPlayerSeasonName(teamID);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mRecyclerView = view.findViewById(R.id.players_stats_recycler);
		mLinearLayoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLinearLayoutManager);

		//Add progress circle
		progressContainer = view.findViewById(R.id.progress_container);
		progressContainer.setVisibility(View.VISIBLE);

		// Needs a non-null player from the arguments; the lambda parameter shadows that field, and
		// Unit is returned for the Kotlin callback type.
		OldVolleyRequests.INSTANCE.loadPlayerDetails(player.getPlayerID(), teamID, player-> {
			addDataToScreen(player);
			return Unit.INSTANCE; });
	}

	private String getPlayerSeasonName(String teamID) {
		// Returns the first season name of the first matching team with a non-empty season list,
		// or null when none qualifies.
		for (Team team : StorageUtil.getInstance(mContext).getSavedTeamsListDataV2())
			if (team.getId().equals(teamID))
				if (team.getAttributes().seasons != null && team.getAttributes().seasons.size() > 0)
					return team.getAttributes().seasons.get(0).getSeasonName();
		return null;
	}

	private void addDataToScreen(Player fullPlayer) {
		// The adapter is set only when stats came back; the progress indicator is hidden either
		// way, so a null result leaves an empty list.
		if (fullPlayer != null && fullPlayer.getPositionStats() != null) {
			mAdapter = new PlayerStatSectionAdapter(mContext,
					fullPlayer.getPositionStats().getStatGroups(), seasonName);
			mRecyclerView.setAdapter(mAdapter);
		}

		progressContainer.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {

	}
}
