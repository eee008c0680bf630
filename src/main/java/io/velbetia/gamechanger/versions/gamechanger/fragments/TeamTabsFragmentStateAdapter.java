/*
 * Supplies ViewPager2 with one TeamFragment per team, handing each its Team under the "TEAM"
 * argument key that TeamFragment reads. It keeps the FragmentManager it was given so that
 * setTabForFragmentAtIndex can find an already created page and pass it a tab title.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.models.retrofitresponses.Team;

import java.util.List;

public class TeamTabsFragmentStateAdapter extends FragmentStateAdapter {
    private static final String TAG = "TeamTabsFragmentStateAd";

    private List<Team> teamsList;

    /**
     * The page count is fixed from the title list size at construction. teamsList must hold at
     * least that many entries, because createFragment indexes it by position.
     */
    private int tabCount;

    private List<String> tabTypes;

    private static final int PAGER_ID = 1001;
    private FragmentManager fm;

    public TeamTabsFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<String> tabTypes, List<Team> teamsList) {
        super(fragmentManager, lifecycle);
        this.fm = fragmentManager;
        this.tabTypes = tabTypes;
        this.tabCount = tabTypes.size();
        this.teamsList = teamsList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is made each time ViewPager2 asks for one; its Team travels only in the
        // arguments bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("TEAM", teamsList.get(position));
        Fragment fragment = new TeamFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void setTabForFragmentAtIndex(int index, String tab) {
        // The cast holds because createFragment only creates TeamFragment. The result is null when
        // the page at index has not been created, and the request is then dropped.
        TeamFragment f = (TeamFragment) getFragment(index);
        if (f != null) {
            f.selectTab(tab);
        }
    }

    // ViewPager2 tags its fragments "f" + item id
    public Fragment getFragment(final int position) {
        // getItemId is not overridden here, and ViewPager2's default returns the position, so
        // position 2 looks up the tag "f2".
        return fm.findFragmentByTag(
                "f" + getItemId(position));
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
