/*
 * Shows one tab of a video browser and picks its content from the TAB_INDEX argument. Tab 0
 * ("All") asks the sections endpoint with no section, then chains a YouTube feed request, and
 * renders a hero, horizontal category rows, a YouTube row and favourite players. Tab 2 pages a
 * YouTube feed as single cards. Any other tab finds its section by title in the stored video feed
 * and pages it as single cards. A scroll listener, the shared loading flag and the page counters
 * drive paging, while login, logout and entitlement broadcasts, swipe-to-refresh and search
 * restart loading from page zero.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.models.youtube.YoutubeItem;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.efc.activities.EFC_VideoPlayerActivity;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_VideoAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.versions.shared.activities.YoutubePlayerActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click callbacks itself; the "view all" clicks are passed on to the
 * parent fragment through OnCategorySelectListener.
 */
public class EFC_VideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EFC_VideoAdapter.ClickListener {

    private static final String TAG = "VideoFragmentV2";

    /**
     * onAttach first sets this to the application context, and onCreateView then replaces it with
     * getContext(), so after view creation it is the host context.
     */
    private Context mContext;

    //Vars related to recyclerview functionality
    private View view;
    private RecyclerView mRecyclerView;
    private EFC_VideoAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true so the scroll listener cannot page before the first response. Every presenter
     * and error handler sets it false, and the listener sets it true before asking for the next
     * page, so scrolling keeps at most one page request in flight.
     */
    private boolean loading = true;
    /**
     * Sent as the pageSize query parameter to the search, section and YouTube endpoints.
     */
    private int pageSize = 20; // Set the number of items per page
    /**
     * Zero-based page for the video endpoints; reset to 0 in onCreateView, submitSearch,
     * cancelSearch and onRefresh.
     */
    private int pageIndex; // Adjust the starting page index if needed
    /**
     * One-based page for the YouTube endpoint; onRefresh resets it to 1.
     */
    private int youtubePageNumber = 1;
    /**
     * Indexed by tabIndex to get the section name that category tabs match against the stored
     * feed.
     */
    private String[] tabTitles;
    private boolean isTablet = false;
    private int orientation = -1;
    /**
     * Set to 3 in landscape and 2 otherwise; read by the span lookup each time it runs, so a
     * change takes effect on the next layout pass.
     */
    private int columns = 2;
    /**
     * These four are refreshed on each downward scroll and compared against the item count to
     * decide when to load the next page.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    private int scrollLocation;

    //Category vars
    private boolean showingAllTab;
    /**
     * Set only for tab 2; loadYoutubeFeed uses it to send the list to presentYoutubeFeed rather
     * than presentVideoAndYoutube.
     */
    private boolean showingYoutubeTab;
    /**
     * The section matched by title on category tabs, reused for paging and analytics; it stays
     * null on the All and YouTube tabs.
     */
    private VideoSection videoSection;
    private int tabIndex;

    //Favourite player vars
    private List<Player> favouritePlayers;

    //Search vars
    private boolean isSearch;
    /**
     * Inserted into the search query parameter by loadVideoSection; cleared by cancelSearch.
     */
    private String searchQuery;

    //Fragment Interface
    private OnCategorySelectListener mCallback;

    //Broadcast receiver
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three registered filters can deliver here, so the action is always one of
            // these cases.
            switch (intent.getAction()){
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    Log.d("VideoFragmentV2", "MESSAGE RECEIVED - " + intent.getAction());
                    onRefresh();
                    break;
            }

        }
    };



    /**
     * Builds the list for the tab in a fixed order: context and parent callback first, then
     * receivers, layout manager and spinner, then the first load from the arguments, and last the
     * paging listener, which depends on the tab flags set by that load step.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Determine which tab in the video grid we are on
        view = inflater.inflate(R.layout.efc_fragment_video, container, false);
        mContext = getContext();
        // Casts the parent fragment to the callback interface; the view-all clicks rely on this
        // being set here.
        onAttachToParentFragment(getParentFragment());
        pageIndex = 0;

        //Register the broadcast receiver to receive messages
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));

        //Setup recyclerView type
        mRecyclerView = view.findViewById(R.id.video_tab_recycler);

        //TODO - Refactor code
        //Set up linear layout for phones, and grid for tablets
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        orientation = getResources().getConfiguration().orientation;

        // For example, a tablet in landscape gets 3 columns, so single cards show three per row.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        } else {
            columns = 2;
        }

        if (isTablet) {
            //Grid layout for all tablets
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            // On the All tab each row spans every column so horizontal rows fill the width; on
            // other tabs each item takes one cell.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return showingAllTab ? columns : 1; // For the "All" tab, span across all columns, for others, span 1 column
                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        } else {
            //Vertical list layout for phones
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }

        // Initialize SwipeRefreshLayout
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner before the first request; a success or error callback turns it off.
        swipeRefreshLayout.setRefreshing(true);

        //Get arguments - to determine tab index and titles
        Bundle args = getArguments();
        if (args != null) {
            tabIndex = args.getInt("TAB_INDEX");
            tabTitles = args.getStringArray("TAB_TITLES"); //TODO - reduces flexibility in condition below
            // Tab 0 is All, tab 2 is YouTube, and every other index is a category found by title;
            // isSearch is still false here, so the first load never searches.
            if(tabIndex == 0) {
                showingAllTab = true;
                loadVideoSection(null, pageIndex, true, true, isSearch);
            } else if (tabIndex == 2) {
                showingYoutubeTab = true;
                loadYoutubeFeed(youtubePageNumber, true, null, isSearch);
            } else {
                showingAllTab = false;
                //TODO - Functionize this code
                VideoFeed videoFeed = StorageUtil.getInstance(mContext).getVideoSections();
                // With no stored feed no request is sent, so the spinner set above keeps running
                // until a refresh.
                if (videoFeed != null) {

                    // tabTitles must be present and hold an entry at tabIndex. If several sections
                    // share the title, each one starts a load and the last match stays in
                    // videoSection.
                    String tabTitle = tabTitles[tabIndex];

                    List<VideoSection> videoSectionList = videoFeed.getSections();
                    for (VideoSection videoSection : videoSectionList) {
                        if(videoSection.getName().equals(tabTitle)) {
                            this.videoSection = videoSection;
                            loadVideoSection(videoSection, pageIndex, true, showingAllTab, isSearch);
                        }
                    }
                }
            }
        }

        // The All tab also gets the paging listener because its search results are paged, but the
        // listener does not page while the horizontal rows are shown; showingAllTab has already
        // been set from the tab index above, so this check must come after the argument handling.
        if (!showingAllTab || tabIndex == 0) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {

                        if (isTablet) {
                            visibleItemCount = mGridLayoutManager.getChildCount();
                            totalItemCount = mGridLayoutManager.getItemCount();
                            pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();
                        } else {
                            visibleItemCount = mLinearLayoutManager.getChildCount();
                            totalItemCount = mLinearLayoutManager.getItemCount();
                            pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                        }
                        scrollLocation = visibleItemCount + pastVisibleItems;

                        // For example, 20 items loaded, first visible at 14 and 6 on screen gives
                        // 14 + 6 = 20 >= 20, so the next page is requested.
                        if (!loading && !showingAllTab && visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = true;
                            //Load more information
                            if (showingYoutubeTab) {
                                // YouTube pages are one-based, so the first scroll load after page
                                // 1 asks for page 2.
                                youtubePageNumber += 1;
                                loadYoutubeFeed(youtubePageNumber, false, null, isSearch);
                            } else {
                                // Moves to the next zero-based page; newList false makes the
                                // results append to the current adapter.
                                pageIndex++;
                                loadVideoSection(videoSection, pageIndex, false, showingAllTab, isSearch);
                            }
                        }

                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Recomputes the column count and, on tablets only, installs a fresh grid manager with it;
        // phones keep their linear manager. The scroll listener reads mGridLayoutManager on every
        // scroll, so it uses the new manager.
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");

        // Checks the orientation of the screen
        orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        } else {
            columns = 2;
        }

        if (isTablet) {
            //Grid layout for all tablets
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return showingAllTab ? columns : 1; // For the "All" tab, span across all columns, for others, span 1 column
                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        }

    }

    /**
     * Switches to single-card rendering. With showingAllTab false, the response goes straight to
     * addVideosToAdapter without a YouTube request. The listener can then page the results as it
     * does for category tabs.
     */
    public void submitSearch(String searchQuery) {
        swipeRefreshLayout.setRefreshing(true);
        showingAllTab = false;
        isSearch = true;
        this.searchQuery = searchQuery;
        pageIndex = 0;
        // Page 0 with newList true replaces the adapter; the section passed is not used when
        // building a search URL.
        loadVideoSection(videoSection, 0, true, false, isSearch);
    }

    /**
     * Puts the fragment back in All-tab mode whatever tabIndex is. With newList and showingAllTab
     * both true, the response goes through the YouTube feed into presentVideoAndYoutube.
     */
    public void cancelSearch() {
        swipeRefreshLayout.setRefreshing(true);
        showingAllTab = true;
        isSearch = false;
        searchQuery = null;
        pageIndex = 0;
        loadVideoSection(videoSection, 0, true, true, isSearch);
    }

    /**
     * The showingAllTab and isSearch parameters, not the fields, choose the URL and the step after
     * the response; the presenters later read the showingAllTab field itself.
     */
    private void loadVideoSection(VideoSection videoSection, int pageIndex, boolean newList, boolean showingAllTab, boolean isSearch) {

        swipeRefreshLayout.setRefreshing(true);

        //Build the url for the request
        Uri.Builder builder = new Uri.Builder();
        // For example, a query of goal becomes the value (metaData.title:goal~1), which
        // appendQueryParameter encodes into the URL.
        if (isSearch) {
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_search));
            builder.appendQueryParameter("query", "(metaData.title:" + searchQuery + "~1)");
            builder.appendQueryParameter("pageIndex", String.valueOf(pageIndex));
            builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
        } else {
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_sections));
            // With a null section, as on the All tab, the sections path is requested with no query
            // parameters.
            if (videoSection != null) {
                builder.appendQueryParameter("section", videoSection.getId());
                builder.appendQueryParameter("pageIndex", String.valueOf(pageIndex));
                builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
            }
        }

        String url = builder.build().toString();
        Log.d(TAG, url);

        //Carry out the request
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                //Is this going to crash if it is supposed to be an array?
                //Or better to handle exception
                VideoFeed videoFeed = new Gson().fromJson(response.toString(), VideoFeed.class);
                // Only the first page of the All view chains the YouTube request, so both results
                // land in one adapter; paging and other tabs render the video feed directly.
                if(newList && showingAllTab){
                    loadYoutubeFeed(youtubePageNumber, true, videoFeed, isSearch);
                } else {
                    addVideosToAdapter(videoFeed, newList, isSearch);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Turns off the spinner and clears loading, so a later scroll or refresh can
                // request again.
                Log.d(TAG, error.toString());
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
            }
        });

        // Uses a 5000 ms timeout with the default retry count and backoff multiplier. Errors are
        // logged, stop the spinner and clear the loading flag.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs asynchronously; both listeners above run only after it completes.
        OkHttpAdapter.INSTANCE.enqueueRequest(request);

    }

    /**
     * videoFeed is null on the YouTube tab; on the All tab it carries the sections response so
     * both feeds render together.
     */
    private void loadYoutubeFeed(int pageNumber, boolean newList, VideoFeed videoFeed, boolean isSearch) {

        //Build the url for the request
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(GcApiUrlsJvm.YOUTUBE_FEED);
        builder.appendQueryParameter("pageNumber", String.valueOf(pageNumber));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));

        String url = builder.build().toString();
        Log.d(TAG, url);

        //Carry out the request
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                //Is this going to crash if it is supposed to be an array?
                //Or better to handle exception
                try {
                    // The response's body field holds a JSON array as a string, parsed into
                    // YoutubeItem objects. If body is missing, getString throws, the stack trace
                    // is printed, nothing is presented and loading stays set.
                    List<YoutubeItem> youtubeList = new Gson().fromJson(response.getString("body"), new TypeToken<List<YoutubeItem>>(){}.getType());
                    if (showingYoutubeTab) {
                        presentYoutubeFeed(youtubeList, newList);
                    } else {
                        presentVideoAndYoutube(videoFeed, youtubeList, newList, isSearch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(request);


    }

    /**
     * Renders the first All-tab page from both feeds. For example, sections A, B and C that all
     * have items give: hero from A's first item, row A, the YouTube row, favourite players, row B,
     * row C. Empty sections are skipped, but their index still counts, so an empty second section
     * means no YouTube row or players row.
     */
    private void presentVideoAndYoutube(VideoFeed videoFeed, List<YoutubeItem> youtubeList, boolean newList, boolean isSearch) {
        // newList builds a fresh adapter so a refresh replaces earlier rows instead of appending
        // to them.
        if (mAdapter == null || newList) {
            mAdapter = new EFC_VideoAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
        }

        if (videoFeed.getSections() != null) {
            for (int i = 0; i < videoFeed.getSections().size(); i++) {
                VideoSection videoSection = videoFeed.getSections().get(i);
                if (videoSection.getItemData().size() > 0) {
                    if (showingAllTab) {

                        if (i == 0) {
                            //Category - Hero
                            BrivoLixVideoData heroData = videoSection.getItemData().get(0);
                            mAdapter.addHero(heroData);
                        }

                        if (i == 1) {
                            if (youtubeList != null) {
                                //Category - Youtube Horizontal
                                mAdapter.addYoutubeHorizontal(youtubeList);
                            }

                            //Category - Fav Players
                            favouritePlayers = StorageUtil.getInstance(mContext).getFavouritePlayers();
                            if (favouritePlayers != null && favouritePlayers.size() > 0) {
                                mAdapter.addFavPlayers(favouritePlayers);
                            }
                        }

                        //Category - Card - Horizontal
                        mAdapter.addCategoryHorizontal(videoSection);

                    } else {
                        //Single Card Items
                        for (BrivoLixVideoData videoData : videoSection.getItemData()) {
                            // Every card is tagged with the first section's id and name, not the
                            // id and name of the section it came from.
                            videoData.setSectionID(videoFeed.getSections().get(0).getId());
                            videoData.setSectionName(videoFeed.getSections().get(0).getName());
                            mAdapter.addSingleItem(videoData);

                            //Set padding at the top of the RecyclerView
                            float standardPadding = mContext.getResources().getDimension(R.dimen.standard_padding);
                            // Sets the top padding to the standard_padding dimension, truncated to
                            // an int.
                            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), (int)standardPadding, mRecyclerView.getPaddingBottom(), mRecyclerView.getPaddingBottom());
                        }

                    }
                }
            }
        }

        // Search hits come in the feed's top-level item data and are appended after any section
        // content.
        if (isSearch) {
            if (videoFeed.getItemData() != null && videoFeed.getItemData().size() > 0) {
                for (BrivoLixVideoData videoData : videoFeed.getItemData()) {
                    mAdapter.addSingleItem(videoData);

                    //Set padding at the top of the RecyclerView
                    float standardPadding = mContext.getResources().getDimension(R.dimen.standard_padding);
                    mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), (int)standardPadding, mRecyclerView.getPaddingBottom(), mRecyclerView.getPaddingBottom());

                }
            }
        }

        // Runs after all adds, so the spinner stops and paging re-enables only once the page is
        // fully built.
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
    }

    /**
     * On the YouTube tab each item becomes a single card, appended unless newList asked for a
     * fresh adapter.
     */
    private void presentYoutubeFeed(List<YoutubeItem> youtubeList, boolean newList) {
        if (mAdapter == null || newList) {
            mAdapter = new EFC_VideoAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
        }

        if (showingYoutubeTab) {
            for (YoutubeItem youtubeItem : youtubeList) {
                mAdapter.addSingleYoutube(youtubeItem);
            }

            //Set padding at the top of the RecyclerView
            float standardPadding = mContext.getResources().getDimension(R.dimen.standard_padding);
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), (int) standardPadding, mRecyclerView.getPaddingBottom(), mRecyclerView.getPaddingBottom());
        } else {
            //Category - Youtube Horizontal
            mAdapter.addYoutubeHorizontal(youtubeList);
        }

        swipeRefreshLayout.setRefreshing(false);
        loading = false;

    }

    /**
     * Renders every video response that does not chain to YouTube: category tabs, paging, search
     * and later All-tab pages. Unlike presentVideoAndYoutube it adds no YouTube row, and it
     * inserts favourite players before the fourth section's row. For example, sections A, B, C and
     * D give hero, rows A to C, players, then row D.
     */
    private void addVideosToAdapter(VideoFeed videoFeed, boolean newList, boolean isSearch) {
        Log.d(TAG, "addVideosToAdapter");

        if (mAdapter == null || newList) {
            mAdapter = new EFC_VideoAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
        }

        if (isSearch) {
            // Shown for each search response, including later pages loaded by scrolling.
            Toast.makeText(mContext, "Search Complete", Toast.LENGTH_SHORT).show();
        }

        if (videoFeed.getSections() != null) {
            for (int i = 0; i < videoFeed.getSections().size(); i++) {
                VideoSection videoSection = videoFeed.getSections().get(i);
                if (videoSection.getItemData().size() > 0) {
                    if (showingAllTab) {

                        if (i == 0) {
                            //Category - Hero
                            BrivoLixVideoData heroData = videoSection.getItemData().get(0);
                            mAdapter.addHero(heroData);
                        }

                        if (i == 3) {
                            //Category - Fav Players
                            favouritePlayers = StorageUtil.getInstance(mContext).getFavouritePlayers();
                            if (favouritePlayers != null && favouritePlayers.size() > 0) {
                                mAdapter.addFavPlayers(favouritePlayers);
                            }
                        }

                        //Category - Card - Horizontal
                        mAdapter.addCategoryHorizontal(videoSection);

                    } else {
                        //Single Card Items
                        for (BrivoLixVideoData videoData : videoSection.getItemData()) {
                            // As in presentVideoAndYoutube, cards are tagged with the first
                            // section's id and name.
                            videoData.setSectionID(videoFeed.getSections().get(0).getId());
                            videoData.setSectionName(videoFeed.getSections().get(0).getName());
                            Log.d(TAG, "VIDEO SECTION ADDED: " + videoData.getSectionName());
                            mAdapter.addSingleItem(videoData);

                            //Set padding at the top of the RecyclerView
                            float standardPadding = mContext.getResources().getDimension(R.dimen.standard_padding);
                            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), (int) standardPadding, mRecyclerView.getPaddingBottom(), mRecyclerView.getPaddingBottom());

                        }

                    }
                }
            }
        }

        // Search hits from the top-level item data are appended as single cards after any
        // sections.
        if (isSearch) {
            if (videoFeed.getItemData() != null && videoFeed.getItemData().size() > 0) {
                for (BrivoLixVideoData videoData : videoFeed.getItemData()) {
                    mAdapter.addSingleItem(videoData);

                    //Set padding at the top of the RecyclerView
                    float standardPadding = mContext.getResources().getDimension(R.dimen.standard_padding);
                    mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), (int)standardPadding, mRecyclerView.getPaddingBottom(), mRecyclerView.getPaddingBottom());

                }
            }
        }

        swipeRefreshLayout.setRefreshing(false);
        loading = false;
    }


    /**
     * Resets both page counters and reloads the tab from scratch with newList true. An active
     * search keeps isSearch, so the same query runs again; on the All tab its results go through
     * the YouTube chain into presentVideoAndYoutube.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        youtubePageNumber = 1;
        if(tabIndex == 0) {
            showingAllTab = true;
            loadVideoSection(null, 0, true, true, isSearch);
        } else if (tabIndex == 2) {
            showingYoutubeTab = true;
            loadYoutubeFeed(1, true, null, isSearch);
        }else {
            showingAllTab = false;

            //TODO - Functionize the code below
            VideoFeed videoFeed = StorageUtil.getInstance(mContext).getVideoSections();
            if (videoFeed != null) {

                String tabTitle = tabTitles[tabIndex];

                List<VideoSection> videoSectionList = videoFeed.getSections();
                for (VideoSection videoSection : videoSectionList) {
                    if(videoSection.getName().equals(tabTitle)) {
                        this.videoSection = videoSection;
                        // pageIndex was just reset, so this always asks for page 0.
                        loadVideoSection(videoSection, pageIndex, true, showingAllTab, isSearch);
                    }
                }
            }
        }
    }
    /**
     * One unregister call removes all three filter registrations made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //Unregister the receiver
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Sends the entry id and title to analytics, then opens the player with the whole item
     * serialized under VIDEO_DATA.
     */
    @Override
    public void onVideoClicked(BrivoLixVideoData videoItem) {

        //Tag with analytics
        HashMap<String, String> customDimensions = new HashMap<>();
        customDimensions.put("Video_Entry_ID", videoItem.getMediaData().getEntryId());
        customDimensions.put("Video_Title", videoItem.getMetaData().getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Video_Selected", customDimensions);

        Log.d(TAG, "VIDEO SECTION: " + videoItem.getSectionName());

        //Start the video player
        Intent playVideoIntent = new Intent(getActivity(), EFC_VideoPlayerActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("VIDEO_DATA", videoItem);
        playVideoIntent.putExtras(args);
        startActivity(playVideoIntent);
    }

    @Override
    public void onYoutubeVideoClicked(YoutubeItem youtubeItem) {

        //Tag with analytics
        HashMap<String, String> customDimensions = new HashMap<>();
        customDimensions.put("Youtube_ID", youtubeItem.getId());
        customDimensions.put("Youtube_Title", youtubeItem.getSnippet().getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Youtube_Video_Selected", customDimensions);

        Intent playVideoIntent = new Intent(mContext, YoutubePlayerActivity.class);
        // The analytics id is the item id, but the player receives the video id from the snippet's
        // resource id.
        playVideoIntent.putExtra("VIDEO_ID", youtubeItem.getSnippet().getResourceId().getVideoId());
        startActivity(playVideoIntent);
    }

    /**
     * Passes the click to the parent through mCallback, which onCreateView sets.
     */
    @Override
    public void onYoutubeViewAll() {
        mCallback.onYoutubeViewAll();
    }

    @Override
    public void onCategoryViewAll(VideoSection videoSection) {
        mCallback.OnCategorySelect(videoSection);
    }

    /**
     * Opens the same player as onYoutubeVideoClicked, but sends no analytics event.
     */
    @Override
    public void YoutubeItem(YoutubeItem youtubeItem) {
        Intent playVideoIntent = new Intent(mContext, YoutubePlayerActivity.class);
        playVideoIntent.putExtra("VIDEO_ID", youtubeItem.getSnippet().getResourceId().getVideoId());
        startActivity(playVideoIntent);
    }

    @Override
    public void FavPlayerClicked(Player player) {
        // Passes the favourite list read during the last All-tab render, so it is null if no such
        // render has happened yet.
        EFC_PlayerBottomSheetFragment bottomSheetDialogFragment = EFC_PlayerBottomSheetFragment.newInstance(player, favouritePlayers, "Video");
        bottomSheetDialogFragment.show(getChildFragmentManager(), "PlayerBottomSheetFragment");
    }


    /**
     * A parent that does not implement the interface causes a ClassCastException here. A null
     * parent leaves mCallback null, because a null reference casts without error.
     */
    public void onAttachToParentFragment(Fragment fragment) {
        try {
            mCallback = (EFC_VideoFragment.OnCategorySelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement OnPlayerSelectionSetListener");
        }
    }

    /**
     * Runs before onCreateView, so mContext holds the application context until onCreateView
     * replaces it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Get Context
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Reports the category name each time the tab resumes: the section name first, then Youtube,
     * then All, or an empty map if none applies.
     */
    @Override
    public void onResume() {
        super.onResume();

        //Tag with analytics
        HashMap<String, String> customDimensions = new HashMap<>();
        if (videoSection != null) {
            customDimensions.put("Category_Name", videoSection.getName());
        } else if (showingYoutubeTab) {
            customDimensions.put("Category_Name", "Youtube");
        } else if (showingAllTab) {
            customDimensions.put("Category_Name", "All");
        }

        AnalyticsManager.getInstance(mContext).sendEvent("Video_Category_Tab_Selected", customDimensions);
    }

    /**
     * The parent fragment must implement this to handle category and YouTube view-all clicks.
     */
    public interface OnCategorySelectListener {
        void OnCategorySelect(VideoSection videoSection);
        void onYoutubeViewAll();
    }


}
