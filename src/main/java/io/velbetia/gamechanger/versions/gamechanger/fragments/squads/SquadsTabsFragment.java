/*
 * Shows one pager page per stored team, with a scrollable tab row above the pager. onViewCreated
 * reads the team list from StorageUtil and builds an EFC_TeamTabsPagerAdapter from the child
 * fragment manager, the string "Players" and that list. It then binds the CustomTabLayout to the
 * pager. onResume sends a squad screen view event every time the screen returns to the foreground.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_TeamTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.List;

/**
 * The squad tab: one page per saved team, each a squad list. The teams come from the list the
 * splash screen stores; with none stored the screen stays empty.
 */
public class SquadsTabsFragment extends BaseFragment {

    private static final String TAG = "SquadsTabsFragment";

    private Context mContext;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field as well as returned.
        view = inflater.inflate(R.layout.fragment_squads_tabs, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        List<Team> teamsList = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
        // With a null list no adapter is set and the tabs are never bound to the pager.
        if (teamsList != null) {
            CustomTabLayout tabLayout = view.findViewById(R.id.tabs);
            ViewPager viewPager = view.findViewById(R.id.viewpager);
            viewPager.setAdapter(new EFC_TeamTabsPagerAdapter(getChildFragmentManager(), "Players", teamsList));
            // The limit equals the team count, so pages already created stay alive while switching
            // tabs; with 5 teams, up to 5 pages on each side of the current one are kept.
            viewPager.setOffscreenPageLimit(teamsList.size());
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The tabs are titled by the adapter, one per team.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mContext is set in onViewCreated, which runs before onResume, so it is not null here.
        AnalyticsManager.getInstance(mContext).sendEvent("Squad_Screen_Views", null);
    }
}
