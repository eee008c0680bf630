/*
 * Supplies ViewPager2 with one video page per tab title, each given its own index and the full
 * title array. It keeps a handle on the first tab's page so the host can forward search queries
 * and cancellations to it. The page count is fixed from the array length at construction.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.versions.av.fragments.AV_VideoFragment;

public class AV_VideoTabsAdapter extends FragmentStateAdapter {

    private String[] tabTypes;
    private int tabCount;

    /**
     * Search calls are forwarded only when this field is set; createFragment assigns it for the
     * first tab, so they do nothing while it stays null.
     */
    private AV_VideoFragment videoAllFragment;

    public AV_VideoTabsAdapter(@NonNull Lifecycle lifecycle, @NonNull FragmentManager fragmentManager, String[] tabTypes) {
        super(fragmentManager, lifecycle);
        this.tabTypes = tabTypes;
        this.tabCount = tabTypes.length;
    }

    /**
     * Only the first tab's page receives queries; other pages are never searched from here.
     */
    public void submitSearch(String query) {
        if(videoAllFragment != null)
            videoAllFragment.submitSearch(query);
    }
    public void cancelSearch() {
        if(videoAllFragment != null)
            videoAllFragment.cancelSearch();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // e.g. titles {"All", "Goals"} at position 1 give TAB_INDEX 1 and both titles.
        bundle.putInt("TAB_INDEX", position);
        bundle.putStringArray("TAB_TITLES", tabTypes);
        AV_VideoFragment fragment = new AV_VideoFragment();
        fragment.setArguments(bundle);
        // FragmentStateAdapter may call this again for position 0 after that page is destroyed, so
        // the field always points to the newest fragment created for the first tab.
        if (position == 0)
            videoAllFragment = fragment;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }

}
