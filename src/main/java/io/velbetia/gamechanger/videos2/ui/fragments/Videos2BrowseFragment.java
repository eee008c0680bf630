/*
 * Lists searchable videos in a paged grid, optionally narrowed to one collection or category and
 * headed by a player or fixture passed in arguments. Every search goes through the provider's
 * videoSearch with the shared videoSearchCallback, whose success path feeds displaySearchResponse.
 * The fields newList, pageIndex and loading drive the flow: setNewList(true) restarts at page 0
 * and blocks paging, the scroll listener bumps pageIndex for the next page, and the callback
 * reopens paging. Submitting a query, clearing it or choosing filters each starts a fresh list.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2BrowseFragmentBinding;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseAdapter;

import java.util.HashMap;
import java.util.List;

public class Videos2BrowseFragment extends Fragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        Videos2BrowseAdapter.ClickListener {

    private static final String TAG = "Videos2BrowseFragment";
    private Context mContext;

    // UI Components
    private Videos2BrowseFragmentBinding binding;
    private View view;
    private Videos2BrowseAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;

    // Viewing Flags
    private int orientation;
    private boolean isTablet;
    /**
     * Starts true so scrolling cannot request another page before the first search returns. The
     * search callbacks clear it.
     */
    private boolean loading = true;
    /**
     * When true, the next successful response replaces the adapter and headers; when false,
     * results are appended to the current adapter.
     */
    private boolean newList;
    private int pageIndex = 0;
    /**
     * Results requested per call, passed unchanged to every videoSearch.
     */
    private int pageSize = 12;
    /**
     * Query reused by submit and by scroll paging; the close button sets it to null, so pages
     * loaded after a clear send a null query.
     */
    private String searchQuery = "";

    // Pagination
    private int pastVisibleItems, visibleItemCount, totalItemCount, scrollLocation;

    // Filters
    private HashMap<String, Videos2Filter> activeFilters;

    // Data
    private Videos2Collection collection;
    /**
     * Set from arguments; when present, a Category filter matching its name is added to
     * activeFilters before the first search.
     */
    private Videos2Category category;
    /**
     * Player and fixture are read from serialized arguments in onCreate and become header rows
     * each time a new adapter is built.
     */
    private Fixture fixture;
    private Player player;
    /**
     * Success shows the results and then reopens pagination. The error callback reopens pagination
     * and stops the refresh spinner.
     */
    private VideosProvider.VideoSearchCallback videoSearchCallback = new VideosProvider.VideoSearchCallback() {
        @Override
        public void VideoSearchSuccess(List<Videos2Data> list, int resultCounter) {
            displaySearchResponse(list, resultCounter);
            loading = false;
        }

        @Override
        public void VideoSearchError() {
            // A failed next page is asked for again on the next scroll.
            if (!newList) {
                pageIndex--;
            }
            loading = false;
            if (binding != null) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };

    public Videos2BrowseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys leave player and fixture null, so no header row is added for them.
            player = (Player) getArguments().getSerializable("player");
            fixture = (Fixture) getArguments().getSerializable("fixture");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = Videos2BrowseFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        // The tablet flag decides both the column count and whether every video uses the large
        // layout.
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);

        Bundle bundle = getArguments();
        if (bundle != null) {
            collection = (Videos2Collection) bundle.getSerializable("VIDEO_COLLECTION");

            category = (Videos2Category) bundle.getSerializable("VIDEO_CATEGORY");

            // A collection title takes precedence over a category name for the search hint.
            if (collection != null) {
                setupCollectionStyle(collection.getTitle());
            } else if (category != null) {
                setupCollectionStyle(category.getAttributes().getName());
            }
        }

        setupUI();

        // Filters start empty each time the view is created, so a recreated view is unfiltered
        // apart from its category filter.
        activeFilters = new HashMap<>();
        if (category != null) {
            if (category != null) {
                // The category is matched by its name to a provider filter called Category; if
                // none matches, the search runs without it.
                Videos2Filter categoryFilter = Videos2Manager.getInstance(mContext).getVideosProvider().getFilterByNameAndValue("Category", category.getAttributes().getName());
                if (categoryFilter != null) {
                    activeFilters.put("Category", categoryFilter);
                }
            }
        }

        // Run search on list
        setNewList(true);
        // The first load sends no query and no search fields, only the filters, for page 0.
        Videos2Manager.getInstance(mContext).getVideosProvider().videoSearch(mContext, null, null, activeFilters, videoSearchCallback, pageIndex, pageSize);
    }

    private void setupCollectionStyle(String name) {
        binding.searchView.setQueryHint("Search in: " + name);
    }

    private void setupUI() {
        setGridLayoutManager();

        // Set swipe refresh
        binding.swipeRefresh.setOnRefreshListener(this);
        // The spinner shows until the first response or error turns it off.
        binding.swipeRefresh.setRefreshing(true);

        // Set list listeners
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = mGridLayoutManager.getChildCount();
                    totalItemCount = mGridLayoutManager.getItemCount();
                    pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();
                    scrollLocation = (visibleItemCount + pastVisibleItems);

                    // Load the next page when no fetch is in progress and the end of the list is reached
                    if (!loading) {
                        // Example: with 4 children visible starting at position 20 in a 24-item
                        // list, 4 + 20 >= 24, so the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = true;

                            // setNewList(false) keeps the current adapter so the page is appended;
                            // pageIndex rises before the call and the error callback rolls it
                            // back.
                            setNewList(false);
                            pageIndex++;
                            // Paging matches the query against the title and both tag fields, the
                            // same fields used by submit and by filter changes.
                            Videos2Manager.getInstance(mContext).getVideosProvider().videoSearch(mContext, searchQuery, new String[]{"title", "tagData.searchTags", "tagData.tags"}, activeFilters, videoSearchCallback, pageIndex, pageSize);
                        }
                    }
                }
            }
        });

        // Search view
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newSearchQuery) {
                searchQuery = newSearchQuery;
                // Resets to page 0 before searching, since pageIndex is passed as an argument on
                // the next line.
                setNewList(true);
                Videos2Manager.getInstance(mContext).getVideosProvider().videoSearch(mContext, searchQuery, new String[]{"title", "tagData.searchTags", "tagData.tags"}, activeFilters, videoSearchCallback, pageIndex, pageSize);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Search clear cross
        View closeButton = binding.searchView.findViewById(R.id.search_close_btn);
        // Replaces the SearchView's own clear behaviour: it resets the query, reloads with no
        // query or fields, then empties the text box.
        closeButton.setOnClickListener((view) -> {
            searchQuery = null;
            setNewList(true);
            Videos2Manager.getInstance(mContext).getVideosProvider().videoSearch(mContext, null, null, activeFilters, videoSearchCallback, pageIndex, pageSize);
            binding.searchView.setQuery(null, false);
        });

        // Filter button (hide or show based on availability of filters)
        if (Videos2Manager.getInstance(mContext).getVideosProvider().getVideoFilters() != null) {
            binding.filterIcon.setOnClickListener((view) -> {
                showFilter();
            });
            binding.filterIcon.setVisibility(View.VISIBLE);
        } else {
            binding.filterIcon.setVisibility(View.GONE);
        }
    }

    public void showFilter() {
        Videos2FilterBottomSheet videos2FilterBottomSheet = Videos2FilterBottomSheet.newInstance();
        videos2FilterBottomSheet.setScreenHeightPercent(80);
        videos2FilterBottomSheet.show(getActivity().getSupportFragmentManager(), "Videos2FilterBottomSheet");
        // The sheet receives this fragment's filter map and reports the chosen map back through
        // filterSelectedCallback.
        videos2FilterBottomSheet.setOnFilterSelectedCallback(filterSelectedCallback);
        videos2FilterBottomSheet.setActiveFilters(activeFilters);
    }

    private Videos2FilterBottomSheet.FilterSelectedCallback filterSelectedCallback = new Videos2FilterBottomSheet.FilterSelectedCallback() {
        @Override
        public void onFilterSelected(HashMap<String, Videos2Filter> activeFilters) {
            // The map from the sheet replaces the field outright, so later paging and searches use
            // it.
            Videos2BrowseFragment.this.activeFilters = activeFilters;

            // Update filter icon
            if (Videos2BrowseFragment.this.activeFilters != null && Videos2BrowseFragment.this.activeFilters.size() > 0) {
                binding.filterIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.videos2_browse_filter_icon_active), PorterDuff.Mode.SRC_IN);
                binding.filterIcon.setBackground(mContext.getResources().getDrawable(R.drawable.videos2_filter_background_active));
            } else {
                binding.filterIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.videos2_browse_filter_icon), PorterDuff.Mode.SRC_IN);
                binding.filterIcon.setBackground(mContext.getResources().getDrawable(R.drawable.videos2_filter_background_inactive));
            }

            // Search
            setNewList(true);
            // Uses the live SearchView text rather than searchQuery, so text that was typed but
            // not submitted is also searched.
            Videos2Manager.getInstance(mContext).getVideosProvider().videoSearch(mContext, binding.searchView.getQuery().toString(), new String[]{"title", "tagData.searchTags", "tagData.tags"}, Videos2BrowseFragment.this.activeFilters, videoSearchCallback, pageIndex, pageSize);
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout manager so the column count follows the new orientation.
        setGridLayoutManager();
    }

    private void setGridLayoutManager() {
        Log.d(TAG, "setGridLayoutManager: ");

        // Tablets use 2 columns in portrait and 3 in landscape; phones use a single column.
        if (isTablet) {

            orientation = mContext.getResources().getConfiguration().orientation;
            int numberOfCols = 2;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                numberOfCols = 3;
            }

            final int columns = numberOfCols;

            // Layout manager
            mGridLayoutManager = new GridLayoutManager(requireContext(), numberOfCols);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Result-counter and no-results rows span every column; in landscape, for
                    // example, they take 3 spans while a video takes 1.
                    Integer viewType = mAdapter.getItemViewType(position);
                    // Header view types span the full row
                    return viewType == Videos2BrowseAdapter.TYPE_RESULT_COUNTER
                            || viewType == Videos2BrowseAdapter.TYPE_NO_RESULTS ? columns : 1;
                }
            });
        } else {
            // Layout manager
            mGridLayoutManager = new GridLayoutManager(requireContext(), 1);
        }

        binding.recycler.setLayoutManager(mGridLayoutManager);
    }

    /** Scroll list/video data display */

    private void displaySearchResponse(List<Videos2Data> searchResponse, Integer resultCounter) {
        // Create new list adapter if required
        if (mAdapter == null || newList) {
            // A new list gets a fresh adapter, and the player and fixture headers are added again
            // before any results.
            mAdapter = new Videos2BrowseAdapter(mContext, Videos2BrowseFragment.this);
            binding.recycler.setAdapter(mAdapter);
            displayHeader();
        }

        // Add result counter
        mAdapter.addResultCounter(resultCounter);

        // Add data to list
        for (Videos2Data video : searchResponse) {
            // Tablets always use the large layout; on phones videos are large until the adapter
            // holds 5 items, then small.
            if (isTablet) {
                mAdapter.addVideoLarge(video);
            } else {
                if (mAdapter.getItemCount() < 5){
                    mAdapter.addVideoLarge(video);
                } else {
                    mAdapter.addVideoSmall(video);
                }
            }
        }

        // Set swipe refresh
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; it does not run another search.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onVideoClicked(Videos2Data video) {
        VideosProvider videosProvider = Videos2Manager.getInstance(mContext).getVideosProvider();
        // Playback is handed to the provider with a null third argument.
        videosProvider.onVideoClicked(getActivity(), video, null);
    }

    public void displayHeader() {
        // Display player header
        if (player != null) {
            mAdapter.addPlayerHeader(player);
        }

        // Display match header
        if (fixture != null) {
            mAdapter.addMatchHeader(fixture);
        }
    }

    /**
     * true resets paging to page 0 and makes the next response build a fresh adapter; scrolling
     * loads no further page until that response arrives.
     */
    private void setNewList(boolean newList) {
        this.newList = newList;
        if (newList) {
            pageIndex = 0;
            loading = true;
        }
    }
}
