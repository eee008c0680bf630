/*
 * Backs a ViewPager2 with one page per entry of a date-keyed schedule map. Each page is a new
 * LFC_ProgrammeListFragment that receives that date's programme list in its arguments under
 * "PROGRAMME_LIST".
 */
package io.velbetia.gamechanger.versions.lfc.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme;
import io.velbetia.gamechanger.versions.lfc.fragments.LFC_ProgrammeListFragment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LFC_ScheduleFragmentStateAdapter extends FragmentStateAdapter {

    private Map<Date, List<LFC_TvProgramme>> scheduleMap;

    public LFC_ScheduleFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, Map<Date, List<LFC_TvProgramme>> schedule) {
        super(fragmentManager, lifecycle);
        scheduleMap = schedule;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new LFC_ProgrammeListFragment();
        Bundle args = new Bundle();
        // The list is cast to Serializable, so the map must hold a serializable List
        // implementation for the bundle to accept it.
        args.putSerializable("PROGRAMME_LIST", (Serializable) getProgrammeList(position));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a page index to the index-th key in the map's own iteration order, so page order
     * follows the map implementation. For example, a sorted map puts the earliest date on page 0.
     */
    private List<LFC_TvProgramme> getProgrammeList(int index){
        Object key = scheduleMap.keySet().toArray(new Object[scheduleMap.size()])[index];
        return scheduleMap.get(key);
    }

    @Override
    public int getItemCount() {
        return scheduleMap.size();
    }
}
