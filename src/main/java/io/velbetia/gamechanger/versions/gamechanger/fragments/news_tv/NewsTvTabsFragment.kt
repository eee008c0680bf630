/*
 * Builds a tab strip and a pager of child pages for news or for video, with a search box above
 * them. onCreate reads the "tabType" argument. onViewCreated then turns the stored news categories
 * or video sections into tab titles and hands those titles to NewChildTabsPagerAdapter. It links
 * tabs to pages with TabLayoutMediator, and each tab shows a custom text view whose colour a
 * selection listener swaps between the on and off colours. A submitted query moves the pager to
 * page 0 and passes the query to the adapter, and closing the search tells the adapter to cancel
 * it.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.FragmentNewsTvTabBinding
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.gamechanger.adapters.NewChildTabsPagerAdapter
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment

/**
 * One page of NewsTvFragment: an "All" tab plus one tab per news category or video section, as
 * chosen by the "tabType" argument ("News" or "Video"), with a search that goes to the "All" tab.
 */
class NewsTvTabsFragment : BaseFragment() {
    private lateinit var mContext: Context
    private lateinit var binding: FragmentNewsTvTabBinding
    private lateinit var pagerAdapter: NewChildTabsPagerAdapter
    /**
     * Stays "News" when the argument is absent; any other value takes the video branch in
     * onViewCreated.
     */
    private var tabType: String = "News"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        // Read in onCreate, so the type is set before onViewCreated picks the branch and the
        // search hint.
        arguments?.getString("tabType")?.let { tabType = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsTvTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "All" is always at index 0, the page a search goes to.
        val list: MutableList<String?> = mutableListOf("All")
        if (tabType == "News") {
            binding.tabSearch.queryHint = mContext.getString(R.string.news_search_hint)
            // A null category list leaves only the "All" tab; otherwise each category's
            // newsCategory adds one title, in stored order.
            StorageUtil.getInstance(mContext).savedNewsCategories?.forEach {
                list.add(it.newsCategory)
            }
        } else {
            binding.tabSearch.queryHint = mContext.getString(R.string.video_search_hint)
            val videoSections = StorageUtil.getInstance(mContext).videoSections
            // Sections become tabs only when there are at least two.
            if (videoSections?.sections != null && videoSections.sections.size > 1) {
                videoSections.sections.forEach { list.add(it.name) }
            }
        }
        val tabTitles = list.toTypedArray()

        // The count, type and titles come from the same array, so page i shows the content for
        // tabTitles[i].
        pagerAdapter = NewChildTabsPagerAdapter(tabTitles.size, tabType, tabTitles, childFragmentManager, lifecycle)
        binding.viewpager.adapter = pagerAdapter
        // Swiping is off, so the page changes only by tapping a tab or by submitting a search.
        binding.viewpager.isUserInputEnabled = false
        binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
        // The mediator calls this block once per position when attached; only position 0 starts in
        // the "on" colour because the pager opens on page 0.
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            val textView = AppCompatTextView(mContext)
            textView.text = tabTitles[position]
            textView.setTextColor(ContextCompat.getColor(mContext,
                if (position == 0) R.color.news_tv_tab_text_on else R.color.news_tv_tab_text_off))
            tab.customView = textView
        }.attach()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as AppCompatTextView).setTextColor(ContextCompat.getColor(mContext, R.color.news_tv_tab_text_on))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as AppCompatTextView).setTextColor(ContextCompat.getColor(mContext, R.color.news_tv_tab_text_off))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.tabSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Switching to page 0 first puts the "All" page on screen before the adapter
                // receives the query.
                binding.viewpager.currentItem = 0
                pagerAdapter.submitSearch(tabType, query)
                // Returning false leaves the SearchView free to run its own default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
        binding.tabSearch.setOnCloseListener {
            pagerAdapter.cancelSearch(tabType)
            // Returning false keeps the SearchView's default close behaviour of clearing and
            // dismissing the field.
            false
        }
    }
}
