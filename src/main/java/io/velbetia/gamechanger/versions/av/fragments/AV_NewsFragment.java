/*
 * Shows a paged, pull-to-refresh grid of news articles for a team's news category, for the
 * all-news tab, or for one saved category. The fragment arguments pick which one. onViewCreated
 * asks NewsDataService for page 1 and installs a scroll listener that asks for the next page as
 * the user nears the end. Results come back through the callback built in initCallbacks, and
 * addDataToAdapter places them in the grid. The flags newList, loading and isSearch, together with
 * pageNumber, tie these paths together: newList makes the next batch replace the adapter, and
 * loading blocks page requests until a batch arrives or fails.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.models.AggregatedFeedItem;
import io.velbetia.gamechanger.models.NewsCategory;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.models.search.NewsSearch;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_NewsAdapter;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class AV_NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AV_NewsAdapter.ClickListener {

    private final static String TAG = "News";

    private RecyclerView mRecyclerView;
    private AV_NewsAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout loadingEffect;
    private Context mContext;

    private View view;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Page requested most recently, starting at 1. The scroll listener raises it, notifyError
     * rolls it back for a failed follow-on page, and search and refresh reset it to 1.
     */
    private int pageNumber;

    private int pastVisibleItems, visibleItemCount, totalItemCount, scrollLocation;
    /**
     * Starts true so no scroll can request a page before the first batch has arrived.
     */
    private boolean loading = true;
    private int pageSize = 12;

    /**
     * When true, the next delivered batch gets a fresh adapter instead of being appended; a
     * non-empty batch clears it.
     */
    private boolean newList;

    private List<News> newsList;
    private List<News> featuredList;

    private boolean isTablet;
    private boolean isSearch;
    /**
     * True only for tab 0; it is passed through on every non-search request.
     */
    private boolean showingAll = false;
    private String searchQuery;

    private NewsCategory newsCategory;
    private String newsCategoryID;
    private NewsSearch newsSearch;

    NewsDataService newsDataService;
    /**
     * Must be built by initCallbacks before NewsDataService is constructed, because the service
     * receives it in its constructor.
     */
    NewsDataService.Callback newsDataCallback = null;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.av_fragment_news, container, false);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        pageNumber = 1;
        // Runs before the service is created; otherwise the service would be handed a null
        // callback.
        initCallbacks();
        newsDataService = new NewsDataService(newsDataCallback, mContext);
        mRecyclerView = view.findViewById(R.id.news_recycler);
        // On phones the span lookup reads mAdapter, but it is only consulted when laying out
        // items, which happens after addDataToAdapter has set the adapter.
        configureGridLayout();

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner stays on until a batch or an error arrives.
        swipeRefreshLayout.setRefreshing(true);
        loadingEffect = view.findViewById(R.id.news_loading_effect);

        Bundle args = getArguments();
        if (args != null) {
            // A TEAM argument takes priority over TAB_INDEX.
            Team team = (Team) args.getSerializable("TEAM");
            if (team != null) {
                String newsCat = team.getAttributes().newsCategory;
                newList = true;
                newsCategoryID = newsCat;
                newsDataService.getNewsData(false, newsCat, pageNumber, null, showingAll);
            } else {
                // Tab 0 is the all-news tab, and tab n maps to saved category n-1, matching the
                // home fragment's titles with "All" first; for example, tab 2 reads
                // categories.get(1).
                int tab = args.getInt("TAB_INDEX");
                if (tab == 0) {
                    showingAll = true;
                    newList = true;
                    newsCategoryID = null;
                    newsDataService.getNewsData(false, null, pageNumber, null, true);
                } else {
                    showingAll = false;
                    List<NewsCategory> newsCategories = StorageUtil.getInstance(mContext).getSavedNewsCategories();
                    // If no categories are saved, no request is made and the refresh spinner keeps
                    // showing.
                    if(newsCategories != null){
                        newsCategory = newsCategories.get(tab - 1);
                        newList = true;
                        newsCategoryID = newsCategory.getNewsCategoryID();
                        newsDataService.getNewsData(false, newsCategoryID, pageNumber, null, showingAll);
                    }
                }
            }
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = mGridLayoutManager.getChildCount();
                    totalItemCount = mGridLayoutManager.getItemCount();
                    pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();
                    scrollLocation = pastVisibleItems + visibleItemCount;
                    if (!loading) {
                        // Loads when the end of the visible range is within one screenful of the
                        // last item. For example, with 5 visible, the first visible at 10 and a
                        // total of 20, 15 >= 15 requests a page; with a total of 21, 15 >= 16 does
                        // not.
                        if ((visibleItemCount + pastVisibleItems) >= (totalItemCount - visibleItemCount)) {
                            loading = true;
                            pageNumber++;
                            // Search paging repeats the stored query and never asks for the
                            // all-news set.
                            if (isSearch) {
                                newsDataService.getNewsData(false, newsCategoryID, pageNumber, searchQuery, false);
                            } else {
                                newsDataService.getNewsData(false, newsCategoryID, pageNumber, null, showingAll);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Tablets use 2 columns in portrait and 3 in landscape, with one cell per item; phones use 2
     * columns plus a span lookup.
     */
    private void configureGridLayout(){
        if (isTablet) {
            int columns = 2;
            if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                columns = 3;
            }
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
        } else {
            mGridLayoutManager = new GridLayoutManager(mContext, 2);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only medium items take a single column; all others span the full row.
                    return mAdapter.getItemViewType(position) == AV_NewsAdapter.TYPE_MEDIUM ? 1 : 2;
                }
            });
        }
        mRecyclerView.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Replaces mGridLayoutManager, which the scroll listener reads through the field, so
        // paging follows the new manager.
        configureGridLayout();
    }

    void initCallbacks() {
        newsDataCallback = new NewsDataService.Callback() {

            @Override
            public void notifyNews(List<? extends News> news) {
                // Unchecked cast from the wildcard list so the batch can go through the shared add
                // path.
                addDataToAdapter((List<News>) news);
            }

            @Override
            public void notifyBreakingNews(News newsItem) {
                // unused
            }

            @Override
            public void notifyAggregatedFeed(int requestNumber, List<AggregatedFeedItem> aggItems) {
                // unused
            }

            @Override
            public void notifyFeaturedNews(List<? extends News> news) {
                // unused
            }

            @Override
            public void notifyNewsSearch(NewsSearch newsSearch){
                // Kept so addDataToAdapter can read the hit count for the search header.
                AV_NewsFragment.this.newsSearch = newsSearch;
                addDataToAdapter(newsSearch.getSearchResults());
            }

            @Override
            public void notifyBreakingNewsError(VolleyError error) {
                // unused
            }

            @Override
            public void notifyError(VolleyError error) {
                Log.d(TAG, "Volley JSON postThat didn't work!");
                swipeRefreshLayout.setRefreshing(false);
                loadingEffect.setVisibility(View.GONE);
                // Only a failed follow-on page is rolled back, so the next scroll retries it; for
                // example, if page 3 fails, pageNumber returns to 2 and the next request asks for
                // 3 again.
                if (!newList && pageNumber > 1) {
                    pageNumber--;
                }
                // Unlocks paging even after a failure.
                loading = false;
            }
        };
    }

    /**
     * Refresh state is cleared even when the batch is empty, but in that case loading stays true
     * and no further page is requested.
     */
    private void addDataToAdapter(List<News> articles){
        int searchHeaderOffset = 0;
        Log.d(TAG, "addDataToAdapter count: "+articles.size());
        swipeRefreshLayout.setRefreshing(false);
        loadingEffect.setVisibility(View.GONE);
        // Happens even for an empty batch, so a refresh with no results leaves an empty grid.
        if (this.newList) {
            mAdapter = new AV_NewsAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
        }
        if (articles != null && articles.size() > 0) {
            for (News news : articles) {
                // On a fresh search list with a hit count (only notifyNewsSearch brings one) the
                // header goes in before the first result, and every position check after it shifts
                // by one.
                if(isSearch && newsSearch != null && (mAdapter.getItemCount() == 0)) {
                    mAdapter.addSearchHeader(newsSearch.getHits().getFound());
                    searchHeaderOffset = 1;
                }
                // On tablets every item is large.
                if (isTablet) {
                    mAdapter.addLargeView(news);
                } else {
                    // Phone layout by position after any header: item 0 is large, items 1-4 are
                    // medium, items 5 and 6 are large, and every item after that is small. With
                    // the span lookup above, only medium items share a row.
                    if (mAdapter.getItemCount() == searchHeaderOffset || mAdapter.getItemCount() == 5 + searchHeaderOffset || mAdapter.getItemCount() == 6 + searchHeaderOffset) {
                        mAdapter.addLargeView(news);
                    } else if (mAdapter.getItemCount() > searchHeaderOffset && mAdapter.getItemCount() < 5 + searchHeaderOffset) {
                        mAdapter.addMediumView(news);
                    } else {
                        mAdapter.addSmallView(news);
                    }
                }
            }
            // Only a non-empty batch unlocks paging and ends the new-list state.
            loading = false;
            this.newList = false;
        }
    }

    /**
     * Searches within the current category from page 1, after sending an analytics event with the
     * term; unlike onRefresh, it does not show loadingEffect.
     */
    public void submitSearch(String query) {
        Log.d(TAG, "SEARCH Submit: " + query);
        HashMap<String, String> params = new HashMap<>();
        params.put("Search_Term", query);
        AnalyticsManager.getInstance(mContext).sendEvent("News_Search_Performed",params);
        swipeRefreshLayout.setRefreshing(true);
        isSearch = true;
        searchQuery = query;
        pageNumber = 1;
        newList = true;
        // The setup matches the new-list rule, so the results replace the current grid.
        newsDataService.getNewsData(false, newsCategoryID, 1, query, false);
    }

    public void cancelSearch(){
        // With no search active, closing the search box leaves the list alone.
        if(isSearch) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        loadingEffect.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(true);
        isSearch = false;
        searchQuery = null;
        pageNumber = 1;
        newList = true;
        newsDataService.getNewsData(false, newsCategoryID, 1, null, showingAll);
    }

    @Override
    public void onNewsItemClicked(News newsItem) {
        // Passes the tapped item, serialized under NEWS_ITEM, and applies the slide transition
        // after the activity is started.
        Intent intent = new Intent(getActivity(), NativeNewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("NEWS_ITEM",newsItem);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

}
