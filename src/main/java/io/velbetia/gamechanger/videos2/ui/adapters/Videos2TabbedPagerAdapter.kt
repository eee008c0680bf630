/*
 * Supplies the pages of a ViewPager2 tab strip and keeps a reference to each page it builds, so
 * outside callers can forward search and filter requests to the live fragment. createFragment maps
 * positions 0 to 2 to the videos, matches and players tabs, and any other position to the
 * playlists tab. The page count comes from the size of tabTitles. Each forwarding method checks
 * isInitialized first, so a request that arrives before its page has been created does nothing.
 */
package io.velbetia.gamechanger.videos2.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.velbetia.gamechanger.videos2.ui.fragments.Videos2MatchTabFragment
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2PlayersTabFragment
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2PlaylistsTabFragment
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2VideosTabFragment

import java.util.ArrayList

class Videos2TabbedPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    var tabTitles: ArrayList<String>
) : FragmentStateAdapter(fm, lifecycle) {

    private val TAG = "Videos2TabbedPagerAdapt"
    /**
     * Each field holds the last fragment createFragment made for its position. When the adapter
     * recreates a page, the new fragment replaces the old one here.
     */
    lateinit var videoFragment: Videos2VideosTabFragment
    lateinit var matchesFragment: Videos2MatchTabFragment
    lateinit var playersFragment: Videos2PlayersTabFragment
    lateinit var playlistsFragment: Videos2PlaylistsTabFragment

    /**
     * With more than four titles, every extra page goes to the else branch and shows another
     * playlists tab.
     */
    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment {

        return when(position) {
            0 -> {
                videoFragment = Videos2VideosTabFragment()
                videoFragment
            }
            1 -> {
                matchesFragment = Videos2MatchTabFragment()
                matchesFragment
            }
            2 -> {
                playersFragment = Videos2PlayersTabFragment()
                playersFragment
            }
            else -> {
                playlistsFragment = Videos2PlaylistsTabFragment()
                playlistsFragment
            }
        }

    }

    fun searchVideos() {
        if(this::videoFragment.isInitialized) {
            // filter fragment
            videoFragment.searchVideos()
        }
    }

    fun filterMatches() {
        if(this::matchesFragment.isInitialized) {
            // filter fragment
            matchesFragment.filterMatches()
        }
    }

    fun filterPlayers() {
        if(this::playersFragment.isInitialized) {
            // filter fragment
            playersFragment.filterPlayers()
        }
    }
}
