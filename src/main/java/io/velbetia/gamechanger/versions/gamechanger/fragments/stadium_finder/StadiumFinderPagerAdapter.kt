/*
 * Supplies the stadium finder pager's pages. Position 0 is TransportFragment and every other
 * position is StadiumFragment. FragmentStateAdapter creates each page on demand.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StadiumFinderPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int {
                // Must equal the number of tab titles in StadiumFinderFragment.
                return 2
        }

        override fun createFragment(position: Int): Fragment {
                return if (position == 0){
                        TransportFragment()
                }
                else{
                        StadiumFragment()
                }
        }

}
