/*
 * Shows one team's squad as a list grouped under position headers. onCreate takes the Team from
 * the "TEAM" argument, and onViewCreated builds the list and adapter and, when a team is present,
 * asks a SquadViewModel for its players. The observer sorts them by shirt number, and
 * addDataToAdapter copies them into the adapter position by position, in the order of the
 * player_positions string array. A tapped player is reported to analytics and opened in
 * EFC_PlayerActivity, with a shared image transition when views are passed in. Each resume reports
 * the team tab as selected.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.efc.activities.EFC_PlayerActivity;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_SquadsAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.viewmodels.SquadViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EFC_PlayerListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        EFC_SquadsAdapter.OnClickListener {

    private static final String TAG = "SquadFragment";

     /*
        Views
     */
    private View view;
    private RecyclerView mRecyclerView;
    private EFC_SquadsAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /*
        Variables
     */
    private Context mContext;
    private List<Player> playerList;
    /**
     * Same players in the order they were handed to the adapter: grouped by position, then by
     * shirt number within each group.
     */
    private List<Player> orderedSquadList;
    /**
     * Team whose squad is shown. It is null when no arguments were given, and then no squad is
     * requested and onResume sends no event.
     */
    private Team teamData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.efc_fragment_squad, container, false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is cached before the view exists and is reused by the adapter, the resource
        // lookup and analytics.
        mContext = getContext();

        Bundle args = getArguments();

        if(args != null) {
            // The argument is read as a Serializable and cast, so it must have been stored as a
            // Team under "TEAM"; a missing key leaves teamData null.
            teamData = (Team) args.getSerializable("TEAM");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.players_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The fragment registers itself as the adapter's click listener, so taps arrive in
        // onPlayerClicked.
        mAdapter = new EFC_SquadsAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);




        // Loading starts only after the views are bound, because getSquadData and its observer use
        // swipeRefreshLayout and the adapter.
        if(teamData != null) {
            getSquadData(teamData.getId());
        }

    }

    private void addDataToAdapter(List<Player> squadList) {
        orderedSquadList = new ArrayList<>();

        // Positions are matched by exact, case-sensitive string equality against this array. For
        // example, if it held "Goalkeeper" then "Defender", players listed as Defender, Goalkeeper
        // and Forward would give a Goalkeeper header and player, then a Defender header and
        // player, and the Forward would not be shown.
        String[] defaultPositionOrder = mContext.getResources().getStringArray(R.array.player_positions);

        // An empty squad adds no decoration or headers, but the spinner is still stopped below.
        if(squadList.size() > 0) {
            mRecyclerView.addItemDecoration(new StickyHeaderItemDecoration(mAdapter));

            for(String position : defaultPositionOrder) {
                List<Player> playersListByPosition = new ArrayList<>();

                for(Player player : squadList) {
                    // Players with no position are skipped for every position, so they never reach
                    // the adapter.
                    if(player.getPosition() != null) {
                        if(player.getPosition().equals(position)) {
                            playersListByPosition.add(player);
                        }
                    }
                }

                // A position with no players gets no header. Players keep the shirt-number order
                // they arrived in.
                if(playersListByPosition.size() > 0) {
                    mAdapter.addHeader(position);

                    for(Player playerOrdered : playersListByPosition) {
                        mAdapter.addPlayer(playerOrdered);
                        orderedSquadList.add(playerOrdered);
                    }
                }
            }
        }

        // Pull-to-refresh is switched off once data has been placed.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
    }

    private void getSquadData(String id) {

        // The layout is enabled before the spinner is started so that the indicator shows while
        // the request runs.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);

        SquadViewModel squadViewModel = new SquadViewModel(requireActivity().getApplication(), id);

        // The observer is tied to the view lifecycle, so updates stop reaching the adapter once
        // the view is destroyed. A null list (a failed request) only stops the spinner, as
        // an empty one does.
        squadViewModel.getSquads().observe(getViewLifecycleOwner(), squadList -> {
            if(squadList != null) {
                // Sorts ascending by numeric shirt number: "7" against "10" gives 7 - 10 = -3, so
                // 7 comes first. A number that is null or not numeric throws
                // NumberFormatException, and that pair compares as equal. Because Collections.sort
                // is stable, such ties keep their incoming order.
                Collections.sort(squadList, (p1, p2) -> {
                    try {
                        return Integer.parseInt(p1.getShirtNumber()) - Integer.parseInt(p2.getShirtNumber());
                    } catch (NumberFormatException ex) {
                        return 0;
                    }
                });

                addDataToAdapter(squadList);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPlayerClicked(List<View> playerView, Player playerData) {

        Log.d(TAG, "Player item was clicked");

        HashMap<String, String> extras = new HashMap<>();
        extras.put("Player_ID", playerData.getPlayerID());
        String name;

        // The known name wins when present. Otherwise first name and surname are joined with one
        // space.
        if(playerData.getKnownName() != null) {
            name = playerData.getKnownName();
        }
        else {
            name = playerData.getFirstName() + " " + playerData.getSurname();
        }

        extras.put("Player_Name", name);
        extras.put("Team_Name", teamData.getAttributes().teamName);
        AnalyticsManager.getInstance(mContext).sendEvent("Squad_Player_Selected", extras);

        // The player travels as a Serializable under "PLAYER", together with the team id under
        // "TEAM_ID".
        Intent startPlayerActivity = new Intent(getActivity(), EFC_PlayerActivity.class);
        Bundle intentBundle = new Bundle();
        intentBundle.putSerializable("PLAYER", playerData);
        intentBundle.putString("TEAM_ID", teamData.getId());
        startPlayerActivity.putExtras(intentBundle);
        // When views are passed, the first one is paired with the transition name
        // "playerImageTransition" for a scene transition. With no views, the activity opens
        // without one.
        if(playerView != null) {
            Pair<View, String> playerImage = new Pair<>(playerView.get(0), "playerImageTransition");

            Bundle options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), playerImage)
                    .toBundle();

            startActivity(startPlayerActivity, options);
        }
        else {
            startActivity(startPlayerActivity);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The event carries the team id and name and is sent on every resume.
        if(teamData != null) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("Team_ID", teamData.getId());
            extras.put("Team_Name", teamData.getAttributes().teamName);

            AnalyticsManager.getInstance(mContext).sendEvent("Squad_Team_Tab_Selected", extras);
        }
    }
}
