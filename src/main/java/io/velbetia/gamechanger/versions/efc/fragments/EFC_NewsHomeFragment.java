/*
 * Builds the News screen from a list of tab titles: "All" comes first, followed by the stored news
 * categories in their saved order. ChildTabsPagerAdapter creates each page for the "NewsV2" tab
 * type. The toolbar search submits its query to that adapter and moves the pager; closing the
 * search cancels it in the adapter. All of the wiring runs in onViewCreated, after setSystemBar,
 * and uses the context captured there.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.EfcFragmentTvBinding;
import io.velbetia.gamechanger.models.NewsCategory;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.ChildTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * News tabs: "All", then the stored news categories, with a search that goes to "All". It is the
 * news twin of EFC_TvFragment and shares its screen layout.
 */
public class EFC_NewsHomeFragment extends BaseFragment {
    private static final String TAG = "EFC_NewsHomeFragment";
    /**
     * The same tab type goes to the adapter's constructor and to submitSearch and cancelSearch, so
     * those calls address the pages built here.
     */
    private static final String TAB_TYPE = "NewsV2";

    /**
     * Captured in onViewCreated; the hint string and the StorageUtil lookup below need it, so it
     * is set before them.
     */
    private Context mContext;
    private EfcFragmentTvBinding binding;
    private ChildTabsPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EfcFragmentTvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        setSystemBar();

        binding.toolbarTitle.setText("News");
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        binding.tabSearch.setQueryHint(mContext.getString(R.string.news_search_hint));

        List<String> tabTitlesList = new ArrayList<>();
        // "All" is always at position 0, the tab a search goes to.
        tabTitlesList.add("All");
        List<NewsCategory> categories = StorageUtil.getInstance(mContext).getSavedNewsCategories();
        // When no categories are saved, only the "All" tab is shown.
        if (categories != null) {
            for (NewsCategory category : categories) {
                tabTitlesList.add(category.getNewsCategory());
            }
        }
        // A category's tab is its list index plus one: with saved categories A and B, the titles
        // are All, A, B, and B is tab 2.
        String[] tabTitles = tabTitlesList.toArray(new String[0]);

        pagerAdapter = new ChildTabsPagerAdapter(getChildFragmentManager(), tabTitles, TAB_TYPE);
        binding.viewpager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page alive, so no tab reloads its list when
        // the user swipes back to it.
        binding.viewpager.setOffscreenPageLimit(tabTitles.length);
        // setupWithViewPager takes the tab labels from the adapter's page titles, so it must come
        // after setAdapter.
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        binding.tabSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                pagerAdapter.submitSearch(TAB_TYPE, query);
                binding.viewpager.setCurrentItem(0);
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone starts no search; only a submit does.
                return false;
            }
        });
        binding.tabSearch.setOnCloseListener(() -> {
            // Returning false afterwards lets the SearchView clear and collapse as it normally
            // does.
            pagerAdapter.cancelSearch(TAB_TYPE);
            return false;
        });
    }
}
