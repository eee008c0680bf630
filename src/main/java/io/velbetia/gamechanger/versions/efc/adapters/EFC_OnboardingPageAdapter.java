/*
 * Supplies onboarding pages to a pager, where the list given to the constructor decides how many
 * pages there are and which kind each position shows. getItem maps a position to its type code and
 * returns a fragment of that kind. It creates the fragment on first request and reuses the cached
 * instance afterwards.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBCompleteFragment;
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBFavPlayersFragment;
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBLocationFragment;
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBLoginFragment;
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBNotificationsFragment;
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBPreferencesFragment;
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBSetupFragment;

import java.util.List;

public class EFC_OnboardingPageAdapter extends FragmentPagerAdapter {

	/**
	 * Holds one type code per page: its size is the page count and its order is the page order.
	 */
	private List<Integer> tabTypes;

	private EFC_OBLoginFragment loginFragment;
	private EFC_OBSetupFragment setupFragment;
	private EFC_OBNotificationsFragment notificationsFragment;
	private EFC_OBPreferencesFragment preferencesFragment;
	private EFC_OBLocationFragment locationFragment;
	private EFC_OBFavPlayersFragment favPlayersFragment;
	private EFC_OBCompleteFragment completeFragment;

	public EFC_OnboardingPageAdapter(FragmentManager fm, List<Integer> l) {
		super(fm);
		tabTypes = l;
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {

		// Tab types: 1 login, 2 setup, 3 notifications, 4 preferences, 5 location, 6 favourites, 7 complete
		switch (tabTypes.get(position)) {

			case 1:
				// Because creation is lazy, each page type gets at most one fragment for the life
				// of this adapter.
				if (loginFragment == null)
					loginFragment = new EFC_OBLoginFragment();

				return loginFragment;

			case 2:
				if (setupFragment == null)
					setupFragment = new EFC_OBSetupFragment();

				return setupFragment;

			case 3:
				if (notificationsFragment == null)
					notificationsFragment = new EFC_OBNotificationsFragment();

				return notificationsFragment;

			case 4:
				if (preferencesFragment == null)
					preferencesFragment = new EFC_OBPreferencesFragment();

				return preferencesFragment;

			case 5:
				if (locationFragment == null)
					locationFragment = new EFC_OBLocationFragment();

				return locationFragment;

			case 6:
				// The favourites page is the only one created with arguments. IS_BOARDING is set
				// to true once, before the fragment is first returned.
				if (favPlayersFragment == null) {
					Bundle bundle = new Bundle();
					bundle.putBoolean("IS_BOARDING", true);
					favPlayersFragment = new EFC_OBFavPlayersFragment();
					favPlayersFragment.setArguments(bundle);
				}
					
				return favPlayersFragment;

			case 7:
				if (completeFragment == null)
					completeFragment = new EFC_OBCompleteFragment();

				return completeFragment;
		}

		// Codes outside 1 to 7 match no case and fall through to here.
		return null;

	}

	@Override
	public int getCount() {
		return tabTypes.size();
	}
}
