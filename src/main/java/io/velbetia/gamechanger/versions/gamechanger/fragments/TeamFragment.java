/*
 * Shows one team's pages in a ViewPager2 with tabs MATCHES, TABLE and SQUAD, plus NEWS when the
 * team has a news category. The Team arrives as a serializable under the "TEAM" argument key,
 * which is how TeamTabsFragmentStateAdapter supplies it. Without it no tabs are built and
 * tabTitles stays null. selectTab lets a parent switch pages by title after a short delay.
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

import io.velbetia.gamechanger.databinding.FragmentTeamBinding;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.gamechanger.adapters.TeamFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends BaseFragment {
    private static final String TAG = "TeamFragment";

    private Context mContext;
    private View view;

    private FragmentTeamBinding binding;
    private List<String> tabTitles;

    public static final String TAB_SQUAD = "SQUAD";
    public static final String TAB_NEWS = "NEWS";
    public static final String TAB_MATCHES = "MATCHES";
    public static final String TAB_TABLE = "TABLE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTeamBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        Bundle bundle = getArguments();

        // Missing arguments or a null team leave the pager without an adapter. selectTab then does
        // nothing, because tabTitles stays null.
        if (null != bundle) {
            Team team = (Team) bundle.getSerializable("TEAM");
            if (null != team) {
                addTabs(team);
            }
        }
    }

    private void addTabs(Team team) {
        tabTitles = new ArrayList<>();

        tabTitles.add(TAB_MATCHES);
        tabTitles.add(TAB_TABLE);
        tabTitles.add(TAB_SQUAD);
        Log.d(TAG, "addTabs: " + team.getAttributes().newsCategory);
        // NEWS is appended last, so the first three positions are the same for every team: MATCHES
        // 0, TABLE 1, SQUAD 2.
        if (null != team.getAttributes().newsCategory) {
            tabTitles.add(TAB_NEWS);
        }

        TeamFragmentStateAdapter pagerAdapter = new TeamFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), tabTitles, team);
        // Swiping is off, so pages change only through tabs or selectTab.
        binding.viewpager2.setUserInputEnabled(false);
        binding.viewpager2.setAdapter(pagerAdapter);
        binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabs.selectTab(binding.tabs.getTabAt(position));
            }
        });

        // autoRefresh true rebuilds the tabs if the adapter's data changes. smoothScroll false
        // makes a tab tap jump straight to its page.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabs, binding.viewpager2, true, false, (tab, position) -> {
            tab.setText(tabTitles.get(position));
        });
        tabLayoutMediator.attach();
        binding.tabs.setTabsFont();
    }

    public void selectTab(String tabType) {
        // Runs 50 ms later. If the binding or the titles are not ready by then, the request is
        // dropped. The title's index picks the page, for example "SQUAD" gives 2.
        new Handler().postDelayed(() -> {
            if (binding != null && binding.viewpager2 != null && tabTitles != null) {
                binding.viewpager2.setCurrentItem(tabTitles.indexOf(tabType), false);
            }
        }, 50);
    }
}
