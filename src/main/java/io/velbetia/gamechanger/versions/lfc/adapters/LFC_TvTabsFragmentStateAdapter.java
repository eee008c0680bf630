/*
 * Supplies the pages of the TV screen's ViewPager2, one per entry of tabTypes, choosing a fragment
 * by the tab's label text. "LFCTV" receives both the schedule and the stream data, "Full Schedule"
 * only the schedule, and "Live Events" no arguments. Each of the three fragments is created once
 * with the adapter and handed back whenever its tab is requested.
 */
package io.velbetia.gamechanger.versions.lfc.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.versions.lfc.LFC_TvSchedule;
import io.velbetia.gamechanger.versions.lfc.fragments.LFC_ScheduleFragment;
import io.velbetia.gamechanger.versions.lfc.fragments.LFC_TvFragment;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2LiveFragment;

import java.util.List;

public class LFC_TvTabsFragmentStateAdapter extends FragmentStateAdapter {

    private List<String> tabTypes;
    /**
     * Captured from tabTypes at construction, so later changes to that list don't change the page
     * count.
     */
    private int tabCount;
    private LFC_TvSchedule tvSchedule;
    private Videos2Data tvChannelStream;

    /**
     * Created eagerly along with the adapter. createFragment returns these same instances rather
     * than new ones.
     */
    private LFC_TvFragment lfcTvFragment = new LFC_TvFragment();
    private LFC_ScheduleFragment scheduleFragment = new LFC_ScheduleFragment();
    private Videos2LiveFragment liveFragment = new Videos2LiveFragment();

    public LFC_TvTabsFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<String> tabTypes, LFC_TvSchedule schedule, Videos2Data stream) {
        super(fragmentManager, lifecycle);
        this.tabTypes = tabTypes;
        this.tabCount = tabTypes.size();
        this.tvSchedule = schedule;
        this.tvChannelStream = stream;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();

        Fragment fragment = null;
        // Matching is on the exact label string. The schedule and stream are put into the bundle
        // as Serializable values.
        switch(tabTypes.get(position)){
            case "LFCTV":
                fragment = lfcTvFragment;
                args.putSerializable("TV_SCHEDULE", tvSchedule);
                args.putSerializable("TV_STREAM_DATA", tvChannelStream);
                fragment.setArguments(args);
                break;
            case "Full Schedule":
                fragment = scheduleFragment;
                args.putSerializable("TV_SCHEDULE", tvSchedule);
                fragment.setArguments(args);
                break;
            case "Live Events":
                fragment = liveFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
