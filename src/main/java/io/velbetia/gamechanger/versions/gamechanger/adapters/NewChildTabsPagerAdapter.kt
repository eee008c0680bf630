/*
 * Builds tabCount ViewPager2 pages, all of one fragment kind chosen by tabType. Each page gets its
 * position as TAB_INDEX. A VideoV2 page also gets the tab titles. Search submission and
 * cancellation are forwarded to the first page, which is found in the fragment manager by its tag.
 * That page must already be created and attached before either search call is made.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.gamechanger.versions.efc.fragments.EFC_NewsFragment
import io.velbetia.gamechanger.versions.efc.fragments.EFC_VideoFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.NewsFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoFragment

class NewChildTabsPagerAdapter(
    private val tabCount: Int,
    private val tabType: String,
    private val tabTitles: Array<String?>,
    private val fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    // ViewPager2 tags its fragments as "f" + item id; the first page holds the searchable list
    fun submitSearch(tabType: String, query: String?) {
        val fragment = fm.findFragmentByTag("f" + getItemId(0))
        when (tabType) {
            "News" -> (fragment as NewsFragment).submitSearch(query)
            "NewsV2" -> (fragment as EFC_NewsFragment).submitSearch(query)
            "Video" -> (fragment as VideoFragment).submitSearch(query)
            "VideoV2" -> (fragment as EFC_VideoFragment).submitSearch(query)
        }
    }

    fun cancelSearch(tabType: String) {
        // FragmentStateAdapter's default item id is the position, so this looks up the tag "f0".
        // The tabType argument, not the constructor property, decides the cast, and any unlisted
        // value does nothing.
        val fragment = fm.findFragmentByTag("f" + getItemId(0))
        when (tabType) {
            "News" -> (fragment as NewsFragment).cancelSearch()
            "NewsV2" -> (fragment as EFC_NewsFragment).cancelSearch()
            "Video" -> (fragment as VideoFragment).cancelSearch()
            "VideoV2" -> (fragment as EFC_VideoFragment).cancelSearch()
        }
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null
        val bundle = Bundle()
        bundle.putInt("TAB_INDEX", position)
        // An unlisted tabType leaves the fragment null, and the force-unwrap below then throws.
        when (tabType) {
            "News" -> fragment = NewsFragment()
            "NewsV2" -> fragment = EFC_NewsFragment()
            "Video" -> fragment = VideoFragment()
            "VideoV2" -> {
                bundle.putStringArray("TAB_TITLES", tabTitles)
                fragment = EFC_VideoFragment()
            }
        }
        fragment!!.setArguments(bundle)
        return fragment
    }

    override fun getItemCount(): Int {
        return tabCount
    }
}
