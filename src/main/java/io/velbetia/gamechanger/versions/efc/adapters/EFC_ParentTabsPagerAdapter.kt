/*
 * Maps each tab name in tabTypes to a new fragment, and the tab titles come from the same names.
 * Tab-group pages get a fresh Bundle carrying the tab name under "tabType". The match-centre and
 * player-profile pages all receive the bundle passed to the constructor. A name that matches no
 * branch makes getItem throw a NullPointerException through the !! at the end.
 */
package io.velbetia.gamechanger.versions.efc.adapters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.CommentaryFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.LineupFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.MatchStatsFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.TodaysGamesFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.MatchesTabsFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerArticlesFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerBioFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerStatsFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.PlayerVidsFragment
import io.velbetia.gamechanger.versions.shared.utils.FragmentGetter

class EFC_ParentTabsPagerAdapter(fm: FragmentManager, val tabTypes:Array<String>, val context: Context, val bundle: Bundle, val isDarkMode:Boolean):
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int  {
        return tabTypes.size
    }


    override fun getPageTitle(position: Int): CharSequence {

        // Only "Video" is looked up in string resources; other tabs show their raw name, so "
        // Stats " keeps its spaces.
        return when(tabTypes[position]) {
            "Video" -> context.getString(R.string.title_video_tab)
            else -> tabTypes[position]
        }
    }

    override fun getItem(position: Int): Fragment {
        // News, Video, Matches and Tables get these arguments with a tabType key, while "Stats"
        // gets them with no keys.
        val tabArguments = Bundle()
        // Names are matched exactly, including case and spaces. "Stats" gives match statistics,
        // while " Stats " with spaces gives player statistics.
        val fragment = when (tabTypes[position]) {

            "News" -> {
                // Add the argument to know what type of tabs we have here
                tabArguments.putString("tabType", tabTypes[position])
                // News and Video both use getNewsTvTabsFragment, and only the tabType argument
                // tells the two apart.
                FragmentGetter.getNewsTvTabsFragment().apply {
                    arguments = tabArguments
                }
            }
            "Video" -> {
                // Add the argument to know what type of tabs we have here
                tabArguments.putString("tabType", tabTypes[position])
                FragmentGetter.getNewsTvTabsFragment().apply {
                    arguments = tabArguments
                }
            }
            "Matches" -> {
                // Add the argument to know what type of tabs we have here
                tabArguments.putString("tabType",tabTypes[position])
                // Matches and Tables share MatchesTabsFragment, which is also told apart only by
                // tabType.
                MatchesTabsFragment().apply {
                    arguments = tabArguments
                }
            }
            "Tables" -> {
                // Add the argument to know what type of tabs we have here
                tabArguments.putString("tabType",tabTypes[position])
                MatchesTabsFragment().apply {
                    arguments = tabArguments
                }
            }
            "Stats" -> {
                MatchStatsFragment().apply {
                    arguments = tabArguments
                }
            }
            "Lineups" -> LineupFragment().apply {
                // Passes the constructor's bundle itself, not a copy made here, so these profile
                // and match-centre pages see the same instance.
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }

            "Min by min" -> CommentaryFragment().apply {
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }

            "Today's Games" -> TodaysGamesFragment().apply {
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }
            "Table" -> FragmentGetter.getTableFragment().apply {
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }

            "Videos" -> PlayerVidsFragment().apply {
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }
            "Bio" -> PlayerBioFragment().apply {
                // Writes isDarkMode into the shared constructor bundle, so the flag is also
                // present for every tab that receives that bundle after Bio is created.
                this@EFC_ParentTabsPagerAdapter.bundle.putBoolean("isDarkMode",isDarkMode)
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }
            "Articles" -> PlayerArticlesFragment().apply {
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }

            " Stats " -> PlayerStatsFragment().apply {
                arguments = this@EFC_ParentTabsPagerAdapter.bundle
            }

            else -> null
        }
        // The value is null only for unmatched names, and in that case the !! throws.
        return fragment!!
    }
}
