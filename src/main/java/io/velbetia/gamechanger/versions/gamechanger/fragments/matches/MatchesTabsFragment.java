/*
 * Builds a horizontally scrollable row of tabs, one per team in the saved teams list, and pairs it
 * with a ViewPager2 whose pages come from TeamTabsPagerAdapter. onCreate reads the "tabType"
 * argument and loads the teams from StorageUtil, and onViewCreated turns that list into tab
 * labels. Two listeners keep the selected tab and the shown page in step, and the selected tab's
 * label is recoloured.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.matches;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.TeamTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.List;

public class MatchesTabsFragment extends BaseFragment {

    private static final String TAG = "MatchesTabsFragment";
    private View view;
    private String tabType;
    /**
     * teamsList is read once in onCreate and is both the source of the tab labels and the
     * adapter's page data, so labels and pages match by index. tabType is passed through unchanged
     * to the adapter.
     */
    private List<Team> teamsList;
    private Context mContext;

    public MatchesTabsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_matches_tabs, container, false);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = getContext();

        Bundle args = getArguments();
        if (args != null) {
            tabType = args.getString("tabType");
        }

        teamsList = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addTabsForTeams(teamsList);
    }

    private void addTabsForTeams(List<Team> teamsList) {
        Log.d(TAG, "addTabsForTeams: ");
        // A null list leaves the tab row and pager untouched. An empty list gives no tabs and an
        // adapter over an empty list.
        if (teamsList != null) {
            Log.d(TAG, "addTabsForTeams: " + teamsList.size());
            // Labels keep the list order, so teams [A, B] give labels "A" at position 0 and "B" at
            // position 1.
            String[] teamNames = new String[teamsList.size()];

            for (int i = 0; i < teamsList.size(); i++) {
                teamNames[i] = teamsList.get(i).getAttributes().teamName;
            }

            setTabLayout(teamNames);
        }
    }

    private void setTabLayout(String[] teamNames) {

        CustomTabLayout tabLayout = view.findViewById(R.id.tabs);

        tabLayout.removeAllTabs();
        for (int i = 0; i < teamNames.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        Typeface tabFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.videos2_tab_font));

        int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            addCustomTab(mContext, tabFont, tabLayout, teamNames, i, 1);
        }

        TeamTabsPagerAdapter adapter = new TeamTabsPagerAdapter(getChildFragmentManager(), getLifecycle(), tabType, teamsList);

        ViewPager2 viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby teams does not recreate their pages.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Swiping the pager selects the matching tab. That selection reaches onTabSelected, which
        // calls setCurrentItem on the page that is already shown.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Needs every tab to carry a custom view containing tab_text, or this line throws
                // a NullPointerException. setCurrentItem without smooth scroll jumps straight to
                // the page, so tapping a distant tab does not scroll through the pages in between.
                final AppCompatTextView tabView = tab.getCustomView().findViewById(R.id.tab_text);
                tabView.setTypeface(tabFont, Typeface.NORMAL);
                tabView.setTextColor(ContextCompat.getColor(mContext, R.color.sub_tab_text_on));
                viewPager.setCurrentItem(tab.getPosition(), false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final AppCompatTextView tabView = tab.getCustomView().findViewById(R.id.tab_text);
                tabView.setTypeface(tabFont, Typeface.NORMAL);
                tabView.setTextColor(ContextCompat.getColor(mContext, R.color.sub_tab_text_off));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Handle tab reselects
            }
        });

    }

    /**
     * Walks only the direct children of the tab's own view and sets the typeface on each TextView
     * found there. Text nested deeper is not reached.
     */
    private void setTabTypeface(TabLayout.Tab tab, Typeface typeface) {

        final ViewGroup viewTab = (ViewGroup) tab.view;
        for (int j = 0; j < viewTab.getChildCount(); j++) {
            View tabViewChild = viewTab.getChildAt(j);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface);
            }
        }
    }


}
