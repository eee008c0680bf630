/*
 * Plays one video inside a player fragment, fills in its title, tags and description, and lists
 * related videos or a live TV schedule beneath it. onCreate reads the intent extras, sets the
 * toolbar logo and calls initialise. initialise picks one of three paths: a live schedule, a video
 * passed in directly, or a video fetched by id. Once setVideoReady supplies the stream URL,
 * picture-in-picture is allowed and Connect SDK device discovery starts. Casting then runs through
 * device callbacks, a launch session, a one-second position poll and a set of remote controls.
 * Shared fields such as videoData, playerFragment, mDevice, mMediaControl and the two timers tie
 * these paths together.
 */
package io.velbetia.gamechanger.videos2.ui.activities;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.discovery.provider.CastDiscoveryProvider;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider;
import com.connectsdk.service.AirPlayService;
import com.connectsdk.service.CastService;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.Videos2PlayerActivityBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.rewards.RewardsActionEnum;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.utils.ImageHandler;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme;
import io.velbetia.gamechanger.versions.lfc.LFC_TvSchedule;
import io.velbetia.gamechanger.versions.lfc.adapters.LFC_ProgrammeListAdapter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseAdapter;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2PlayerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the listener for several roles at once: related-list clicks, device connection events,
 * discovery events, rewards results and the single-video fetch. Each callback therefore reads and
 * writes the same activity fields.
 */
public class Videos2PlayerActivity extends BaseActivity implements Videos2BrowseAdapter.ClickListener,
        ConnectableDeviceListener, DiscoveryManagerListener, RewardsMethod.AssignPointsCallback, VideosProvider.GetVideoSingleCallback {

    /**
     * Log tag for general player events; casting events use CAST_TAG instead.
     */
    private static final String TAG = "Videos2PlayAct";
    private static final String CAST_TAG = "CASTING";
    /**
     * Name of the private SharedPreferences file whose only key here is "RecentDeviceId", the id
     * of the last device media was cast to.
     */
    private static final String CASTING_PREFS = "CASTING_PREFS";

    private String videoID;
    private Videos2Data videoData;
    private List<Videos2Data> relatedVideos;
    /**
     * Page index and size for the related-video search; this class never changes them, so every
     * search asks for the first 12 results.
     */
    private int pageIndex = 0;
    private int pageSize = 12;
    private String contentID;
    private String token;
    private boolean livePlayer;
    private LFC_TvProgramme lfcTvProgrammeNow;
    private List<LFC_TvProgramme> lfcTvProgrammeList;
    private LFC_TvSchedule lfcTvSchedule;
    /**
     * While true, onUserLeaveHint does not enter picture-in-picture; onPlayEvent sets it back to
     * false.
     */
    private boolean playerFragmentError = false;
    /**
     * isCasting is true once a remote launch has succeeded and false after the session stops or
     * the device disconnects. castingLoading stays true while a playMedia request is in flight, so
     * a second castMedia call cannot start another launch.
     */
    private boolean isCasting, castingLoading;
    private DiscoveryManager discoveryManager;
    private Videos2BrowseAdapter mAdapter;
    /**
     * Holds the application context, not the activity; it is used for resources, toasts,
     * preferences and the singleton managers.
     */
    private Context mContext;
    private FragmentActivity mActivity;
    private Videos2PlayerActivityBinding binding;
    private Videos2PlayerFragment playerFragment;
    /**
     * Interval of the remote position poll: 1 second, so 1000 ms.
     */
    public final int REFRESH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(1);
    private String mRecentDeviceId;
    private ConnectableDevice mDevice;
    private LaunchSession launchSession;
    private MediaControl mMediaControl = null;
    private BroadcastReceiver mReceiver;
    /**
     * Cleared each time a new video is set up and set again in setVideoReady; supportsPiPMode
     * needs it true, so picture-in-picture waits for a playable stream.
     */
    private boolean videoReady = false;
    private String castingUrl;
    /**
     * One builder reused for the whole activity; updatePictureInPictureActions swaps its action
     * list, and onUserLeaveHint builds params from it.
     */
    PictureInPictureParams.Builder pictureInPictureParamsBuilder;
    private boolean isInPIPMode;
    /**
     * refreshTimer drives the remote position poll; lfcScheduleTimer fires once when the current
     * live programme ends.
     */
    private Timer refreshTimer;
    private Timer lfcScheduleTimer;
    /**
     * Tracks whether the remote device is playing (true) or paused (false); playListener flips it
     * on each tap.
     */
    private boolean castPlaying;
    /**
     * Remote playback state in milliseconds, written by durationListener and positionListener.
     * totalTimeDuration stays at or below 0 until a duration arrives, and the poll keeps asking
     * for it until then.
     */
    public long totalTimeDuration;
    public boolean mIsUserSeeking;
    public long currentPosition;
    public boolean mSeeking;

    /**
     * Result of the related-video search: on success the returned list replaces the related list;
     * on error the activity shows a toast and closes.
     */
    private VideosProvider.VideoSearchCallback videoSearchCallback = new VideosProvider.VideoSearchCallback() {
        @Override
        public void VideoSearchSuccess(List<Videos2Data> videoList, int numberOfPages) {
            Log.d(TAG, "videoSearchResponse: "+videoList.size());
            displayRelatedVideos(videoList);
        }

        @Override
        public void VideoSearchError() {
            Toast.makeText(mContext, "Video not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = Videos2PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The application context is kept instead of this activity so that loaders and managers do
        // not hold the activity itself.
        mContext = getApplicationContext();
        mActivity = Videos2PlayerActivity.this;

        pictureInPictureParamsBuilder = new PictureInPictureParams.Builder();

        // Switches the collapsed-toolbar content on and off as the app bar scrolls; see
        // onOffsetChangedListener.
        binding.appbar.addOnOffsetChangedListener(onOffsetChangedListener);

        binding.toolbarBack.setOnClickListener(v -> onBackPressed());

        // Every extra is optional. VIDEO_DATA and RELATED_VIDEOS skip network fetches,
        // LFC_TV_SCHEDULE selects the live schedule path, and CONTENT_ID, TOKEN and LIVE_PLAYER
        // are handed on to the player fragment.
        Intent intent = getIntent();
        videoID = intent.getStringExtra("VIDEO_ID");
        videoData = (Videos2Data) intent.getSerializableExtra("VIDEO_DATA");
        relatedVideos = (List<Videos2Data>) intent.getSerializableExtra("RELATED_VIDEOS");
        contentID = intent.getStringExtra("CONTENT_ID");
        token = intent.getStringExtra("TOKEN");
        livePlayer = intent.getBooleanExtra("LIVE_PLAYER", false);
        lfcTvProgrammeNow = (LFC_TvProgramme) intent.getSerializableExtra("LFC_TV_PROGRAMME_NOW");
        lfcTvSchedule = (LFC_TvSchedule) intent.getSerializableExtra("LFC_TV_SCHEDULE");

        // Runs before initialise so the toolbar is branded even when the video itself still has to
        // be fetched.
        setLogo();

        initialise();
    }

    /**
     * Also runs again whenever a login or entitlement broadcast arrives, so each step must
     * tolerate being repeated. If there is a schedule, the details come from the current programme
     * and videoData only supplies the stream; with no schedule, a passed-in video is shown at
     * once, and otherwise the video is fetched by id. When neither videoData nor videoID is set,
     * nothing is shown.
     */
    private void initialise(){
        if (lfcTvSchedule != null) {
            //for lfc tv
            orderTvSchedule();
            // In the schedule path setupVideoDetails is not called, so no screen analytics are
            // sent and no related-video search runs.
            if (videoData != null){
                setupPlayerFragment(videoData);
            }
        } else {
            if (videoData != null) {
                setupVideoPlayer(videoData);
            } else {
                if (videoID != null) {
                    Log.d(TAG, "onCreate: videoID" + videoID);
                    // Asynchronous fetch; the result comes back through getVideoSingleSuccess or
                    // getVideoSingleError.
                    Videos2Manager.getInstance(mActivity).getVideosProvider().getVideoSingle(videoID, this);
                }
            }
        }
    }
    
    @Override
    public void getVideoSingleSuccess(Videos2Data video){
        Log.d(TAG, "GetVideoSingleSuccess: ");
        if (video != null){
            videoData = video;
            setupVideoPlayer(video);
        } else {
            Toast.makeText(mContext, "Video not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void getVideoSingleError(){
        Toast.makeText(mContext, "Video not found", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Fills the header from the current live programme, lists the upcoming programmes and
     * schedules a refresh for when the current one ends. The entitlement lock is checked against
     * videoData, the stream item, not against the programme.
     */
    private void setupLfcTV(LFC_TvProgramme nowProgramme) {
        //setup LFC
        if (nowProgramme.getTitle() != null) {
            binding.videoTitle.setText(nowProgramme.getTitle());
            binding.collapsedTitle.setText(nowProgramme.getTitle());
        }

        if (nowProgramme.getDescription() != null) {
            binding.videoDescription.setText(nowProgramme.getDescription());
            binding.videoDescription.setVisibility(View.VISIBLE);
        } else {
            binding.videoDescription.setVisibility(View.GONE);
        }

        //get programme entitlements
        Videos2Manager.getInstance(mContext).getVideosProvider().handleEntitlementTag(videoData, binding.lock);

        binding.videoTag.setText("NOW");
        binding.videoTag.setVisibility(View.VISIBLE);
        binding.collapsedTag.setText("NOW");
        binding.collapsedTag.setVisibility(View.VISIBLE);
        binding.videoDuration.setVisibility(View.GONE);
        binding.videoCategory.setVisibility(View.GONE);

        // lfcTvProgrammeList holds only programmes after the current one, because orderTvSchedule
        // has already removed the first entry.
        if (lfcTvProgrammeList != null) {
            binding.videoRelatedList.setLayoutManager(new LinearLayoutManager(mContext));
            LFC_ProgrammeListAdapter adapter = new LFC_ProgrammeListAdapter(mContext);
            binding.videoRelatedList.setAdapter(adapter);

            // Only the first upcoming programme is flagged as next. For example, with upcoming
            // programmes A, B and C, only A gets setOnNext(true).
            for (int i = 0; i < lfcTvProgrammeList.size(); i++) {
                LFC_TvProgramme iProgramme = lfcTvProgrammeList.get(i);
                if (i==0) iProgramme.setOnNext(true);
                adapter.addItem(iProgramme);
            }
        }

        // Cancels any earlier timer so that only one end-of-programme refresh is ever pending.
        if (lfcScheduleTimer != null) {
            lfcScheduleTimer.cancel();
        }
        Timer timer = new Timer();
        lfcScheduleTimer = timer;
        // TimerTask runs on the timer's own thread, so the work is posted to the UI thread before
        // any views are touched.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> orderTvSchedule());
            }
        };

        // Fires once at the programme's end time. orderTvSchedule then drops the programme that
        // has ended, promotes the next one and calls back into this method. That reschedules the
        // timer and keeps the schedule moving without user input.
        timer.schedule(task, nowProgramme.getEndTimeDate());
    }

    /**
     * Rebuilds the schedule from the next 24 hours, keeping only programmes that have not ended.
     * The first remaining one becomes the current programme. For example, if A has ended and B, C
     * and D have not, B becomes current and the list shown is C and D.
     */
    private void orderTvSchedule() {
        if (lfcTvSchedule != null) {
            List<LFC_TvProgramme> programmeList = lfcTvSchedule.getScheduleNext24Hours();
            lfcTvProgrammeList = new ArrayList<>();

            for (LFC_TvProgramme iProgramme : programmeList) {
                if (!iProgramme.hasEnded()) {
                    lfcTvProgrammeList.add(iProgramme);
                }
            }

            // When every programme has ended, the method returns early. The old header stays as it
            // is, and no new timer is scheduled, so refreshes stop.
            if (lfcTvProgrammeList.isEmpty()) return;
            // remove now programme
            lfcTvProgrammeNow = lfcTvProgrammeList.get(0);
            lfcTvProgrammeList.remove(0);

            setupLfcTV(lfcTvProgrammeNow);
        }
    }

    /**
     * Chooses between the dark and light logo key using a resource flag. If the chosen key is
     * present, the logo is loaded and the text title is hidden. The brand name is still written
     * into the title even when the title stays hidden. With no config or no logo key, the text
     * title is shown instead.
     */
    private void setLogo() {
        boolean logoSet = false;
        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
        if (config != null) {
            boolean darkLogo = mContext.getResources().getBoolean(R.bool.videos2_use_logo_dark);
            String logoKey = darkLogo ? config.getLogoDarkKey() : config.getLogoLightKey();
            if (logoKey != null && !logoKey.isEmpty()) {
                ImageHandler.INSTANCE.loadImage(mContext, binding.toolbarLogo, logoKey, mContext.getResources().getDimensionPixelSize(R.dimen.videos2_logo_width), mContext.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));
                binding.toolbarLogo.setVisibility(View.VISIBLE);
                binding.toolbarTitle.setVisibility(View.GONE);
                logoSet = true;
            }
            if (config.getBrandName() != null && !config.getBrandName().isEmpty()) {
                binding.toolbarTitle.setText(config.getBrandName());
            }
            if (logoSet) {
                return;
            }
        }
        binding.toolbarLogo.setVisibility(View.GONE);
        binding.toolbarTitle.setVisibility(View.VISIBLE);
    }

    private void setupVideoPlayer(Videos2Data video) {
        Log.d(TAG, "setupVideoPlayer: ");

        // Reset first so picture-in-picture stays blocked until the new stream reports ready
        // through setVideoReady.
        videoReady = false;

        //set up player fragment
        if (video != null) {
            setupPlayerFragment(video);
            setupVideoDetails(video);
            recordVideoAnalytics(video);
        }
    }

    private void recordVideoAnalytics(Videos2Data video) {
        if (video != null) {
            HashMap<String, String> analyticsProperties = new HashMap<>();
            // Sent as a screen_view event, once for each video set up by setupVideoPlayer,
            // including videos picked from the related list.
            analyticsProperties.put("Video_ID", video.getId());
            analyticsProperties.put("Video_Title", video.getTitle());
            analyticsProperties.put("screen_name", "Video Player");
            analyticsProperties.put("screen_class", "Videos2PlayerActivity");
            AnalyticsManager.getInstance(mContext).sendEvent("screen_view", analyticsProperties);
        }
    }

    /**
     * Fills the header from the video. In live mode the LIVE tags are shown and the duration,
     * category and NOW tags are hidden. Otherwise the category is made visible only when it is
     * non-empty, and the duration is shown or hidden depending on whether it exists.
     */
    private void setupVideoDetails(Videos2Data video) {
        if (video.getTitle() != null) {
            binding.videoTitle.setText(video.getTitle());
            binding.collapsedTitle.setText(video.getTitle());
        }

        if (video.getTimeSince() != null){
            binding.videoDate.setText(video.getTimeSince());
        }

        Videos2Manager.getInstance(mContext).getVideosProvider().handleEntitlementTag(video, binding.lock);

        if (livePlayer) {
            binding.liveTag.setVisibility(View.VISIBLE);
            binding.collapsedLiveTag.setVisibility(View.VISIBLE);
            binding.videoDuration.setVisibility(View.GONE);
            binding.videoCategory.setVisibility(View.GONE);
            binding.videoTag.setVisibility(View.GONE);
            binding.collapsedTag.setVisibility(View.GONE);
        } else {
            binding.videoTag.setVisibility(View.GONE);
            binding.collapsedTag.setVisibility(View.GONE);

            // A missing or empty category does not hide the view here; it keeps whatever
            // visibility it already had.
            if (video.getCategory() != null && !video.getCategory().isEmpty()) {
                binding.videoCategory.setText(video.getCategory());
                binding.videoCategory.setVisibility(View.VISIBLE);
            }

            if (video.getDuration() != null) {
                binding.videoDuration.setText(video.getDuration());
                binding.videoDuration.setVisibility(View.VISIBLE);
            } else {
                binding.videoDuration.setVisibility(View.GONE);
            }
        }

        if (video.getDescription() != null) {
            binding.videoDescription.setText(video.getDescription());
            binding.videoDescription.setVisibility(View.VISIBLE);
        } else {
            binding.videoDescription.setVisibility(View.GONE);
        }

        // A related list from the intent, or from an earlier search, is reused when the user picks
        // another video, so the search runs at most once for non-live playback unless the list is
        // null.
        if (relatedVideos != null) {
            displayRelatedVideos(relatedVideos);
        } else {
            if (!livePlayer) {
                Videos2Manager.getInstance(mContext).getVideosProvider().videoSearch(mContext, null, null, null, videoSearchCallback, pageIndex, pageSize);
            }
        }
    }

    /**
     * Builds a new adapter each time and passes the current video's id, so videoData must already
     * be set before this is called. The header row is added only when the resource flag allows it
     * and the list is not empty.
     */
    private void displayRelatedVideos(List<Videos2Data> videoList) {

        relatedVideos = videoList;

        mAdapter = new Videos2BrowseAdapter(mContext, this, videoData.getId());

        //populate related videos
        if (relatedVideos != null && !relatedVideos.isEmpty()) {
            if (mContext.getResources().getBoolean(R.bool.videos2_show_related_videos_header)) {
                mAdapter.addHeader("Related Videos");
            }
            for (Videos2Data iVideo : relatedVideos) {
                mAdapter.addVideoSmall(iVideo);
            }
        }

        binding.videoRelatedList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.videoRelatedList.setAdapter(mAdapter);
    }

    /**
     * Each call asks the provider for a player fragment and replaces whatever is in player_frame.
     * It passes the video, content id, token and live flag as arguments. commitAllowingStateLoss
     * lets the swap go through even after state has been saved. An IllegalStateException is only
     * logged, and the open dialogs are dismissed either way.
     */
    private void setupPlayerFragment(Videos2Data videoData) {
        try {
            playerFragment = Videos2Manager.getInstance(mContext).getVideosProvider().getPlayerFragment();

            Bundle args = new Bundle();
            args.putSerializable("VIDEO_DATA", videoData);
            args.putSerializable("CONTENT_ID", contentID);
            args.putSerializable("TOKEN", token);
            args.putSerializable("LIVE_PLAYER", livePlayer);
            playerFragment.setArguments(args);

            FragmentManager fm = mActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            fragmentTransaction.replace(R.id.player_frame, playerFragment);
            fragmentTransaction.commitAllowingStateLoss();

        } catch (IllegalStateException e) {
            Log.w(TAG, e);
        }
        dismissAllDialogs(getSupportFragmentManager());
    }

    /**
     * Runs when the system delivers a configuration change to this activity instead of recreating
     * it. The layout is therefore switched by hand between a full-screen player and the 16:9
     * portrait layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged: ");

        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "onConfigurationChanged: ORIENTATION_LANDSCAPE");
            // Immersive sticky mode hides both the status and navigation bars, and the layout
            // flags let the player draw under them.
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                    | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            binding.toolbar.setVisibility(View.GONE);
            binding.playerFrame.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            );
        } else {
            Log.d(TAG, "onConfigurationChanged: PORTRAIT");
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            binding.toolbar.setVisibility(View.VISIBLE);

            // Reconnects all four sides of player_frame to its container and gives it a height of
            // 0 with a 16:9 ratio. The height then comes from the width, for example a 1080 px
            // wide frame becomes 607 px tall.
            ConstraintLayout layout = findViewById(R.id.player_frame_container);
            ConstraintSet mConstraintSet = new ConstraintSet();
            mConstraintSet.clone(layout);

            mConstraintSet.connect(R.id.player_frame, ConstraintSet.TOP, R.id.player_frame_container, ConstraintSet.TOP, 0);
            mConstraintSet.connect(R.id.player_frame, ConstraintSet.START, R.id.player_frame_container, ConstraintSet.START, 0);
            mConstraintSet.connect(R.id.player_frame, ConstraintSet.END, R.id.player_frame_container, ConstraintSet.END, 0);
            mConstraintSet.connect(R.id.player_frame, ConstraintSet.BOTTOM, R.id.player_frame_container, ConstraintSet.BOTTOM, 0);
            mConstraintSet.setDimensionRatio(R.id.player_frame, "16:9");
            mConstraintSet.constrainHeight(R.id.player_frame, 0);
            mConstraintSet.applyTo(layout);
        }
    }

    /**
     * Switches between the two orientations by requesting the opposite one. The request stays in
     * force, so the device then stays in the chosen orientation even if it is rotated.
     */
    public void toggleFullscreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPortrait();
        } else {
            setLandscape();
        }
    }

    private void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onVideoClicked(Videos2Data video) {
        videoData = video;
        setupVideoPlayer(video);
    }

    @Override
    public void onBackPressed() {
        // Pops the top fragment back-stack entry at once before the normal back handling runs.
        mActivity.getSupportFragmentManager().popBackStackImmediate();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out animation is applied only in portrait, after the base finish.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    /**
     * Called on every resume; both actions go to the same receiver, which onDestroy removes.
     */
    private void registerForBroadcasts() {
        Log.d(TAG, "registerForBroadcasts: ");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));
    }

    /**
     * A login or entitlement broadcast re-runs initialise, which sets up the player again with the
     * current data so that a newly granted entitlement takes effect.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive: "+intent.getAction());
            switch (action) {
                case "login-successful":
                case "entitlements-successful":
                    initialise();
                    break;
            }
        }
    };

    /**
     * Sets up the player again for the current videoData.
     */
    private void handleLogin() {
        setupVideoPlayer(videoData);
    }

    /**
     * Walks the fragment tree depth-first. Each DialogFragment is dismissed without needing saved
     * state, and then each fragment's child manager is visited, so nested dialogs close too.
     */
    public static void dismissAllDialogs(FragmentManager manager) {
        List<Fragment> frags = manager.getFragments();
        if (frags == null) {
            return;
        }
        for (Fragment f : frags) {
            if (f instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) f;
                dialogFragment.dismissAllowingStateLoss();
            }
            FragmentManager childFm = f.getChildFragmentManager();
            if (childFm != null) {
                dismissAllDialogs(childFm);
            }
        }
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the broadcast receiver is removed and both the schedule timer
        // and the remote poll timer are stopped.
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        if (lfcScheduleTimer != null) {
            lfcScheduleTimer.cancel();
        }
        stopUpdating();
    }

    /**
     * Because super is not called, the fragment manager's state never goes into the bundle. A
     * recreated activity therefore rebuilds everything from the intent.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // instance state is not saved
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // instance state is not saved
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Broadcast registration happens here, so the receiver is in place whenever the activity
        // is in the foreground.
        registerForBroadcasts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        // Two-step login: a successful 1089 result opens the login screen with request 1099, and a
        // successful 1099 result initialises the auth method. Other codes are handled only by the
        // base class.
        if (requestCode == 1099 && resultCode == RESULT_OK) {
            Log.d(TAG, "Login Request: RESULT_OK");
            LoginManager.INSTANCE.getAuthMethod(mContext).initialise();
        }
        if (requestCode == 1089 && resultCode == RESULT_OK) {
            LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(this, 1099);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //************************************************************************************// picture in picture

    @Override
    public void onUserLeaveHint() {
        // Runs as the user leaves the activity, for example with the Home button. It enters
        // picture-in-picture only when the device supports it, the stream is ready and no player
        // error is flagged. An IllegalStateException from the system is printed and otherwise
        // ignored.
        try {
            if (supportsPiPMode() && !playerFragmentError) {
                enterPictureInPictureMode(pictureInPictureParamsBuilder.build());
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public boolean supportsPiPMode() {
        // Both conditions must hold: the device has the picture-in-picture feature, and
        // setVideoReady has run for the current video.
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && videoReady;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        // Entering hides all chrome except the player and registers a receiver for the window's
        // play and pause buttons. Leaving restores the chrome, forces portrait and removes that
        // receiver.
        isInPIPMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {

            binding.toolbar.setVisibility(View.GONE);
            binding.coordinatorLayout.setVisibility(View.GONE);

            if (playerFragment != null) {
                playerFragment.startPiP();
            }

            // A new receiver is made on each entry. It ignores any other action and maps control
            // type 1 to resume and 2 to pause; a missing extra defaults to 0 and does nothing.
            mReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }

                    final int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    switch (controlType) {
                        case CONTROL_TYPE_PLAY:
                            if (playerFragment != null) {
                                playerFragment.playerResume();
                            }
                            break;
                        case CONTROL_TYPE_PAUSE:
                            if (playerFragment != null) {
                                playerFragment.playerPause();
                            }
                            break;
                    }
                }
            };

            // From API 33 a receiver registered at runtime must state whether it is exported. It
            // is marked not exported here, so it receives only broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL));
            }

        } else {

            binding.toolbar.setVisibility(View.VISIBLE);
            binding.coordinatorLayout.setVisibility(View.VISIBLE);

            // Portrait is forced on exit so the player comes back in the normal layout rather than
            // the full-screen one.
            setPortrait();

            if (playerFragment != null) {
                playerFragment.endPiP();
            }

            // The null check and reset make sure a receiver is unregistered only once.
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        }
    }

    /**
     * The action and extra name shared by the remote-action PendingIntents and the
     * picture-in-picture receiver. The play and pause request codes differ, so the two
     * PendingIntents are kept apart.
     */
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;
    private static final int REQUEST_PLAY = 1;
    private static final int REQUEST_PAUSE = 2;

    /**
     * Replaces the picture-in-picture actions with a single button that broadcasts the given
     * control type. The params are pushed to the system at once so the button updates even while
     * the window is already in picture-in-picture.
     */
    void updatePictureInPictureActions(@DrawableRes int iconRes, String title, int controlType, int requestCode) {
        final ArrayList<RemoteAction> actions = new ArrayList<RemoteAction>();
        PendingIntent intent = PendingIntent.getBroadcast(mContext, requestCode, new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType), PendingIntent.FLAG_IMMUTABLE);
        Icon icon = Icon.createWithResource(mContext, iconRes);
        actions.add(new RemoteAction(icon, title, title, intent));
        pictureInPictureParamsBuilder.setActions(actions);
        setPictureInPictureParams(pictureInPictureParamsBuilder.build());
    }

    /**
     * While playing, the window offers Pause, and any earlier player error is cleared, which
     * allows picture-in-picture again.
     */
    public void onPlayEvent() {
        playerFragmentError = false;
        updatePictureInPictureActions(R.drawable.ic_pause, "Pause", CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
    }

    /**
     * While paused, the window offers Play.
     */
    public void onPauseEvent() {
        updatePictureInPictureActions(R.drawable.ic_play, "Play", CONTROL_TYPE_PLAY, REQUEST_PLAY);
    }

    /**
     * Sends a video_complete event with the same properties as the screen_view event from
     * recordVideoAnalytics.
     */
    public void onVideoComplete() {
        if (videoData != null) {
            HashMap<String, String> analyticsProperties = new HashMap<>();
            analyticsProperties.put("Video_ID", videoData.getId());
            analyticsProperties.put("Video_Title", videoData.getTitle());
            analyticsProperties.put("screen_name", "Video Player");
            analyticsProperties.put("screen_class", "Videos2PlayerActivity");
            AnalyticsManager.getInstance(mContext).sendEvent("video_complete", analyticsProperties);
        }
    }

    //************************************************************************************// rewards callbacks

    @Override
    public void assignPointsSuccess(RewardsActionEnum action) {
        // Shows the rewards snackbar over the activity's content view.
        Log.d(TAG, "assignPointsSuccess: ");
        RewardsManager.getInstance(mContext).showSuccessSnackbar(this, action, findViewById(android.R.id.content), 0).show();
    }

    @Override
    public void assignPointsError() {
        Log.d(TAG, "assignPointsError: ");
        RewardsManager.getInstance(mContext).showErrorSnackbar(this, findViewById(android.R.id.content), 0).show();
    }

    //************************************************************************************// appbar scroll listener

    private enum State {
        /**
         * Position of the app bar: fully expanded, fully collapsed, or somewhere in between
         * (IDLE).
         */
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * The state is kept so that visibility is changed only on a state change and not on every
     * scroll pixel. The compact header is visible only when fully collapsed. For example, with a
     * scroll range of 300, an offset of -300 shows it, while -150 or 0 hides it.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        private State state;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (state != State.EXPANDED) {
                    binding.collapsingToolbarContent.setVisibility(View.GONE);
                }
                state = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != State.COLLAPSED) {
                    binding.collapsingToolbarContent.setVisibility(View.VISIBLE);
                }
                state = State.COLLAPSED;
            } else {
                if (state != State.IDLE) {
                    binding.collapsingToolbarContent.setVisibility(View.GONE);
                }
                state = State.IDLE;
            }
        }
    };

    //************************************************************************************// cast methods

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation runs through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs only when the casting_enabled resource is true. It registers the supported device
     * services with their discovery providers and keeps only devices that can play video.
     * Discovery starts and this activity becomes the listener, and then the cast button is shown.
     * It runs from setVideoReady whenever a new stream is ready and casting is not active.
     */
    private void setupUniversalCasting() {
        if (!mContext.getResources().getBoolean(R.bool.casting_enabled)){
            return;
        }
        Log.d(CAST_TAG, "setupUniversalCasting");
        // DiscoveryManager must be initialized before it is called.
        DiscoveryManager.init(getApplicationContext());
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        discoveryManager.registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
        discoveryManager.registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        discoveryManager.registerDeviceService(CastService.class, CastDiscoveryProvider.class);
        discoveryManager.registerDeviceService(AirPlayService.class, ZeroconfDiscoveryProvider.class);
        List<String> filterList = new ArrayList<String>();
        filterList.add(MediaPlayer.Play_Video);
        CapabilityFilter filter = new CapabilityFilter(filterList);
        discoveryManager.setCapabilityFilters(filter);
        discoveryManager.start();
        discoveryManager.addListener(this);
        enableCastingButton();
    }

    /**
     * The button's action depends on the state when it is tapped: with a connected device it
     * offers to disconnect, otherwise it opens the device picker.
     */
    private void enableCastingButton(){
        binding.castButton.setVisibility(View.VISIBLE);
        binding.castButton.setOnClickListener(view -> {
            if (mDevice != null && mDevice.isConnected()) {
                AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                        .setTitle("Disconnect from casting device?")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                disconnect();
                            }
                        })
                        .setNegativeButton("Cancel", null).show();
            } else {
                // Choosing a device stores it, registers this activity for its events and starts
                // the connection. Playback starts later, when onDeviceReady calls castMedia.
                final DevicePicker picker = new DevicePicker(this);
                android.app.AlertDialog dialog = picker.getPickerDialog("Connect to device", (parent, itemView, position, id) -> {
                    mDevice = (ConnectableDevice) parent.getItemAtPosition(position);
                    mDevice.addListener(this);
                    mDevice.connect();
                    picker.cancelPicker();
                });
                dialog.show();
            }
        });
    }

    private void disableCastingButton(){
        binding.castButton.setVisibility(View.GONE);
        binding.castButton.setOnClickListener(null);
    }

    /**
     * Stops the remote session first, then drops the device connection; onDeviceDisconnected
     * handles the rest.
     */
    private void disconnect(){
        stopMediaSession();
        if (mDevice != null) {
            mDevice.disconnect();
        }
    }

    /**
     * Does nothing without an open launch session. Otherwise it closes the session, stops the
     * poll, disables the remote controls and clears isCasting.
     */
    private void stopMediaSession() {
        if (launchSession != null) {
            launchSession.close(null);
            launchSession = null;
            stopUpdating();
            stopMedia();
            isCasting = false;
        }
    }

    public void stopMedia() {
        binding.castingPlayPauseButton.setEnabled(false);
        binding.castingPlayPauseButton.setOnClickListener(null);
    }

    /**
     * Safe to call with no timer running; the field is cleared so that startUpdating always
     * creates a new timer.
     */
    private void stopUpdating() {
        if (refreshTimer == null)
            return;

        refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * Called with the stream URL once the current video can play. If a cast is already running,
     * the new video is sent to the device at once; otherwise discovery is set up so that a device
     * can be chosen.
     */
    public void setVideoReady(String videoUrl) {
        videoReady = true;
        castingUrl = videoUrl;
        if (isCasting){
            castMedia();
        } else {
            setupUniversalCasting();
        }
    }

    /**
     * Only acts while casting: it ends the remote session, hides the cast button and tells the
     * user.
     */
    public void setVideoError() {
        if (isCasting){
            disconnect();
            disableCastingButton();
            Toast.makeText(mContext, "Casting Disconnected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends castingUrl to mDevice as an HLS stream titled after videoData. It needs both the
     * player fragment and a device, and returns early while an earlier launch is still pending.
     */
    private void castMedia(){
        Log.d(CAST_TAG, "castMedia");
        if (castingLoading){
            return;
        }

        if (playerFragment != null && mDevice != null) {
            castingLoading = true;
            String videoURL = castingUrl;
            Log.d(CAST_TAG, "video: " + videoURL);
            MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(videoURL, "video/x-mpegURL");
            mediaInfoBuilder.setTitle(videoData.getTitle());
            MediaInfo mediaInfo = mediaInfoBuilder.build();
            mDevice.getCapability(MediaPlayer.class).playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(final MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                    // On success the session and media control are stored first, because seekTo
                    // and enableMedia both need mMediaControl. Then the remote stream is moved to
                    // the local position and the controls are set up. Finally the casting UI is
                    // shown, which also pauses the local player.
                    launchSession = mediaLaunchObject.launchSession;
                    mMediaControl = mediaLaunchObject.mediaControl;
                    if (playerFragment != null) {
                        seekTo((int) playerFragment.currentPosition());
                    }
                    stopUpdating();
                    enableMedia();
                    isCasting = true;
                    castPlaying = true;
                    videoIsCasting(isCasting);

                    castingLoading = false;
                }

                @Override
                public void onError(ServiceCommandError error) {
                    Log.d(CAST_TAG, "onError - " + error.getMessage());
                    // A failed launch closes any session and clears the pending flag so that a
                    // later castMedia call can try again.
                    stopMediaSession();
                    castingLoading = false;
                }
            });
        }
    }

    /**
     * Switches the UI and the local player between casting and local playback. Casting pauses the
     * local player and stores the device id for auto-reconnect. Stopping resumes local playback
     * and seeks to the last remote position 100 ms later, and removes the stored id.
     */
    private void videoIsCasting(boolean isCasting){
        if (isCasting){
            binding.castButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_casting_connected));
            binding.castingOverlay.setVisibility(View.VISIBLE);
            if (mDevice != null) {
                binding.castingOverlayMessage.setText("Playing on " + mDevice.getFriendlyName());
            }
            if (playerFragment != null) {
                playerFragment.playerPause();
            }
            SharedPreferences preferences = mContext.getSharedPreferences(CASTING_PREFS, Context.MODE_PRIVATE);
            final SharedPreferences.Editor prefsEditor = preferences.edit();
            // This branch reads mDevice.getId(), so a device must be set whenever it is called
            // with true.
            prefsEditor.putString("RecentDeviceId", mDevice.getId());
            prefsEditor.commit();
        } else {
            binding.castButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_casting));
            binding.castingOverlay.setVisibility(View.GONE);
            if (playerFragment != null) {
                playerFragment.playerResume();
                new Handler().postDelayed((Runnable) () -> playerFragment.playerScrub(currentPosition), 100);
            }
            SharedPreferences preferences = mContext.getSharedPreferences(CASTING_PREFS, Context.MODE_PRIVATE);
            final SharedPreferences.Editor prefsEditor = preferences.edit();
            prefsEditor.remove("RecentDeviceId");
            prefsEditor.commit();
        }
    }

    /**
     * Moves the remote stream by a number of seconds relative to the last polled position in
     * milliseconds. For example, with currentPosition 30000 and seconds -10, it seeks to 20000.
     * The poll restarts after the seek whether it succeeds or fails.
     */
    private void seekTo(int seconds){
        if (mMediaControl != null && mDevice.hasCapability(MediaControl.Seek)) {
            mSeeking = true;
            long jumpTime = currentPosition + (seconds * 1000);
            mMediaControl.seek(jumpTime, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object response) {
                    Log.d("LG", "Success on Seeking");
                    mSeeking = false;
                    startUpdating();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    Log.w("Connect SDK", "Unable to seek: " + error.getCode());
                    mSeeking = false;
                    startUpdating();
                }
            });
        }
    }

    /**
     * Sends pause or play to the device, depending on castPlaying, and swaps the button icon to
     * match.
     */
    public View.OnClickListener playListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mMediaControl != null) {
                // In this listener castPlaying tracks remote play or pause: true means the device is
                // playing, so a tap pauses it.
                if (castPlaying) {
                    mMediaControl.pause(null);
                    binding.castingPlayPauseButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.casting_play));
                    castPlaying = false;
                } else {
                    mMediaControl.play(null);
                    binding.castingPlayPauseButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.casting_pause));
                    castPlaying = true;
                }
            }
        }
    };

    /**
     * Skip buttons move the remote stream 10 seconds forward or back through seekTo.
     */
    public View.OnClickListener skipForwardListener = view -> {
        seekTo(10);
    };

    public View.OnClickListener skipBackListener = view -> {
        seekTo(-10);
    };

    /**
     * Starts a new poll that runs at once and then every 1000 ms. Each run requests the position
     * when the device supports it. The duration is requested only while it is still unknown and
     * the device cannot push play-state changes.
     */
    final private void startUpdating() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (mMediaControl != null && mDevice != null && mDevice.hasCapability(MediaControl.Position))
                    mMediaControl.getPosition(positionListener);
                if (mMediaControl != null && mDevice != null && mDevice.hasCapability(MediaControl.Duration) && !mDevice.hasCapability(MediaControl.PlayState_Subscribe)) {
                    if (totalTimeDuration <= 0) {
                        mMediaControl.getDuration(durationListener);
                    }
                }
            }
        }, 0, REFRESH_INTERVAL_MS);
    }

    /**
     * Remote durations are in milliseconds, so the seek bar's range is in milliseconds too. For
     * example, 5400000 ms sets the maximum to 5400000 and shows "1:30:00". Errors are ignored.
     */
    private MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {
        @Override
        public void onSuccess(Long duration) {
            totalTimeDuration = duration;
            binding.castingSeekBar.setMax(duration.intValue());
            binding.castingDuration.setText(formatTime(duration));
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    /**
     * Stores the latest remote position and moves the text and seek bar to it; seekTo and the
     * return to local playback both use this value.
     */
    private MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {
        @Override
        public void onSuccess(Long position) {
            currentPosition = position;
            binding.castingPosition.setText(formatTime(position));
            binding.castingSeekBar.setProgress(position.intValue());
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    /**
     * Turns milliseconds into whole seconds and formats them as h:mm:ss when there is at least one
     * hour, otherwise as mm:ss. For example, 3725000 gives "1:02:05", 65000 gives "01:05", and
     * anything below 1000 gives an empty string.
     */
    private String formatTime(long ms) {
        long duration = ms / 1000;
        long durationHour, durationMin, durationSec;

        String result = "";
        if (duration > 0) {
            durationHour = duration / 3600;
            durationMin = (duration % 3600) / 60;
            durationSec = duration % 60;

            if (durationHour > 0) {
                result += durationHour + ":" + String.format("%02d", durationMin) + ":" + String.format("%02d", durationSec);
            } else {
                result = String.format("%02d", durationMin) + ":" + String.format("%02d", durationSec);
            }
        }

        return result;
    }

    /**
     * Dragging pauses the poll so that position updates do not move the thumb away from the user.
     * Releasing seeks to the chosen point, and onSeekBarMoved restarts the poll after that.
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mIsUserSeeking = false;
            seekBar.setSecondaryProgress(0);
            onSeekBarMoved(seekBar.getProgress());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mIsUserSeeking = true;
            seekBar.setSecondaryProgress(seekBar.getProgress());
            stopUpdating();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates the time text on every change, so it follows the thumb while the user drags
            // it.
            binding.castingPosition.setText(formatTime(seekBar.getProgress()));
        }
    };

    /**
     * Seeks to an absolute position in milliseconds, unlike seekTo, which moves relative to
     * currentPosition.
     */
    protected void onSeekBarMoved(long position) {
        if (mMediaControl != null && mDevice.hasCapability(MediaControl.Seek)) {
            mSeeking = true;
            mMediaControl.seek(position, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object response) {
                    Log.d("LG", "Success on Seeking");
                    mSeeking = false;
                    startUpdating();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    Log.w("Connect SDK", "Unable to seek: " + error.getCode());
                    mSeeking = false;
                    startUpdating();
                }
            });
        }
    }

    /**
     * Sets up the remote control bar from the device's capabilities. Play needs Play support;
     * seeking and skipping need Seek support, or they are hidden. The time labels need both
     * Duration and Position support. Then either play-state events are subscribed to, or the
     * duration is fetched once and polling starts.
     */
    public void enableMedia() {
        binding.castingPlayPauseButton.setEnabled(mDevice.hasCapability(MediaControl.Play));
        binding.castingPlayPauseButton.setOnClickListener(playListener);
        binding.castingPlayPauseButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.casting_pause));
        if (mDevice.hasCapability(MediaControl.Seek)) {
            binding.castingSeekBar.setEnabled(mDevice.hasCapability(MediaControl.Seek));
            binding.castingSkipForward.setEnabled(mDevice.hasCapability(MediaControl.Seek));
            binding.castingSkipBack.setEnabled(mDevice.hasCapability(MediaControl.Seek));
            binding.castingSeekBar.setVisibility(View.VISIBLE);
            binding.castingSkipForward.setVisibility(View.VISIBLE);
            binding.castingSkipBack.setVisibility(View.VISIBLE);
            binding.castingSeekBar.setOnSeekBarChangeListener(seekListener);
            binding.castingSkipForward.setOnClickListener(skipForwardListener);
            binding.castingSkipBack.setOnClickListener(skipBackListener);
        } else {
            binding.castingSeekBar.setVisibility(View.GONE);
            binding.castingSkipForward.setVisibility(View.GONE);
            binding.castingSkipBack.setVisibility(View.GONE);
        }

        if (mDevice.hasCapability(MediaControl.Duration) && mDevice.hasCapability(MediaControl.Position)) {
            binding.castingDuration.setVisibility(View.VISIBLE);
            binding.castingPosition.setVisibility(View.VISIBLE);
        } else {
            binding.castingDuration.setVisibility(View.GONE);
            binding.castingPosition.setVisibility(View.GONE);
        }

        // castMedia calls this before it sets isCasting, so subscribing happens only when casting
        // was not already flagged. In every other case the timer poll is used.
        if (mDevice.hasCapability(MediaControl.PlayState_Subscribe) && !isCasting) {
            mMediaControl.subscribePlayState(playStateListener);
        } else {
            if (mMediaControl != null) {
                mMediaControl.getDuration(durationListener);
            }
            startUpdating();
        }
    }

    /**
     * Reacts to pushed play states: Playing restarts the poll and fetches the duration, and any
     * other state stops the poll.
     */
    public MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {
        @Override
        public void onError(ServiceCommandError error) {
            Log.d("LG", "Playstate Listener error = " + error);
        }

        @Override
        public void onSuccess(MediaControl.PlayStateStatus playState) {
            Log.d("LG", "Playstate changed | playState = " + playState);
            switch (playState) {
                case Playing:
                    startUpdating();
                    if (mMediaControl != null && mDevice.hasCapability(MediaControl.Duration)) {
                        mMediaControl.getDuration(durationListener);
                    }
                    break;
                // Finished resets the display to placeholders and then falls through to the shared
                // stopUpdating below.
                case Finished:
                    binding.castingPosition.setText("--:--");
                    binding.castingDuration.setText("--:--");
                    binding.castingSeekBar.setProgress(0);
                case Paused:
                case Idle:
                case Buffering:
                default:
                    stopUpdating();
                    break;
            }
        }
    };

    @Override
    public void onDeviceReady(ConnectableDevice device){
        Log.d(CAST_TAG, "onDeviceReady");
        mDevice = device;
        castMedia();
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device){
        Log.d(CAST_TAG, "onDeviceDisconnected");
        isCasting = false;
        videoIsCasting(isCasting);
        destroyDiscoveryManager();
    }

    @Override
    public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType){
        Log.d(CAST_TAG, "onPairingRequired");
    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed){
        Log.d(CAST_TAG, "onCapabilityUpdated");
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error){
        Log.d(CAST_TAG, "onConnectionFailed");
        destroyDiscoveryManager();
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device){
        Log.d(CAST_TAG, "onDeviceAdded");
        SharedPreferences preferences = mContext.getSharedPreferences(CASTING_PREFS, Context.MODE_PRIVATE);
        mRecentDeviceId = preferences.getString("RecentDeviceId", null);
        if (Videos2Manager.getInstance(mContext).getVideosProvider().checkUserEntitlement(videoData) && mRecentDeviceId != null && mDevice == null) {
            Log.d(CAST_TAG, "mRecentDeviceId - " + mRecentDeviceId + " CHECK DEVICE: " + device.getId());
            if (device.getId().equalsIgnoreCase(mRecentDeviceId)) {
                mDevice = device;
                device.addListener(this);
                mDevice.connect();
                videoIsCasting(isCasting);
                Log.d(CAST_TAG, "Reconnected to device - " + mDevice.getFriendlyName());
            }
        }
    }


    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device){
        Log.d(CAST_TAG, "onDeviceUpdated");
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device){
        Log.d(CAST_TAG, "onDeviceRemoved");
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error){
        Log.d(CAST_TAG, "onDiscoveryFailed");
        destroyDiscoveryManager();
    }

    /**
     * Stops discovery and destroys the shared DiscoveryManager instance. The field still points at
     * the old instance, and setupUniversalCasting replaces it the next time it runs.
     */
    public void destroyDiscoveryManager() {
        Log.d(CAST_TAG, "destroyDiscoveryManager");
        if (discoveryManager != null) {
            discoveryManager.stop();
            DiscoveryManager.destroy();
        }
    }

}
