/*
 * Shows a team's squad grouped under position headers. onCreate reads the Team from the "TEAM"
 * argument. onViewCreated sets up the list, adapter and swipe layout, then asks SquadViewModel for
 * that team's players and observes them for the view's lifetime. Each list that arrives is sorted
 * by shirt number and split into groups following the order of the player_positions resource, with
 * header text taken from player_positions_display at the same index. The resulting ordered list is
 * kept and handed to SquadActivity, together with the selected player and the team, when a player
 * is tapped.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.gamechanger.activities.SquadActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.SquadsAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.viewmodels.SquadViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SquadFragment extends BaseFragment implements SquadsAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SquadFragment";

    private View view;
    private SquadsAdapter mAdapter;
    private Context mContext;

    private Team teamData;
    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView mRecyclerView;
    /**
     * Players in displayed order, by position group and then by shirt number. It is rebuilt on
     * each data delivery and passed on to SquadActivity.
     */
    private List<Player> orderedSquadList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_squad, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context and team are captured here, before the view exists, so that onViewCreated
        // and later callbacks can use them.
        this.mContext = this.getContext();
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            this.teamData = (Team) bundle.getSerializable("TEAM");

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mRecyclerView = view.findViewById(R.id.players_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        this.swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.mAdapter = new SquadsAdapter(mContext, this);
        mRecyclerView.setAdapter(this.mAdapter);

        // This assumes the "TEAM" argument was supplied; otherwise teamData is null and getId
        // cannot be called.
        getSquadData(this.teamData.getId());
    }

    /**
     * Add squad data to adapter
     * @param playersData players to group by position
     */
    private void addDataToAdapter(List<Player> playersData) {
        // positions and positionDisplay are read in step by the same index pos, so the display
        // array needs at least as many entries as positions. Players whose position is null or
        // matches no entry are left out of both the adapter and orderedSquadList.
        orderedSquadList = new ArrayList<>();
        String[] positions = mContext.getResources().getStringArray(R.array.player_positions);
        String[] positionDisplay = mContext.getResources().getStringArray(R.array.player_positions_display);
        if (playersData.size() > 0) {
            mRecyclerView.addItemDecoration(new StickyHeaderItemDecoration(mAdapter));
            int pos=0;
            for (String p: positions) {
                String positionName = positionDisplay[pos];
                List<Player> playerListByPos = new ArrayList<>();
                for (Player player: playersData) {
                    if (player.getPosition()!=null) {
                        // The position name is compared with its whitespace removed.
                        if (player.getPosition().equals(p.replaceAll("\\s", ""))) {
                            // For example, a resource entry "Left Wing" matches a player position
                            // of "LeftWing".
                            playerListByPos.add(player);
                        }
                    }
                }
                // Positions with no players get no header.
                if (playerListByPos.size() > 0) {
                    mAdapter.addHeader(positionName);
                    for (Player playerByPosData: playerListByPos) {
                        mAdapter.addPlayer(playerByPosData);
                        orderedSquadList.add(playerByPosData);
                    }
                }
                pos++;
            }
        }
        // The empty layout appears when no player matched any position, which includes an empty
        // list.
        if (mAdapter.getItemCount() == 0) {
            showEmpty();
        }

        // The swipe layout is disabled once data is shown, so it only acts as a loading indicator;
        // onRefresh does nothing.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Show empty screen layout
     */
    private void showEmpty() {
        LinearLayout linearLayout = view.findViewById(R.id.squad_empty_container);
        linearLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Get squad data from API
     * @param teamID id of the team
     */
    private void getSquadData(String teamID) {
        // The layout is enabled so that the refresh spinner can show while the squad loads.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);

        // The observer is tied to the view's lifecycle owner, so deliveries stop once the view is
        // destroyed.
        SquadViewModel viewModel = new SquadViewModel(requireActivity().getApplication(), teamID);
        viewModel.getSquads().observe(getViewLifecycleOwner(), playerList -> {
            if (playerList != null) {
                // The comparator subtracts the parsed numbers; missing or non-numeric shirts count
                // as 100 and sort after lower numbers. For example, "7" against null gives 7 - 100
                // = -93, so shirt 7 comes first.
                Collections.sort(playerList, (player1, player2) -> tryParseShirtNumber(player1.getShirtNumber()) - tryParseShirtNumber(player2.getShirtNumber()));
                addDataToAdapter(playerList);
            } else {
                showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Parses a shirt number for sorting
     * @param shirt shirt number text
     * @return parsed number, or 100 when missing or not a number
     */
    public static Integer tryParseShirtNumber(String shirt) {
        try {
            if (shirt == null) {
                return 100;
            }

            // Trimming lets a value such as " 9 " parse as 9.
            return Integer.parseInt(shirt.trim());
        } catch (NumberFormatException e) {
            return 100;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPlayerClicked(List<View> views, Player item) {
        Log.d(TAG, "Player item was clicked");
        HashMap<String, String> params = new HashMap<>();
        params.put("Player_ID", item.getPlayerID());
        // The known name is used when present; otherwise the name is the first name and surname
        // joined by a space.
        String name = item.getKnownName() != null ? item.getKnownName() : item.getFirstName() + " " + item.getSurname();
        params.put("Player_Name",name);
        params.put("Team_Name", teamData.getAttributes().teamName);
        // The analytics event carries the player id, the display name and the team name.
        AnalyticsManager.getInstance(mContext).sendEvent("Squad_Player_Selected", params);


        Intent squadIntent = new Intent(getActivity(), SquadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SELECTED_PLAYER", item);
        bundle.putSerializable("TEAM_DATA", teamData);
        // The list comes from addDataToAdapter, which builds an ArrayList, so the cast to
        // Serializable holds once data has been added.
        bundle.putSerializable("PLAYER_LIST", (Serializable) orderedSquadList);

        squadIntent.putExtras(bundle);
        startActivityWithIdentityTransfer(squadIntent);
    }

    /**
     * Starts an activity, passing the intent through the identity transfer handler when one is available
     * @param intent intent to start
     */
    private void startActivityWithIdentityTransfer(Intent intent) {
        // Any Throwable falls back to starting the original intent unchanged.
        try {
            IdentityTransferIntentCallHandler handler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                startActivity(intent);
            } else {
                Uri originalUri = intent == null ? null : intent.getData();
                Intent newIntent = handler.handleIntentCall(intent);
                Uri newUri = newIntent == null ? null : newIntent.getData();
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: "
                        + (originalUri == null ? "null" : originalUri.toString())
                        + "\nNew URI: " + (newUri == null ? "null" : newUri.toString()));
                startActivity(newIntent);
            }
        } catch (Throwable e) {
            AspectDeclarations.logError(e, "Error transferring identity on AndroidX Fragment#startActivity(Intent)");
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tab event is sent on every resume while a team is known, not only the first time.
        if (this.teamData != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Team_ID", this.teamData.getId());
            params.put("Team_Name", this.teamData.getAttributes().teamName);
            AnalyticsManager.getInstance(mContext).sendEvent("Squad_Team_Tab_Selected", params);
        }

    }
}
