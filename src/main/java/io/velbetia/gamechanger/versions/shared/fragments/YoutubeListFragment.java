/*
 * Shows a paged list of YouTube items. Once the view exists it fetches page 1 through
 * OldVolleyRequests, and each list handed to the callback is appended to the adapter by
 * presentYoutubeFeed. A scroll listener asks for the next page when the last item comes into view.
 * The loading flag blocks another page request until the previous page has been presented. Tablets
 * get a grid whose column count follows orientation and is rebuilt on configuration change, while
 * phones get a single-column list. Tapping an item opens YoutubePlayerActivity with that item's
 * video id.
 */
package io.velbetia.gamechanger.versions.shared.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.gamechanger.OldVolleyRequests;
import io.velbetia.gamechanger.databinding.FragmentYoutubeListBinding;
import io.velbetia.gamechanger.models.youtube.YoutubeItem;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_YoutubeAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.versions.shared.activities.YoutubePlayerActivity;

import java.util.List;

import kotlin.Unit;

public class YoutubeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EFC_YoutubeAdapter.ClickListener {
    private static final String TAG = "YoutubeListFragment";

    private FragmentYoutubeListBinding binding;
    private View view;

    private RecyclerView mRecyclerView;
    private Context mContext;

    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;

    private EFC_YoutubeAdapter mAdapter;
    /**
     * Starts true so scrolling cannot request a page before page 1 has been presented; it is set
     * true before each page request and false once presentYoutubeFeed has added the items.
     */
    private boolean loading = true;
    /**
     * Refreshed on each downward scroll; pageNumber is the last page requested, starting at 1.
     */
    private int pastVisibleItems, visibleItems, totalItemCount, pageNumber;

    private int pageSize = 20;

    private int scrollLocation;

    private boolean isTablet = false;
    private int orientation = -1; // not yet read
    /**
     * Grid columns on tablets: 3 in landscape, 2 otherwise.
     */
    private int columns = 2;

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentYoutubeListBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        if (mContext.getResources().getBoolean(R.bool.youtube_list_show_toolbar)) {
            binding.toolbar.setVisibility(View.VISIBLE);
        }

        mRecyclerView = view.findViewById(R.id.youtube_recycler);

        isTablet = getResources().getBoolean(R.bool.is_tablet);
        orientation  = getResources().getConfiguration().orientation;
        columns = orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;

        if (isTablet) {
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            // Every item takes one span, so each grid row holds exactly columns items.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        } else {
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner shows while page 1 loads; presentYoutubeFeed turns it off.
        swipeRefreshLayout.setRefreshing(true);

        pageNumber = 1;
        OldVolleyRequests.INSTANCE.loadYoutubeFeed(
            pageNumber,
            pageSize,
            youtubeFeed -> {
                // Passing true makes presentYoutubeFeed create and attach a fresh adapter before
                // adding the items.
                presentYoutubeFeed(youtubeFeed, true);
                return Unit.INSTANCE;
            }
        );

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger loading the next page.
                if (dy > 0) {
                    if (isTablet) {
                        // These fields are read on each scroll, so a grid replaced in
                        // onConfigurationChanged is picked up here.
                        visibleItems = mGridLayoutManager.getChildCount();
                        totalItemCount = mGridLayoutManager.getItemCount();
                        pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();
                    } else {
                        visibleItems = mLinearLayoutManager.getChildCount();
                        totalItemCount = mLinearLayoutManager.getItemCount();
                        pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                    }
                    scrollLocation = visibleItems + pastVisibleItems;

                    if (!loading) {
                        // Example: with 20 items loaded, 5 on screen and the first visible at
                        // position 15, 15 + 5 = 20 reaches the total, so page 2 is requested.
                        if ((visibleItems + pastVisibleItems) >= totalItemCount) {
                            loading = true;
                            pageNumber++;
                            OldVolleyRequests.INSTANCE.loadYoutubeFeed(
                                pageNumber,
                                pageSize,
                                youtubeFeed -> {
                                    // Passing false appends to the adapter created for page 1.
                                    presentYoutubeFeed(youtubeFeed, false);
                                    return Unit.INSTANCE;
                                }
                            );
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");

        orientation  = newConfig.orientation;
        columns = orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;

        // Only tablets need a new grid for the new column count; the phone list keeps its
        // LinearLayoutManager, and the adapter and its items stay attached to the RecyclerView.
        if (isTablet) {
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * A call with init true must come first, because later calls add to the existing mAdapter.
     * Clearing loading afterwards lets scrolling request the next page, and the pull-to-refresh
     * gesture is then disabled.
     */
    private void presentYoutubeFeed(List<YoutubeItem> youtubeFeed, boolean init) {
        if (init) {
            mAdapter = new EFC_YoutubeAdapter(mContext, this, false);
            mRecyclerView.setAdapter(mAdapter);
        }

        for (YoutubeItem youtubeItem : youtubeFeed) {
            mAdapter.addItem(youtubeItem);
        }
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void VideoClicked(YoutubeItem youtubeItem) {
        // The player receives the video id under the VIDEO_ID extra.
        Intent i = new Intent(mContext, YoutubePlayerActivity.class);
        i.putExtra("VIDEO_ID", youtubeItem.getSnippet().getResourceId().getVideoId());
        startActivity(i);
    }

}
