/*
 * Supplies ViewPager fragments from an array of tab titles, picking the fragment class by the
 * exact title text. Every page receives the same Bundle object as its arguments, and the titles
 * also serve as page titles.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerArticlesFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerBioFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerStatsFragment;

/**
 * The player screen's tabs by title: "Bio", " Stats " and "Articles", each given the player
 * bundle (PLAYER, TEAM_ID).
 */
public class PlayerDetailAdapter extends FragmentStatePagerAdapter {

    private final String[] tabTitles;
    private final Bundle bundle;

    /**
     * The behavior flag goes straight to FragmentStatePagerAdapter, which uses it to decide how it
     * drives the pages' lifecycle.
     */
    public PlayerDetailAdapter(FragmentManager fm, String[] tabTitles, Bundle bundle, int behavior) {
        super(fm, behavior);
        this.tabTitles = tabTitles;
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Matching is exact, so the stats title must include its surrounding spaces. "Bio" and any
        // unmatched title fall through to the bio page.
        switch (tabTitles[position]) {
            case " Stats ":
                fragment = new PlayerStatsFragment();
                break;
            case "Articles":
                fragment = new PlayerArticlesFragment();
                break;
            default:
                fragment = new PlayerBioFragment();
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
