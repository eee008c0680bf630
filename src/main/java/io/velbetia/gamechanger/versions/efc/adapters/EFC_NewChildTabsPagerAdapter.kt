/*
 * Builds a pager whose tabs are all one kind, chosen by tabType, and forwards search requests to a
 * page of that kind. getItem creates a fragment for each position with TAB_INDEX in its arguments
 * and remembers it. The fallback video type also receives TAB_TITLES. setPrimaryItem replaces the
 * remembered fragment with whichever page becomes primary, and submitSearch and cancelSearch call
 * into the remembered fragment. The tabType passed to the search methods is matched on its own, so
 * a value that names no stored fragment does nothing.
 */
package io.velbetia.gamechanger.versions.efc.adapters

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import io.velbetia.gamechanger.versions.efc.fragments.EFC_NewsFragment
import io.velbetia.gamechanger.versions.efc.fragments.EFC_VideoFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.NewsFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoFragment

class EFC_NewChildTabsPagerAdapter(fm: FragmentManager, private val tabTitles: Array<String>,
                                   private val tabType: String) : FragmentStatePagerAdapter(fm) {

    private val tabCount = tabTitles.size
    private val fragmentManager = fm
    /**
     * Each field keeps the fragment of its type that the pager last made primary (before that, the
     * one getItem last created), so search calls reach that one page. The fields stay null until a
     * page of that type is created.
     */
    private var newsAllV2Fragment: EFC_NewsFragment? = null
    private var newsAllFragment: NewsFragment? = null
    private var videoAllFragment: VideoFragment? = null
    private var videoAllV2Fragment: EFC_VideoFragment? = null


    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    /**
     * Any tabType other than "NewsV2", "News" or "Video" falls through to EFC_VideoFragment, which
     * is the only kind that also receives the tab titles.
     */
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // These strings must match those in setPrimaryItem and the search methods. In the search
        // methods, the fallback type is reached only as "VideoV2".
        when(tabType) {
            "NewsV2" -> {
                bundle.putInt("TAB_INDEX", position)
                newsAllV2Fragment = EFC_NewsFragment()
                newsAllV2Fragment?.arguments = bundle
                return newsAllV2Fragment!!
            }
            "News" -> {
                bundle.putInt("TAB_INDEX", position)
                newsAllFragment = NewsFragment()
                newsAllFragment?.arguments = bundle
                return newsAllFragment!!
            }
            "Video" -> {
                bundle.putInt("TAB_INDEX", position)
                videoAllFragment = VideoFragment()
                videoAllFragment?.arguments = bundle
                return videoAllFragment!!
            }
        }
        bundle.putInt("TAB_INDEX", position)
        bundle.putStringArray("TAB_TITLES", tabTitles)
        videoAllV2Fragment = EFC_VideoFragment()
        videoAllV2Fragment?.arguments = bundle
        return videoAllV2Fragment!!
    }

    override fun getCount(): Int {
        return tabCount
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // super runs first so the pager's own handling of the primary item happens before the
        // field is updated.
        super.setPrimaryItem(container, position, `object`)
        // The as? cast ignores a page of an unexpected class and leaves the stored fragment
        // unchanged.
        when(tabType) {
            "NewsV2" -> (`object` as? EFC_NewsFragment)?.let { newsAllV2Fragment = it }
            "News" -> (`object` as? NewsFragment)?.let { newsAllFragment = it }
            "Video" -> (`object` as? VideoFragment)?.let { videoAllFragment = it }
            else -> (`object` as? EFC_VideoFragment)?.let { videoAllV2Fragment = it }
        }
    }

    /**
     * If no fragment of that type has been stored yet, the null field makes this call do nothing.
     */
    fun submitSearch(tabType: String, query: String?) {
        when(tabType) {
            "NewsV2" -> newsAllV2Fragment?.submitSearch(query)
            "News" -> newsAllFragment?.submitSearch(query)
            "Video" -> videoAllFragment?.submitSearch(query)
            "VideoV2" -> videoAllV2Fragment?.submitSearch(query)
        }
    }

    /**
     * Uses the same type strings as submitSearch, with the same do-nothing result while a field is
     * still null.
     */
    fun cancelSearch(tabType: String) {
        when(tabType) {
            "NewsV2" -> newsAllV2Fragment?.cancelSearch()
            "News" -> newsAllFragment?.cancelSearch()
            "Video" -> videoAllFragment?.cancelSearch()
            "VideoV2" -> videoAllV2Fragment?.cancelSearch()
        }
    }

}
