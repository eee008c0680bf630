/*
 * Supplies the pages of a ViewPager2 from a list of tab labels, where position i shows the
 * fragment chosen by the label at index i. Most labels map to a fragment created with the adapter
 * and returned again on each call. Account builds a new fragment every time. The page count is
 * read once, in the constructor.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.versions.gamechanger.fragments.AccountFragment;
import io.velbetia.gamechanger.versions.lfc.fragments.LFC_LiveTabsFragment;
import io.velbetia.gamechanger.versions.shared.fragments.YoutubeListFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2BrowseFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2LatestFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2LiveFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2TabbedBrowseFragment;

import java.util.List;

public class Videos2MainFragmentStateAdapter extends FragmentStateAdapter {
    private List<String> tabTypes;
    /**
     * This is copied from tabTypes.size() at construction, so later changes to that list leave the
     * page count unchanged.
     */
    private int tabCount;

    /**
     * These fragments are created with the adapter, and createFragment returns these same
     * instances; a label listed twice gets the same fragment object at both positions.
     */
    private Videos2LatestFragment latestFragment = new Videos2LatestFragment();
    public Videos2TabbedBrowseFragment tabbedBrowseFragment = new Videos2TabbedBrowseFragment();
    public Videos2BrowseFragment videos2BrowseFragment = new Videos2BrowseFragment();
    public Videos2LiveFragment liveFragment = new Videos2LiveFragment();
    public LFC_LiveTabsFragment tvTabsFragment = new LFC_LiveTabsFragment();
    public YoutubeListFragment youtubeListFragment = new YoutubeListFragment();

    public Videos2MainFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<String> tabTypes) {
        super(fragmentManager, lifecycle);
        this.tabTypes = tabTypes;
        tabCount = tabTypes.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Labels must match exactly, since a String switch compares with equals; a label that is
        // not listed falls through to return null.
        switch (tabTypes.get(position)) {
            case "Latest":
                return latestFragment;
            case "Browse":
                return videos2BrowseFragment;
            case "Live":
                return liveFragment;
            case "Live TV":
                return tvTabsFragment;
            case "Youtube":
                return youtubeListFragment;
            case "Account":
                // Unlike the other tabs, Account gets a fresh fragment on each call.
                return new AccountFragment();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
