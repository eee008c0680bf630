/*
 * Feeds a ViewPager2 with one EFC_LatestMatchesTabFragment per team in teamsList. Each fragment
 * receives its own team under "TEAM" and the whole shared event list under "EVENTS" through its
 * arguments Bundle.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_LatestMatchesTabFragment;
import io.velbetia.gamechanger.videos2.models.Videos2Data;

import java.io.Serializable;
import java.util.List;

public class EFC_LatestMatchesTabsAdapter extends FragmentStateAdapter {

	List<? extends Videos2Data> calendarEvents;
	List<Team> teamsList;

	public EFC_LatestMatchesTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Team> teamsList, List<? extends Videos2Data> calendarEvents) {
		super(fragmentManager, lifecycle);
		this.teamsList = teamsList;
		this.calendarEvents = calendarEvents;
	}

	@NonNull
	@Override
	public Fragment createFragment(int position) {

		Fragment fragment;
		Bundle bundle = new Bundle();
		// The position is used directly as the index into teamsList, so tab 0 shows the first
		// team.
		bundle.putSerializable("TEAM", teamsList.get(position));
		// The cast requires the runtime list to be Serializable, such as an ArrayList; other list
		// types throw ClassCastException. Every tab receives the same complete list rather than a
		// per-team slice.
		bundle.putSerializable("EVENTS", (Serializable) calendarEvents);
		fragment = new EFC_LatestMatchesTabFragment();
		fragment.setArguments(bundle);
		return fragment;

	}

	@Override
	public int getItemCount() {
		// The tab count equals the team count, so teamsList must not be null.
		return teamsList.size();
	}

}
