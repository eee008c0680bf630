/*
 * Creates one fragment per ViewPager tab, choosing the fragment kind from a tab type string that
 * is fixed at construction. Team-based types (Tables, Players, Matches and their V2 forms) pass
 * the team at that tab's position. News and Video types pass the tab index instead. For the four
 * News and Video types it keeps a reference to the fragment at position 0, set in instantiateItem
 * and cleared in destroyItem, so that submitSearch and cancelSearch can forward to it. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment reaches the resumed state.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_FixturesFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_NewsFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_PlayerListFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_VideoFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.NewsFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoFragment;
import io.velbetia.gamechanger.versions.shared.utils.FragmentGetter;

import java.util.List;

public class ChildTabsPagerAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitles;
    /**
     * Fixed at the titles array's length. When teamsList is given it needs at least this many
     * entries, because getItem indexes it by tab position.
     */
    private int tabCount;
    private String tabType;
    /**
     * Stays null with the three-argument constructor, and team-based tabs then get a fragment
     * without arguments.
     */
    List<Team> teamsList;
    /**
     * These four fields hold the position-0 fragment for search. Only the field matching tabType
     * is ever assigned, because instantiateItem checks the type that was fixed at construction.
     */
    private VideoFragment videoAllFragment;
    private NewsFragment newsAllFragment;
    private EFC_NewsFragment newsAllV2Fragment;
    private EFC_VideoFragment videoAllV2Fragment;

    public ChildTabsPagerAdapter(FragmentManager fm, String[] titles, String tabType) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.tabTitles = titles;
        this.tabType = tabType;
        this.tabCount = titles.length;
    }

    public ChildTabsPagerAdapter(FragmentManager fm, String[] titles, String tabType, List<Team> teamsList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.tabTitles = titles;
        this.tabType = tabType;
        this.tabCount = titles.length;
        this.teamsList = teamsList;
    }

    /**
     * The type is taken from the argument, not the field, and the call is silently dropped when
     * the matching reference is null. Example: an adapter built with "News" forwards
     * submitSearch("News", "goal") to its tab-0 NewsFragment once that fragment exists. Calling
     * submitSearch("Video", "goal") on the same adapter does nothing, because videoAllFragment is
     * never set.
     */
    public void submitSearch(String tabType, String query) {
        if (tabType.equals("Video")) {
            if (videoAllFragment != null) {
                videoAllFragment.submitSearch(query);
            }

        } else if (tabType.equals("News")) {
            if (newsAllFragment != null) {
                newsAllFragment.submitSearch(query);
            }

        } else if (tabType.equals("NewsV2")) {

            if (newsAllV2Fragment != null) {
                newsAllV2Fragment.submitSearch(query);
            }

        } else if (tabType.equals("VideoV2")) {

            if (videoAllV2Fragment != null) {
                videoAllV2Fragment.submitSearch(query);
            }

        }
    }

    /**
     * Uses the same dispatch as submitSearch. The branches are tested in a different order, but
     * the strings are mutually exclusive, so the outcome is the same. tabType must be non-null,
     * because equals is called on it.
     */
    public void cancelSearch(String tabType) {
        if (tabType.equals("Video")) {
            if (videoAllFragment != null) {
                videoAllFragment.cancelSearch();
            }

        } else if (tabType.equals("News")) {
            if (newsAllFragment != null) {
                newsAllFragment.cancelSearch();
            }

        } else if (tabType.equals("VideoV2")) {

            if (videoAllV2Fragment != null) {
                videoAllV2Fragment.cancelSearch();
            }

        } else if (tabType.equals("NewsV2")) {

            if (newsAllV2Fragment != null) {
                newsAllV2Fragment.cancelSearch();
            }

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions run from 0 to tabCount - 1, which matches the titles array's indices.
        return tabTitles[position];
    }

    /**
     * FragmentStatePagerAdapter calls this only when it has no existing or restored fragment for
     * the position, so arguments set here reach only newly built fragments.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle args;
        Fragment fragment = null;

        switch (tabType) {

            case "Tables":
                fragment = FragmentGetter.Companion.getTableFragment();

                if (teamsList != null) {
                    args = new Bundle();
                    // Tables passes only the team's id under TEAM_ID. The other team types pass
                    // the whole Team under TEAM, which putSerializable allows only because Team is
                    // Serializable.
                    args.putSerializable("TEAM_ID", teamsList.get(position).getId());
                    fragment.setArguments(args);
                }
                break;

            case "Players":
                fragment = FragmentGetter.Companion.getSquadFragment();

                if (teamsList != null) {
                    args = new Bundle();
                    args.putSerializable("TEAM", teamsList.get(position));
                    fragment.setArguments(args);
                }
                break;

            case "Matches":
                fragment = FragmentGetter.Companion.getFixturesFragment();

                if (teamsList != null) {
                    args = new Bundle();
                    args.putSerializable("TEAM", teamsList.get(position));
                    // VERSION tells the fixtures fragment which variant it is: 1 here and 2 for
                    // MatchesV2.
                    args.putSerializable("VERSION", 1);
                    fragment.setArguments(args);
                }
                break;

            case "PlayersV2":

                fragment = new EFC_PlayerListFragment();

                if (teamsList != null) {
                    args = new Bundle();
                    args.putSerializable("TEAM", teamsList.get(position));
                    fragment.setArguments(args);
                }
                break;

            case "MatchesV2":

                fragment = new EFC_FixturesFragment();

                if (teamsList != null) {
                    args = new Bundle();
                    args.putSerializable("TEAM", teamsList.get(position));
                    args.putSerializable("VERSION", 2);
                    fragment.setArguments(args);
                }
                break;

            case "Video":

                args = new Bundle();
                // TAB_INDEX tells the fragment which tab it fills. Index 0 is also the fragment
                // that the search methods target.
                args.putInt("TAB_INDEX", position);

                fragment = new VideoFragment();
                fragment.setArguments(args);

                break;

            case "News":

                args = new Bundle();
                args.putInt("TAB_INDEX", position);

                fragment = new NewsFragment();
                fragment.setArguments(args);

                break;

            case "VideoV2":

                args = new Bundle();
                args.putInt("TAB_INDEX", position);
                // Unlike the other News and Video types, VideoV2 also receives the full titles
                // array.
                args.putStringArray("TAB_TITLES", tabTitles);

                fragment = new EFC_VideoFragment();
                fragment.setArguments(args);

                break;

            case "NewsV2":

                args = new Bundle();
                args.putInt("TAB_INDEX", position);

                fragment = new EFC_NewsFragment();
                fragment.setArguments(args);

                break;

        }

        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns either an already attached fragment, one restored from saved state, or a
        // new one from getItem. Capturing the reference after super means restored fragments are
        // also reachable for search.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        if (tabType.equals("Video")) {
            // Only the first tab is kept. The cast matches because getItem builds this class for
            // this tab type.
            if (position == 0) {
                videoAllFragment = (VideoFragment) fragment;
            }
        } else if (tabType.equals("News")) {
            if (position == 0) {
                newsAllFragment = (NewsFragment) fragment;
            }

        } else if (tabType.equals("NewsV2")) {

            if (position == 0) {
                newsAllV2Fragment = (EFC_NewsFragment) fragment;
            }


        } else if (tabType.equals("VideoV2")) {

            if (position == 0) {
                videoAllV2Fragment = (EFC_VideoFragment) fragment;
            }

        }

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Identity comparison clears only the reference that points at the destroyed fragment.
        // Clearing it before super runs stops later search calls from reaching a fragment that is
        // being removed.
        if (object == videoAllFragment) {
            videoAllFragment = null;
        } else if (object == newsAllFragment) {
            newsAllFragment = null;
        } else if (object == newsAllV2Fragment) {
            newsAllV2Fragment = null;
        } else if (object == videoAllV2Fragment) {
            videoAllV2Fragment = null;
        }

        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The count never changes after construction, because tabCount is set only in the
        // constructors.
        return tabCount;
    }
}
