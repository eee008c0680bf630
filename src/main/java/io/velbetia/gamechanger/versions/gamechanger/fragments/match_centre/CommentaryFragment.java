/*
 * Commentary tab of the match centre. loadCommentary fetches the feed for the held fixture, and
 * addDataToAdapter turns each entry into a row. The fixture and squad list come from the arguments
 * first. Each local "match-centre-update" broadcast then replaces both and triggers a new load,
 * while pull-to-refresh reloads with whatever is held. findPlayers fills each entry's player
 * fields in place before the row type is chosen, so it must run before the goal and substitution
 * checks. The receiver lives from onCreateView to onDestroyView, in step with the view.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.BodyWrapper;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Commentary;
import io.velbetia.gamechanger.models.match_centre.CommentaryFeed;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamDatum;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.versions.gamechanger.adapters.CommentaryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * The match centre's "Min by min" tab: the fixture's commentary feed, newest first as served.
 * Goals and substitutions get their own rows with the players named in them; custom entries show
 * their embed or text. Reloads on each "match-centre-update" from MatchCentreActivity.
 */
public class CommentaryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "CommentaryFragment";

    private Context mContext;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the arguments or a broadcast supply one; while it is null, loads are skipped.
     */
    private Fixture fixture;
    /**
     * Used only by findSquadPlayer to attach squad Player objects; it may stay null, and lookups
     * then return null.
     */
    private List<Player> squadList;

    /**
     * Broadcasts without FIXTURE_DATA are ignored. Otherwise both fields are replaced, so a
     * broadcast without a squad list sets squadList to null.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getSerializable("FIXTURE_DATA") != null) {
                fixture = (Fixture) extras.getSerializable("FIXTURE_DATA");
                squadList = (List<Player>) extras.getSerializable("MATCH_CENTRE_SQUAD_LIST");
                loadCommentary();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments use the key MATCH_CENTRE_FIXTURE while the broadcast uses
            // FIXTURE_DATA, and both carry a Fixture.
            fixture = (Fixture) getArguments().getSerializable("MATCH_CENTRE_FIXTURE");
            squadList = (List<Player>) getArguments().getSerializable("MATCH_CENTRE_SQUAD_LIST");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commentary, container, false);
        mContext = getContext();
        mRecyclerView = view.findViewById(R.id.commentary_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Broadcasts sent while no view exists are missed. The first load runs after
        // swipeRefreshLayout is found because loadCommentary starts the spinner on it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("match-centre-update"));
        loadCommentary();
        return view;
    }

    @Override
    public void onDestroyView() {
        // mContext was set in onCreateView, so this pairs with the registration made there.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        loadCommentary();
    }

    private void loadCommentary() {
        // Without a fixture or a season no request is sent, and the list is left as it was, with
        // no empty row added.
        if (fixture == null || fixture.getSeasonID() == null) return;
        swipeRefreshLayout.setRefreshing(true);
        // As elsewhere in the match centre, the team sent is the side the fixture is listed for.
        String teamID = "Home".equals(fixture.getHomeOrAway()) ? fixture.getHomeTeamID() : fixture.getAwayTeamID();
        // The last argument is always true here; the request runs asynchronously and answers on
        // the callback below.
        RetrofitApiManager.INSTANCE.getGamechangerApi().loadCommentary(GcApiUrlsJvm.MIN_BY_MIN_URL,
                fixture.getMatchID(), fixture.getSeasonID(), teamID, true).enqueue(new Callback<BodyWrapper<CommentaryFeed>>() {
            @Override
            public void onResponse(Call<BodyWrapper<CommentaryFeed>> call, Response<BodyWrapper<CommentaryFeed>> response) {
                // Answers that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (!isAdded()) return;
                swipeRefreshLayout.setRefreshing(false);
                // A response without a body, or a body without a feed, gives null and falls
                // through to the empty section.
                CommentaryFeed feed = response.body() != null ? response.body().getBody() : null;
                addDataToAdapter(feed != null ? feed.getCommentary() : null);
            }

            @Override
            public void onFailure(Call<BodyWrapper<CommentaryFeed>> call, Throwable t) {
                // Logged before the isAdded check, so every failure is logged even when nothing is
                // drawn.
                Log.d(TAG, "onFailure: " + t.getMessage());
                if (!isAdded()) return;
                swipeRefreshLayout.setRefreshing(false);
                // A network failure shows the same empty section as an empty feed.
                addDataToAdapter(null);
            }
        });
    }

    private void addDataToAdapter(List<Commentary> commentaryList) {
        // A new adapter on each load, so rows from an earlier feed never remain.
        CommentaryAdapter adapter = new CommentaryAdapter(mContext, fixture);
        mRecyclerView.setAdapter(adapter);
        if (commentaryList == null || commentaryList.isEmpty()) {
            adapter.addEmptySection();
            return;
        }
        for (Commentary item : commentaryList) {
            // Entries with content count as custom. A non-empty embed wins over the text, and
            // these entries skip the player lookup and the type checks below.
            if (item.getContent() != null) {
                if (item.getContent().getEmbed() != null && !item.getContent().getEmbed().isEmpty()) {
                    adapter.addCustomEmbed(item);
                } else {
                    adapter.addCustomText(item);
                }
                continue;
            }
            // Must come before the checks below, which read the player fields it sets.
            findPlayers(item);
            // Lowercased so the match ignores case. Example: "Penalty Goal" becomes "penalty
            // goal", which contains "goal" and gives a goal row if player 1 was found. A
            // substitution must equal the word exactly. Goals or substitutions whose players are
            // not in the lineups fall back to plain rows.
            String type = item.getType() != null ? item.getType().toLowerCase() : "";
            if (type.contains("goal") && item.getTeamPlayer1() != null) {
                adapter.addGoalEvent(item);
            } else if (type.equals("substitution") && item.getTeamPlayer1() != null && item.getTeamPlayer2() != null) {
                adapter.addSubEvent(item);
            } else {
                adapter.addItem(item);
            }
        }
    }

    /**
     * Looks up the entry's player refs in the fixture's lineups (which also tells the side) and
     * in the squad list for their pictures.
     */
    private void findPlayers(Commentary item) {
        // Without team data no player fields are set, so goal and substitution entries become
        // plain rows.
        if (fixture.getTeamData() == null) return;
        // An index loop because the index gives the side: team 0 counts as home.
        for (int i = 0; i < fixture.getTeamData().size(); i++) {
            TeamDatum team = fixture.getTeamData().get(i);
            if (team.getTeamPlayers() == null) continue;
            for (TeamPlayer teamPlayer : team.getTeamPlayers()) {
                if (teamPlayer.getPlayerID() == null) continue;
                // Because of the else-if, a player matching ref 1 is never checked against ref 2,
                // so when both refs are equal only player 1 is set.
                if (teamPlayer.getPlayerID().equals(item.getPlayerRef1())) {
                    item.setTeamPlayer1(teamPlayer);
                    item.setPlayer1(findSquadPlayer(teamPlayer.getPlayerID()));
                    // The side follows player 1 only; if player 1 is not found in any lineup,
                    // homeEvent is left unset.
                    item.setHomeEvent(i == 0);
                } else if (teamPlayer.getPlayerID().equals(item.getPlayerRef2())) {
                    item.setTeamPlayer2(teamPlayer);
                    item.setPlayer2(findSquadPlayer(teamPlayer.getPlayerID()));
                }
            }
        }
    }

    private Player findSquadPlayer(String playerID) {
        // Returns null with no squad list or when the player is not in it. The caller has already
        // checked that playerID is not null, so the equals call cannot throw.
        if (squadList == null) return null;
        for (Player player : squadList) {
            if (playerID.equals(player.getPlayerID())) return player;
        }
        return null;
    }
}
