/*
 * Builds a videos screen whose tabs are "All", then each cached video section name, with a
 * "Youtube" tab inserted after the first section; pages come from ChildTabsPagerAdapter with the
 * "VideoV2" type. A SearchView sends submitted queries to the adapter and jumps to the first tab,
 * and closing it cancels the search. After the tabs are built, the section feed is fetched and
 * saved through StorageUtil, so it only shapes the tabs the next time the view is created.
 * Listener callbacks select a tab by section name or jump to the Youtube tab.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.ChildTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EFC_TvFragment extends BaseFragment implements EFC_VideoFragment.OnCategorySelectListener {
    private static final String TAG = "NewsTvTabsFragment";

    private Context mContext;
    private View view;
    private String tabType;
    private ChildTabsPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private CustomTabLayout tabLayout;
    private List<String> sectionsList;
    /**
     * Position of the "Youtube" tab. It stays 0, the "All" tab, when the cache holds no sections.
     */
    private int youtubeIndex = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.efc_fragment_tv, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        setSystemBar();

        //back
        AppCompatImageButton backBtn = view.findViewById(R.id.toolbar_back);
        backBtn.setOnClickListener(v -> onBackPressed());

        tabType = "VideoV2";

        SearchView tabSearch = view.findViewById(R.id.tab_search);
        String hint = mContext.getString(R.string.video_search_hint);
        tabSearch.setQueryHint(hint);

        sectionsList = new ArrayList<>();
        // "All" is always at index 0, which the search submit handler relies on.
        sectionsList.add("All");

        VideoFeed feed = StorageUtil.getInstance(mContext).getVideoSections();
        if(feed != null && feed.getSections() != null) {
            // Example: sections [News, Goals] give [All, News, Youtube, Goals], and youtubeIndex
            // becomes 2.
            int index = 0;
            for(VideoSection section : feed.getSections()) {
                sectionsList.add(section.getName());
                if(index == 0) {
                    sectionsList.add("Youtube");
                    youtubeIndex = sectionsList.size() - 1;
                }
                index++;
            }
        }

        // sectionsList is kept as a field so OnCategorySelect can map section names back to tab
        // positions.
        String[] tabTitles = sectionsList.toArray(new String[0]);

        Log.d(TAG, Arrays.toString(tabTitles));

        pagerAdapter = new ChildTabsPagerAdapter(getChildFragmentManager(), tabTitles, tabType);

        setTabLayout(tabTitles, pagerAdapter);

        tabSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "SEARCH Submit: " + query);
                // The adapter gets the query; the pager then moves to page 0, the "All" tab.
                // Returning false keeps SearchView's default submit handling.
                pagerAdapter.submitSearch(tabType, query);
                viewPager.setCurrentItem(0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d(TAG, "SEARCH: " + newText);
                // Typing alone triggers no search; only a submit does.
                return false;
            }
        });

        tabSearch.setOnCloseListener(() -> {
            Log.d(TAG, "CLOSE!");
            // Returning false lets SearchView perform its default close handling after the search
            // is cancelled.
            pagerAdapter.cancelSearch(tabType);
            return false;
        });

        getVideosFeed();
    }

    private void setTabLayout(String[] tabTitles, ChildTabsPagerAdapter tabsPagerAdapter){

        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.removeAllTabs();
        for(int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(tabsPagerAdapter);
        // A limit equal to the tab count keeps every page alive once created.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        // setupWithViewPager repopulates the tabs from the adapter's pages, replacing the blank
        // tabs added above.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void getVideosFeed() {
        Uri.Builder builder = new Uri.Builder();
        // The path comes from a string resource with no host added, so the URL is that resource
        // string as given.
        builder.encodedPath(mContext.getString(R.string.stream_amg_video_sections));
        String url = builder.build().toString();

        Log.d(TAG, url);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());

                        // The whole response body maps to VideoFeed. It is saved for the next
                        // onViewCreated, and the current tabs stay as built.
                        VideoFeed videoFeed = new Gson().fromJson(response.toString(), VideoFeed.class);
                        StorageUtil.getInstance(mContext).saveVideoSections(videoFeed);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });

        int socketTimeout = 5000;//5 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonRequest.setRetryPolicy(policy);
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonRequest);
    }

    @Override
    public void OnCategorySelect(VideoSection section) {
        // Linear scan by title. Every tab whose title equals the section's name is selected in
        // turn, so with duplicate names the last match ends up selected.
        for(int i = 0; i < sectionsList.size(); i++) {
            if(sectionsList.get(i).equals(section.getName())) {
                tabLayout.getTabAt(i).select();
            }
        }
    }

    @Override
    public void onYoutubeViewAll() {
        // With no cached sections, youtubeIndex is 0, so this selects the "All" tab.
        tabLayout.getTabAt(youtubeIndex).select();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(mContext == null){
            // Only a fallback until onViewCreated sets the host context.
            mContext = context.getApplicationContext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including returns from other screens, not just on first creation.
        AnalyticsManager.getInstance(mContext).sendEvent("TV_Screen_Views", null);
    }
}
