/*
 * Supplies ViewPager2 with one page per tab label and picks the page kind from the label text.
 * "Streaming" and "On Demand" each get their own fragment with no arguments. Every other label
 * gets a video page that is told its own index and the full list of labels.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.versions.av.fragments.AV_StreamingFragment;
import io.velbetia.gamechanger.versions.av.fragments.AV_VideoFragment;
import io.velbetia.gamechanger.versions.av.fragments.AV_VideoHomeFragment;

import java.util.List;

public class AV_TVTabsAdapter extends FragmentStateAdapter {

    private List<String> tabTypes;
    /**
     * Taken from the list size at construction, so adding or removing labels later does not change
     * the page count.
     */
    private int tabCount;

    public AV_TVTabsAdapter(@NonNull Lifecycle lifecycle, @NonNull FragmentManager fragmentManager, List<String> tabTypes) {
        super(fragmentManager, lifecycle);
        this.tabTypes = tabTypes;
        this.tabCount = tabTypes.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Matching is by exact label text; a label that matches no case gets the same video page
        // as an empty label.
        switch (tabTypes.get(position)) {
            default:
            case "":
                // The video page gets its index plus all labels; e.g. labels ["", "Streaming",
                // "Highlights"] at position 2 give TAB_INDEX 2 and a TAB_TITLES array of three
                // entries.
                bundle.putInt("TAB_INDEX", position);
                bundle.putStringArray("TAB_TITLES", tabTypes.toArray(new String[0]));
                fragment = new AV_VideoFragment();
                fragment.setArguments(bundle);
                break;
            case "Streaming":
                // These two cases return a fresh fragment at once, so the Bundle built above is
                // left unused for them.
                return new AV_StreamingFragment();
            case "On Demand":
                return new AV_VideoHomeFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
