/*
 * Supplies ViewPager2 pages from an array of tab type strings, creating a fresh fragment whenever
 * the pager asks for a position. News, video, matches and tables pages get a new Bundle naming
 * their tab type. The match-centre pages all share the bundle passed to the constructor.
 * setTabTitle labels a TabLayout tab from a separate title array.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout

import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.CommentaryFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.LineupFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.MatchStatsFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.TodaysGamesFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.MatchesTabsFragment
import io.velbetia.gamechanger.versions.shared.utils.FragmentGetter

/**
 * The top-level tabs of a screen, one page per entry of tabTypes: "News" and "Video" (news/TV),
 * "Matches" and "Tables" (one sub-tab per saved team), and the match centre's "Min by min",
 * "Lineups", "Stats", "Today's Games" and "Table", which all get the screen's bundle.
 */
class ParentTabsPagerAdapter @JvmOverloads constructor(
    lifecycle: Lifecycle,
    fm: FragmentManager,
    private val tabTypes: Array<String>,
    private val bundle: Bundle? = null
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * One page per tab type, so the order of tabTypes is the page order.
     */
    override fun getItemCount(): Int = tabTypes.size

    override fun createFragment(position: Int): Fragment {
        val type = tabTypes[position]
        return when (type) {
            "News", "Video" -> FragmentGetter.getNewsTvTabsFragment().apply {
                arguments = Bundle().apply { putString("tabType", type) }
            }
            "Matches", "Tables" -> MatchesTabsFragment().apply {
                arguments = Bundle().apply { putString("tabType", type) }
            }
            "Min by min" -> CommentaryFragment().apply { arguments = bundle }
            "Lineups" -> LineupFragment().apply { arguments = bundle }
            "Stats" -> MatchStatsFragment().apply { arguments = bundle }
            "Today's Games" -> TodaysGamesFragment().apply { arguments = bundle }
            "Table" -> FragmentGetter.getTableFragment().apply { arguments = bundle }
            else -> throw IllegalArgumentException("No page for tab $type")
        }
    }

    /**
     * Reads tabTitles by position, so the array must have at least as many entries as there are
     * pages.
     */
    fun setTabTitle(tabTitles: Array<String>, position: Int, tab: TabLayout.Tab) {
        tab.text = tabTitles[position]
    }
}
