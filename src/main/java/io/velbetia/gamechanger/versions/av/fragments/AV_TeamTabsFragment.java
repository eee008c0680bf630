/*
 * Lists the saved teams in a spinner and, for the chosen team, shows a row of tabs over a
 * ViewPager2 whose pages come from AV_TeamTabsAdapter. onCreate loads the team list from storage;
 * onViewCreated links the parent fragment as the menu host, wires the account and menu buttons and
 * fills the spinner. Each spinner selection rebuilds the tabs through setSelectedTeamTabs and
 * setTabLayout. The chosen tab position is kept in a field across team changes, so switching team
 * reopens the same tab when the new team has it.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.activities.AV_AccountActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_TeamTabsAdapter;
import io.velbetia.gamechanger.versions.av.interfaces.MainFragmentInterface;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AV_TeamTabsFragment extends BaseFragment {
    private static final String TAG = "Matches";
    /**
     * Tab titles; their order in setSelectedTeamTabs fixes each tab's position and is also the
     * text shown on it.
     */
    public static final String TAB_MATCHES = "Matches";
    public static final String TAB_TABLE = "Table";
    public static final String TAB_SQUAD = "Squad";
    public static final String TAB_NEWS = "News";

    private View view;
    private Context mContext;
    private AppCompatSpinner teamSpinner;
    private CustomTabLayout tabLayout;
    private List<Team> teamList;
    private ViewPager2 viewPager;
    /**
     * Spinner position of the current team, equal to its index in teamList because the spinner
     * items are built from that list in order.
     */
    private int selectedTeamIndex = 0;

    /**
     * Position of the last tab picked; kept when the team changes and passed to setTabLayout.
     */
    private int selectedTab = 0;
    MainFragmentInterface mainFragmentInterface;

    public AV_TeamTabsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.av_fragment_team_tabs, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();
        // Loaded before the view exists so onViewCreated can build the spinner; a null list leaves
        // the spinner unset and no tabs are ever built.
        teamList = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the menu button listener below is set, so the interface is in place when a
        // click uses it.
        onAttachToParentFragment(getParentFragment());

        setupAccountButton();

        List<String> teams = new ArrayList<>();
        if(teamList != null){
            for (Team team: teamList) {
                teams.add(team.getAttributes().teamName);
            }
            teamSpinner = view.findViewById(R.id.matches_team_spinner);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.av_simple_spinner_item, teams);
            adapter.setDropDownViewResource(R.layout.av_simple_spinner_dropdown_item);
            teamSpinner.setAdapter(adapter);
            // A Spinner also reports its first selection once the adapter is set, so this listener
            // builds the first team's tabs as well as handling later switches.
            teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedTeamIndex = position;
                    Team team = teamList.get(selectedTeamIndex);
                    setSelectedTeamTabs(team);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        final View openBurgerPanelLayout = view.findViewById(R.id.latest_burger_button);
        openBurgerPanelLayout.setOnClickListener(v -> mainFragmentInterface.showMenu());
    }

    private void setupAccountButton() {
        AppCompatImageButton accountButton = view.findViewById(R.id.toolbar_account);
        accountButton.setVisibility(View.VISIBLE);
        accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), AV_AccountActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });
    }

    public void setSelectedTab(int position) {
        Log.d(TAG, "setSelectedTab: ");
        //waiting for tab layout to build before selecting the tab
        new Handler().postDelayed(() -> {
            Log.d(TAG, "setSelectedTab" + position);
            // A 0 delay still defers the call until after the current message, once setTabLayout
            // has finished; before any team is selected both views are null and nothing happens.
            if (tabLayout != null && viewPager != null) {
                Log.d(TAG, "setSelectedTab" + position + ".... here");
                viewPager.setCurrentItem(position, false);
            }
        }, 0);
    }

    private void setSelectedTeamTabs(Team team){
        List<String> titlesArray = new ArrayList<>();
        titlesArray.add(TAB_MATCHES);
        titlesArray.add(TAB_TABLE);
        titlesArray.add(TAB_SQUAD);
        // News appears only for teams with a news category, so there are three or four tabs.
        if(team.getAttributes().newsCategory != null){
            titlesArray.add(TAB_NEWS);
        }

        // A fresh adapter per team, on the child fragment manager, replaces every page so each
        // tab's fragment is built for the new team.
        AV_TeamTabsAdapter adapter = new AV_TeamTabsAdapter(getLifecycle(), getChildFragmentManager(), titlesArray, team);
        setTabLayout(titlesArray, adapter, selectedTab);
    }

    private void setTabLayout(List<String> titlesArray, FragmentStateAdapter adapter, int selectedTabIndex) {
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.removeAllTabs();
        for (int index = 0; index < titlesArray.size(); index++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The mediator takes each tab's text from titlesArray at the same position, keeping labels
        // and pages aligned.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(titlesArray.get(position))
        );
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recording the position here lets the next team change reopen this tab.
                selectedTab = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //the news tab is optional, so fall back to the first tab when the index is out of range
        if (selectedTabIndex >= titlesArray.size()) {
            // For example, News is at index 3; a team with three titles gives 3 >= 3, so tab 0
            // opens instead.
            selectedTabIndex = 0;
        }
        setSelectedTab(selectedTabIndex);
    }

    public void onAttachToParentFragment(Fragment fragment){
        try {
            mainFragmentInterface = (MainFragmentInterface)fragment;
        } catch (ClassCastException e){
            // Rethrown with the parent fragment in the message, so a parent without the interface
            // stops view creation.
            throw new ClassCastException(fragment + " must implement LatestFragmentListener");
        }
    }
}
