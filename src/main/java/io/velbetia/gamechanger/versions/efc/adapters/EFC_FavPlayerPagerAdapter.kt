/*
 * Shows two EFC_FavPlayerFragment pages, one for each team, and gives each page its Team under the
 * "TEAM" argument key.
 */
package io.velbetia.gamechanger.versions.efc.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.versions.efc.fragments.EFC_FavPlayerFragment

class EFC_FavPlayerPagerAdapter(fragment: Fragment, val teams:List<Team>, val mCallback: EFC_OBFavPlayerAdapter.ClickListener):
    FragmentStateAdapter(fragment) {
    /**
     * The page count is fixed at two, so teams needs at least two entries or createFragment throws
     * for the missing index.
     */
    override fun getItemCount(): Int  = 2

    override fun createFragment(position: Int): Fragment {

        val fragment = EFC_FavPlayerFragment()

        fragment.arguments = bundleOf("TEAM" to teams[position])
        return fragment
    }
}
