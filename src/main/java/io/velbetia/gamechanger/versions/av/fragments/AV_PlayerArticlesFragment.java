/*
 * Shows a paged list of news articles about one player, whose name is used as the search query.
 * onViewCreated picks a grid on tablets or a list on phones, builds the data service around a
 * callback, and requests the first page. The callback feeds each delivered batch into the adapter,
 * first replacing the adapter with an empty one whenever newList is set. A scroll listener asks
 * for the next page once the last item is on screen and loading is false. loading is set before
 * each scroll request and cleared when a non-null list arrives or an error is reported.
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.AggregatedFeedItem;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.search.NewsSearch;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.news_article.news_widgets.RelatedNewsAdapter;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class AV_PlayerArticlesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        RelatedNewsAdapter.ClickListener {

    private static final String TAG = "PlayerArticlesFragment";

    private View view;

    private NewsSearch newsSearch;

    private NestedScrollView nestedScrollView;

    /**
     * Scroll metrics refreshed on each downward scroll: children on screen, items in the adapter,
     * and the first visible position.
     */
    private int totalItemCount;
    private int visibleItemCount;
    private int pastVisibleItems;
    private int scrollLocation;

    private RecyclerView mRecyclerView;
    private RelatedNewsAdapter mAdapter;
    NewsDataService newsDataService;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private Context mContext;

    /**
     * When true, the next delivered batch goes into a new, empty adapter, so a first load or
     * refresh starts from a clean list.
     */
    private boolean newList;

    NewsDataService.Callback newsDataCallback = null;
    /**
     * Starts true so that scrolling cannot request a page before the first batch has arrived.
     */
    private boolean loading = true;

    private int pageSize = 12;
    /**
     * Zero-based here; loadPlayerNews sends pageIndex + 1, so the first request asks for page 1.
     */
    private int pageIndex;
    private boolean isTablet = false;

    private int orientation = -1;
    /**
     * Three columns in landscape and two otherwise; only applied when the grid layout is used on
     * tablets.
     */
    private int columns = 2;

    private Player player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.av_fragment_player_articles, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        // initCallbacks must run before the service is built, because newsDataCallback stays null
        // until then and the service receives it at construction.
        pageIndex = 0;
        // Initialise the data callback methods
        initCallbacks();
        // Initialise the News data service
        newsDataService = new NewsDataService(newsDataCallback, mContext);
        // Recyclerview
        mRecyclerView = view.findViewById(R.id.players_articles_recycler);

        // Is tablet device ?
        isTablet = getResources().getBoolean(R.bool.is_tablet);

        // setup linear / grid layout
        orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            columns = 3;
        else
            columns = 2;


        // Tablets get a grid of columns cells per row; phones get a single-column list and ignore
        // columns.
        if (isTablet) {

            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            // Each item spans one column
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            mRecyclerView.setLayoutManager(mGridLayoutManager);

        } else {
            mLinearLayoutManager=  new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }



        // A null player returns early, so no first page is requested and the scroll listener is
        // never attached.
        Bundle args = getArguments();
        if (args != null) {

            player = (Player) args.getSerializable("PLAYER");

            if(player == null)

                return;

            newList = true;
            loadPlayerNews(player) ;
        }

        //pagination
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger a page load.
                if (dy > 0) //check for scroll down
                {
                    // Grid layout managers are linear layout managers too
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // For example, 4 children on screen with the first at position 8 and 12 items
                    // in total gives 12 >= 12, so the next page loads.
                    scrollLocation = visibleItemCount + pastVisibleItems;
                    Log.d(TAG, "Scrolling...");
                    if (!loading) {
                        Log.d(TAG, "ok...");
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Set before the request so the scroll events that keep arriving while
                            // it runs cannot send duplicate requests.
                            loading = true;
                            pageIndex++;

                            Log.d(TAG, "load more...");
                            loadPlayerNews(player);

                        }
                    }
                }
            }
        });

    }

    void initCallbacks() {

        newsDataCallback = new NewsDataService.Callback() {

            @Override
            public void notifyNewsSearch(NewsSearch search) {

                newsSearch = search;

                addDataToAdapter(newsSearch.getSearchResults());

            }


            @Override
            public void notifyNews(List<? extends News> newsList) {

                // Unchecked cast: the elements are only read as News when added to the adapter.
                addDataToAdapter((List<News>) newsList);

            }

            @Override
            public void notifyFeaturedNews(List<? extends News> newsList) {

            }

            @Override
            public void notifyAggregatedFeed(int id, List<AggregatedFeedItem> feed) {

            }

            @Override
            public void notifyBreakingNews(News breaking) {

            }

            @Override
            public void notifyBreakingNewsError(VolleyError error) {

            }

            // An error clears loading and steps back to the failed page, so scrolling requests it
            // again.
            @Override
            public void notifyError(VolleyError error) {
                Log.d(TAG, "Volley JSON postThat didn't work!");
                // On page zero there is nothing to step back to, so the index stays 0.
                if (pageIndex > 0)
                    pageIndex--;
                loading = false;


            }
        };

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");

        orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            columns = 3;
        else
            columns = 2;

        // Only tablets rebuild their layout on rotation; phones keep the single list.
        if (isTablet) {

            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            // Each item spans one column
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            // The scroll listener casts whatever manager is set to LinearLayoutManager, which
            // holds because GridLayoutManager extends it.
            mRecyclerView.setLayoutManager(mGridLayoutManager);

        }
    }

    private void addDataToAdapter(List<News> list) {

        if (newList) {

            mAdapter = new RelatedNewsAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
            newList = false;
        }


        // A null list leaves loading unchanged, so scrolling requests no further page until a
        // later batch or an error clears it.
        if (list != null) {
            if (list.size() > 0) {
                for (News news : list) {

                    mAdapter.addItem(news);
                }

            } else {

                // An empty page adds nothing but still clears loading, so further scrolling can
                // request the next page again.
                mAdapter.getItemCount();

            }
            loading = false;
        }
    }

    private void loadPlayerNews(Player player)
    {
        String playerName = "";

        // The known name is preferred; otherwise first name and surname are joined by one space,
        // e.g. first "A" and surname "B" give "A B".
        if(player.getKnownName() != null)
        {

            playerName = player.getKnownName();

        }else{

            playerName = player.getFirstName() + " " + player.getSurname();

        }

        // The page number sent is one above pageIndex, and the player name is passed as the search
        // text.
        newsDataService.getNewsData(false, null,  pageIndex+ 1, playerName, false);

    }

    @Override
    public void onRefresh() {

        // A refresh goes back to page 1 and sets newList so the results replace the current list
        // instead of being appended.
        pageIndex = 0;
        newList = true;
        if(player != null)
            loadPlayerNews(player);

    }

    @Override
    public void onNewsItemClicked(View v, News news) {
        // News item clicked
        Log.d(TAG, "News item was clicked");
        // Start native activity!
        Intent intent = new Intent(getActivity(), NativeNewsActivity.class);
        Bundle args = new Bundle();
        // The tapped article travels to the article screen as a Serializable extra under
        // "NEWS_ITEM".
        args.putSerializable("NEWS_ITEM",news);
        intent.putExtras(args);
        startActivity(intent);
        // Called right after startActivity so the new screen slides in from the right while this
        // one exits left.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
