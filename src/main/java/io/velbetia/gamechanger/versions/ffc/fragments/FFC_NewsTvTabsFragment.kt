/*
 * Builds a searchable tabbed screen whose tabs depend on the "tabType" argument. "News" gives an
 * "All" tab plus one per saved news category; "Video" gives "All" plus one per video section when
 * there is more than one section; any other value gives only "All". onCreate reads the argument,
 * onViewCreated builds the titles, creates a ChildTabsPagerAdapter from them and wires search to
 * it, and setTabLayout binds the titles to the TabLayout and view pager. Submitting a search sends
 * it to the adapter and jumps to the first tab, and closing the search view cancels it.
 */
package io.velbetia.gamechanger.versions.ffc.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.FfcFragmentNewsTvTabBinding
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.gamechanger.adapters.ChildTabsPagerAdapter
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment

class FFC_NewsTvTabsFragment : BaseFragment() {
    /**
     * Set in onCreate and read by onViewCreated and setTabLayout, so those must run after
     * onCreate.
     */
    private lateinit var mContext: Context
    private lateinit var binding: FfcFragmentNewsTvTabBinding
    private lateinit var pagerAdapter: ChildTabsPagerAdapter
    /**
     * Stays null when no arguments are passed, in which case neither branch in onViewCreated
     * matches and only the "All" tab is built.
     */
    private var tabType : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: NewsTvTabsFragment")
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        arguments?.let {
            tabType = it.getString("tabType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FfcFragmentNewsTvTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list: MutableList<String?> = mutableListOf()
        list.add("All")

        // Add to the list the tab names based on the tabType
        if (tabType == "News") {
            binding.tabSearch.queryHint = mContext.getString(R.string.news_search_hint)
            StorageUtil.getInstance(mContext).savedNewsCategories?.forEach {
                list.add(it.newsCategory)
            }
        } else if (tabType == "Video") {

            binding.tabSearch.queryHint = mContext.getString(R.string.video_search_hint)
            val videoSections = StorageUtil.getInstance(mContext).videoSections
            // A single section adds nothing, so one section gives just ["All"], while three
            // sections give four tabs: "All" plus the three section names.
            if (videoSections?.sections != null && videoSections.sections.size > 1) {
                videoSections.sections.forEach {
                    list.add(it.name)
                }
            }
        }

        // Array order is tab order: position 0 is always "All", and each later index matches its
        // pager page.
        val typeArray = list.toTypedArray()

        pagerAdapter = ChildTabsPagerAdapter(
            childFragmentManager,
            typeArray,
            tabType)

        setTabLayout(typeArray, pagerAdapter)

        binding.tabSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                pagerAdapter.submitSearch(tabType, query)
                // Returning false below lets the SearchView keep its default submit handling after
                // the adapter gets the query.
                binding.viewpager.currentItem = 0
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

    /**
     * Uses the Strings in the array to configure the tabs and viewpager
     *
     * tabTitles    = the titles shown on the tabs, one tab per entry
     *
     * pagerAdapter = the FragmentStatePagerAdapter for the tabLayout sub-fragments
     */
    private fun setTabLayout(tabTitles: Array<String?>, pagerAdapter: FragmentStatePagerAdapter) {

        // Clears tabs left from an earlier call so they don't pile up when the view is rebuilt.
        binding.tabs.removeAllTabs()

        for (i in tabTitles.indices)
            binding.tabs.addTab(binding.tabs.newTab())

        binding.viewpager.scrollDurationFactor = 0.0
        binding.viewpager.adapter = pagerAdapter

        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.viewpager.setPagingEnabled(false)
        binding.viewpager.setCanScrollHorizontally(false)

        // setupWithViewPager rebuilds the tabs from the adapter, so the loop below relies on the
        // adapter reporting exactly tabTitles.size pages; otherwise tabTitles[i] would go out of
        // range.
        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE

        for (i in 0 until binding.tabs.tabCount) {
            // Each tab gets a text view as its custom view; only the first starts in the "on"
            // colour, matching the pager's initial position 0.
            val textView = LayoutInflater.from(mContext).inflate(R.layout.news_tab_layout, null) as AppCompatTextView
            textView.text = tabTitles[i]
            if (i == 0)
                textView.setTextColor(mContext.resources.getColor(R.color.news_tv_tab_text_on))
            binding.tabs.getTabAt(i)!!.customView = textView
        }

        // Selection sets the pager to the tab's position and recolours the text. Both casts rely
        // on every tab having received its AppCompatTextView in the loop above.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.currentItem = tab.position
                val textView = tab.customView as AppCompatTextView
                textView.setTextColor(mContext.resources.getColor(R.color.news_tv_tab_text_on))
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView as AppCompatTextView
                textView.setTextColor(mContext.resources.getColor(R.color.news_tv_tab_text_off))
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    companion object {
        /**
         * Log tag used in onCreate.
         */
        private const val TAG = "NewsTvTabsFragment"

    }
}
