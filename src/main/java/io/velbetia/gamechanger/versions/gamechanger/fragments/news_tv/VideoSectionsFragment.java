/*
 * Shows the video hub as a pull-to-refresh list. It fetches one JSON feed of video sections from
 * the URL held in a string resource, parses it with Gson into a VideoFeed and builds a fresh
 * LatestAdapter from it: section 0, if it has items, becomes a featured horizontal row and later
 * non-empty sections become plain horizontal rows. Login, logout and entitlement broadcasts rerun
 * the same load, just as a swipe does. Tapping a video starts the player activity. A section's
 * view-all opens VideoSingleSectionFragment for that section, or switches tabs when the section
 * has no id.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.LatestAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

/**
 * Acts as its own refresh listener and as the LatestAdapter listener, so row callbacks from the
 * adapter arrive at the methods below.
 */
public class VideoSectionsFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LatestAdapter.LatestAdapterListener {

    private RecyclerView mRecyclerView;
    private LatestAdapter mAdapter;
    /**
     * Set in onViewCreated and then used by the load, the adapter and the unregister call. It is
     * null before onViewCreated runs.
     */
    private Context mContext;
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;

    private static final String TAG = "VideoSectionsFragment";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_video_sections, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        // The same receiver is registered under three filters. The single unregister call in
        // onDestroy removes all three.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("entitlements-successful"));

        mRecyclerView = view.findViewById(R.id.video_sections_recycler);
        mLinearLayoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);

        getVideosSections();
    }

    private void getVideosSections() {
        // Every load turns the spinner on. A successful response or a network error turns it off
        // again.
        swipeRefreshLayout.setRefreshing(true);

        // When the section URL resource is empty, no request is made and the list is left as it
        // is.
        if(!mContext.getString(R.string.stream_amg_video_sections).isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            // The whole resource string is set as an encoded path, so the built Uri prints it back
            // unchanged and no query is added.
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_sections));
            String videoSectionsUrl = builder.build().toString();
            Log.d(TAG, videoSectionsUrl);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    videoSectionsUrl,
                    null,
                    response -> {
                        Log.d(TAG, response.toString());

                        Gson gson = new Gson();
                        // Gson maps the JSON text onto VideoFeed. Fields it does not find keep
                        // their Java defaults, which is why the sections list is null-checked
                        // later.
                        VideoFeed videoFeed = gson.fromJson(response.toString(), VideoFeed.class);

                        addVideoDataToAdapter(videoFeed);
                    },
                    error -> {
                        Log.d(TAG, error.toString());
                        swipeRefreshLayout.setRefreshing(false);
                    }
            );
            // Only the first retry setting is changed, to 5000. The retry count and backoff
            // multiplier stay at the class defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Hands the request to the shared OkHttpAdapter queue and returns at once. The lambdas
            // above finish the load later.
            OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
        }
    }

    // Adds Video Data to adapter
    private void addVideoDataToAdapter(VideoFeed videoFeed) {

        // A new adapter is built on every load, so a refresh replaces all rows instead of
        // appending to the old ones.
        mAdapter = new LatestAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);

        // A feed with no sections list leaves the new adapter empty, but the spinner is still
        // turned off below.
        if (videoFeed.getSections() != null) {

            boolean alternateColor = false;
            // alternate is the resource switch that decides whether colours are set at all.
            // alternateColor is the value given to the next plain row.
            boolean alternate = mContext.getResources().getBoolean(R.bool.alternate_color_video_sections);

            for (int i = 0; i < videoFeed.getSections().size(); i++) {

                // A section with no items adds no row and does not flip the colour, so the
                // alternation continues across gaps.
                if (videoFeed.getSections().get(i).getItemData().size() > 0) {

                    // Each video is given its section's id and name before the section is handed
                    // to the adapter.
                    for (BrivoLixVideoData vid : videoFeed.getSections().get(i).getItemData()) {
                        vid.setSectionID(videoFeed.getSections().get(i).getId());
                        vid.setSectionName(videoFeed.getSections().get(i).getName());
                    }

                    // Only index 0 can be featured. If it is empty, section 1 starts the plain
                    // rows. For example, with alternate on and sections 0 to 3, where 2 is empty:
                    // 0 is featured, 1 gets false, 2 is skipped and 3 gets true.
                    if (i == 0) {
                        mAdapter.addVideoHorizontalFeatured(videoFeed.getSections().get(i));
                    } else {
                        if (alternate) {
                            videoFeed.getSections().get(i).setAlternateColor(alternateColor);
                        }
                        mAdapter.addVideoHorizontal(videoFeed.getSections().get(i));
                        alternateColor = !alternateColor;
                    }




                }
            }
        }

        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Called both by the swipe gesture and by the broadcast receiver. Either way it reruns the
     * full load.
     */
    @Override
    public void onRefresh() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);

        getVideosSections();
    }

    @Override
    public void onVideoItemClicked(View view, BrivoLixVideoData video) {
        // Opens the player with the tapped video passed as a Serializable extra under the
        // VIDEO_DATA key.
        Intent videoIntent = new Intent(getActivity(), VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", video);
        videoIntent.putExtras(bundle);
        startActivity(videoIntent);
    }

    @Override
    public void onVideoSectionViewAll(VideoSection section) {

        // A null section does nothing.
        if (section != null) {

            // A section with an id opens its own paged list, with the section passed under
            // VIDEO_SECTION. A section without an id switches MainActivity to tab 1 instead, so
            // the host activity must be a MainActivity or the cast throws.
            if (section.getId() != null) {
                VideoSingleSectionFragment vssFragment = new VideoSingleSectionFragment();

                Bundle args = new Bundle();
                args.putSerializable("VIDEO_SECTION", section);
                vssFragment.setArguments(args);

                loadDetailFragment(vssFragment, VideoSingleSectionFragment.class.getSimpleName());
            } else {
                ((MainActivity) getActivity()).goToNewsVideoTabs(1);
            }


        }
    }

    /**
     * These remaining LatestAdapter callbacks are required by the interface and do nothing here,
     * so news, stream, table, featured-match, sponsor and view-all taps in this list have no
     * effect.
     */
    @Override
    public void onNewsItemClicked(View view, News news) {

    }

    @Override
    public void onStreamPlayWatch(StreamFixture fixture, MediaDatum media, String postcodeRequired) {

    }

    @Override
    public void onStreamPlayListen(StreamFixture fixture, MediaDatum media, String postcodeRequired) {

    }

    @Override
    public void onViewTableClicked() {

    }

    @Override
    public void FeaturedMatchBuy() {

    }

    @Override
    public void FeaturedMatchPackages() {

    }

    @Override
    public void FeaturedMatchLogin() {

    }

    @Override
    public void FeaturedMatchCentre(Fixture fixture) {

    }

    @Override
    public void FeaturedMatchWatch(Fixture fixture) {

    }

    @Override
    public void FeaturedMatchListen(Fixture fixture) {

    }

    @Override
    public void FeaturedMatchStarted(Fixture fixture) {

    }

    @Override
    public void SponsorClicked(String url) {

    }

    @Override
    public void onStreamLocked() {

    }

    @Override
    public void onViewAll(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister here
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    // Reloads the sections on login, logout and entitlement broadcasts
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the three registered actions can reach this switch, and each of them refreshes
            // the list.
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

}
