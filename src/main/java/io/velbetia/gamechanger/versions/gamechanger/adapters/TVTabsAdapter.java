/*
 * Maps each tab label in the list to the fragment that fills its ViewPager2 page. The streaming
 * label gets a StreamPlayFragment and every other label, null included, gets an on-demand
 * fragment. The label is read from the list by position each time a page is created.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.streamplay.StreamPlayFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.TVFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.TVOnDemandFragment;

import java.util.List;

/**
 * Pages of TVFragment's ViewPager2: the on-demand videos and the live StreamPlay fixtures, by tab
 * label. Page count is fixed at construction.
 */
public class TVTabsAdapter extends FragmentStateAdapter {

    private final List<String> tabTypes;
    /**
     * Size of the list when the adapter was built; anything added to the list later does not
     * change the page count.
     */
    private final int tabCount;

    public TVTabsAdapter(@NonNull FragmentActivity activity, List<String> tabTypes) {
        super(activity);
        this.tabTypes = tabTypes;
        this.tabCount = tabTypes.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (TVFragment.TAB_STREAMING.equals(tabTypes.get(position))) {
            return new StreamPlayFragment();
        }
        return new TVOnDemandFragment();
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
