/*
 * Serves one pager page per team in teamsList, building a fresh fragment for each page whose kind
 * is fixed by tabType for the whole adapter. getItem picks the fragment by tabType and hands it
 * the team at the page's position through an argument Bundle. getCount and getPageTitle read the
 * same list, so the page count and the titles always line up with the teams.
 */
package io.velbetia.gamechanger.versions.efc.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.versions.efc.fragments.EFC_FixturesFragment
import io.velbetia.gamechanger.versions.efc.fragments.EFC_PlayerListFragment
import io.velbetia.gamechanger.versions.shared.utils.FragmentGetter

class EFC_TeamTabsPagerAdapter(
    fm: FragmentManager,
    val tabType: String,
    val teamsList: List<Team>
) : FragmentStatePagerAdapter(fm) {

    /**
     * Match tabs get the whole Team under "TEAM" plus "VERSION" 1 or 2, player tabs get only
     * "TEAM", and "Tables" gets just the team's id under "TEAM_ID". Any tabType outside these five
     * strings leaves fragment null, so the final !! throws a NullPointerException.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null

        val bundle = Bundle()
        when (tabType) {
            "Matches" -> {
                fragment = FragmentGetter.getFixturesFragment()
                if (teamsList != null) {
                    bundle.putSerializable("TEAM", teamsList[position])
                    bundle.putSerializable("VERSION", 1)
                    fragment.arguments = bundle
                }
            }
            "MatchesV2" -> {
                fragment = EFC_FixturesFragment()
                if (teamsList != null) {
                    bundle.putSerializable("TEAM", teamsList[position])
                    bundle.putSerializable("VERSION", 2)
                    fragment.arguments = bundle
                }
            }
            "Players" -> {
                fragment = FragmentGetter.getSquadFragment()
                if (teamsList != null) {
                    bundle.putSerializable("TEAM", teamsList[position])
                    fragment.arguments = bundle
                }
            }
            "PlayersV2" -> {
                fragment = EFC_PlayerListFragment()
                if (teamsList != null) {
                    bundle.putSerializable("TEAM", teamsList[position])
                    fragment.arguments = bundle
                }
            }
            "Tables" -> {
                fragment = FragmentGetter.getTableFragment()
                if (teamsList != null) {
                    bundle.putSerializable("TEAM_ID", teamsList[position].id)
                    fragment.arguments = bundle
                }
            }
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return teamsList.size
    }

    /**
     * Titles come from each team's teamName, so position 0 is labelled with the first team's name.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return teamsList[position].attributes.teamName
    }
}
