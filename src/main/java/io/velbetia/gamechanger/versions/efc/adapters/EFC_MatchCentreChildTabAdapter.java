/*
 * Supplies the fragments for the second-level tabs inside a match centre tab. Each sub-tab label
 * from tabTypes maps to a fragment type that is created on first request and then cached, and most
 * of them receive the bundle passed in by the parent tab. The Home and Away tabs both use
 * EFC_LineupFragment but get a cloned bundle with IS_HOME_TEAM set. Their page titles come from
 * the fixture's team data at indexes 0 and 1.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamDatum;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_CommentaryFragment;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_LineupFragment;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_MatchBlogFragment;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_MatchPlayerStatsFragment;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_MatchStatsFragment;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_MatchSummaryFragment;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_TablesFragment;
import io.velbetia.gamechanger.versions.efc.fragments.match_centre.EFC_TodaysGamesFragment;

public class EFC_MatchCentreChildTabAdapter extends FragmentStatePagerAdapter {
    private Bundle bundle;
    private String[] tabTypes;
    /**
     * Assigned only as a side effect of getPageTitle; getItem never reads it.
     */
    private Fixture fixture;
    public EFC_MatchCentreChildTabAdapter(FragmentManager fm, String[] tabTypes, Bundle bundle) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabTypes = tabTypes;
        this.bundle = bundle;
    }

    private EFC_CommentaryFragment EFCCommentaryFragment;
    private EFC_LineupFragment lineupHomeFragment, lineupAwayFragment;
    private EFC_MatchStatsFragment matchStatsFragmentV2;
    private EFC_MatchPlayerStatsFragment matchPlayerStatsFragment;
    private EFC_TablesFragment tablesFragmentV2;
    private EFC_TodaysGamesFragment todaysGamesFragmentV2;
    private EFC_MatchSummaryFragment summaryFragment;
    private EFC_MatchBlogFragment EFCMatchBlogFragment;

    @Override
    public CharSequence getPageTitle(int position) {
        // Home reads team index 0 and Away reads index 1, so the bundle must hold a fixture with
        // at least two team entries. Every other label is used as its own title.
        switch (tabTypes[position]) {
            case "Home":        // name of home team
                fixture = (Fixture) bundle.getSerializable("MATCH_CENTRE_FIXTURE");
                TeamDatum team = fixture.getTeamData().get(0);
                return team.getTeamName();
            case "Away":        // name of away team
                fixture = (Fixture) bundle.getSerializable("MATCH_CENTRE_FIXTURE");
                team = fixture.getTeamData().get(1);
                return team.getTeamName();
            default:
                return tabTypes[position];
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (tabTypes[position]) {

            case "Blog":
                if (EFCMatchBlogFragment == null) {
                    EFCMatchBlogFragment = new EFC_MatchBlogFragment();
                    // The non-lineup fragments all receive this same Bundle instance as their
                    // arguments.
                    EFCMatchBlogFragment.setArguments(bundle);
                }
                return EFCMatchBlogFragment;
            case "Summary":
                if (summaryFragment == null) {
                    summaryFragment = new EFC_MatchSummaryFragment();
                    summaryFragment.setArguments(bundle);
                }
                return summaryFragment;
            case "Commentary":
                if (EFCCommentaryFragment == null) {
                    EFCCommentaryFragment = new EFC_CommentaryFragment();
                    EFCCommentaryFragment.setArguments(bundle);
                }
                return EFCCommentaryFragment;
            case "Todays Games":
                if (todaysGamesFragmentV2 == null) {
                    todaysGamesFragmentV2 = new EFC_TodaysGamesFragment();
                    todaysGamesFragmentV2.setArguments(bundle);
                }
                return todaysGamesFragmentV2;
            case "League Table":
                if (tablesFragmentV2 == null) {
                    tablesFragmentV2 = new EFC_TablesFragment();
                    tablesFragmentV2.setArguments(bundle);
                }
                return tablesFragmentV2;
            case "Home":
                if (lineupHomeFragment == null) {
                    lineupHomeFragment = new EFC_LineupFragment();
                    Bundle bundleHome;
                    // Bundle.clone makes a shallow copy, so putting IS_HOME_TEAM on the copy
                    // leaves the shared bundle unchanged. The home and away flags therefore do not
                    // overwrite each other.
                    bundleHome = (Bundle) bundle.clone();
                    bundleHome.putBoolean("IS_HOME_TEAM",true);
                    lineupHomeFragment.setArguments(bundleHome);
                }
                return lineupHomeFragment;
            case "Away":
                if (lineupAwayFragment == null) {
                    lineupAwayFragment = new EFC_LineupFragment();
                    Bundle bundleAway;
                    bundleAway = (Bundle) bundle.clone();
                    bundleAway.putBoolean("IS_HOME_TEAM",false);
                    lineupAwayFragment.setArguments(bundleAway);
                }
                return lineupAwayFragment;
            case "Game Stats":
                if (matchStatsFragmentV2 == null) {
                    matchStatsFragmentV2 = new EFC_MatchStatsFragment();
                    matchStatsFragmentV2.setArguments(bundle);
                }
                return matchStatsFragmentV2;
            case "Player Stats":
                if (matchPlayerStatsFragment == null) {
                    matchPlayerStatsFragment = new EFC_MatchPlayerStatsFragment();
                    matchPlayerStatsFragment.setArguments(bundle);
                }
                return matchPlayerStatsFragment;
        }
        // A label that matches no case returns null.
        return null;

    }

    @Override
    public int getCount() {
        // The page count follows the length of the tab label array.
        return tabTypes.length;
    }
}
