/*
 * Shows one tab of a paged video grid, fed by the video service through the shared request queue.
 * onViewCreated reads the tab index and titles from the arguments: tab 0 loads the all-videos
 * endpoint, and any other tab finds the cached section whose name matches its title and loads that
 * section. loadVideoSection builds the GET URL, and its response is parsed with Gson and handed to
 * addVideosToAdapter, which either starts a new list or appends to the current one. A scroll
 * listener, the search methods, pull-to-refresh and three local broadcasts all go back through
 * loadVideoSection, with the loading flag and pageIndex shared between them. Tapping a video opens
 * the player activity.
 */
package io.velbetia.gamechanger.versions.av.fragments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.activities.AV_VideoPlayerActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_VideoAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The fragment is its own pull-to-refresh listener and its own adapter click listener, so both
 * gestures land in methods of this class.
 */
public class AV_VideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AV_VideoAdapter.ClickListener {

    private static final String TAG = "av_VideoFragment";

    private View view;
    private Context mContext;

    private RecyclerView mRecyclerView;

    private GridLayoutManager mGridLayoutManager;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * pageIndex is the zero-based page sent to the server: the scroll listener raises it, a failed
     * later page lowers it, and every full reload resets it to 0. A tabIndex of 0 marks the All
     * tab.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount, pageIndex, scrollLocation, tabIndex;
    private String[] tabTitles;
    private VideoSection videoSection;
    /**
     * Starts true so the scroll listener cannot ask for a second page before the first response or
     * error arrives; both of those paths set it back to false.
     */
    private boolean loading = true;

    private AV_VideoAdapter mAdapter;

    /**
     * Sent as pageSize with every request, so each scroll step asks for 20 more items.
     */
    private int pageSize = 20;


    private OnCategorySelectListener mCallback;

    /**
     * The parent fragment must implement this, because onCreate casts the parent to it.
     */
    public interface OnCategorySelectListener {
        void OnCategorySelect(VideoSection section);
    }

    /**
     * showingAllTab picks the all-videos endpoint and decides at view creation whether scroll
     * paging is installed; isSearch picks the search endpoint when the All endpoint is not forced.
     */
    private boolean showingAllTab, isSearch;

    private boolean isTablet = false;

    private int orientation = -1;


    private String searchQuery;

    /**
     * Recomputed by configureGridLayout: 1 on phones, 2 on tablets in portrait, 3 on tablets in
     * landscape.
     */
    private int columns  = 2;



    public AV_VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.av_fragment_video, container, false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the application context that onAttach may have stored with the fragment's own
        // context.
        mContext = this.getContext();

        // If the parent fragment does not implement OnCategorySelectListener, the rethrown
        // ClassCastException stops creation.
        onAttachToParentFragment(getParentFragment());

        pageIndex = 0;


        // The same receiver is registered once per action; the single unregisterReceiver call in
        // onDestroy removes it from all three filters.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("login-successful"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("logout-successful"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("entitlements-successful"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mRecyclerView = view.findViewById(R.id.video_tab_recycler);

        // The grid must exist before any load, because addVideosToAdapter attaches its adapter to
        // this recycler view.
        configureGridLayout();

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner stays on until addVideosToAdapter or the error listener turns it off.
        swipeRefreshLayout.setRefreshing(true);

        Bundle args = getArguments();

        if(args != null) {
            tabIndex = args.getInt("TAB_INDEX");
            tabTitles = args.getStringArray("TAB_TITLES");

            if(tabIndex == 0) {
                showingAllTab = true;
                loadVideoSection(null, pageIndex, true, true, isSearch);
            } else {

                showingAllTab = false;

                // Section tabs depend on the feed that AV_VideoHomeFragment cached; with no cached
                // feed, no request is made for this tab.
                VideoFeed feed = StorageUtil.getInstance(mContext).getVideoSections();
                if(feed != null) {
                    // Titles are indexed like the tabs, with "All" at 0, so the section is matched
                    // by its display name.
                    String sectionName = tabTitles[tabIndex];
                    for (VideoSection s : feed.getSections()) {
                        if (s.getName().equals(sectionName)) {
                            videoSection = s;
                            loadVideoSection(s, pageIndex, true, showingAllTab, isSearch);
                        }
                    }
                }
            }
        }


        // Only tabs that are not the All tab page on scroll; the All tab loads page 0 only.
        if(!showingAllTab) {

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = mGridLayoutManager.getChildCount();
                        totalItemCount = mGridLayoutManager.getItemCount();
                        pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();

                        // Example: 6 rows visible, first visible position 14 and 20 items in total
                        // gives 14 + 6 = 20 >= 20, so page 1 is requested.
                        scrollLocation = visibleItemCount + pastVisibleItems;

                        // Load the next page once the end of the list is visible
                        if (!loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Set before the request so later scroll events cannot fire the same
                            // page again while it is in flight.
                            loading = true;

                            pageIndex++;

                            loadVideoSection(videoSection, pageIndex, false, showingAllTab, isSearch);
                        }
                    }
                }
            });

        }
    }


    /**
     * Each call creates a new GridLayoutManager and stores it in the field, and the scroll
     * listener reads that field, so it always measures the current layout.
     */
    private void configureGridLayout() {
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        orientation = mContext.getResources().getConfiguration().orientation;

        if (isTablet) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                columns = 3;
            } else {
                columns = 2;
            }
        } else {
            columns = 1;
        }

        mGridLayoutManager = new GridLayoutManager(mContext, columns);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
    }


    /**
     * Runs only when the host activity handles configuration changes itself; it rebuilds the grid
     * with the column count for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        configureGridLayout();
    }


    /**
     * Switches to search mode from page 0 with a cleared list, and stores the query, which
     * loadVideoSection reads from the field.
     */
    public void submitSearch(String query) {
        swipeRefreshLayout.setRefreshing(true);
        showingAllTab = false;
        isSearch = true;
        searchQuery = query;
        pageIndex = 0;
        loadVideoSection(videoSection, pageIndex, true, showingAllTab, isSearch);
    }


    /**
     * Passing true for showAllTab forces the all-videos endpoint, whichever tab this is.
     */
    public void cancelSearch() {
        swipeRefreshLayout.setRefreshing(true);
        showingAllTab = true;
        isSearch = false;
        searchQuery = null;
        pageIndex = 0;
        loadVideoSection(videoSection, pageIndex, true, true, isSearch);
    }


    /**
     * The endpoint is chosen in this order: showAllTab, then isSearch, then section. The isSearch
     * parameter hides the field of the same name.
     */
    private void loadVideoSection(VideoSection section, int page, boolean clearList, boolean showAllTab, boolean isSearch) {

        swipeRefreshLayout.setRefreshing(true);

        Uri.Builder builder = new Uri.Builder();


        if (showAllTab) {
            Log.d(TAG, "showingAll");
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_all));
        } else if(isSearch) {
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_search));
            // For the query goal the parameter becomes (metaData.title:goal~1), and
            // appendQueryParameter encodes it.
            builder.appendQueryParameter("query", "(metaData.title:" + searchQuery + "~1)");
        } else {
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_sections));

            if(section != null) {
                builder.appendQueryParameter("section", section.getId());
            }
        }
        // Example: page 2 of a section gives the sections path with
        // ?section=<id>&pageIndex=2&pageSize=20.
        builder.appendQueryParameter("pageIndex", String.valueOf(page));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));

        String requestString = builder.build().toString();
        Log.d(TAG, requestString);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, requestString, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());

                Gson gson = new Gson();
                VideoFeed feed = gson.fromJson(response.toString(), VideoFeed.class);
                // clearList and isSearch are captured from this call, so each response is applied
                // with the settings of the request that produced it.
                addVideosToAdapter(feed, clearList, isSearch);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
                swipeRefreshLayout.setRefreshing(false);
                // A failed later page is asked for again on the next scroll.
                if (!clearList) {
                    pageIndex--;
                }
                loading = false;
            }
        });

        // 5-second timeout, with the default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(request);

    }


    /**
     * A new adapter is made for the first load, for a refresh and for a search; otherwise items
     * are appended. Items are read from the sections' itemData and then from the top-level
     * itemData, whichever the response contains.
     */
    private void addVideosToAdapter(VideoFeed feed, boolean clearList, boolean isSearch) {


        Log.d(TAG, "addVideosToAdapter");

        if (mAdapter == null || clearList) {
            mAdapter = new AV_VideoAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
        }


        if(isSearch) {
            Toast.makeText(mContext, "Search Complete", Toast.LENGTH_SHORT).show();
        }

        if (feed.getSections() != null) {
            for (int i = 0; i < feed.getSections().size(); i++) {

                VideoSection videoSection = feed.getSections().get(i);

                if (videoSection.getItemData().size() > 0) {
                    for (BrivoLixVideoData item : videoSection.getItemData()) {

                        item.setSectionID(feed.getSections().get(0).getId());
                        item.setSectionName(feed.getSections().get(0).getName());

                        Log.d(TAG, "VIDEO SECTION ADDED: " + item.getSectionName());

                        mAdapter.addVideoItem(item);

                        // The top padding is set to standard_padding once items arrive; repeating
                        // it for each item sets the same value.
                        float paddingDensity = mContext.getResources().getDimension(R.dimen.standard_padding);
                        mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), (int) paddingDensity, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
                    }
                }
            }
        }

        if (feed.getItemData() != null && feed.getItemData().size() > 0) {
            for (BrivoLixVideoData item : feed.getItemData()) {

                mAdapter.addVideoItem(item);

                float paddingDensity = mContext.getResources().getDimension(R.dimen.standard_padding);
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), (int) paddingDensity, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
            }
        }



        swipeRefreshLayout.setRefreshing(false);
        // Clearing the flag lets the scroll listener request the next page.
        loading = false;
    }




    @Override
    public void onRefresh() {

        // Repeats the initial load from page 0. For a section tab the stored isSearch is kept, so
        // a refresh during a search reloads the search; tab 0 always forces the All endpoint.
        pageIndex = 0;

        if (tabIndex == 0) {
            showingAllTab = true;
            loadVideoSection(null, 0, true, true, isSearch);
        } else {

            showingAllTab = false;

            VideoFeed feed = StorageUtil.getInstance(mContext).getVideoSections();
            if (feed != null) {
                String sectionName = tabTitles[tabIndex];
                for (VideoSection s : feed.getSections()) {
                    if (s.getName().equals(sectionName)) {
                        videoSection = s;
                        loadVideoSection(s, pageIndex, true, showingAllTab, isSearch);
                    }
                }
            }
        }
    }



    /**
     * Each of the three registered actions reloads the current tab from page 0 through onRefresh.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    Log.d(TAG, "MESSAGE RECEIVED - " + intent.getAction());
                    onRefresh();
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }


    /**
     * Sends an analytics event with the entry id and title, then opens the player with the whole
     * item as the serializable "VIDEO_DATA" extra and a slide transition.
     */
    @Override
    public void onVideoClicked(BrivoLixVideoData item) {

        HashMap<String, String> map = new HashMap<>();
        map.put("Video_Entry_ID", item.getMediaData().getEntryId());
        map.put("Video_Title", item.getMetaData().getTitle());

        AnalyticsManager.getInstance(mContext).sendEvent("Video_Selected", map);

        Log.d(TAG, "VIDEO SECTION: " + item.getSectionName());

        Intent i = new Intent(getActivity(), AV_VideoPlayerActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("VIDEO_DATA", item);
        i.putExtras(b);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }






    /**
     * Casting a null parent succeeds and leaves mCallback null; only a non-null parent of the
     * wrong type throws.
     */
    public void onAttachToParentFragment(Fragment fragment) {
        try {
            mCallback = (OnCategorySelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    fragment.toString()
                            + " must implement OnCategorySelectListener");
        }
    }


    /**
     * Stores the application context only if none is set yet; onCreate later replaces it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext == null)
            mContext = context.getApplicationContext();
    }


    /**
     * Reports the tab on every resume: the section name, "All", or an empty map when a section tab
     * found no cached section.
     */
    @Override
    public void onResume() {
        super.onResume();

        HashMap<String, String> map = new HashMap<>();

        if(videoSection != null) {
            map.put("Category_Name", videoSection.getName());
        } else if(showingAllTab) {
            map.put("Category_Name", "All");
        }

        AnalyticsManager.getInstance(mContext).sendEvent("Video_Category_Tab_Selected", map);

    }


}
