/*
 * Shows one tab per saved team, each page being a TeamFragment, using the team list read through
 * StorageUtil. addTabsForTeams derives the tab titles from team names and creates a
 * TeamTabsFragmentStateAdapter from the same list, so titles and pages line up by position. It
 * then binds the ViewPager2 to the TabLayout. selectTabIndex opens a team page and then, through
 * the adapter, a named tab inside that team's TeamFragment.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.databinding.FragmentTeamTabsBinding;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamTabsFragment extends BaseFragment {
    private static final String TAG = "TeamTabsFragment";

    private FragmentTeamTabsBinding binding;

    private Context mContext;

    private View view;

    private List<String> tabTitles;

    /**
     * List order is page order: position i shows teamsList entry i.
     */
    private List<Team> teamsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTeamTabsBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        addTabsForTeams();
    }

    private void addTabsForTeams() {
        teamsList = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();

        // With no saved teams nothing is built, and tabTitles stays null.
        if (null != teamsList) {
            tabTitles = new ArrayList<>();

            for (int i = 0; i < teamsList.size(); i++) {
                String teamName = teamsList.get(i).getAttributes().teamName.toUpperCase();
                // "MEN" and "WOMEN" are kept as they are. Any other upper-cased name loses its
                // last character and gains a lowercase "s", so names must be non-empty.
                if (teamName.equals("MEN") || teamName.equals("WOMEN")) {
                    tabTitles.add(teamName);
                } else {
                    tabTitles.add(teamName.substring(0, teamName.length() - 1) + "s");
                }

                Log.d(TAG, "addTabsForTeams: " + tabTitles);
            }

            // Blank tabs are added here and filled with text by the mediator below.
            binding.tabs.removeAllTabs();
            for (int i = 0; i < tabTitles.size(); i++) {
                binding.tabs.addTab(binding.tabs.newTab());
            }

            TeamTabsFragmentStateAdapter pagerAdapter = new TeamTabsFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), tabTitles, teamsList);
            binding.viewpager2.setUserInputEnabled(false);
            // Keeps up to four pages on each side alive, so switching between teams preserves each
            // TeamFragment and its inner tab state.
            binding.viewpager2.setOffscreenPageLimit(4);
            binding.viewpager2.setAdapter(pagerAdapter);
            binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    binding.tabs.selectTab(binding.tabs.getTabAt(position));
                }
            });

            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabs, binding.viewpager2, (tab, position) -> {
                tab.setText(tabTitles.get(position));
            });
            tabLayoutMediator.attach();
            binding.tabs.setTabsFont();
        }
    }
    
    public void selectTabIndex(int index, String tab) {
        // After 50 ms the pager moves to the team page, and the adapter then forwards the inner
        // tab title to that page's TeamFragment. If that fragment has not been created yet, the
        // adapter finds nothing and only the team page changes. TeamFragment.selectTab adds its
        // own 50 ms delay on top of this one.
        new Handler().postDelayed(() -> {
            if (binding != null && binding.viewpager2 != null) {
                binding.viewpager2.setCurrentItem(index);

                TeamTabsFragmentStateAdapter teamTabAdapter = (TeamTabsFragmentStateAdapter) binding.viewpager2.getAdapter();
                if (teamTabAdapter !=  null) {
                    teamTabAdapter.setTabForFragmentAtIndex(index, tab);
                }
            }
        }, 50);
    }
}
