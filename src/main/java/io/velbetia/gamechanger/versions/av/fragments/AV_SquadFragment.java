/*
 * Shows a team's squad in a grid, grouped under position headers and followed by a loaned-out
 * section. onCreate reads the Team from the arguments. onViewCreated builds the grid and adapter
 * and calls getSquadData, which observes a SquadViewModel for players, sorts them by shirt number
 * and then fetches loaned-out players over HTTP. Both request callbacks, and the path with no
 * loaned-out URL, end in addDataToAdapter, which fills the adapter and stops the refresh spinner.
 * orderedSquadList, built there, is the squad list passed to a tapped player's profile screen;
 * analytics events are sent on resume and on each tap.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.PlayerLoanedOut;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.versions.av.activities.AV_PlayerProfileActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_SquadAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.viewmodels.SquadViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AV_SquadFragment extends BaseFragment implements AV_SquadAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SquadFragment";

    private View view;

    private Context mContext;
    /**
     * Last loaned-out list parsed from the data field of the response.
     */
    private List<PlayerLoanedOut> loanedOutPlayers;
    private GridLayoutManager mGridLayoutManager;
    private AV_SquadAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Sorted list from the view model, kept so the loaned-out callbacks can pass it to
     * addDataToAdapter.
     */
    private List<Player> playerList;
    private Team teamData;
    /**
     * Players in grid order: grouped by position and in shirt-number order within each group;
     * loaned-out players are not included.
     */
    private List<Player> orderedSquadList;


    private SwipeRefreshLayout swipeRefreshLayout;

    private boolean isTablet = false;
    private int orientation = -1;
    /**
     * Grid columns: 4 on tablets in landscape, 3 on tablets otherwise, 2 on phones; header rows
     * span all of them.
     */
    private int columns = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.av_fragment_squad, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.squad_recycler);
        configureGridLayout();

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        // mContext was set in onCreate, which runs before this method.
        mAdapter = new AV_SquadAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);

        // teamData comes from the TEAM argument; its id drives both the view model and the
        // loaned-out URL.
        getSquadData(teamData.getId());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamData  = (Team)bundle.getSerializable("TEAM");
        }
    }

    /**
     * Recomputes the column count from the tablet flag and current orientation and installs a new
     * GridLayoutManager in which headers span the full width. Example: a tablet in portrait gets 3
     * columns, so each header fills a row and players sit three to a row.
     */
    private void configureGridLayout() {
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);

        if(isTablet) {
            orientation = mContext.getResources().getConfiguration().orientation;
            if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                columns = 4;
            } else {
                columns = 3;
            }
        } else {
            columns = 2;
        }

        mGridLayoutManager = new GridLayoutManager(mContext, columns);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // columns is read at layout time, so it always matches the latest
                // configureGridLayout call.
                if(mAdapter.isHeader(position)) {
                    return columns;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Rebuilds the grid so the column count follows the new orientation.
        super.onConfigurationChanged(newConfig);
        configureGridLayout();
    }

    /**
     * Walks the position array in order and, for each position with at least one player, adds its
     * display header and then its players. Because playerList is already sorted, each group is in
     * shirt-number order. Both resource arrays are read by the same index, so each display name
     * must sit at the same index as its position.
     */
    private void addDataToAdapter(List<Player> playerList, List<PlayerLoanedOut> loanedOutPlayers) {
        orderedSquadList = new ArrayList<>();
        String []positions = mContext.getResources().getStringArray(R.array.player_positions);
        String []displayPositions = mContext.getResources().getStringArray(R.array.player_positions_display);

        // Players whose position is null or matches no entry are left out of the grid and of
        // orderedSquadList.
        if(playerList.size() > 0) {
            for (int i =0; i < positions.length; i++) {
                String position = positions[i];
                String displayPosition = displayPositions[i];
                List<Player> positionList = new ArrayList<>();

                // Only the array entry has its whitespace removed; the player's position is
                // compared as it is, so an entry "A B" matches "AB" but not "A B".
                for (Player player: playerList) {
                    if(player.getPosition() != null) {
                        // The position string is compared with its whitespace removed.
                        if (player.getPosition().equals(position.replaceAll("\\s", ""))) {
                            positionList.add(player);
                        }
                    }
                }

                if(positionList.size() > 0) {
                    mAdapter.addHeader(displayPosition);
                    for (Player player: positionList) {
                        mAdapter.addPlayer(player);
                        orderedSquadList.add(player);
                    }
                }


            }
        }

        if(loanedOutPlayers != null) {
            if(loanedOutPlayers.size() > 0) {
                // Loaned-out players come after every position group, under one header, and are
                // added as a single list.
                mAdapter.addHeader("Loaned Out");
                mAdapter.addLoanedOutPlayers(loanedOutPlayers);
            }

        }


        // Once the grid is filled, the spinner stops and pull-to-refresh is disabled; onRefresh
        // does nothing, so the layout only shows loading.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);

    }

    /**
     * Shows the spinner, then observes the view model's squad list with the view lifecycle owner.
     */
    private void getSquadData(String teamId) {

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);

        SquadViewModel vm = new SquadViewModel(requireActivity().getApplication(), teamId);


        vm.getSquads().observe(getViewLifecycleOwner(), playerList -> {
            // A null list is skipped, so the spinner keeps running until a non-null list arrives.
            if (playerList != null) {

                // Sort the list of players by shirt number
                Collections.sort(playerList, (player1, player2) -> {

                    // Missing or non-numeric numbers become -1, so those players sort first; for
                    // example "7", " 10" and "x" sort as x (-1), 7, 10.
                    int shirtNumber1 = tryParseShirtNumber(player1.getShirtNumber());
                    int shirtNumber2 = tryParseShirtNumber(player2.getShirtNumber());

                    return shirtNumber1 - shirtNumber2;

                });


                this.playerList = playerList;
                // The loaned-out request starts only after the sorted list is stored, so the
                // callbacks pass that list on.
                getLoanedOutPlayers(teamId);

            }
        });
    }

    /**
     * Returns the trimmed text as an int, or -1 for null or non-numeric text; the returned Integer
     * is never null.
     */
    public static Integer tryParseShirtNumber(String text) {
        try {
            if (text == null) {
                return -1;
            }
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    /**
     * An empty URL resource skips the request and shows the squad without a loaned-out section;
     * otherwise the team id is added as a final path segment.
     */
    private void getLoanedOutPlayers(String teamId) {
        String getLoanedOutUrl = mContext.getString(R.string.squad_loaned_out_api);
        if(!getLoanedOutUrl.isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(getLoanedOutUrl);
            builder.appendEncodedPath(teamId);
            String loanedOutUrl = builder.build().toString();
            Log.d(TAG, loanedOutUrl);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.GET, loanedOutUrl, null, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());
                            Gson gson = new Gson();
                            try {
                                // The list is read from the data field; if that field is missing,
                                // getString throws, the exception is only printed, and
                                // addDataToAdapter is not called.
                                loanedOutPlayers = gson.fromJson(response.getString("data"), new TypeToken<List<PlayerLoanedOut>>(){}.getType());
                                addDataToAdapter(playerList, loanedOutPlayers);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        // On a network error the squad is shown without a loaned-out section.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // TODO: Handle error
                            addDataToAdapter(playerList, null);

                        }
                    });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            OkHttpAdapter.INSTANCE.enqueueRequest(jsObjRequest);
        } else {
            addDataToAdapter(playerList, null);
        }

    }

    @Override
    public void onRefresh() {




    }

    @Override
    public void onPlayerClicked(List<View> transitionViews, Player player) {
        Log.d(TAG, "Player item was clicked");

        // Sends an analytics event with the player id, the known name (or first name plus surname)
        // and the team name before the profile opens.
        Map<String, String> params = new HashMap<>();
        params.put("Player_ID", player.getPlayerID());

        String playerName = "";

        if(player.getKnownName() != null) {
            playerName = player.getKnownName();

        } else {
            playerName = player.getFirstName() + " " + player.getSurname();
        }
        params.put("Player_Name", playerName);
        params.put("Team_Name", teamData.getAttributes().teamName);
        AnalyticsManager.getInstance(mContext).sendEvent("Squad_Player_Selected", params);



        Intent intent = new Intent(getActivity(), AV_PlayerProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PLAYER", player);
        bundle.putSerializable("TEAM_DATA", teamData);
        // The profile gets the player, the team and orderedSquadList, which is in grid order and
        // has no loaned-out players; the list is an ArrayList and so is Serializable.
        bundle.putSerializable("PLAYER_LIST", (Serializable) orderedSquadList);
        intent.putExtras(bundle);
        startActivity(intent);

        // Applies the enter and exit animations to the switch to the profile activity.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends a tab-selected analytics event each time the fragment resumes, but only when a
        // team was passed in.
        if(teamData != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Team_ID", teamData.getId());
            params.put("Team_Name", teamData.getAttributes().teamName);
            AnalyticsManager.getInstance(mContext).sendEvent("Squad_Team_Tab_Selected", params);
        }

    }
}
