/*
 * Shows the videos of one section as a paged, pull-to-refresh list. The section arrives as a
 * Serializable argument under VIDEO_SECTION. Its name fills the toolbar, and its id is sent to the
 * section feed URL as a query parameter along with pageIndex and pageSize. Page 0 replaces the
 * adapter, while scrolling to the end raises pageIndex and appends the next page. The loading flag
 * and pageIndex are shared by the scroll listener, the response handler and the error handler, so
 * that scrolling starts only one page request at a time and a failed page can be asked for again.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.VideoAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

public class VideoSingleSectionFragment extends BaseFragment
        implements VideoAdapter.VideoListListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "VSSFragment";

    private AppCompatTextView toolbarTitle;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private View view;
    private VideoAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * These counts are read from the layout manager on each downward scroll.
     */
    private int totalItemCount;
    private int visibleItemCount;
    private int pastVisibleItems;
    private int scrollLocation;
    /**
     * Starts true so that scrolling cannot ask for page 1 before the first page has arrived. It
     * becomes false after a page with items has been added, or after a later page fails.
     */
    private boolean loading = true;
    /**
     * The zero-based page last requested. It is raised before the response arrives and lowered
     * again if that page fails.
     */
    private int pageIndex;
    /**
     * The number of items asked for per page, sent as pageSize on every request.
     */
    private int pageSize = 20;
    private VideoSection videoSection;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_video_single_section, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        pageIndex = 0;

        AppCompatImageButton back = view.findViewById(R.id.toolbar_back);
        back.setOnClickListener(view1 -> onBackPressed());
        toolbarTitle = view.findViewById(R.id.toolbar_title);

        mRecyclerView = view.findViewById(R.id.video_section_recycler);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);

        Bundle bundle = this.getArguments();

        if (bundle != null) {
            videoSection = (VideoSection) bundle.getSerializable("VIDEO_SECTION");

            // Without a section, the method returns before the scroll listener is attached, so
            // nothing loads or pages.
            if (videoSection == null) return;

            toolbarTitle.setText(videoSection.getName());
            // The first load uses clear=true, which builds the adapter that later pages append to.
            loadVideoSection(videoSection, pageIndex, true);
        }

        // Loads the next page once the end of the list is reached
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked.
                if (dy > 0) {
                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    scrollLocation = visibleItemCount + pastVisibleItems;

                    if (!loading) {

                        // For example, with 20 items loaded, 6 children on screen and first
                        // visible position 14: 6 + 14 = 20 >= 20, so page 1 is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                            loading = true;

                            // The page number goes up before the response arrives. An empty
                            // page leaves loading true, so paging stops for good until a
                            // refresh.
                            pageIndex++;

                            loadVideoSection(videoSection, pageIndex, false);

                        }
                    }
                }

            }
        });
    }

    private void loadVideoSection(VideoSection section, int pageInt, boolean clear) {

        // A response or a failed request turns the spinner off.
        swipeRefreshLayout.setRefreshing(true);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(mContext.getString(R.string.stream_amg_video_sections));

        if (section != null) {
            // For example, a resource URL ending in /sections and page 0 gives
            // /sections?section=ID&pageIndex=0&pageSize=20. A null section omits the section
            // parameter.
            builder.appendQueryParameter("section", section.getId());
        }

        builder.appendQueryParameter("pageIndex", String.valueOf(pageInt));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));

        String videoSectionsUrl = builder.build().toString();
        Log.d(TAG, videoSectionsUrl);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                videoSectionsUrl,
                null,
                response -> {
                    Log.d(TAG, response.toString());

                    Gson gson = new Gson();
                    VideoFeed videoFeed = gson.fromJson(response.toString(), VideoFeed.class);

                    addVideosToAdapter(videoFeed, clear);
                },
                error -> {
                    Log.d(TAG, error.toString());
                    swipeRefreshLayout.setRefreshing(false);
                    // The rollback applies only to page requests, and only if pageIndex has not
                    // moved since, as it does when a refresh sets it to 0. For example, if page 2
                    // fails, pageIndex goes back to 1 and loading becomes false, so the next
                    // scroll to the end asks for page 2 again.
                    if (!clear && pageIndex == pageInt) {
                        pageIndex--;
                        loading = false;
                    }
                }
        );
        // Only the first retry setting is changed, to 5000. The retry count and backoff multiplier
        // keep the class defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);

    }

    private void addVideosToAdapter(VideoFeed videoFeed, boolean clear) {

        // A clear load swaps in a new, empty adapter. A page load appends to the existing adapter,
        // which only a clear load creates.
        if (clear) {
            mAdapter = new VideoAdapter(mContext, this, null);
            mRecyclerView.setAdapter(mAdapter);
        }

        if (videoFeed.getSections() != null && !videoFeed.getSections().isEmpty()) {

            // Only the first section in the response is read. An empty sections list adds nothing.
            if (videoFeed.getSections().get(0).getItemData().size() > 0) {

                for (BrivoLixVideoData data : videoFeed.getSections().get(0).getItemData()) {
                    data.setSectionID(videoFeed.getSections().get(0).getId());
                    data.setSectionName(videoFeed.getSections().get(0).getName());
                    mAdapter.addItem(data);
                }

                // Paging is enabled again only when this response actually added items.
                loading = false;
            }

        }

        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 0 with clear=true. loading is left as it is until page 0
        // returns items.
        pageIndex = 0;
        loadVideoSection(videoSection, pageIndex, true);
    }

    @Override
    public void onVideoItemClicked(View view, BrivoLixVideoData video) {
        Intent videoIntent = new Intent(getActivity(), VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", video);
        videoIntent.putExtras(bundle);
        startActivity(videoIntent);
    }

    @Override
    public void SponsorClicked(String url) {
        // Parses the sponsor URL and hands it to ChromeTabLauncher to open.
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }

    /**
     * This callback does nothing in the single-section list.
     */
    @Override
    public void onVideoSectionViewAll(VideoSection section) {

    }
}
