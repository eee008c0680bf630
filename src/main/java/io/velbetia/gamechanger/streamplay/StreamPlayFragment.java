/*
 * Shows a stream feed as a grid of cards. onViewCreated sets the layout manager, shows the refresh
 * spinner and asks StreamPlayDataService for the feed; the service's callback,
 * setupStreamingCards, builds a fresh StreamPlayAdapter from that feed. Pull-to-refresh and local
 * broadcasts for login, logout and entitlements all fetch the feed again through onRefresh. Card
 * taps come back through the adapter's ClickListener: watch opens LiveVideoPlayerActivity, listen
 * hands audio to MainActivity, and a locked stream leads to the account tab or a packages dialog,
 * depending on login state. The receiver registered in onViewCreated is unregistered in
 * onDestroyView.
 */
package io.velbetia.gamechanger.streamplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.FragmentTvStreamingBinding;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed;
import io.velbetia.gamechanger.versions.av.data.StreamPlayDataService;
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

public class StreamPlayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, StreamPlayAdapter.ClickListener {

    private static final String TAG = "TVStreamingFragment";

    private FragmentTvStreamingBinding binding;
    private Context mContext;
    private StreamPlayAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;

    private StreamPlayDataService streamPlayDataService;
    private StreamPlayDataService.Callback streamPlayDataCallback;

    /**
     * Each of the three handled actions triggers the same full reload of the feed; any other
     * action is ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    Log.d(TAG, "MESSAGE RECEIVED - " + intent.getAction());
                    StreamPlayFragment.this.onRefresh();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTvStreamingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The context is cached here because the feed callback, the dialog and the receiver
        // unregistration all use it later.
        mContext = getContext();

        configureGridLayout();

        binding.swipeRefresh.setOnRefreshListener(this);

        // The spinner stays visible until setupStreamingCards turns it off when a feed arrives.
        binding.swipeRefresh.setRefreshing(true);

        streamPlayDataCallback = feed -> setupStreamingCards(feed);

        // The service keeps this callback, so every getStreamPlayFeed call, including those from
        // onRefresh, ends in setupStreamingCards.
        streamPlayDataService = new StreamPlayDataService(streamPlayDataCallback, mContext);

        streamPlayDataService.getStreamPlayFeed();

        registerBroadcastReceivers();
    }

    /**
     * On tablets the column count follows orientation: 3 in landscape and 2 in portrait. The span
     * lookup gives upcoming fixture cards one column and makes every other item fill the row, so
     * three upcoming fixtures share a landscape row while a live card or the header fills it
     * alone. Phones use a single column. The method runs again on every configuration change, so
     * the columns follow rotation.
     */
    private void configureGridLayout() {
        if (getResources().getBoolean(R.bool.is_tablet)) {
            int columns = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // upcoming fixture cards take a single column, everything else the full row
                    return mAdapter.getItemViewType(position) == StreamPlayAdapter.TYPE_UPCOMING_FIXTURE ? 1 : columns;
                }
            });
        } else {
            mGridLayoutManager = new GridLayoutManager(mContext, 1);
        }

        binding.streamPlayRecycler.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        configureGridLayout();
    }

    @Override
    public void onDestroyView() {
        // Unregistering the single receiver removes all three filters added in
        // registerBroadcastReceivers.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    /**
     * The adapter is rebuilt from scratch on every feed, so a refresh replaces the list instead of
     * adding to it. The order is: live fixtures first; then the login box if there are no live
     * fixtures and no one is logged in; then one header followed by the non-live fixtures; and an
     * empty card only if nothing else was added. For example, one live and one non-live fixture
     * give a live card, a header and an upcoming card, while a logged-out user with no fixtures
     * sees only the login box.
     */
    private void setupStreamingCards(StreamPlayFeed feed) {
        binding.swipeRefresh.setRefreshing(false);

        mAdapter = new StreamPlayAdapter(mContext, this);

        binding.streamPlayRecycler.setOnFlingListener(null);
        binding.streamPlayRecycler.setAdapter(mAdapter);
        // The layout manager is set again together with the new adapter, and its span lookup reads
        // mAdapter, which now points at this adapter.
        binding.streamPlayRecycler.setLayoutManager(mGridLayoutManager);

        boolean hasLiveEvents = false;
        for (StreamFixture streamFixture: feed.getStreamFixtures()) {
            if (streamFixture.hasLiveMedia()) {
                mAdapter.addLiveFixture(streamFixture);
                hasLiveEvents = true;
            }
        }

        if (!hasLiveEvents && !LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            mAdapter.addLoginBox();
        }

        if (feed.getStreamFixtures().size() > 0) {
            // The flag means the header is added once, and only when at least one fixture has no
            // live media.
            boolean headerAdded = false;
            for (StreamFixture streamFixture: feed.getStreamFixtures()) {
                if (!streamFixture.hasLiveMedia()) {
                    if (!headerAdded) {
                        mAdapter.addHeader();
                        headerAdded = true;
                    }
                    mAdapter.addUpcomingFixture(streamFixture);
                }
            }
        }

        if (mAdapter.getItemCount() == 0) {
            mAdapter.addEmpty();
        }
    }

    @Override
    public void StreamFixtureWatch(StreamFixture streamFixture, MediaDatum mediaDatum, String kSession) {
        Log.d(TAG, "StreamFixtureWatch");

        Intent videoIntent = new Intent(getActivity(), LiveVideoPlayerActivity.class);

        CurrentCustomerSession customerSession = LoginManager.INSTANCE.getAuthMethod(mContext).getCurrentCustomerSession();

        Bundle bundle = new Bundle();
        bundle.putSerializable("STREAM_FIXTURE", streamFixture);
        bundle.putSerializable("ENTRY_ID", mediaDatum.getEntryId());
        bundle.putSerializable("K_SESSION", kSession);
        if (customerSession != null) {
            bundle.putSerializable("IZ_SESSION", customerSession.customerId);
        }
        videoIntent.putExtras(bundle);

        startActivity(videoIntent);
    }

    @Override
    public void StreamFixtureListen(StreamFixture streamFixture, MediaDatum mediaDatum, String kSession) {
        Log.d(TAG, "StreamFixtureListen");
        // The host activity is cast to MainActivity, so this fragment relies on being hosted
        // there.
        MainActivity main = (MainActivity) getActivity();
        main.playStreamFeedAudio(mediaDatum.getEntryId(), kSession, streamFixture);
    }

    @Override
    public void StreamLocked() {
        Log.d(TAG, "StreamLocked");
        // A logged-out user is sent to the account tab to sign in; a logged-in user whose
        // membership lacks access gets the packages dialog instead.
        if (!LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            MainActivity main = (MainActivity) getActivity();
            main.goToAccountTab();
        } else {
            showPackagesDialog();
        }
    }

    @Override
    public void onRefresh() {
        if (streamPlayDataService != null) {
            streamPlayDataService.getStreamPlayFeed();
        }
    }

    private void showPackagesDialog() {
        String title = mContext.getString(R.string.packages_dialog_title);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage("Your current membership does not allow this media to play. Would you like to view packages?")
                .setPositiveButton("View Packages", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The packages URL comes from a string resource and opens in a Chrome
                        // custom tab; Cancel only dismisses the dialog.
                        String url = mContext.getString(R.string.stream_view_packages);
                        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
                    }
                })
                .setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * The same receiver is registered three times, once for each action, and the switch in
     * onReceive tells the actions apart.
     */
    private void registerBroadcastReceivers() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                mMessageReceiver, new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                mMessageReceiver, new IntentFilter("entitlements-successful"));
    }
}
