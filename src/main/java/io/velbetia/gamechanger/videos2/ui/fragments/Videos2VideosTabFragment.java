/*
 * Shows a paged list of videos in a swipe-to-refresh grid and loads further pages as the user
 * scrolls to the end. Every search goes through the videos provider using the page index, query,
 * filters and page size held statically on Videos2TabbedBrowseFragment. Results come back through
 * one callback that either builds a new adapter or appends to the current one. Calling
 * setNewList(true) before a fresh search resets the shared page index and the loading flag, and
 * tells the callback to replace the list. The loading flag allows one request at a time, and local
 * broadcasts for entitlement and logout events trigger a refresh.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2VideosTabFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseAdapter;

import java.util.HashMap;
import java.util.List;

public class Videos2VideosTabFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, Videos2BrowseAdapter.ClickListener {

    private static final String TAG = "Videos2VideosTabFragmen";
    private Videos2Collection collection;
    private Videos2Category category;
    private Context mContext;
    private View view;
    private Videos2VideosTabFragmentBinding binding;
    private Videos2BrowseAdapter mAdapter;
    private List<Videos2Data> relatedVids;
    private boolean isTablet;
    private int orientation;
    private GridLayoutManager mGridLayoutManager;
    /**
     * True while a search is in flight. It starts true so no scroll can request a page before the
     * first response arrives, and only the search callbacks clear it.
     */
    private boolean loading = true;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    private int scrollLocation;
    /**
     * Whether the pending search starts a fresh list. The success path reads it to choose between
     * a new adapter and appending, and the error path reads it to decide whether to roll back the
     * page index.
     */
    private boolean newList;
    private String searchQuery = "";
    private HashMap<String, Videos2Filter> activeFilters;

    /**
     * Clears the loading flag when the search returns, so scrolling can load further pages.
     */
    private VideosProvider.VideoSearchCallback videoSearchCallback = new VideosProvider.VideoSearchCallback() {


        @Override
        public void VideoSearchSuccess(List<Videos2Data> videos, int resultCount) {
            displaySearchResponse(videos, resultCount);
            loading = false;
        }


        @Override
        public void VideoSearchError() {
            Log.d(TAG, "VideoSearchError");
            // A failed page load undoes the increment made by the scroll listener, so the next
            // scroll to the end asks for the same page again. A failed fresh search leaves the
            // index at page 0.
            if (!newList) {
                --Videos2TabbedBrowseFragment.pageIndex;
            }
            binding.swipeRefresh.setRefreshing(false);
            loading = false;
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = Videos2VideosTabFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        Resources resources = mContext.getResources();
        isTablet = resources.getBoolean(R.bool.is_tablet);
        orientation = resources.getConfiguration().orientation;

        registerForBroadcasts();
        setupUI();
        // Marks the first search as a fresh list so the callback builds the adapter. The initial
        // load that follows passes no query or filters and asks for page 0 with a size of 12
        // instead of the shared page size.
        setNewList(true);

        // initial load
        Videos2Manager.getInstance(mContext)
                .getVideosProvider()
                .videoSearch(mContext, null, new String[]{"title","tagData.searchTags","tagData.tags"}, null, videoSearchCallback, 0, 12);

    }


    private void setupUI() {
        setGridLayoutManager();
        binding.swipeRefresh.setOnRefreshListener(this);
        // The spinner runs until displaySearchResponse or the error callback stops it.
        binding.swipeRefresh.setRefreshing(true);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls are checked, so scrolling back up never starts a page
                // load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mGridLayoutManager.getChildCount();
                    totalItemCount = mGridLayoutManager.getItemCount();
                    pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();
                    scrollLocation = visibleItemCount + pastVisibleItems;

                    if (!loading)
                    {
                        // The end counts as reached when the visible rows plus the position of the
                        // first visible row cover the item count. For example, 4 visible rows
                        // starting at position 8 give 12, which with 12 items requests the next
                        // page.
                        if ( (visibleItemCount + pastVisibleItems) >= totalItemCount)
                        {
                            // Set before the request so further scroll events cannot start a
                            // second load while this one is pending.
                            loading = true;
                            // load more
                            setNewList(false);
                            // The page index is a static shared with Videos2TabbedBrowseFragment,
                            // together with the query, filters and page size sent below.
                            ++Videos2TabbedBrowseFragment.pageIndex;
                            Videos2Manager.getInstance(mContext)
                                    .getVideosProvider()
                                    .videoSearch(mContext, Videos2TabbedBrowseFragment.searchQuery, new String[]{"title","tagData.searchTags","tagData.tags"}, Videos2TabbedBrowseFragment.activeFilters, videoSearchCallback, Videos2TabbedBrowseFragment.pageIndex, Videos2TabbedBrowseFragment.pageSize);
                        }
                    }
                }
            }
        });
    }


    /**
     * Records whether the next search replaces the list. A fresh list resets the shared page index
     * to 0 and blocks scroll loads until results arrive.
     */
    private void setNewList(boolean newList) {
        this.newList = newList;
        if (newList) {
            Videos2TabbedBrowseFragment.pageIndex = 0;
            loading = true;
        }
    }


    /**
     * rebuild the grid layout when the configuration changes
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");

        orientation = newConfig.orientation;
        // Rebuilds the grid so that a tablet switches between two and three columns.
        setGridLayoutManager();
    }

    /**
     * Phones get one column. Tablets get three columns in landscape and two in portrait, with
     * full-width result counter and no-results rows; in landscape, for example, the counter takes
     * all 3 spans while each video takes 1.
     */
    private void setGridLayoutManager() {

        // if not a tablet, view will be linear list always
        if (!isTablet) {
            mGridLayoutManager = new GridLayoutManager(requireContext(), 1);
        }
        else {

            // Three columns in landscape, two in portrait.
            final int columns = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 3 : 2;
            mGridLayoutManager = new GridLayoutManager(requireContext(), columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (mAdapter.getItemViewType(position)) {
                        // these view types span the full row
                        case Videos2BrowseAdapter.TYPE_RESULT_COUNTER:
                        case Videos2BrowseAdapter.TYPE_NO_RESULTS:
                            return columns;
                        default:
                            return 1;
                    }
                }
            });

            if (binding.recycler != null) {
                binding.recycler.setLayoutManager(mGridLayoutManager);
            }
        }

        binding.recycler.setLayoutManager(mGridLayoutManager);

    }


    /**
     * Builds a new adapter for the first response or a fresh list, and otherwise appends the page
     * to the existing adapter. An empty page adds a no-results row, and a non-empty page adds the
     * result counter before its videos.
     */
    private void displaySearchResponse(List<Videos2Data> relatedVids, Integer resultCount) {

        Log.d(TAG, "displaySearchResponse: " + relatedVids);

        if (mAdapter == null || newList) {
            mAdapter = new Videos2BrowseAdapter(mContext, this);
            binding.recycler.setAdapter(mAdapter);

            // relatedVids changes only when a new adapter is built, so it holds the first page of
            // the current search, and onVideoClicked passes on that list.
            this.relatedVids = relatedVids;
        }

        if (relatedVids.isEmpty()) {
            mAdapter.addNoResult();
        }
        else {
            mAdapter.addResultCounter(resultCount);

            for (Videos2Data vid : relatedVids) {
                // tablets show large tiles always
                if (isTablet) {
                    mAdapter.addVideoLarge(vid);
                }
                else {
                    // the first items of the list are shown large, the rest small
                    if (mAdapter.getItemCount() < 5) {
                        mAdapter.addVideoLarge(vid);
                    }
                    else {
                        mAdapter.addVideoSmall(vid);
                    }
                }
            }
        }

        binding.swipeRefresh.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Starts again from page 0 with the current shared query and filters, so the callback
        // builds a new adapter.
        setNewList(true);
        Videos2Manager.getInstance(mContext)
                .getVideosProvider()
                .videoSearch(mContext, Videos2TabbedBrowseFragment.searchQuery, new String[]{"title","tagData.searchTags","tagData.tags"}, Videos2TabbedBrowseFragment.activeFilters, videoSearchCallback, Videos2TabbedBrowseFragment.pageIndex, Videos2TabbedBrowseFragment.pageSize);

        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onVideoClicked(Videos2Data video) {
        // Passes the host activity, the clicked video and the kept related list to the provider,
        // which handles the click.
        Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), video, this.relatedVids);
    }

    public void searchVideos() {
        Log.d(TAG, "searchVideos: ");
        // Resets to page 0 before searching so the results replace the list. The query is then
        // logged as a search event.
        setNewList(true);
        Videos2Manager.getInstance(mContext)
                .getVideosProvider()
                .videoSearch(mContext, Videos2TabbedBrowseFragment.searchQuery, new String[]{"title","tagData.searchTags","tagData.tags"}, Videos2TabbedBrowseFragment.activeFilters, videoSearchCallback, Videos2TabbedBrowseFragment.pageIndex, Videos2TabbedBrowseFragment.pageSize);

        recordSearchAnalytics(Videos2TabbedBrowseFragment.searchQuery);
    }


    private void recordSearchAnalytics(String query) {

        // A null query records no event, while an empty string is still sent.
        if (query != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(FirebaseAnalytics.Param.SEARCH_TERM, query);
            params.put(FirebaseAnalytics.Param.SCREEN_NAME, "Browse All Videos");
            params.put(FirebaseAnalytics.Param.SCREEN_CLASS, "Videos2PlayerActivity");

            AnalyticsManager.getInstance(mContext).sendEvent(FirebaseAnalytics.Event.SEARCH, params);
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        // A screen view is logged each time the fragment resumes, not just when it is first
        // created.
        HashMap<String, String> params = new HashMap<>();
        params.put(FirebaseAnalytics.Param.SCREEN_NAME, "Browse All Videos");
        params.put(FirebaseAnalytics.Param.SCREEN_CLASS, "Videos2VideosTabFragment");

        AnalyticsManager.getInstance(mContext).sendEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public void onDestroyView() {
        // Removes the receiver registered in onViewCreated, so each created view holds only one
        // set of registrations.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    private void registerForBroadcasts() {

        // One receiver serves both actions. Each filter is its own registration, and the single
        // unregister call in onDestroyView removes both.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Both actions reload the list from page 0 with the current query and filters.
            switch(intent.getAction()) {
                case "entitlements-successful":
                case "logout-successful":
                    Log.d(TAG, "LOGIN STATE CHANGED: ");
                    onRefresh();
                    break;
            }
        }
    };
}
