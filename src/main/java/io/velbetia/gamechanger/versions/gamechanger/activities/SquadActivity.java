/*
 * Builds its only view in code: a ViewPager2 whose FragmentStateAdapter turns each player in the
 * PLAYER_LIST extra into a PlayerDetailFragment. Each fragment carries its player, that player's
 * neighbours and the team id. The pager's id is saved and reused across recreation so that
 * restored page fragments attach to the same pager. The public methods let callers move to the
 * next or previous player and turn swiping on or off.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a squad's players (PLAYER_LIST, in the order shown on the squad screen), starting
 * at SELECTED_PLAYER, one PlayerDetailFragment each. Swiping between players works only while
 * the player header is expanded, so a collapsed header leaves horizontal swipes to the tabs.
 */
public class SquadActivity extends BaseActivity {

    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Starts as an empty list, so a missing extras bundle or PLAYER_LIST gives a pager with no
        // pages rather than a null list.
        List<Player> playerList = new ArrayList<>();
        Player selectedPlayer = null;
        Team teamData = null;
        if (extras != null) {
            if (extras.getSerializable("PLAYER_LIST") != null) {
                playerList = (List<Player>) extras.getSerializable("PLAYER_LIST");
            }
            selectedPlayer = (Player) extras.getSerializable("SELECTED_PLAYER");
            teamData = (Team) extras.getSerializable("TEAM_DATA");
        }
        // Copied into final locals because the anonymous adapter captures them; the list is read
        // on every createFragment and getItemCount call.
        final List<Player> players = playerList;
        final String teamID = teamData != null ? teamData.getId() : null;

        viewPager = new ViewPager2(this);
        // ViewPager2 saves its state under its view id, so after recreation the new pager must get
        // the old one's id. A new id is generated only on first creation or when none was saved.
        int pagerId = savedInstanceState != null ? savedInstanceState.getInt("PAGER_ID", View.NO_ID) : View.NO_ID;
        viewPager.setId(pagerId != View.NO_ID ? pagerId : View.generateViewId());
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Bundle args = new Bundle();
                args.putSerializable("SELECTED_PLAYER", players.get(position));
                // Neighbours are null at the ends: in a list of 3, position 0 has no PREV_PLAYER
                // and position 2 has no NEXT_PLAYER.
                args.putSerializable("NEXT_PLAYER", position + 1 < players.size() ? players.get(position + 1) : null);
                args.putSerializable("PREV_PLAYER", position > 0 ? players.get(position - 1) : null);
                // TEAM_ID is null when TEAM_DATA was not passed.
                args.putString("TEAM_ID", teamID);
                PlayerDetailFragment fragment = new PlayerDetailFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return players.size();
            }
        });
        setContentView(viewPager);

        // Only on a fresh start, because after recreation the pager restores its own current page.
        // Players are matched by PlayerID, skipping entries whose id is null, and with no match
        // the pager stays on page 0; passing false jumps straight there without scrolling through
        // the pages in between.
        if (selectedPlayer != null && savedInstanceState == null) {
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).getPlayerID() != null && players.get(i).getPlayerID().equals(selectedPlayer.getPlayerID())) {
                    viewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the next onCreate can give the recreated pager the same id.
        outState.putInt("PAGER_ID", viewPager.getId());
    }

    public void goToNextPlayer() {
        // ViewPager2 limits the index to the last page, so calling this on the last player leaves
        // the page where it is.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public void goToPrevPlayer() {
        // On the first player the index becomes -1, which ViewPager2 raises to 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    public void playerHeaderExpanded() {
        viewPager.setUserInputEnabled(true);
    }

    public void playerHeaderCollapsed() {
        // Only the user's swipes are blocked; goToNextPlayer and goToPrevPlayer can still move the
        // pager.
        viewPager.setUserInputEnabled(false);
    }
}
