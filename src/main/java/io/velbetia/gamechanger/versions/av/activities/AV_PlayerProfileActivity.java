/*
 * Shows one player's profile: a swipeable header of player images across the roster, Bio and
 * Articles tabs, and a stats panel for whichever player is current. onCreate reads the player,
 * team and roster from the launching Intent, checks the saved teams for a hide-stats flag, and
 * positions the header pager on the chosen player. Each header page change updates selectedPlayer
 * and reruns setupPlayerDetailTabs, which rebuilds the tabs, the tab adapter and, unless stats are
 * hidden, the stats fragment for that player. hidePlayerStats must be set before the first
 * setupPlayerDetailTabs call, because that method reads it.
 */
package io.velbetia.gamechanger.versions.av.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.CustomBottomSheetBehaviour;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_PlayerProfileHeaderAdapter;
import io.velbetia.gamechanger.versions.av.adapters.AV_PlayerProfileTabsAdapter;
import io.velbetia.gamechanger.versions.av.fragments.AV_PlayerStatsFragment;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AV_PlayerProfileActivity extends BaseActivity {

    private static final String TAG = "PlayerProfile";

    /**
     * Defaults to false and is set only in onCreate; once true it stays true for the life of the
     * activity.
     */
    private boolean hidePlayerStats;
    private List<Player> playerList;
    private Player selectedPlayer;
    private Team teamData;
    private Context mContext;
    /**
     * Position of selectedPlayer within playerList, or 0 when no entry has a matching id.
     */
    private int selectedPlayerIndex;

    private PagerAdapter pagerAdapter;
    private ViewPager imagePager;
    private AppCompatImageButton backButton;
    private AppCompatTextView toolbarPlayerName;
    private CustomTabLayout tabLayout;
    private ViewPager2 viewPager;
    private FrameLayout statsBottomSheet;
    private FrameLayout detailBottomSheet;
    private FrameLayout statsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_activity_player_profile);
        mContext = getApplicationContext();

        // Phones are locked to portrait, while tablets keep their normal rotation.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent i = getIntent();
        // The caller must put "PLAYER", "TEAM_DATA" and "PLAYER_LIST" as Serializable extras; the
        // cast to List<Player> is unchecked.
        selectedPlayer = (Player) i.getSerializableExtra("PLAYER");
        teamData = (Team) i.getSerializableExtra("TEAM_DATA");
        playerList = (List<Player>) i.getSerializableExtra("PLAYER_LIST");

        List<Team> teams = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
        // Teams are matched by id, and Boolean.TRUE.equals treats a null flag as false, so stats
        // are hidden only when a matching saved team has the flag explicitly true.
        for (Team team : teams) {
            if (team.getId().equals(teamData.getId())) {
                if (Boolean.TRUE.equals(team.getAttributes().hidePlayerStats)) {
                    hidePlayerStats = true;
                }
            }
        }

        selectedPlayerIndex = getSelectedPlayerIndex(selectedPlayer, playerList);

        imagePager = findViewById(R.id.player_image_view_pager);

        pagerAdapter = new AV_PlayerProfileHeaderAdapter(mContext, playerList, teamData.getId());
        imagePager.setAdapter(pagerAdapter);
        // The current item is set before the page listener is attached, so onPageSelected does not
        // fire for the starting player; the setupPlayerDetailTabs call at the end of onCreate
        // covers it instead.
        imagePager.setCurrentItem(selectedPlayerIndex);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes playerList directly because the header adapter was built
                // from the same list.
                selectedPlayer = playerList.get(position);
                setupPlayerDetailTabs(selectedPlayer);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        statsBottomSheet = findViewById(R.id.player_stats_bottom_sheet);
        detailBottomSheet = findViewById(R.id.player_detail_bottom_sheet);
        statsContainer = findViewById(R.id.player_stats_container);
        // The cast relies on the layout declaring CustomBottomSheetBehaviour on the stats sheet;
        // any other behaviour throws ClassCastException here.
        CustomBottomSheetBehaviour behaviour = (CustomBottomSheetBehaviour) BottomSheetBehavior.from(statsBottomSheet);
        SlidingUpPanelLayout slidingPane = findViewById(R.id.sliding_panel);
        slidingPane.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        // Any touch on the stats sheet enables collapsing, and returning false lets the sheet
        // still handle the touch normally.
        statsBottomSheet.setOnTouchListener((v, event) -> {
            Log.e(TAG, "onTouch: ");
            behaviour.setEnableCollapse(true);
            return false;
        });

        setupPlayerDetailTabs(selectedPlayer);

    }

    /**
     * Linear search by player id, for example ids [a, b, c] with p = c gives 2; an empty list or
     * no match gives 0.
     */
    private int getSelectedPlayerIndex(Player p, List<Player> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPlayerID().equals(p.getPlayerID())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Rebuilds the whole detail area for p, so it is safe to call repeatedly: once from onCreate
     * and again on every header page change.
     */
    private void setupPlayerDetailTabs(Player p) {
        String[] titles = {"Bio", "Articles"};
        if (hidePlayerStats) {
            titles = removeStatsTab(titles);
            statsBottomSheet.setVisibility(View.GONE);
        }
        // Old tabs are cleared first, then one placeholder tab is added per title.
        tabLayout.removeAllTabs();

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // The same bundle goes to the stats fragment and the tab adapter, so both show the same
        // player and team.
        Bundle bundle = new Bundle();
        bundle.putSerializable("PLAYER", p);
        bundle.putString("TEAM_ID", teamData.getId());

        AV_PlayerStatsFragment statsFragment = new AV_PlayerStatsFragment();
        statsFragment.setArguments(bundle);

        if (!hidePlayerStats) {
            // replace swaps out any stats fragment from an earlier player; the back-stack entries
            // are never popped because onBackPressed finishes the activity.
            FragmentTransaction statsManager = getSupportFragmentManager().beginTransaction();
            statsManager.replace(R.id.player_stats_container, statsFragment);
            statsManager.addToBackStack(null);
            statsManager.commit();
        }

        AV_PlayerProfileTabsAdapter playerProfileTabsAdapter = new AV_PlayerProfileTabsAdapter(getLifecycle(), getSupportFragmentManager(), titles, bundle);
        viewPager.setAdapter(playerProfileTabsAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // An effectively final copy is needed for the lambda, since titles may be reassigned
        // above.
        String[] tabTitles = titles;
        // The mediator labels each tab from the titles array by position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles[position])).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Copies the array into a mutable list and removes the first element equal to " Stats ", if
     * there is one; with {"Bio", "Articles"} nothing matches and both titles come back.
     */
    private String[] removeStatsTab(String[] titles) {
        List<String> list = new ArrayList<>(Arrays.asList(titles));
        list.remove(" Stats ");

        return list.toArray(new String[0]);
    }


    /**
     * Back always closes the screen, bypassing the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // ViewPump wraps the context so it can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    public void finish() {
        // The transition is overridden after finish so that the exit plays enter_from_left and
        // exit_to_right.
        super.finish();
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

}
