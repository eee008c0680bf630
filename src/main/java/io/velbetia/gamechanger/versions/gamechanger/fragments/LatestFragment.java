/*
 * Shows the home feed as a RecyclerView. It is first built from values cached in StorageUtil and
 * then refreshed from the network. A refresh runs a chain of requests (featured news, standard
 * news, video sections, then optionally stream play), and each request saves its result to storage
 * before starting the next. The last step calls displayLatestData, which replaces the adapter and
 * rebuilds every section from the fields. While the fragment is resumed, a handler polls the
 * featured match once a minute and writes the result to storage. Login or logout broadcasts reload
 * the feed, and the adapter's listener callbacks send taps to activities, MainActivity tabs,
 * Chrome tabs or local broadcasts.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.helpers.SponsorManager;
import io.velbetia.gamechanger.models.SponsorLocation;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.LatestAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoSingleSectionFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Implements the adapter's listener, so every tap on a card built by LatestAdapter is handled by
 * the callbacks below, and it is also the swipe-to-refresh listener.
 */
public class LatestFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LatestAdapter.LatestAdapterListener {

    // for debugging
    private static final String TAG = "LatestFragment";
    /**
     * 60,000 ms between featured-match polls. The one-off reload scheduled in onViewCreated uses
     * its own literal with the same value.
     */
    private static final int INTERVAL = 1000 * 60; // Run the handler every one minute (milliseconds)
    /**
     * Root view inflated in onCreateView. setupViews looks up its children, so it must be assigned
     * before setupViews runs.
     */
    private View view;
    private RecyclerView mRecyclerView;
    private LatestAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Context mContext;
    private SponsorLocation sponsorLocation;

    /**
     * The cached fields below are filled from storage in onViewCreated and overwritten by the
     * request callbacks. Any of them may be null on a first launch, and displayLatestData skips a
     * section whose data is null or empty.
     */
    private Fixture featuredMatch;
    private List<News> featuredNewsList;
    private List<News> newsList;
    private VideoFeed videoFeed;
    private StreamPlayFeed streamPlayFeed;

    /**
     * Set at the end of setupViews. The broadcast receiver checks it so that a login or logout
     * reload sets up the views only when they have not been set up yet.
     */
    private boolean viewSetupComplete = false; // check if viewSetup was run
    /**
     * One receiver registered for two actions in onCreate and removed in onDestroy. Either action
     * reloads the whole feed.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "login-successful":
                case "logout-successful":
                    Log.d(TAG, "MESSAGE RECEIVED - "+intent.getAction());
                    if(!viewSetupComplete){
                        setupViews();
                    }
                    loadLatestData();
                    break;
            }
        }
    };
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Layout manager state captured just before the adapter is replaced and restored just after,
     * so a rebuild keeps the user's scroll position.
     */
    private Parcelable recyclerViewState;

    // toolbar
    private AppCompatImageButton accountButton;
    /**
     * Copies read in onViewCreated. displayLatestData reads the season flag from storage again
     * into a local variable, so the polled value is the one that counts.
     */
    private boolean seasonEnded;
    private boolean showSeasonSummary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_latest, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured once here and used throughout for resources, storage, analytics
        // and the request callbacks.
        mContext = getContext();
        // Looked up once per fragment instance and handed to the news header each time the feed is
        // rebuilt.
        sponsorLocation = SponsorManager.getInstance(mContext).getSponsorLocation("homepageNews_App");
        // Registered in onCreate rather than onViewCreated, so the receiver outlives view
        // recreation and matches the unregister call in onDestroy.
        registerBroadcastReceivers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before displayLatestData, which needs mRecyclerView, its layout manager and
        // swipeRefreshLayout.
        setupViews();
        Toast.makeText(mContext, "LATEST", Toast.LENGTH_SHORT).show();

        // get stored data
        featuredMatch = StorageUtil.getInstance(mContext).getFeaturedMatch();
        seasonEnded = StorageUtil.getInstance(mContext).getSeasonEnded();
        showSeasonSummary = StorageUtil.getInstance(mContext).getShowSeasonSummary();
        featuredNewsList = StorageUtil.getInstance(mContext).getFeaturedNewsList();
        // Cached lists from the last successful load let the feed appear before any request
        // returns.
        newsList = StorageUtil.getInstance(mContext).getNewsList();
        videoFeed = StorageUtil.getInstance(mContext).getVideoFeed();
        streamPlayFeed = StorageUtil.getInstance(mContext).getStreamPlayFeed();

        // display
        displayLatestData();

        // reload the data once after a minute
        new Handler().postDelayed(this::loadLatestData, 1000 * 60);
    }

    /**
     * Two filters are registered for the same receiver, one per action, so both actions reach the
     * same onReceive switch.
     */
    private void registerBroadcastReceivers() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
    }

    private void setupViews() {
        mRecyclerView = view.findViewById(R.id.latest_recycler);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Caps the recycled pool for view type 10 at zero, so holders of that type are never
        // reused and are created fresh each time.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(10,0);

        swipeRefreshLayout = view.findViewById(R.id.latest_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The account button is shown only when this boolean resource is true. Otherwise
        // accountButton stays null and the toolbar keeps its default layout.
        if (mContext.getResources().getBoolean(R.bool.show_account_on_latest)) {
            // initialize the account button
            accountButton = view.findViewById(R.id.latest_toolbar_account);
            accountButton.setVisibility(View.VISIBLE);
            accountButton.setOnClickListener(view -> {
                // go to the account tab
                AnalyticsManager.getInstance(mContext).sendEvent("Latest_Account_Button", null);
                ((MainActivity) getActivity()).goToAccountTab();

            });
        }

        // only run this setup on the first view created
        viewSetupComplete = true;
    }

    /**
     * The chain only continues from each success callback. If a news request fails or cannot be
     * parsed, the list is rebuilt from the data at hand; if a later request fails, the rest do not run.
     */
    private void loadLatestData() {
        // Order of the chain: getNews(true), then getNews(false), then getVideosSections, then
        // loadStreamPlay if enabled. Each step starts from the previous step's success callback,
        // and the chain ends in displayLatestData.
        Log.d(TAG, "loadLatestData");

        // first get the featured news
        getNews(true);
    }

    /**
     * Rebuilds the list from scratch with a new adapter. Sections are added in a fixed order:
     * featured match, featured news carousel, stream play, news header with up to five items and a
     * View All row, then video sections. It also ends any swipe-refresh spinner.
     */
    private void displayLatestData() {
        // Saved before setAdapter, because swapping the adapter resets the list to the top.
        recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
        // set the grid/recycler view
        mAdapter = new LatestAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);

        // see if featured match available & add it
        boolean seasonEnded = StorageUtil.getInstance(mContext).getSeasonEnded();
        // The season flag comes fresh from storage, where updateFeaturedMatch writes it on each
        // poll. A match polled as ended therefore disappears on the next rebuild even if
        // featuredMatch is still set.
        if (featuredMatch != null && !seasonEnded) {
            // season has not ended, so add the featured match
            mAdapter.addFeaturedMatch(featuredMatch);
        }

        // see if featured news list available & add it
        if (featuredNewsList != null && featuredNewsList.size() > 0) {
            mAdapter.addNewsHorizontal(featuredNewsList);
        }

        // see if stream play list available & add it
        if (streamPlayFeed != null && streamPlayFeed.getStreamFixtures().size() > 0) {
            mAdapter.addStreamPlay(streamPlayFeed);
        }

        // see if news list available & add it
        if (newsList != null && newsList.size() > 0) {
            // The header carries the sponsor location and always comes directly before the news
            // items.
            mAdapter.addHeader(sponsorLocation);

            // initialize variables
            int howMany = 5; // we will just show 5 items to start

            // Caps the list at five. For example, 12 stored items give howMany = 5, and 3 stored
            // items give howMany = 3.
            if (newsList.size() <= 5) {
                howMany = newsList.size();
            }

            for (int i = 0; i < howMany; i++) {
                if (newsList.size() >= i) {
                    mAdapter.addNewsItem(newsList.get(i));
                }
            }

            // add view all as header type
            mAdapter.addViewAll("News");
        }

        // see if video feed available & add it
        // used when we have sections
        if (videoFeed != null) {
            // The video feed comes in two shapes: a list of sections, or a flat item list with no
            // sections.
            if (videoFeed.getSections() != null) {
                boolean altColor = mContext.getResources().getBoolean(R.bool.alternate_color_video_sections);
                int index = 0;
                boolean alternateColor = false;
                // The first section (index 0) becomes the featured carousel, and later non-empty
                // sections alternate colours starting with false. The index also advances past
                // empty sections. For example, with sections A(empty), B, C, D: no section is
                // featured because A was skipped, B gets false, C gets true and D gets false.
                for (VideoSection videoSection: videoFeed.getSections()) {
                    if (videoSection.getItemData().size() > 0) {
                        // Each video is stamped with its section's id and name, so that
                        // information travels with the item when it is passed on, for example to
                        // VideoPlayerActivity.
                        for(BrivoLixVideoData videoData: videoSection.getItemData()) {
                            videoData.setSectionID(videoSection.getId());
                            videoData.setSectionName(videoSection.getName());
                        }
                        if (index == 0) {
                            mAdapter.addVideoHorizontalFeatured(videoSection);
                        } else {
                            if (altColor) {
                                videoSection.setAlternateColor(alternateColor);
                            }
                            mAdapter.addVideoHorizontal(videoSection);
                            alternateColor = !alternateColor;
                        }
                    }
                    index++;
                }
            }
            else {
                // A flat feed is wrapped in a single section built here, with a name and item data
                // but no id set. onVideoSectionViewAll relies on the missing id to open the video
                // tab instead of a section page.
                if (videoFeed.getItemData() != null) {
                    VideoSection videoSection = new VideoSection();
                    videoSection.setAlternateColor(true);
                    videoSection.setName(mContext.getString(R.string.title_video));
                    videoSection.setItemData(videoFeed.getItemData());
                    mAdapter.addVideoHorizontal(videoSection);
                }
            }
        }


        // reset the scroll position
        mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        // Clears the spinner whether the rebuild came from a swipe, a broadcast or the delayed
        // reload.
        swipeRefreshLayout.setRefreshing(false);
    }

    /* API Calls */

    private void getNews(boolean featured) {
        // The same page size resource is used for both the featured and the standard news request.
        int pageSize = mContext.getResources().getInteger(R.integer.featured_news_count);
        Uri.Builder builtURI = new Uri.Builder();
        builtURI.encodedPath(GcApiUrlsJvm.NEWS_LIST_URL);
        // The flag is sent as the text "true" or "false", and the callback uses the same flag to
        // decide which list to fill and which step comes next.
        builtURI.appendQueryParameter("featured", String.valueOf(featured));
        builtURI.appendQueryParameter("pageSize", String.valueOf(pageSize));
        Uri uri = builtURI.build();
        String urlString = uri.toString();

        Log.d(TAG, urlString);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                response -> {
                    Log.d(TAG, response.toString());
                    try {
                        // use Gson to change the JSONString to a List
                        Gson gson = new Gson();
                        if (featured) {
                            // The "body" field holds the news array as a JSON string, so it is
                            // read as a string and then parsed by Gson into a List of News.
                            featuredNewsList = gson.fromJson(response.getString("body"), new TypeToken<List<News>>(){}.getType());
                            // save the data in storage for next startup
                            StorageUtil.getInstance(mContext).saveFeaturedNewsList(featuredNewsList);
                            // get standard news next
                            getNews(false);
                        }
                        else {
                            newsList = gson.fromJson(response.getString("body"), new TypeToken<List<News>>(){}.getType());
                            // save the data in storage for next startup
                            StorageUtil.getInstance(mContext).saveNewsList(newsList);
                            // get the video sections next
                            getVideosSections();
                        }

                    } catch (JsonSyntaxException | JSONException e){
                        // On a parse error, the display is rebuilt from the fields as they stand:
                        // cached values plus any list already parsed earlier in this run.
                        Log.e(TAG, "error parsing: "+response, e);
                        displayLatestData();
                    }

                }, error -> {
                    Log.d(TAG, error.toString());
                    displayLatestData();
                });

        // retry policy, tag, and add to the request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        jsonObjectRequest.setTag(LatestFragment.TAG);
        // Only queues the request, so getNews returns at once and the chain continues later inside
        // the response callback.
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }
    

    private void getTablesData(String teamID) {

        Log.d(TAG, "getTablesData for mini table");
        Uri.Builder builtURI = new Uri.Builder();
        builtURI.encodedPath(GcApiUrlsJvm.LEAGUE_TABLE_URL);
        builtURI.appendQueryParameter("teamID", teamID);

        Uri uri = builtURI.build();
        String urlString = uri.toString();

        Log.d(TAG, urlString);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                response -> {
                    Log.d(TAG, response.toString());
                    Gson gson = new Gson();
                    try {
                        TableData tableData = gson.fromJson(response.getString("body"), TableData.class);
                        if (tableData != null) {
                            tableData.setTeamID(teamID);
                            mAdapter.addMiniTable(tableData);
                        }
                    } catch (JsonSyntaxException | JSONException e){
                    Log.e(TAG, "error parsing: "+response, e);
                }
                }, error -> Log.d(TAG, error.toString()));

        // retry policy
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    /* API Calls */

    private void getVideosSections() {
        Uri.Builder builtURI = new Uri.Builder();

        // Unlike the news endpoints, this URL comes from a string resource rather than
        // GcApiUrlsJvm.
        builtURI.encodedPath(mContext.getString(R.string.stream_amg_video_all));

        Uri uri = builtURI.build();
        String urlString = uri.toString();

        Log.d(TAG, urlString);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                response -> {
                    Log.d(TAG, response.toString());

                    Gson gson = new Gson();
                    // The whole response object maps to VideoFeed, with no "body" wrapper as the
                    // news endpoints have.
                    videoFeed = gson.fromJson(response.toString(), VideoFeed.class);
                    // save the data in storage for next startup
                    StorageUtil.getInstance(mContext).saveVideoFeed(videoFeed);

                    // get the stream_play items if enabled
                    if (mContext.getResources().getBoolean(R.bool.stream_play_feed_enabled)) {
                        // Stream play is fetched only when the feature flag is on. Otherwise the
                        // chain ends here with a rebuild.
                        loadStreamPlay();
                    }
                    else {
                        // all calls complete, now build the display
                        displayLatestData();
                    }

                }, error -> Log.d(TAG, error.toString()));

        // retry policy and add to the request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    private void loadStreamPlay() {
        Log.d(TAG, "loadStreamPlay");

        // An empty URL resource skips the request but still rebuilds, so the refresh ends in a
        // display either way.
        if (!mContext.getString(R.string.stream_amg_stream_play_url).isEmpty()) {
            Uri.Builder builtURI = new Uri.Builder();

            builtURI.encodedPath(mContext.getString(R.string.stream_amg_stream_play_url)); // URL for endpoint

            Uri uri = builtURI.build();
            String urlString = uri.toString();

            Log.d(TAG, urlString);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                    response -> {
                        Log.d(TAG, response.toString());

                        // parse the Fixtures
                        Gson gson = new Gson();
                        // As with videos, the entire response object is parsed rather than a
                        // "body" field.
                        streamPlayFeed = gson.fromJson(response.toString(), StreamPlayFeed.class);

                        // save the data in storage for next startup
                        StorageUtil.getInstance(mContext).saveStreamPlayFeed(streamPlayFeed);

                        // all calls complete, now build the display
                        displayLatestData();

                    }, error -> Log.d(TAG, error.toString()));

            // retry policy, tag, and add to the request queue
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            jsonObjectRequest.setTag(LatestFragment.TAG);
            OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
        }
        else {
            displayLatestData();
        }
    }


    /* News Adapter Listener Events */

    @Override
    public void onNewsItemClicked(View view, News news) {
        Log.d(TAG, "News item was clicked");

        // send event to analytics engine
        HashMap<String, String> eventAttributes = new HashMap<>();
        // Post id and title are sent as event attributes before navigating.
        eventAttributes.put("News_ID", news.getPostID());
        eventAttributes.put("News_Title", news.getPostTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Latest_News_Selected", eventAttributes);

        Intent intent = new Intent(getActivity(), NativeNewsActivity.class);
        Bundle bundle = new Bundle();
        // The News object is passed as a Serializable extra under NEWS_ITEM for NativeNewsActivity
        // to read.
        bundle.putSerializable("NEWS_ITEM", news);
        intent.putExtras(bundle);
        startActivity(intent);
        // Applies the slide-in animation to the transition just started. It has to come after
        // startActivity.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onVideoItemClicked(View view, BrivoLixVideoData videoData) {
        Log.d(TAG, "Video was selected - " + videoData.getMetaData().getTitle());
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        // The video, including the section id and name stamped on it in displayLatestData, is
        // passed under VIDEO_DATA.
        bundle.putSerializable("VIDEO_DATA", videoData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onVideoSectionViewAll(VideoSection videoSection) {
        // A section with an id opens its own page as a detail fragment. A section without an id
        // (the flat feed wrapper) switches to tab 1 of the news/video tabs.
        if (videoSection != null) {
            if (videoSection.getId() != null) {
                VideoSingleSectionFragment fragment = new VideoSingleSectionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("VIDEO_SECTION", videoSection);
                fragment.setArguments(bundle);
                loadDetailFragment(fragment, "VideoSingleSectionFragment");
            }
            else {
                // this is the first API response which did not have sections
                ((MainActivity) getActivity()).goToNewsVideoTabs(1);
            }
        }

    }

    @Override
    public void onViewAll(String type) {
        // Only the "News" type is handled, which matches the single addViewAll call in
        // displayLatestData. Other types do nothing.
        switch (type) {
            case "News":
                // send event to analytics engine
                AnalyticsManager.getInstance(mContext).sendEvent("Latest_News_View_All", null);
                ((MainActivity) getActivity()).goToNewsVideoTabs(0);
                break;
        }
    }

    @Override
    public void onViewTableClicked() {
        // Opens tab 1 of the matches tabs.
        Log.d(TAG, "onViewTableClicked");
        ((MainActivity) getActivity()).goToMatchesTabs(1);
    }

    @Override
    public void onStreamPlayWatch(StreamFixture streamFixture, MediaDatum mediaDatum, String kSession) {

        // send event to analytics engine
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("Live_Entry_ID", mediaDatum.getEntryId());
        eventAttributes.put("Live_Name", streamFixture.getName());
        AnalyticsManager.getInstance(mContext).sendEvent("Live_Fixture_Watch", eventAttributes);

        Intent intent = new Intent(getActivity(), LiveVideoPlayerActivity.class);
        // The session is null when no customer session exists. In that case IZ_SESSION is left out
        // and only the entry id and kSession are passed.
        CurrentCustomerSession session = LoginManager.INSTANCE.getAuthMethod(mContext).getCurrentCustomerSession();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ENTRY_ID", mediaDatum.getEntryId());
        bundle.putSerializable("K_SESSION", kSession);
        if (session != null) {
            bundle.putSerializable("IZ_SESSION", session.customerId);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onStreamPlayListen(StreamFixture streamFixture, MediaDatum mediaDatum, String kSession) {
        // send event to analytics engine
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("Live_Entry_ID", mediaDatum.getEntryId());
        eventAttributes.put("Live_Name", streamFixture.getName());
        // Audio plays through MainActivity rather than a new activity, with the same entry id and
        // session the watch callback uses.
        AnalyticsManager.getInstance(mContext).sendEvent("Live_Fixture_Listen", eventAttributes);

        // check main activity for the play stream method
        ((MainActivity) getActivity()).playStreamFeedAudio(mediaDatum.getEntryId(), kSession, streamFixture);
    }

    @Override
    public void onStreamLocked() {
        // A guest is sent to the account tab to log in. A logged-in user who still hit a locked
        // stream is offered the packages dialog.
        if (!LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            ((MainActivity) getActivity()).goToAccountTab();
        }
        else {
            // there is a user logged in, but they do not have a current membership
            // let's show a pop-up dialog asking them if they want to view membership options
            showPackagesDialog();

        }
    }


    /* Swipe Refresh Event */
    @Override
    public void onRefresh() {
        // refresh action has been trigger
        swipeRefreshLayout.setRefreshing(true);
        // The spinner stays on until displayLatestData clears it at the end of the chain.
        loadLatestData();
    }

    /* handler for polling the featured match */
    Handler featuredMatchHandler = new Handler();
    /**
     * Fetches immediately and then reposts itself on the same handler. Because every repost goes
     * through featuredMatchHandler, one removeCallbacks call in stopRepeatingTask stops the loop.
     */
    Runnable featuredMatchHandlerTask = new Runnable() {
        @Override
        public void run() {
            // get the Featured Match
            updateFeaturedMatch();
            featuredMatchHandler.postDelayed(featuredMatchHandlerTask, INTERVAL);
        }
    };

    void startRepeatingTask() {
        // Calling run() directly makes the first poll happen at resume time instead of one
        // INTERVAL later.
        featuredMatchHandlerTask.run();
    }

    void stopRepeatingTask() {
        // Removes only the pending repost. A request already queued still completes and may update
        // the adapter and storage.
        featuredMatchHandler.removeCallbacks(featuredMatchHandlerTask);
    }


    @Override
    public void onResume() {
        super.onResume();
        // start handler as the fragment becomes visible
        startRepeatingTask();
        // A screen-view event is sent on every resume, including returns from other screens.
        AnalyticsManager.getInstance(mContext).sendEvent("Latest_Screen_Views", null);

    }

    @Override
    public void onPause() {
        super.onPause();
        // handler should be stopped whenever the fragment is not active
        // i.e. it is in onPause() state
        stopRepeatingTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stops reloading once the
        // fragment is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void FeaturedMatchStarted(Fixture currentFixture) {
        // Only logs; no action is taken when the featured match starts.
        Log.d(TAG, "MatchStarted");
    }

    @Override
    public void FeaturedMatchLogin() {
        ((MainActivity) getActivity()).goToAccountTab();
    }

    @Override
    public void FeaturedMatchBuy() {
        // open link to buy tickets
        String url = mContext.getString(R.string.buy_tickets_url);
        // The ticket URL comes from a string resource and opens in a Chrome custom tab.
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }

    @Override
    public void FeaturedMatchPackages() {
        String url = mContext.getString(R.string.stream_view_packages);
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }

    @Override
    public void FeaturedMatchListen(Fixture fixture) {
        // send broadcast to live audio player fragment
        Intent i = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
        // The fixture travels as an intent extra. Components listening for
        // MESSAGE_LIVE_AUDIO_PLAYER on the local broadcast manager receive it.
        i.putExtra("FIXTURE_DATA", fixture);

        // send to the live audio player fragment
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(i);
    }

    @Override
    public void FeaturedMatchWatch(Fixture fixture) {
        // send broadcast to live video player fragment
        Intent i = new Intent("MESSAGE_LIVE_VIDEO_PLAYER");
        // Same pattern as listen, but addressed to MESSAGE_LIVE_VIDEO_PLAYER.
        i.putExtra("FIXTURE_DATA", fixture);

        // send to the live video player fragment
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(i);
    }

    @Override
    public void FeaturedMatchCentre(Fixture fixture) {
        // no match centre for hidden, postponed or abandoned fixtures
        if (fixture != null && !fixture.getHideAppMatchCentre()) {
            // Taps on postponed or abandoned fixtures, or fixtures flagged to hide the match
            // centre, are ignored without feedback.
            if(!fixture.getPeriod().equals("Postponed") && !fixture.getPeriod().equals("Abandoned")) {
                Intent intent = new Intent(getActivity(), MatchCentreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FIXTURE_DATA", fixture);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    }

    /**
     * Polled by the repeating task. The response has a "seasonEnded" boolean (false if missing)
     * and, while the season runs, the fixture JSON as a string in "body".
     */
    private void updateFeaturedMatch() {
        Uri.Builder builtURI = new Uri.Builder();
        builtURI.encodedPath(GcApiUrlsJvm.FEATURED_MATCH_URL);
        Uri uri = builtURI.build();
        String urlString = uri.toString();

        Log.d(TAG, urlString);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                response -> {
                    Log.d(TAG, response.toString());
                    Gson gson = new Gson();

                    // get the featured Fixture
                    boolean seasonEnded = response.optBoolean("seasonEnded", false);

                    if (!seasonEnded) {
                        // get fixture data
                        String responseJson = response.optString("body", null);

                        // A missing body leaves storage and the adapter untouched for this poll.
                        if (responseJson != null) {
                            Fixture fixture = gson.fromJson(response.optString("body", null), Fixture.class);
                            // Updates the card in place only if one is already shown. Otherwise
                            // the fixture only goes to storage.
                            if (mAdapter != null && mAdapter.featuredMatchAdded()) {
                                mAdapter.updateFeaturedMatch(fixture);
                            }
                            // save the data in storage for next startup
                            StorageUtil.getInstance(mContext).saveFeaturedMatch(fixture);
                            // Clearing the ended flag lets the next displayLatestData show the
                            // featured match again.
                            StorageUtil.getInstance(mContext).saveSeasonEnded(false);
                        }
                    } else {
                        // season has ended, check if we should display the Season Summary card
                        boolean showSeasonSummary = response.optBoolean("showSeasonSummary", true);

                        // When the season has ended, the flag and the summary choice (true if
                        // missing) are saved and the stored fixture is removed. The card on screen
                        // stays until the next rebuild reads the flag.
                        StorageUtil.getInstance(mContext).saveSeasonEnded(true);
                        StorageUtil.getInstance(mContext).saveShowSeasonSummary(showSeasonSummary);
                        StorageUtil.getInstance(mContext).removeFeaturedMatch();
                    }

                }, error -> Log.d(TAG, error.toString()));

        // retry policy
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        jsonObjectRequest.setTag(LatestFragment.TAG);
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    /* DialogAlert for Packages */

    private void showPackagesDialog() {
        String title = mContext.getString(R.string.packages_dialog_title);
        String message = "Your current membership does not allow this media to play. Would you like " +
                "to view packages?";
        // View Packages opens the packages URL in a Chrome tab, and Cancel just dismisses the
        // dialog.
        new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("View Packages", (dialog, which) -> {
                    String url = mContext.getString(R.string.stream_view_packages);
                    ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void SponsorClicked(String url) {
        // Sponsor links that URLUtil does not accept as valid are ignored, so no tab opens.
        if (URLUtil.isValidUrl(url)) {
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
        }
    }

    /**
     * Called when the tab is reselected. If the first item is fully visible, the feed refreshes.
     * Otherwise it scrolls back to the top. NO_POSITION (-1), returned when no item is fully
     * visible, also leads to a scroll. Before setupViews has run, the null check makes this do
     * nothing.
     */
    public void onNavigationReselected() {
        if (mLinearLayoutManager != null) {
            int first = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (first == 0) {
                onRefresh();
            }
            else {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                    // Snaps item 0 to the top edge instead of stopping once it is merely visible.
                    @Override protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(0);
                mLinearLayoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

}
