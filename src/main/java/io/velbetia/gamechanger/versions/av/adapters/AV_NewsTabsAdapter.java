/*
 * Supplies ViewPager2 with one AV_NewsFragment per entry in tabTypes, passing the page index as
 * the TAB_INDEX argument. It keeps the fragment created for page 0 so that submitSearch and
 * cancelSearch can be forwarded to it.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.versions.av.fragments.AV_NewsFragment;

public class AV_NewsTabsAdapter extends FragmentStateAdapter {

    /**
     * Fixed at construction from tabTypes.length; the contents of the array are not read here.
     */
    private int tabCount;
    private String[] tabTypes;
    /**
     * Assigned by createFragment for the first tab; submitSearch and cancelSearch do nothing while
     * it is null.
     */
    private AV_NewsFragment newsAllFragment;

    public AV_NewsTabsAdapter(Lifecycle lifecycle, FragmentManager fragmentManager, String[] tabTypes) {
        super(fragmentManager, lifecycle);
        this.tabTypes = tabTypes;
        this.tabCount = tabTypes.length;
    }

    public void submitSearch(String search) {
        if (newsAllFragment != null) {
            newsAllFragment.submitSearch(search);
        }
    }

    public void cancelSearch() {
        if (newsAllFragment != null) {
            newsAllFragment.cancelSearch();
        }
    }

    @Override
    public Fragment createFragment(int i) {
        Bundle args = new Bundle();
        args.putInt("TAB_INDEX", i);
        AV_NewsFragment fragment = new AV_NewsFragment();
        fragment.setArguments(args);
        // Only page 0 is kept. If ViewPager2 creates page 0 again, the reference moves to the
        // newest fragment.
        if (i == 0)
            newsAllFragment = fragment;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
