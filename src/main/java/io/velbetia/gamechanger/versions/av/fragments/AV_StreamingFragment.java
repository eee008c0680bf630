/*
 * Shows a swipe-to-refresh grid of stream fixtures and routes taps on them to video playback,
 * audio playback or the sign-up flow. When the view is created, the fragment builds a grid sized
 * to the device and orientation, registers a callback and asks StreamPlayDataService for the feed.
 * Each feed delivered to that callback rebuilds the adapter from scratch. Live fixtures come
 * first, then a login box for logged-out users with nothing live, then a header with the non-live
 * fixtures, or else an empty item. Returning from the account screen with RESULT_OK fetches the
 * feed again.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed;
import io.velbetia.gamechanger.versions.av.activities.AV_AccountActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_StreamPlayAdapter;
import io.velbetia.gamechanger.versions.av.data.StreamPlayDataService;
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

public class AV_StreamingFragment extends BaseFragment implements AV_StreamPlayAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "av_StreamingFragment";
    /**
     * Captured in onViewCreated and read by the layout setup, the adapter, login checks and the
     * dialog; it is null before then.
     */
    private Context mContext;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Replaced on every configuration change; setupStreamingCards reattaches whichever instance is
     * current.
     */
    private GridLayoutManager mGridLayoutManager;
    /**
     * A new instance is created for each delivered feed, and the tablet span lookup always reads
     * the current one.
     */
    private AV_StreamPlayAdapter mAdapter;
    private View view;



    /**
     * Request code for the account screen, matched in onActivityResult.
     */
    int LAUNCH_ACCOUNT_ACTIVITY = 1;

    private StreamPlayDataService streamPlayDataService;
    private StreamPlayDataService.Callback streamPlayDataCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.av_fragment_streaming, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        mRecyclerView = view.findViewById(R.id.stream_play_recycler);
        configureGridLayout();

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load; setupStreamingCards clears it when the feed
        // arrives.
        swipeRefreshLayout.setRefreshing(true);

        // Must run before the service is built, because the callback is handed to the service's
        // constructor on the next line.
        initCallbacks();

        // The same service instance is reused by onRefresh, so later refreshes report through this
        // callback.
        streamPlayDataService = new StreamPlayDataService(streamPlayDataCallback, mContext);
        streamPlayDataService.getStreamPlayFeed();
    }

    private void configureGridLayout() {

        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

        if (isTablet) {
            int orientation = mContext.getResources().getConfiguration().orientation;
            // A landscape tablet gets 3 columns and a portrait tablet gets 2; the span lookup
            // returns the full column count for every item except upcoming fixtures.
            int columns = orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // On a 3-column tablet grid an upcoming fixture takes 1 of 3 spans and every
                    // other type takes all 3, so only upcoming fixtures sit side by side.
                    switch (mAdapter.getItemViewType(position)) {
                        //Items span the full row
                        default:        return columns;
                        //Upcoming fixtures take a single column
                        case AV_StreamPlayAdapter.TYPE_UPCOMING_FIXTURE:         return 1;
                    }
                }
            });
        } else {
            // Phones use one column with no span lookup, so every item fills the row.
            mGridLayoutManager = new GridLayoutManager(mContext, 1);
        }

        mRecyclerView.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilding the grid applies the new column count at once, because configureGridLayout
        // also sets it on the recycler.
        configureGridLayout();
    }

    void initCallbacks() {

        streamPlayDataCallback = new StreamPlayDataService.Callback() {
            @Override
            public void notifyStreamPlay(StreamPlayFeed feed) {
                setupStreamingCards(feed);
            }
        };
    }

    /**
     * Rebuilds the list from one feed; the order of the adapter add calls below is the display
     * order.
     */
    private void setupStreamingCards(StreamPlayFeed feed) {

        swipeRefreshLayout.setRefreshing(false);

        boolean hasLive = false;
        int liveCount = 0;
        // A fresh adapter on each delivery keeps a refresh from stacking items on top of the
        // previous feed's.
        mAdapter = new AV_StreamPlayAdapter(mContext,this);
        // Clears any fling listener left on the recycler before the new adapter is attached.
        mRecyclerView.setOnFlingListener(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        // First pass: only fixtures with live media, counted so the upcoming section can be sized
        // against the whole feed.
        for (StreamFixture streamFixture : feed.getStreamFixtures()) {
            if (streamFixture.hasLiveMedia()) {
                mAdapter.addLiveFixture(streamFixture);
                hasLive = true;
                liveCount++;
            }
        }

        // The login box appears only when nothing is live and the user is logged out; a logged-in
        // user with no live fixtures sees no box.
        if (hasLive == false && LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn() == false) {
            mAdapter.addLoginBox();
        }

        // The count here is live fixtures only, so the upcoming section is added whenever at
        // least one fixture is not live, whether or not the login box was added.
        if (liveCount < feed.getStreamFixtures().size()) {
            // For example, a feed of 3 fixtures with 1 live gives liveCount 1 < 3, so one header
            // followed by the 2 non-live fixtures.
            mAdapter.addHeader();

            for (StreamFixture streamFixture : feed.getStreamFixtures()) {
                if (streamFixture.hasLiveMedia() == false) {
                    mAdapter.addUpcomingFixture(streamFixture);
                }
            }
        }

        // Reached with zero items only when the feed has no fixtures and the user is logged in;
        // any fixture, or a logged-out user, adds at least one item.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.addEmpty();
        }
    }

    @Override
    public void StreamFixtureWatch(StreamFixture streamFixture, MediaDatum mediaDatum,
                                   String KSession) {

        Log.d(TAG,"StreamFixtureWatch");

        Intent intent = new Intent(getActivity(), LiveVideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        // The session may be null; the customer id extra is added only when a session exists.
        CurrentCustomerSession session = LoginManager.INSTANCE.getAuthMethod(mContext).getCurrentCustomerSession();
        // Extras go under these string keys, so the receiving activity must read the same keys.
        bundle.putSerializable("STREAM_FIXTURE", streamFixture);
        bundle.putSerializable("ENTRY_ID", mediaDatum.getEntryId());
        bundle.putSerializable("K_SESSION", KSession);

        if (session != null) {
            bundle.putSerializable("IZ_SESSION", session.customerId);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void StreamFixtureListen(StreamFixture streamFixture, MediaDatum mediaDatum,
                                    String KSession) {

        Log.d(TAG,"StreamFixtureListen");

        // Audio is played by the hosting MainActivity rather than by a new activity, so this
        // fragment relies on that host type.
        MainActivity main = (MainActivity) getActivity();
        main.playStreamFeedAudio(mediaDatum.getEntryId(), KSession, streamFixture);
    }

    @Override
    public void StreamLocked() {

        Log.d(TAG,"StreamLocked");

        // Logged-out users are sent to the account screen; logged-in users whose stream is locked
        // get the packages dialog instead.
        if (!LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {

            Intent intent = new Intent(getActivity(), AV_AccountActivity.class);
            // The result comes back in onActivityResult, which reloads the feed on RESULT_OK.
            startActivityForResult(intent, LAUNCH_ACCOUNT_ACTIVITY);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else {
            showPackagesDialog();
        }
    }

    @Override
    public void onRefresh() {

        // Guards against a refresh arriving before onViewCreated has created the service; in that
        // case nothing is fetched.
        if (streamPlayDataService != null) {
            streamPlayDataService.getStreamPlayFeed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == LAUNCH_ACCOUNT_ACTIVITY) {

            if (resultCode == Activity.RESULT_OK) {
                // Fetches the feed again after the account screen succeeds, and
                // setupStreamingCards rebuilds the list for the new login state.
                onRefresh();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
        Display dialog suggesting options for no basic access / no packages
     */
    private void showPackagesDialog() {

        String title = mContext.getString(R.string.packages_dialog_title);

        // The Cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage("Your current membership does not allow this media to play. Would you like to view packages?")
                .setPositiveButton("View Packages", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The packages URL comes from a string resource and opens in a browser
                        // custom tab rather than inside the app.
                        String url = mContext.getString(R.string.stream_view_packages);
                        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
