/*
 * Supplies a two-tab pager for the members area, with videos at position 0 and news at position 1.
 * Each tab's fragment is created on first request and then cached in a field, and getPageTitle
 * uses the same positions.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.velbetia.gamechanger.versions.efc.fragments.members.EFC_MembersNewsFragment;
import io.velbetia.gamechanger.versions.efc.fragments.members.EFC_MembersVideoFragment;

public class EFC_MembersTabsPagerAdapter extends FragmentStatePagerAdapter {

    private final static String TAG = "MatchCenterTabsAdapter";

    private int tabCount;

    private Bundle bundle;

    private EFC_MembersNewsFragment membersNewsFragment;
    private EFC_MembersVideoFragment membersVideoFragment;

    public EFC_MembersTabsPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page's fragment reaches the resumed state; the
        // others stay at most started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
            {
                // Created lazily once and reused on later requests for this position.
                if (membersVideoFragment == null) {
                    membersVideoFragment = new EFC_MembersVideoFragment();
                }
                return membersVideoFragment;
            }
            case 1:
            {
                if (membersNewsFragment == null) {
                    membersNewsFragment = new EFC_MembersNewsFragment();
                }
                return membersNewsFragment;
            }
            default:
        }

        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two, which keeps getItem to positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow getItem's position order, so tab labels stay matched to their fragments.
        String title = null;
        switch (position) {
            case 0:
                title = "Videos";
                break;
            case 1:
                title = "News";
                break;
        }
        return title;
    }
}
