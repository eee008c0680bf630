/*
 * Builds the on-demand video screen: a search box above a row of scrollable tabs, with "ALL" first
 * and then one tab per stored video section. onViewCreated reads the saved VideoFeed through
 * StorageUtil, builds the titles, and gives them with the fixed type "Video" to a
 * ChildTabsPagerAdapter before setTabLayout binds that adapter to the pager and tabs. Search
 * submits and closes are forwarded to the same adapter held in pagerAdapter. setTabLayout gives
 * every tab its own text view and recolors it on selection, so white marks the current tab.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.FragmentTvOnDemandBinding;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.ChildTabsPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TVOnDemandFragment extends BaseFragment {
    private static final String TAG = "TVOnDemandFragment";

    private Context mContext;

    private FragmentTvOnDemandBinding binding;

    private ChildTabsPagerAdapter pagerAdapter;

    /**
     * Set to "Video" in onViewCreated and passed to the adapter at creation, on search submit and
     * on search cancel.
     */
    private String tabType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTvOnDemandBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = requireContext();
        tabType = "Video";

        SearchView searchView =  view.findViewById(R.id.tab_search);
        searchView.setQueryHint(mContext.getString(R.string.video_search_hint));

        List<String> videoSegmentNames = new ArrayList<>();
        // "ALL" always comes first, so position 0 exists even when no feed is stored.
        videoSegmentNames.add("ALL");


        VideoFeed videoFeed = StorageUtil.getInstance(mContext).getVideoSections();

        if (videoFeed != null) {
            Log.d(TAG, new Gson().toJson(videoFeed) );

            // Sections become tabs only when there are at least two. With exactly one section the
            // screen shows only "ALL", while sections News and Goals give ALL, NEWS, GOALS.
            // Locale.ROOT keeps the upper-casing the same on every device language.
            if (videoFeed.getSections() != null && videoFeed.getSections().size() > 1) {

                for (VideoSection videoSegment: videoFeed.getSections()) {
                    videoSegmentNames.add(videoSegment.getName().toUpperCase(Locale.ROOT));
                }
            }
        }

        String[] tabTitles = videoSegmentNames.toArray(new String[0]);
        pagerAdapter = new ChildTabsPagerAdapter(getChildFragmentManager(), tabTitles, tabType);
        setTabLayout(tabTitles, pagerAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "SEARCH Submit: " + query);
                // After the adapter gets the query, the pager returns to the first page. Returning
                // false leaves the SearchView's default submit handling in place.
                pagerAdapter.submitSearch(tabType, query);
                binding.viewpager.setCurrentItem(0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                Log.d(TAG, "SEARCH: " + query);
                return false;
            }
        });

        // Closing the box cancels the search in the adapter. Returning false lets the SearchView
        // run its usual clear-and-collapse behaviour.
        searchView.setOnCloseListener(() -> {
            Log.d(TAG, "CLOSE!" );
            pagerAdapter.cancelSearch(tabType);
            return false;
        });

    }

    private void setTabLayout(String[] tabTitles, FragmentStatePagerAdapter pagerAdapter) {
        binding.tabs.tabs.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabs.tabs.addTab(binding.tabs.tabs.newTab());
        }

        binding.viewpager.setScrollDurationFactor(0);
        binding.viewpager.setAdapter(pagerAdapter);
        // This listener moves the tab indicator whenever the pager changes page.
        binding.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs.tabs));
        binding.viewpager.setPagingEnabled(false);
        binding.viewpager.setCanScrollHorizontally(false);

        // setupWithViewPager repopulates the tabs from the adapter's page titles, replacing the
        // tabs added above. That is why the custom views are set only after this call.
        binding.tabs.tabs.setupWithViewPager(binding.viewpager);
        binding.tabs.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each tab gets a freshly inflated text view with its title. Only tab 0 starts white
        // because it is the one selected first; the others keep the layout's colour until the
        // listener below recolors them.
        for (int i = 0; i < binding.tabs.tabs.getTabCount(); i++) {
            AppCompatTextView currentTab = (AppCompatTextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.videos_logo_fragment_tab, null);

            currentTab.setText(tabTitles[i]);
            if (i == 0) {
                currentTab.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            binding.tabs.tabs.getTabAt(i).setCustomView(currentTab);
        }
        // The casts rely on every tab carrying the text view set in the loop above. A selected tab
        // turns white and drives the pager, and an unselected one takes the chevron_right_black
        // colour.
        binding.tabs.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager.setCurrentItem(tab.getPosition());
                AppCompatTextView tabTextView = (AppCompatTextView) tab.getCustomView();
                tabTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView tabTextView = (AppCompatTextView) tab.getCustomView();
                tabTextView.setTextColor(mContext.getResources().getColor(R.color.chevron_right_black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
