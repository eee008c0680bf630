/*
 * Builds a scrollable tab strip with one tab per saved team and a view pager whose pages come from
 * a team tabs pager adapter. onCreate reads the team list from storage, and onViewCreated turns it
 * into tab titles before wiring the tabs and pager together. With no saved list, no tabs or pager
 * adapter are set.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class EFC_MatchesFragment extends BaseFragment {

    private static final String TAG = "MatchesV2Fragment";

    private View view;
    private Context mContext;
    private String tabType;
    private List<Team> teamsList;


    public EFC_MatchesFragment() {
        // Required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.efc_fragment_matches, container, false);

        return view;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // Passed to the pager adapter, which chooses the fragment type for each page.
        tabType = "MatchesV2";

        teamsList = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addTabsForTeams(teamsList);
    }

    private void addTabsForTeams(List<Team> teamsList) {
        if (teamsList != null) {
            String[] tabsList = new String[teamsList.size()];

            for (int i = 0; i < teamsList.size(); i++) {
                // setTabLayout uses only the array's length, to size the tab count and the
                // offscreen limit.
                tabsList[i] = teamsList.get(i).getAttributes().teamName;
            }
            setTabLayout(tabsList);
        }
    }

    private void setTabLayout(String[] tabArray) {

        CustomTabLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.removeAllTabs();

        for (int i = 0; i < tabArray.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // Set up tabs adapter and fragment types per each
        EFC_TeamTabsPagerAdapter teamTabsPagerAdapter = new EFC_TeamTabsPagerAdapter(getChildFragmentManager(), tabType, teamsList);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(teamTabsPagerAdapter);
        // Keeps every page alive; with three teams the limit is 3, so each team's page stays
        // created while swiping.
        viewPager.setOffscreenPageLimit(tabArray.length);

        // Scrollable tabs
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Links the tabs and the pager so that selecting either one moves the other.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Called when the fragment first attaches to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so this sets the application context first; onCreate then
        // replaces it with getContext().
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the screen view event with no parameters on every resume.
        AnalyticsManager.getInstance(mContext).sendEvent("Matches_Screen_Views", null);
    }
}
