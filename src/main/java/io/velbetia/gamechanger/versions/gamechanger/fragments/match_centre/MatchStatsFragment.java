/*
 * Stats tab. It reads team stats from the fixture's first two team entries, taken as home and
 * away, and adds one comparison row for each stat that both sides report. It adds a cards row when
 * either side reports any card count. The fixture comes from the arguments first and is then
 * replaced by each "match-centre-update" broadcast, and every change rebuilds a new adapter. A
 * count of added rows decides whether the empty section is shown, so stats objects that carry no
 * usable numbers still give the empty state.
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

import io.velbetia.gamechanger.models.match_centre.CardStats;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.MatchLineStat;
import io.velbetia.gamechanger.models.match_centre.TeamStats;
import io.velbetia.gamechanger.versions.gamechanger.adapters.MatchStatsAdapter;

/**
 * The match centre's "Stats" tab: home and away team stats side by side, the same rows as the
 * article's basic match stats widget. Redrawn on each "match-centre-update".
 */
public class MatchStatsFragment extends Fragment {

    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Unlike the other match-centre tabs, only the fixture is held here; no squad list is needed.
     */
    private Fixture fixture;

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Broadcasts without FIXTURE_DATA are ignored; any other one replaces the fixture and
            // redraws.
            if (extras != null && extras.getSerializable("FIXTURE_DATA") != null) {
                fixture = (Fixture) extras.getSerializable("FIXTURE_DATA");
                addDataToAdapter();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fixture = (Fixture) getArguments().getSerializable("MATCH_CENTRE_FIXTURE");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Registered before the first draw and removed in onDestroyView, so updates only redraw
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
        TeamStats home = null, away = null;
        // Both entries are needed. With fewer than two teams, or if either entry has no stats,
        // only the empty section is shown.
        if (fixture != null && fixture.getTeamData() != null && fixture.getTeamData().size() > 1) {
            home = fixture.getTeamData().get(0).getTeamStats();
            away = fixture.getTeamData().get(1).getTeamStats();
        }
        // When a home-or-away side is known the adapter gets the fixture; otherwise, including
        // when there is no fixture at all, it is built with the boolean constructor.
        MatchStatsAdapter adapter = fixture != null && fixture.getHomeOrAway() != null
                ? new MatchStatsAdapter(mContext, fixture) : new MatchStatsAdapter(mContext, true);
        mRecyclerView.setAdapter(adapter);
        if (home == null || away == null) {
            adapter.addEmptySection();
            return;
        }
        // Counts the rows actually added, with the cards block counting as one.
        int valid = 0;
        if (home.getPossessionPercentage() != null && away.getPossessionPercentage() != null) {
            // Only possession passes true as the last argument; every other row passes false.
            adapter.addLineStat(new MatchLineStat("Possession", home.getPossessionPercentage(), away.getPossessionPercentage(), true));
            valid++;
        }
        // Each stat is shown only when both sides have it. Example: home shots 10 and away shots
        // null give no Shots row.
        if (home.getTotalScoringAtt() != null && away.getTotalScoringAtt() != null) {
            adapter.addLineStat(new MatchLineStat("Shots", home.getTotalScoringAtt(), away.getTotalScoringAtt(), false));
            valid++;
        }
        if (home.getOntargetScoringAtt() != null && away.getOntargetScoringAtt() != null) {
            adapter.addLineStat(new MatchLineStat("Shots On Target", home.getOntargetScoringAtt(), away.getOntargetScoringAtt(), false));
            valid++;
        }
        if (home.getWonCorners() != null && away.getWonCorners() != null) {
            adapter.addLineStat(new MatchLineStat("Corners", home.getWonCorners(), away.getWonCorners(), false));
            valid++;
        }
        if (home.getFkFoulLost() != null && away.getFkFoulLost() != null) {
            adapter.addLineStat(new MatchLineStat("Fouls", home.getFkFoulLost(), away.getFkFoulLost(), false));
            valid++;
        }
        // Unlike the line stats, each side and colour is set on its own. Example: home yellows 2
        // and nothing else still add a cards row, with only home yellows set and the other three
        // left as CardStats has them.
        CardStats cards = new CardStats();
        boolean hasCards = false;
        if (home.getTotalYelCard() != null) { cards.setHomeYellows(home.getTotalYelCard()); hasCards = true; }
        if (away.getTotalYelCard() != null) { cards.setAwayYellows(away.getTotalYelCard()); hasCards = true; }
        if (home.getTotalRedCard() != null) { cards.setHomeReds(home.getTotalRedCard()); hasCards = true; }
        if (away.getTotalRedCard() != null) { cards.setAwayReds(away.getTotalRedCard()); hasCards = true; }
        if (hasCards) {
            adapter.addCards(cards);
            valid++;
        }
        // Reached when stats objects exist but none of the checked values were present on the
        // sides they need.
        if (valid == 0) adapter.addEmptySection();
    }
}
