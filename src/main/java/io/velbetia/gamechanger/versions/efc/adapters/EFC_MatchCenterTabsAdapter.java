/*
 * Supplies the fragments for the top-level match centre pager. Each label in tabTypes maps to one
 * EFC_MatchCentreTabFragment, which is created on first request and then cached. Its arguments
 * copy the fixture and the squad list from the shared bundle and add a MATCH_CENTRE_TABS array of
 * sub-tab labels, which EFC_MatchCentreChildTabAdapter matches against its own case labels. Page
 * titles are always empty.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_MatchCentreTabFragment;

public class EFC_MatchCenterTabsAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "MatchCenterTabsAdapter";
    private String[] tabTypes;
    private int tabCount;
    private Bundle bundle;
    /**
     * One cached fragment per known label, so repeated getItem calls for a label return the same
     * instance.
     */
    private EFC_MatchCentreTabFragment matchCentreTabFragment1, matchCentreTabFragment2, matchCentreTabFragment3, matchCentreTabFragment4, matchCentreTabFragment5;

    public EFC_MatchCenterTabsAdapter(FragmentManager fm, String[] tabTypes, Bundle bundle) {
        // With this behavior only the current page's fragment reaches the resumed state, and the
        // other pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabTypes = tabTypes;
        // The page count is fixed to the array length at construction.
        this.tabCount = tabTypes.length;
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "Match Centre get tab = " + position);

        // A label that matches no case returns null.
        switch (tabTypes[position]) {
            case "Min by min":
                if (matchCentreTabFragment1 == null) {
                    // Each fragment gets its own new bundle so its MATCH_CENTRE_TABS value is
                    // separate. Only the fixture and the squad list are copied from the outer
                    // bundle, and no other keys are passed on.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MATCH_CENTRE_FIXTURE", this.bundle.getSerializable("MATCH_CENTRE_FIXTURE"));
                    bundle.putSerializable("MATCH_CENTRE_SQUAD_LIST", this.bundle.getSerializable("MATCH_CENTRE_SQUAD_LIST"));
                    // These sub-tab strings must match the case labels in the child adapter
                    // exactly, or its getItem returns null for them.
                    bundle.putSerializable("MATCH_CENTRE_TABS", new String[] {"Commentary","Summary"});
                    matchCentreTabFragment1 = new EFC_MatchCentreTabFragment();
                    matchCentreTabFragment1.setArguments(bundle);
                }
                return matchCentreTabFragment1;
            case "Lineups":
                if (matchCentreTabFragment2 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MATCH_CENTRE_FIXTURE", this.bundle.getSerializable("MATCH_CENTRE_FIXTURE"));
                    bundle.putSerializable("MATCH_CENTRE_SQUAD_LIST", this.bundle.getSerializable("MATCH_CENTRE_SQUAD_LIST"));
                    bundle.putSerializable("MATCH_CENTRE_TABS", new String[] {"Home","Away"});
                    matchCentreTabFragment2 = new EFC_MatchCentreTabFragment();
                    matchCentreTabFragment2.setArguments(bundle);
                }
                return matchCentreTabFragment2;
            case "Stats":
                if (matchCentreTabFragment3 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MATCH_CENTRE_FIXTURE", this.bundle.getSerializable("MATCH_CENTRE_FIXTURE"));
                    bundle.putSerializable("MATCH_CENTRE_SQUAD_LIST", this.bundle.getSerializable("MATCH_CENTRE_SQUAD_LIST"));
                    bundle.putSerializable("MATCH_CENTRE_TABS", new String[] {"Game Stats","Player Stats"});
                    matchCentreTabFragment3 = new EFC_MatchCentreTabFragment();
                    matchCentreTabFragment3.setArguments(bundle);
                }
                return matchCentreTabFragment3;
            case "Today's Games":
                if (matchCentreTabFragment4 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MATCH_CENTRE_FIXTURE", this.bundle.getSerializable("MATCH_CENTRE_FIXTURE"));
                    bundle.putSerializable("MATCH_CENTRE_SQUAD_LIST", this.bundle.getSerializable("MATCH_CENTRE_SQUAD_LIST"));
                    // This is spelled without the apostrophe because that is the spelling the
                    // child adapter's case expects, unlike this adapter's own "Today's Games"
                    // label.
                    bundle.putSerializable("MATCH_CENTRE_TABS", new String[] {"Todays Games"});
                    matchCentreTabFragment4 = new EFC_MatchCentreTabFragment();
                    matchCentreTabFragment4.setArguments(bundle);
                }
                return matchCentreTabFragment4;
            case "Table":
                if (matchCentreTabFragment5 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MATCH_CENTRE_FIXTURE", this.bundle.getSerializable("MATCH_CENTRE_FIXTURE"));
                    bundle.putSerializable("MATCH_CENTRE_SQUAD_LIST", this.bundle.getSerializable("MATCH_CENTRE_SQUAD_LIST"));
                    bundle.putSerializable("MATCH_CENTRE_TABS", new String[] {"League Table"});
                    matchCentreTabFragment5 = new EFC_MatchCentreTabFragment();
                    matchCentreTabFragment5.setArguments(bundle);
                }
                return matchCentreTabFragment5;
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        return "";
    }
}
