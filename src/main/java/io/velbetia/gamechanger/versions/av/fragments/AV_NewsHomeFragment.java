/*
 * Hosts the news tabs. It builds the titles from "All" followed by each saved category name, gives
 * them to AV_NewsTabsAdapter inside a ViewPager2, and links that pager to a scrollable tab strip.
 * Search box submits and closes are forwarded to the pager adapter; a submit also jumps to the
 * first tab. onViewCreated must build the titles and the adapter before setTabLayout attaches
 * them, because the tab labels are read from the same array by position.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.NewsCategory;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_NewsTabsAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AV_NewsHomeFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "AV_NewsHomeFragment";

    /**
     * setTabLayout finds its views through this, so onCreateView must have set it first.
     */
    private View view;
    private Context mContext;

    private HorizontalScrollView tabScroller;
    private CustomTabLayout tabLayout;
    private ViewPager2 viewPager;
    private AV_NewsTabsAdapter pagerAdapter;

    private SearchView searchView;
    private AppCompatImageButton backButton;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.av_fragment_news_home, container, false);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        backButton = view.findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(this); ;
        searchView = view.findViewById(R.id.tab_search);
        searchView.setQueryHint(mContext.getString(R.string.search_hint));
        String[] tabTitlesArray;
        List<String> tabTitlesList = new ArrayList<>();
        // Keeps "All" at position 0, so saved category i sits at position i+1.
        tabTitlesList.add("All");
        List<NewsCategory>newsCats = StorageUtil.getInstance(mContext).getSavedNewsCategories();
        // If no categories are saved, only the All tab exists.
        if(newsCats != null){
            for(NewsCategory category : newsCats){
                tabTitlesList.add(category.getNewsCategory());
            }
        }
        tabTitlesArray = tabTitlesList.toArray(new String[0]);
        Log.d(TAG,"News Cats");
        Log.d(TAG, Arrays.toString(tabTitlesArray));
        pagerAdapter = new AV_NewsTabsAdapter(this.getLifecycle(), getChildFragmentManager(), tabTitlesArray);
        setTabLayout(tabTitlesArray, pagerAdapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "SEARCH Submit: "+query);
                // The pager adapter receives the query; returning false leaves SearchView's
                // default submit handling in place.
                pagerAdapter.submitSearch(query);
                viewPager.setCurrentItem(0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d(TAG, "SEARCH: "+newText);
                return false;
            }
        });
        // Closing the box cancels the search through the adapter; returning false lets SearchView
        // clear and collapse as usual.
        searchView.setOnCloseListener(() -> {
            pagerAdapter.cancelSearch();
            return false;
        });
        searchView.setBackground(null);
        // Looks up AppCompat's inner search plate and text field by their library ids; if either
        // is missing, the styling is skipped.
        int id = androidx.appcompat.R.id.search_plate;
        View searchPlate = searchView.findViewById(id);
        if (searchPlate!=null) {
            id = androidx.appcompat.R.id.search_src_text;
            AutoCompleteTextView searchText = searchPlate.findViewById(id);
            if (searchText!=null) {
                searchText.setMaxLines(1);
                searchText.setSingleLine(true);
                searchText.setBackgroundResource(R.drawable.tab_search_background);
            }
        }
    }

    private void setTabLayout(String[] tabs, FragmentStateAdapter adapter) {
        tabLayout = view.findViewById(R.id.tabs);
        // TabLayoutMediator.attach below rebuilds the tabs from the adapter's item count, calling
        // setTabs for each, so these placeholders get replaced.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        viewPager = view.findViewById(R.id.viewpager);
        // Using the tab count as the limit keeps every page alive once created while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> setTabs(tabs,position,tab)
        ).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Reads tabs[position], so the adapter's item count must not exceed the title array; the text
     * is set both on the tab and on its custom view.
     */
    public void setTabs(String[] tabs, Integer position, TabLayout.Tab tab) {
        View v = getLayoutInflater().inflate(R.layout.av_news_category_tab, tabLayout, false);
        ((AppCompatTextView) v.findViewById(R.id.tab_text)).setText(tabs[position]);
        tab.setText(tabs[position]);
        tab.setCustomView(v);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is handled here.
        if(v.getId() == R.id.toolbar_back){
            onBackPressed();
        }
    }
}
