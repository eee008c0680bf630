/*
 * Builds a team screen's pages from its tab titles, each page a fragment whose arguments carry
 * that team. The title at a position picks both the fragment and the keys that go in its Bundle.
 * The Bundle is attached only after the choice is made, so each branch's keys reach the fragment
 * that branch returns. A fresh Bundle per call keeps one page's arguments off another.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.versions.gamechanger.fragments.TeamFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.NewsFragment
import io.velbetia.gamechanger.versions.shared.utils.FragmentGetter

/**
 * One team's pages by tab title: MATCHES (fixtures), TABLE, SQUAD and NEWS (the team's news
 * category).
 */
class TeamFragmentStateAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val tabTitles: List<String>,
    private val team: Team
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // Any title other than TABLE, SQUAD or NEWS falls to the fixtures page, so MATCHES and any
        // unknown title both get fixtures.
        val fragment = when (tabTitles[position]) {
            TeamFragment.TAB_TABLE -> {
                // The table page gets only the team's id under TEAM_ID; every other page gets the
                // whole Team under TEAM.
                bundle.putString("TEAM_ID", team.id)
                FragmentGetter.getTableFragment()
            }
            TeamFragment.TAB_SQUAD -> {
                bundle.putSerializable("TEAM", team)
                FragmentGetter.getSquadFragment()
            }
            TeamFragment.TAB_NEWS -> {
                bundle.putSerializable("TEAM", team)
                NewsFragment()
            }
            else -> {
                bundle.putSerializable("TEAM", team)
                bundle.putSerializable("VERSION", 1)
                FragmentGetter.getFixturesFragment()
            }
        }
        fragment.arguments = bundle
        return fragment
    }
}
