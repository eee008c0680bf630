/*
 * Supplies ViewPager2 with one fragment per tab label in the given array, and the label at a
 * position decides whether a stats, videos, articles or bio fragment is created. Each created
 * fragment receives the same Bundle as its arguments, so all tabs read their player context from
 * one shared set of extras. The tab count is fixed at construction from the array length.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.versions.av.fragments.AV_PlayerArticlesFragment;
import io.velbetia.gamechanger.versions.av.fragments.AV_PlayerBioFragment;
import io.velbetia.gamechanger.versions.av.fragments.AV_PlayerVidsFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerStatsFragment;

public class AV_PlayerProfileTabsAdapter extends FragmentStateAdapter {

    private static final String TAG = "AV_PlayerProfileTabs";

    private String[] tabTypes;
    private Context mContext;
    private int tabCount;
    private Bundle bundle;

    public AV_PlayerProfileTabsAdapter(@NonNull Lifecycle lifecycle, @NonNull FragmentManager fragmentManager, String[] types, Bundle bundle) {
        // FragmentStateAdapter takes the manager first and the lifecycle second, the reverse of
        // this constructor's parameter order.
        super(fragmentManager, lifecycle);
        this.tabTypes = types;
        // The count is captured once, so replacing the array contents later does not change how
        // many tabs are shown.
        this.tabCount = tabTypes.length;
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // The label is matched exactly, including case and spaces; for example, "Stats" without
        // the surrounding spaces does not match " Stats ".
        String type = tabTypes[position];
        switch (type) {
            case " Stats ":
                if (bundle != null) {
                    PlayerStatsFragment statsFrag = new PlayerStatsFragment();
                    // The bundle instance is shared, not copied, across every fragment this
                    // adapter creates.
                    statsFrag.setArguments(bundle);
                    return statsFrag;
                }

            case "Videos":
                if (bundle != null) {
                    AV_PlayerVidsFragment vidFrag = new AV_PlayerVidsFragment();
                    vidFrag.setArguments(bundle);
                    return vidFrag;
                }

            case "Articles":
                if (bundle != null) {
                    AV_PlayerArticlesFragment articleFrag = new AV_PlayerArticlesFragment();
                    articleFrag.setArguments(bundle);
                    return articleFrag;
                }
            case "Bio":
                if (bundle != null) {
                    AV_PlayerBioFragment bioFrag = new AV_PlayerBioFragment();
                    bioFrag.setArguments(bundle);
                    return bioFrag;
                }
            default: return null;
        }
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
