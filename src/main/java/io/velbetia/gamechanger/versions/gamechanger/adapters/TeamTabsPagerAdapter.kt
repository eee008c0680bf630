/*
 * Gives one ViewPager2 page per team in the list, with one page kind for the whole adapter set by
 * tabType. Exactly "Tables" gives table pages keyed by each team's id. Null or any other value
 * gives fixture pages carrying the Team and VERSION 1.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.versions.shared.utils.FragmentGetter

/**
 * One page per team, each showing the content chosen by tabType: the team's fixtures for
 * "Matches", its league table for "Tables".
 */
class TeamTabsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val tabType: String?,
    private val teamsList: List<Team>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = teamsList.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // With three teams and tabType "Tables", pages 0 to 2 are table fragments for teams 0 to 2
        // in list order.
        val fragment = when (tabType) {
            "Tables" -> {
                bundle.putString("TEAM_ID", teamsList[position].id)
                FragmentGetter.getTableFragment()
            }
            else -> {
                bundle.putSerializable("TEAM", teamsList[position])
                bundle.putSerializable("VERSION", 1)
                FragmentGetter.getFixturesFragment()
            }
        }
        fragment.arguments = bundle
        return fragment
    }
}
