/*
 * Shows news articles about one player in a scrolling list, fetched page by page from a news
 * search. onViewCreated reads the player from the "PLAYER" argument and requests page 1. The
 * nested scroll view's listener then requests the next page whenever the user reaches the bottom,
 * and onRefresh restarts from page 1. Every response goes through addDataToAdapter, which either
 * builds a fresh adapter or appends to the current one. The shared loading flag starts true and is
 * cleared only when results are added, so at most one page request is started from scrolling at a
 * time. Tapping an item opens the native article screen, and tapping a sponsor opens its URL in a
 * browser tab.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;
import io.velbetia.gamechanger.versions.gamechanger.adapters.NewsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerArticlesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        NewsAdapter.NewsTabListener {

    private static final String TAG = "PlayerArticlesFragment";

    private Context mContext;

    private Player player;

    /**
     * Page most recently requested: reset to 1 on view creation and refresh, and incremented
     * before each scroll-triggered load.
     */
    private int pageNumber;

    private View view;

    private RelativeLayout progressContainer;

    /**
     * The news adapter for the news recycler view
     */
    private NewsAdapter mAdapter;

    /**
     * The recycler view used to display the set of news items in a fragment
     */
    private RecyclerView mRecyclerView;

    private List<News> news;

    /**
     * The recycler view for large devices
     */
    private GridLayoutManager mGridLayoutManager;

    /**
     * The linear layout manager for the recycled items
     */
    private LinearLayoutManager mLinearLayoutManager;

    private int visibleItemCount, totalItemCount, pastVisibleItems, scrollLocation;

    /**
     * Starts true so that scrolling cannot fire a request before the first page has arrived; with
     * no player it stays true and scrolling never loads.
     */
    private boolean loading = true;

    private NestedScrollView nestedScrollView;

    /**
     * Number of articles requested per page, sent as "page.size".
     */
    private int pageSize = 12;

    private boolean isTablet = false;

    private int orientation = -1;

    private int columns = 2;

    /**
     * Constructor
     */
    public PlayerArticlesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_player_articles, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        pageNumber = 1;

        nestedScrollView = view.findViewById(R.id.players_articles_nested_scroll);
        mRecyclerView = view.findViewById(R.id.players_articles_recycler);
        isTablet = getResources().getBoolean(R.bool.is_tablet);

        orientation = this.getResources().getConfiguration().orientation;

        // Uses three columns in landscape and two otherwise; onConfigurationChanged repeats this
        // rule when the orientation changes.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        } else {
            columns = 2;
        }

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        progressContainer = view.findViewById(R.id.progress_container);

        final Bundle args = getArguments();

        if (args != null) {
            player = (Player) args.getSerializable("PLAYER");

            // Returning here skips attaching the scroll listener as well as the first load.
            if (player == null) {
                return;
            }
            loadPlayerNews(player, pageNumber, true);
        }

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            Log.d(TAG, "Check for scroll down...");
            // True only when scrolled exactly to the bottom: for content 2400 px tall in a 1600 px
            // viewport, this is scrollY == 800.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // in this method we are incrementing page number,
                // making progress bar visible and calling get data method.
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                scrollLocation = visibleItemCount + pastVisibleItems;

                Log.d(TAG, "Scrolling...");

                if (!loading) {
                    // we are not currently loading data from our API,
                    // so we load the next page and add
                    // it to the previous page
                    Log.d(TAG, "ok...");

                    // Requests the next page only once the last adapter item is on screen, for
                    // example first visible position 8 plus 4 visible children reaching 12 items.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Set before the request so that further scroll events at the bottom do
                        // not request the same page again.
                        loading = true;
                        pageNumber++;
                        Log.d(TAG, "load more...");
                        // load more data

                        loadPlayerNews(player, pageNumber, false);
                    }
                }
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");

        orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        } else {
            columns = 2;
        }
    }

    @Override
    public void onRefresh() {

        // Resets paging so that the next scroll-triggered load after a refresh asks for page 2.
        pageNumber = 1;

        if (player != null) {
            loadPlayerNews(player, 1, true);
        }

    }

    private void addDataToAdapter(List<News> news, boolean clearAdapter) {

        // Builds a new adapter instead of clearing the old one, which drops every item shown from
        // earlier pages.
        if (clearAdapter) {
            // Set the news adapter
            mAdapter = new NewsAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
        }

        if (news != null) {
            if (news.size() > 0) {
                for (News newsItem : news) {
                    mAdapter.addItem(newsItem);
                }
            } else {
                // There are no new news articles
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.addEmptySection();
                }
            }

            // Cleared only when a list arrived, which re-enables loading from scrolling.
            loading = false;

        }
    }

    private void loadPlayerNews(Player player, int page, boolean clearAdapter) {

        progressContainer.setVisibility(View.VISIBLE);

        String firstName;
        String surname;
        String playerName;

        // Prefers the known name and otherwise searches for first name plus surname with a space,
        // for example "Jo" and "Smith" give "Jo Smith".
        if (player.getKnownName() != null) {
            playerName = player.getKnownName();
        } else {
            firstName = player.getFirstName();
            surname = player.getSurname();
            playerName = firstName + " " + surname;
        }

        // Searches for the player's name with the given page number and size, newest articles
        // first.
        NewsDataService.Companion.newsApiSearch(mContext, Map.ofEntries(
                        Map.entry("page.number", String.valueOf(page)),
                        Map.entry("page.size", String.valueOf(pageSize)),
                        Map.entry("q", playerName),
                        Map.entry("sort", "publishedDateTime:desc")
                ), 5000, null,
                newsArticleSearchData -> {
                    if (newsArticleSearchData != null) {
                        addDataToAdapter(NewsDataService.Companion.toNewsList(newsArticleSearchData), clearAdapter);
                    } else {
                        List<News> news = new ArrayList<>();
                        addDataToAdapter(news, clearAdapter);
                    }

                    // Hidden only after the results have been added, whichever branch ran.
                    progressContainer.setVisibility(View.GONE);

                    return null;

                }
        );

    }

    @Override
    public void onNewsItemClicked(View view, News newsItem) {

        Log.d(TAG, "News item was clicked");

        Intent intent = new Intent(getActivity(), NativeNewsActivity.class);

        Bundle extras = new Bundle();
        // The activity reads the article from the "NEWS_ITEM" extra, so News must be Serializable.
        extras.putSerializable("NEWS_ITEM", newsItem);
        intent.putExtras(extras);
        startActivity(intent);
        // Slides the new screen in from the right while this one leaves to the left.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void SponsorClicked(String url) {
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }

    /**
     * Gives every position a span size of 1, so each item takes exactly one column of a grid.
     */
    static class OneSpanPerPositionLookup extends GridLayoutManager.SpanSizeLookup {
        final PlayerArticlesFragment articlesFragment;

        OneSpanPerPositionLookup(PlayerArticlesFragment articlesFragment) {
            this.articlesFragment = articlesFragment;
        }

        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }

}
