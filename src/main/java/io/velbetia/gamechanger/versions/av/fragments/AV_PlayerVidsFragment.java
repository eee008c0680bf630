/*
 * Shows videos about one player, fetched page by page from a video search endpoint. onViewCreated
 * picks the layout manager from the tablet flag and orientation, reads the Player from the
 * arguments and asks for page zero; a scroll listener asks for later pages when the end of the
 * list is reached. loadPlayerVideos builds the search URL and enqueues a JSON request whose
 * success callback parses a VideoFeed with Gson and hands it to addVideosToAdapter. The loading
 * flag and pageIndex are shared by the scroll listener and both request callbacks, so scrolling
 * sends only one page request at a time.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.versions.av.activities.AV_VideoPlayerActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_VideoAdapter;

import org.json.JSONObject;

public class AV_PlayerVidsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AV_VideoAdapter.ClickListener {

    private static final String TAG = "PlayerVidsFragment";
    private View view;

    /**
     * Zero-based number of the last page asked for; reset to zero on the first load and on
     * refresh.
     */
    private int pageIndex;
    /**
     * Starts true so scrolling cannot ask for a page before the first response arrives; each
     * request callback clears it.
     */
    private boolean loading = true;
    /**
     * Written by the scroll listener on each downward scroll and read only there.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Items per request, sent as the pageSize query parameter.
     */
    private int pageSize = 20;
    /**
     * Sum of the visible child count and the first visible position from the last downward scroll;
     * nothing else reads it.
     */
    private int scrollLocation;
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private AV_VideoAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Player player;

    private boolean isTablet = false;
    private int orientation = -1;
    /**
     * Columns in the tablet grid: three in landscape, two otherwise; also the span given to the
     * empty row.
     */
    private int columns = 2;


    private NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.av_fragment_player_vids, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();


        pageIndex = 0;

        mRecyclerView = view.findViewById(R.id.players_vid_recycler);


        isTablet = getResources().getBoolean(R.bool.is_tablet);
        orientation = getResources().getConfiguration().orientation;

        // Example: a tablet in landscape gets a 3-column grid, while phones take the else branch
        // below and use a linear list, so columns has no effect there.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        } else {
            columns = 2;
        }

        if(isTablet) {
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            // The empty row (TYPE_EMPTY) fills the whole row and all others take one
            // column, so with three columns one full-width row is followed by three videos per
            // row.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads mAdapter, which is created only in addVideosToAdapter when a response
                    // arrives.
                    int viewType = mAdapter.getItemViewType(position);
                    if (viewType == AV_VideoAdapter.TYPE_EMPTY)
                        return columns;
                    else
                        return 1;

                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        } else {
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);

        }

        // The Player arrives as a Serializable under PLAYER. A null player returns before the
        // scroll listener is attached. With no arguments at all, no request is sent and loading
        // stays true, so scrolling never asks for pages.
        Bundle bundle = getArguments();
        if (bundle != null) {
            player  = (Player) bundle.getSerializable("PLAYER");
            if (player == null) {
                return;
            }
            // newList true makes addVideosToAdapter create and attach a fresh adapter.
            loadPlayerVideos(player, pageIndex, true);
        }


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // mLinearLayoutManager is set only on non-tablet layouts, so this paging runs only
                // there.
                if (dy > 0 && mLinearLayoutManager != null){ //check down scrolling
                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    scrollLocation = visibleItemCount + pastVisibleItems;

                    if(!loading) { //only load more when no request is in flight

                        // Example: 20 items loaded, 6 children visible and first visible position
                        // 14 gives 6 + 14 = 20 >= 20, so page 1 is requested.
                        if((visibleItemCount + pastVisibleItems) >= totalItemCount){
                            loading = true;
                            // The page number goes up here, and loadPlayerVideos sends it as
                            // pageIndex, so each later request asks for the next page.
                            pageIndex += 1;
                            loadPlayerVideos(player, pageIndex, false);

                        }

                    }
                }
            }
        });




    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        // Only the tablet grid is rebuilt with the new column count; phones keep their
        // LinearLayoutManager.
        orientation = newConfig.orientation;

        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        } else {
            columns = 2;
        }


        if(isTablet) {

            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = mAdapter.getItemViewType(position);
                    if (viewType == AV_VideoAdapter.TYPE_EMPTY)
                        return columns;
                    else
                        return 1;

                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);

        }
    }

    /**
     * Appends one response's items to the adapter, first replacing the adapter when newList is
     * true. Items of section 0 are tagged with that section's id and name before they are added;
     * top-level itemData items are added unchanged.
     */
    private void addVideosToAdapter(VideoFeed videoFeed, boolean newList) {
        if (newList) {
            mAdapter = new AV_VideoAdapter(mContext,
                    this, false, false);
            mRecyclerView.setAdapter(mAdapter);
        }


        if (videoFeed.getSections() != null) {
            if (videoFeed.getSections().size() > 0) {
                // Only the first section is read; any further sections in the feed are not shown.
                if (videoFeed.getSections().get(0).getItemData().size() > 0) {
                    for (BrivoLixVideoData videoData : videoFeed.getSections().get(0).getItemData()) {
                        videoData.setSectionID(videoFeed.getSections().get(0).getId());
                        videoData.setSectionName(videoFeed.getSections().get(0).getName());
                        mAdapter.addVideoItem(videoData);
                    }
                }
            }
        }

        if (videoFeed.getItemData() != null) {
            if (videoFeed.getItemData().size() > 0) {
                for (BrivoLixVideoData videoData : videoFeed.getItemData()) {
                    mAdapter.addVideoItem(videoData);
                }
            }
        }


        // When nothing has been added, a single empty row is shown instead; on tablets the span
        // lookup makes it fill the whole row.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.addEmptySection();
        }
        // Runs after a successful response; a failed request clears loading in its error listener.
        loading = false;
    }

    /**
     * Builds the search URL and enqueues a GET request; does nothing when player is null. The
     * pageIndex parameter hides the field of the same name, so the error listener names the field
     * explicitly to step the page back.
     */
    private void loadPlayerVideos(Player player, int pageIndex, boolean newList) {
        if (player != null) {
            String playerName;
            // Searches by known name when there is one, else by surname; for example, a surname of
            // Smith gives the query metaData.title:(Smith).
            if(player.getKnownName() != null) {
                playerName = player.getKnownName();
            } else {
                playerName = player.getSurname();
            }

            Uri.Builder builder = new Uri.Builder();

            // The base path comes from a string resource, and appendQueryParameter encodes each
            // value; page 2 adds pageIndex=2 and pageSize=20.
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_search));
            builder.appendQueryParameter("query", "metaData.title:(" + playerName +  ")");
            builder.appendQueryParameter("pageIndex", String.valueOf(pageIndex));
            builder.appendQueryParameter("pageSize", String.valueOf(pageSize));

            String videoSearchUrl = builder.build().toString();
            Log.d(TAG, videoSearchUrl);

            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.GET, videoSearchUrl, null, new Response.Listener<JSONObject>() {



                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());

                            Gson gson = new Gson();
                            // The JSONObject is turned back into a string so that Gson can map it
                            // onto VideoFeed.
                            VideoFeed videoFeed = gson.fromJson(response.toString(), VideoFeed.class);
                            addVideosToAdapter(videoFeed, newList);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // TODO: Handle error
                            Log.d(TAG, error.toString());
                            // A failed later page is asked for again on the next scroll.
                            if (!newList)
                                AV_PlayerVidsFragment.this.pageIndex--;
                            loading = false;

                        }
                    });

            // Five-second timeout per attempt, with the default retry count and backoff
            // multiplier.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            OkHttpAdapter.INSTANCE.enqueueRequest(jsObjRequest);

        }

    }

    @Override
    public void onRefresh() {
        // Restarts from page zero; newList true replaces the adapter, so the old items are
        // dropped.
        pageIndex = 0;

        if(player != null) {
            loadPlayerVideos(player, 0, true);
        }

    }

    @Override
    public void onVideoClicked(BrivoLixVideoData videoData) {

        // Opens the player activity with the tapped video stored as a Serializable under
        // VIDEO_DATA.
        Intent intent = new Intent(getActivity(), AV_VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", videoData);
        intent.putExtras(bundle);
        startActivity(intent);




    }
}
