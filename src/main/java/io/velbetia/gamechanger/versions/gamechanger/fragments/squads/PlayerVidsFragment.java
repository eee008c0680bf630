/*
 * Shows a paged list of videos whose titles match a player's name, fetched as JSON from a search
 * endpoint. onCreateView reads the Player from the "PLAYER" argument and requests page 0 as a
 * refresh. A scroll listener then requests the next page once the last item is on screen. Each
 * response is parsed with Gson into a VideoFeed and appended to the adapter; a refresh first
 * replaces the adapter. The fields pageIndex and loading are shared by the scroll listener, the
 * request callbacks and onRefresh, so that only one page is requested at a time.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.VideoAdapter;

public class PlayerVidsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, VideoAdapter.VideoListListener{
    private static final String TAG = "PlayerVidsFragment";

    private View view;
    private VideoAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private RelativeLayout progressContainer;
    private LinearLayoutManager mLinearLayoutManager;

    private Context mContext;
    /**
     * These are refreshed on each downward scroll and compared to decide whether the end of the
     * list has been reached.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Starts true so scrolling cannot request a page until the first request has finished, either
     * through addVideosToAdapter or the error handler, which clear it.
     */
    private boolean loading = true;
    private Player player;

    /**
     * pageIndex is the last page requested; pageSize is sent with every request as the number of
     * items per page.
     */
    private int pageIndex, scrollLocation,pageSize=20;
    private boolean isTablet=false;

    /**
     * The orientation and column count are recomputed both on view creation and on configuration
     * changes.
     */
    private int orientation=-1;
    private GridLayoutManager mGridLayoutManager;
    private int columns=2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_player_vids, container, false);
        this.mContext = getContext();
        this.pageIndex = 0;


        this.mRecyclerView = view.findViewById(R.id.players_vid_recycler);

        isTablet = getResources().getBoolean(R.bool.is_tablet);
        orientation = getResources().getConfiguration().orientation;

        // Landscape gives 3 columns and any other orientation gives 2.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns=3;
        }else{
            columns=2;
        }

        mLinearLayoutManager = new LinearLayoutManager(this.mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        this.progressContainer = view.findViewById(R.id.progress_container);


        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.player = (Player) bundle.getSerializable("PLAYER");
            if (player != null) {

                // The first load must be a refresh, because addVideosToAdapter only creates and
                // attaches the adapter when isRefresh is true.
                loadPlayerVideos(this.player, pageIndex, true);

            }

        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) {

                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    scrollLocation = visibleItemCount + pastVisibleItems;

                    if (!loading) {
                        // For example, with 5 rows visible, the first at position 15, and 20 items
                        // in total, 5 + 15 >= 20, so page pageIndex + 1 is requested.
                        if ((visibleItemCount + pastVisibleItems >= totalItemCount)) {

                            // The flag is set before the request so that further scroll events
                            // cannot enqueue the same page again while it loads.
                            loading = true;

                            pageIndex++;
                            loadPlayerVideos(player, pageIndex, false);

                        }
                    }

                }
            }
        });
        return view;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns=3;
        }else{
            columns=2;
        }
    }


    /**
     * Only the first section of the feed is read, and each of its videos is stamped with that
     * section's id and name before being added; top-level items are then appended unchanged.
     */
    private void addVideosToAdapter(VideoFeed data, boolean isRefresh) {

        Log.d(TAG, "addVideosToAdapter: ");
        if (isRefresh) {
            // A new adapter drops every earlier item; the fragment is passed as the listener for
            // clicks and sponsor taps.
            this.mAdapter = new VideoAdapter(mContext, this, null);

            mRecyclerView.setAdapter(mAdapter);

        }

        if (data.getSections() != null) {
            if (data.getSections().size() > 0) {

                if (data.getSections().get(0).getItemData().size() > 0) {


                    for (BrivoLixVideoData video : data.getSections().get(0).getItemData()) {
                        video.setSectionID(data.getSections().get(0).getId());
                        video.setSectionName(data.getSections().get(0).getName());
                        this.mAdapter.addItem(video);

                    }

                }

            }
        }
        if (data.getItemData() != null) {
            if (data.getItemData().size() > 0) {


                for (BrivoLixVideoData video : data.getItemData()) {
                    this.mAdapter.addItem(video);

                }
            }

        }
        // The count covers the whole adapter, so a later empty page after real content adds no
        // placeholder.
        if (mAdapter.getItemCount() == 0) {
            Log.d(TAG, "addVideosToAdapter: count 0");
            mAdapter.addEmptySection();
        }

        // Clearing this flag lets the scroll listener request the next page; the error handler
        // also clears it so the failed page can be requested again.
        loading = false;
    }


    /**
     * Builds a GET URI from the search path resource with query, pageIndex and pageSize
     * parameters, shows the progress view, and enqueues the request; a null player returns before
     * anything is shown.
     */
    private void loadPlayerVideos(Player player, int page, boolean isRefresh) {



        if (player == null) {
            return;
        }

        // The known name is preferred and the surname used otherwise; for example, a surname of
        // "Smith" with no known name gives the query metaData.title:(Smith).
        String playerName = player.getKnownName() != null ? player.getKnownName() : player.getSurname();
        progressContainer.setVisibility(View.VISIBLE);


        Uri.Builder baseUri = new Uri.Builder();
        baseUri.encodedPath(mContext.getString(R.string.stream_amg_video_search));
        String query = "metaData.title:(" + playerName + ")";

        // appendQueryParameter encodes the value, so spaces and brackets in the name are escaped
        // in the URI.
        baseUri.appendQueryParameter("query", query);
        baseUri.appendQueryParameter("pageIndex", String.valueOf(page));
        baseUri.appendQueryParameter("pageSize", String.valueOf(pageSize));

        String uri = baseUri.build().toString();
        Log.d(TAG, uri);
        JsonObjectRequest feedRequest = new JsonObjectRequest(Request.Method.GET, uri, null,
                response -> {
                    Log.d(TAG, response.toString());




                    VideoFeed jsonFeed = new Gson().fromJson(response.toString(), VideoFeed.class);
                    addVideosToAdapter(jsonFeed, isRefresh);
                    progressContainer.setVisibility(View.GONE);

                }, error -> {
            Log.d(TAG, error.toString());
            // A failed paged request rolls pageIndex back only if no newer page has been requested
            // since; for example, if page 3 fails while pageIndex is 3, it becomes 2 and the next
            // scroll asks for page 3 again.
            if (!isRefresh && pageIndex == page) {
                pageIndex--;
            }
            progressContainer.setVisibility(View.GONE);
            loading = false;


        });

        // The request uses a 5000 ms timeout with the default retry count and backoff multiplier.
        feedRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(feedRequest);

    }

    @Override
    public void onRefresh() {
        // The reload starts again from page 0 as a refresh, so the adapter is replaced rather than
        // appended to.
        this.pageIndex = 0;

        if (player != null) {

            loadPlayerVideos(this.player, 0, true);

        }

    }


    @Override
    public void onVideoItemClicked(View view, BrivoLixVideoData item) {
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", item);

        intent.putExtras(bundle);
        startActivityWithIdentityTransfer(intent);
    }

    /**
     * Starts an activity, passing the intent through the identity transfer handler when one is available
     * @param intent intent to start
     */
    private void startActivityWithIdentityTransfer(Intent intent) {
        // Any Throwable, whether it comes from getting the handler, rewriting the intent or
        // starting the rewritten intent, falls back to starting the original intent unchanged.
        try {
            IdentityTransferIntentCallHandler handler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                startActivity(intent);
            } else {
                Uri originalUri = intent == null ? null : intent.getData();
                Intent newIntent = handler.handleIntentCall(intent);
                Uri newUri = newIntent == null ? null : newIntent.getData();
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: "
                        + (originalUri == null ? "null" : originalUri.toString())
                        + "\nNew URI: " + (newUri == null ? "null" : newUri.toString()));
                startActivity(newIntent);
            }
        } catch (Throwable e) {
            AspectDeclarations.logError(e, "Error transferring identity on AndroidX Fragment#startActivity(Intent)");
            startActivity(intent);
        }
    }

    @Override
    public void onVideoSectionViewAll(VideoSection item) {

    }

    @Override
    public void SponsorClicked(String url) {
        // The URL string is parsed and opened through the tab launcher bound to the current
        // activity.
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }

    /**
     * Gives every adapter position a span size of 1, so a grid row holds as many items as the grid
     * has columns.
     */
    static class OneSpanPerPositionLookup extends GridLayoutManager.SpanSizeLookup {
        final PlayerVidsFragment fragment;

        OneSpanPerPositionLookup(PlayerVidsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
