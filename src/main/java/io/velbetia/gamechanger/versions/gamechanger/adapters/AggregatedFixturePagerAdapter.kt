/*
 * Supplies one AggregatedFixturesFragment.DemoObjectFragment page per tab title to a ViewPager2.
 * Each page is built on demand from the team at the same index in the saved teams list, which is
 * passed in its arguments along with the position.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.velbetia.gamechanger.MyApplication
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.gamechanger.fragments.AggregatedFixturesFragment

class AggregatedFixturePagerAdapter(fragment: Fragment, private val tabTitles: List<String>) : FragmentStateAdapter(fragment) {

    /**
     * The page count comes from the titles, not from the teams list.
     */
    override fun getItemCount(): Int = tabTitles.size
    override fun createFragment(position: Int): Fragment {

        val context = MyApplication.getAppContext()
        val storageUtil = StorageUtil.getInstance(context)
        val teams = storageUtil.savedTeamsListDataV2

        // create a new fragment
        val fragment = AggregatedFixturesFragment.DemoObjectFragment()
        // initiate the fragment with its arguments
        val fragmentArgs = Bundle()
        // The page index doubles as the team index, so the saved list must hold at least
        // tabTitles.size entries.
        fragmentArgs.putSerializable("TEAM", teams[position])
        fragmentArgs.putInt("position", position)
        fragment.arguments = fragmentArgs
        return fragment
    }

}
