/*
 * Shows one on-demand video with its details and a list of related videos, and starts playback
 * only when the viewer is entitled to it. The video arrives either as serialized data in the
 * launch intent or as an entry id that is looked up over HTTP; both paths end in setupVideoScreen.
 * Access is decided by setLoggedInStates, which also drives the members-only overlay, and by
 * LoginManager callbacks (fetchKSession, errorKSession) that deliver the session string the player
 * needs. Later re-checks come from a local "entitlements-successful" broadcast or a successful
 * login result. Orientation changes and picture-in-picture toggle the same three containers, and
 * player play/stop events update the picture-in-picture action button.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.brivolix.amg_playkit.AMGPlayKit;
import com.brivolix.amg_playkit.constants.AMGMediaType;
import com.brivolix.amg_playkit.constants.AMGPlayKitPlayState;
import com.brivolix.amg_playkit.interfaces.AMGPlayKitListener;
import com.brivolix.amg_playkit.models.AMGPlayKitError;
import com.brivolix.amg_playkit.models.AMGPlayKitState;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.models.youtube.YoutubeItem;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.VideoUtil;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_VideoAdapter;
import io.velbetia.gamechanger.versions.gamechanger.adapters.VideoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the list click listener for both adapters, the callback target for LoginManager session
 * requests and the player event listener, so all of these call back into this one instance.
 */
public class VideoPlayerActivity extends BaseActivity implements VideoAdapter.VideoListListener, LoginManager.AuthListener, EFC_VideoAdapter.ClickListener,
        AMGPlayKitListener {

    private static final String TAG = "VideoPlayTAG";
    /**
     * Passed to showLoginUI and matched again in onActivityResult; only results carrying this code
     * trigger the post-login re-check.
     */
    public static int LOGIN_REQUEST_CODE = 1099;
    private Context mContext;
    private Activity mActivity;
    private AppBarLayout appBar;
    private ImageButton backButton;
    private LinearLayout detailsContainer, relatedContainer, noMemberContainer, buttonsContainer;
    private RelativeLayout playerContainer;
    private AppCompatTextView noMemberMessage;
    private AppCompatImageView videoThumbnail;
    private TextView videoDate, videoCategory, videoTitle;
    private String serverUrl, partnerId, uiConf, videoEntryId, kSession, izSession;
    private VideoAdapter mAdapter;
    private EFC_VideoAdapter mAdapterV2;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BrivoLixVideoData videoData;
    private AMGPlayKit playKit;
    /**
     * justCreated is set in onCreate and cleared on the first onResume; isInPIPMode mirrors the
     * last onPictureInPictureModeChanged value.
     */
    private boolean justCreated = false, isFullscreen = false, isInPIPMode;
    private BroadcastReceiver mReceiver;
    /**
     * Filled in by loadRelatedVideos before its request is sent, and used both as the page size
     * and as the cap on items added per group.
     */
    private int maxRelatedVideos;
    /**
     * Cached response, so a successful login can rebuild the related list without a new request.
     */
    private VideoFeed relatedVideoFeed;
    /**
     * Passed to every VideoUtil access check; it is refreshed only in checkVideoEntitlements, so
     * other paths use the session captured in onCreate.
     */
    private CurrentCustomerSession currentCustomerSession;
    private AppCompatButton subscribeButton, loginButton;
    /**
     * One builder is kept for the activity's lifetime: updatePictureInPictureActions stores
     * actions on it and onUserLeaveHint builds from it, so the latest action survives until the
     * next play or stop event.
     */
    PictureInPictureParams.Builder pictureInPictureParamsBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The application context is used for resources, images, requests and broadcasts, while
        // mActivity is the host passed to the login and registration screens.
        this.mContext = getApplicationContext();
        pictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
        this.mActivity = VideoPlayerActivity.this;
        // Read before setupVideoScreen runs, because that method checks entitlements against this
        // session.
        currentCustomerSession = LoginManager.INSTANCE.getAuthMethod(mContext).getCurrentCustomerSession();
        // Paired with the unregister call in onDestroy; the broadcast can arrive at any time while
        // the screen is alive.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));
        justCreated = true;
        this.backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(view -> onBackPressed());
        appBar = findViewById(R.id.appbar);
        detailsContainer = findViewById(R.id.video_details_container);
        relatedContainer = findViewById(R.id.video_related_container);
        playerContainer = findViewById(R.id.video_player_container);
        noMemberContainer = findViewById(R.id.video_no_member_container);
        buttonsContainer = findViewById(R.id.video_no_member_buttons_container);
        noMemberMessage = findViewById(R.id.video_no_member_message);
        videoThumbnail = findViewById(R.id.video_player_thumbnail);
        videoDate = findViewById(R.id.video_details_date);
        videoCategory = findViewById(R.id.video_details_category);
        videoTitle = findViewById(R.id.video_details_title);
        // Must run after the containers above are bound, since it changes their visibility and
        // layout.
        configureScreen(getResources().getConfiguration());
        this.serverUrl = mContext.getString(R.string.stream_amg_server_url);
        this.partnerId = mContext.getString(R.string.stream_amg_partner_id);
        this.uiConf = mContext.getString(R.string.stream_amg_ui_conf);
        Intent intent = getIntent();
        this.videoEntryId = intent.getStringExtra("VIDEO_ID");
        this.videoData = (BrivoLixVideoData) intent.getSerializableExtra("VIDEO_DATA");
        this.kSession = intent.getStringExtra("K_SESSION");
        this.izSession = intent.getStringExtra("IZ_SESSION");
        // VIDEO_DATA takes precedence; VIDEO_ID triggers a lookup only when no data was passed,
        // and with neither extra the screen stays empty and no player is created.
        if (this.videoData != null) {
            setupVideoScreen();
        } else if (this.videoEntryId != null) {
            searchForVideoData(videoEntryId);
        }
        setToolbar();
    }

    private void setToolbar() {
        AppCompatImageView tvLogo = findViewById(R.id.toolbar_tv_logo);
        AppCompatTextView title = findViewById(R.id.toolbar_title);

        // getIdentifier returns 0 when no drawable named tv_logo exists, so a positive id means
        // the logo image is shown instead of the text title.
        int logoResId = mContext.getResources()
                .getIdentifier("tv_logo", "drawable", mContext.getPackageName());
        if (logoResId > 0) {
            tvLogo.setImageResource(logoResId);
            tvLogo.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            tvLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Requires videoData to be set. Sends a view event, decides whether and how to start the
     * player, fills in the details, then requests related videos; the detail and list steps run
     * even when access is denied.
     */
    private void setupVideoScreen() {
        Log.d(TAG, "setupVideoScreen");
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Video_Entry_ID", videoData.getMediaData().getEntryId());
        properties.put("Video_Title", videoData.getMetaData().getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Video_Player_Screen_Views", properties);

        Log.d(TAG, new Gson().toJson(this.videoData));
        // When the session string is required, the player is not started here; it starts later in
        // fetchKSession. Free videos request the string whatever the login state, while other
        // videos request it only for a logged-in user, and both paths first need setLoggedInStates
        // to pass.
        if (mContext.getResources().getBoolean(R.bool.ksession_required)) {
            Log.d(TAG, "Here 2");
            if (setLoggedInStates(videoData)) {
                Log.d(TAG, "Here 3");
                if (VideoUtil.getVideoStatus(mContext, videoData, currentCustomerSession).equals("free")) {
                    Log.d(TAG, "Here 4");
                    LoginManager.INSTANCE.setCallback(this).getAuthMethod(mContext).getKSession(videoData.getMediaData().getEntryId());
                } else {
                    Log.d(TAG, "Here 5");
                    if (LoginManager.INSTANCE.setCallback(this).getAuthMethod(mContext).isUserLoggedIn()) {
                        Log.d(TAG, "Here 6");
                        LoginManager.INSTANCE.setCallback(this).getAuthMethod(mContext).getKSession(videoData.getMediaData().getEntryId());
                    }
                }
            }
        } else {
            // Without that requirement, an entitled viewer gets the player at once with a null
            // session string.
            if (setLoggedInStates(videoData)) {
                setupPlaykit(videoData.getMediaData().getEntryId(), null);
            }
        }
        videoDate.setText(DateUtil.formatVideoDate(mContext, videoData.getPublicationData().getReleaseFrom(), null));
        videoTitle.setText(videoData.getMetaData().getTitle());
        // The size suffix is appended to the stored thumbnail address, giving a 600-wide image.
        Glide.with(mContext)
                .load(videoData.getMediaData().getThumbnailUrl() + "/width/600")
                .into(videoThumbnail);
        mRecyclerView = findViewById(R.id.video_related_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        // Pull-to-refresh is turned off; the layout only serves as a loading spinner while related
        // videos load.
        swipeRefreshLayout.setEnabled(false);
        // A null section id makes loadRelatedVideos fall back to the list of all videos.
        this.loadRelatedVideos(this.videoData.getSectionID());
    }

    /**
     * Looks the video up by entry id and uses only the first match; an empty result or a failed
     * request is only logged, so the screen keeps no details and no player.
     */
    private void searchForVideoData(String entryId) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(mContext.getString(R.string.stream_amg_video_search));
        // For an id such as abc the parameter value is (mediaData.entryId:abc), which
        // appendQueryParameter percent-encodes into the URL.
        builder.appendQueryParameter("query", "(mediaData.entryId:" + entryId + ")");

        String url = builder.build().toString();
        Log.d(TAG, url);
        JsonObjectRequest request = new JsonObjectRequest
                (Request.Method.GET, url, null, response -> {
                    Log.d(TAG, response.toString());
                    VideoFeed videoFeed = new Gson().fromJson(response.toString(), VideoFeed.class);
                    if (videoFeed != null && videoFeed.getItemData() != null && videoFeed.getItemData().size() > 0) {
                        BrivoLixVideoData videoData = videoFeed.getItemData().get(0);
                        if (videoData != null) {
                            // The field must be set before setupVideoScreen, which reads
                            // this.videoData rather than a parameter.
                            this.videoData = videoData;
                            setupVideoScreen();
                        }
                    }
                }, error -> Log.d(TAG, error.toString()));
        // Each attempt waits up to 5000 ms, with the retry count and backoff left at the policy
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(request);
    }

    // Re-checks access once the entitlements have been fetched
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only "entitlements-successful", so any other action falls to the
            // empty default branch.
            switch (intent.getAction()) {
                case "entitlements-successful":
                    Log.d(TAG, "mMessageReceiver - " + intent.getAction());
                    checkVideoEntitlements();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Re-reads the customer session and repeats the access decision after entitlements change or a
     * login succeeds. Unlike setupVideoScreen, a free video starts at once without a session
     * string, whatever ksession_required says; paid videos still go through getKSession for a
     * logged-in user.
     */
    private void checkVideoEntitlements() {
        currentCustomerSession = LoginManager.INSTANCE.getAuthMethod(mContext).getCurrentCustomerSession();
        if (videoData != null) {
            if (setLoggedInStates(videoData)) {
                if (VideoUtil.getVideoStatus(mContext, videoData, currentCustomerSession).equals("free")) {
                    setupPlaykit(videoData.getMediaData().getEntryId(), null);
                } else {
                    if (LoginManager.INSTANCE.setCallback(this).getAuthMethod(mContext).isUserLoggedIn()) {
                        LoginManager.INSTANCE.setCallback(this).getAuthMethod(mContext).getKSession(videoData.getMediaData().getEntryId());
                    }
                }
            }
        }
    }

    @Override
    public void fetchKSession(String ksession, String entryId) {
        setLoggedInStates(videoData);
        Log.d(TAG, "fetchKSession: " + entryId + "  " + ksession);
        setupPlaykit(entryId, ksession);
    }

    @Override
    public void errorKSession(String message) {
        // No player is created on this path, so the overlay or thumbnail stays as it was.
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    private void setupPlaykit(String entryID, String ksession){
        Log.d(TAG, "setupPlaykit: ");
        // The player is created and loaded once per activity; later calls, for example a second
        // session callback, do nothing, even with a different entry id or session string.
        if(playKit == null) {
            playKit = findViewById(R.id.playkit);
            playKit.createPlayer(mContext, null);

            playKit.initialiseSensor(this, true);
            playKit.setListener(this);
            // partnerId comes from a string resource, and Integer.valueOf throws
            // NumberFormatException if it is not numeric.
            playKit.loadMedia(serverUrl, Integer.valueOf(partnerId), entryID, ksession, "title", AMGMediaType.VOD);
        }

    }

    /**
     * Returns whether the viewer may watch, and as a side effect sets the overlay to one of three
     * states: hidden when entitled, a missing-entitlements message without buttons for a logged-in
     * user, or a welcome message with login (and optionally subscribe) buttons for a guest.
     */
    private boolean setLoggedInStates(BrivoLixVideoData videoData) {
        boolean success = VideoUtil.checkVideoEntitlements(mContext, videoData, currentCustomerSession);
        if (success) {
            noMemberContainer.setVisibility(View.GONE);
        } else {
            noMemberContainer.setVisibility(View.VISIBLE);
            if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                noMemberMessage.setText(mContext.getString(R.string.account_missing_entitlements));
                buttonsContainer.setVisibility(View.GONE);
            } else {
                noMemberMessage.setText(mContext.getString(R.string.account_welcome_instruction));
                buttonsContainer.setVisibility(View.VISIBLE);
                // The buttons are looked up and given listeners each time this branch runs, which
                // is safe to repeat because each listener replaces the previous one.
                subscribeButton = findViewById(R.id.video_no_member_subscribe);
                if (LoginManager.INSTANCE.getAuthMethod(mContext).hasRegistration()) {
                    subscribeButton.setVisibility(View.VISIBLE);
                    // Registration uses request code 1089, which onActivityResult does not match,
                    // so finishing registration does not re-check access here.
                    subscribeButton.setOnClickListener(v -> LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(mActivity, 1089));
                } else {
                    subscribeButton.setVisibility(View.GONE);
                }
                loginButton = findViewById(R.id.video_no_member_login);
                loginButton.setOnClickListener(v -> LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(mActivity, VideoPlayerActivity.LOGIN_REQUEST_CODE));
            }
        }
        return success;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VideoPlayerActivity.LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                LoginManager.INSTANCE.getAuthMethod(mContext).initialise();
                this.checkVideoEntitlements();
                if (this.relatedVideoFeed != null) {
                    addVideosToAdapter(relatedVideoFeed);
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.d(TAG, "Login Cancelled");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs this.videoData set, since each item is compared with it. A new adapter is created on
     * every call, so rebuilding replaces the old list rather than appending to it. Only the first
     * section of a sectioned feed is used.
     */
    private void addVideosToAdapter(VideoFeed videoFeed) {
        Log.d(TAG, "addVideosToAdapter");
        mAdapter = new VideoAdapter(mContext, this, null);
        mRecyclerView.setAdapter(mAdapter);

        if (videoFeed.getSections() != null && videoFeed.getSections().size() > 0) {
            VideoSection section = videoFeed.getSections().get(0);
            if (section.getItemData().size() > 0) {
                int count = 0;
                if (mContext.getResources().getBoolean(R.bool.videosHeaderEnabled)) {
                    mAdapter.addHeader("Related Videos");
                }
                for (BrivoLixVideoData videoData : section.getItemData()) {
                    if (count < this.maxRelatedVideos) {
                        // The video currently playing is skipped. Such skips do not count towards
                        // maxRelatedVideos, so up to that many other videos are added.
                        if (!videoData.getId().equals(this.videoData.getId())) {
                            mAdapter.addItem(videoData);
                            count++;
                        }
                    } else {
                        break;
                    }
                }
            } else {
                // The header is added only in the non-empty branch, so here the adapter is
                // normally still empty and gets an empty-section marker.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.addEmptySection();
                }
            }
        }
        // Items may arrive grouped in sections, as a flat item list, or both. When both are
        // present, each adds its own header and up to maxRelatedVideos items.
        if (videoFeed.getItemData() != null) {
            if (videoFeed.getItemData().size() > 0) {
                int count = 0;
                if (mContext.getResources().getBoolean(R.bool.videosHeaderEnabled)) {
                    mAdapter.addHeader("Related Videos");
                }
                for (BrivoLixVideoData videoData : videoFeed.getItemData()) {
                    // For example, with maxRelatedVideos of 4 and a page of four items that
                    // includes the current video, three items are added and the loop ends when the
                    // list runs out.
                    if (count < this.maxRelatedVideos) {
                        if (!videoData.getId().equals(this.videoData.getId())) {
                            mAdapter.addItem(videoData);
                            count++;
                        }
                    } else {
                        break;
                    }
                }
            } else {
                // Unlike the section branch, this marker is added even if section items were
                // already added above.
                mAdapter.addEmptySection();
            }
        }
        // Also stops the spinner for callers other than the response handler, such as the
        // post-login rebuild.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Requests the first page of one section, or of all videos, and renders it through
     * addVideosToAdapter; a failed request is only logged.
     */
    private void loadRelatedVideos(String sectionId) {
        swipeRefreshLayout.setRefreshing(true);
        // maxRelatedVideos also sets the page size. Because the current video is filtered out afterwards, one
        // fewer related item may be shown than requested.
        this.maxRelatedVideos = mContext.getResources().getInteger(R.integer.related_videos_count);
        Uri.Builder builder = new Uri.Builder();
        if (sectionId != null) {
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_sections));
            builder.appendQueryParameter("section", sectionId);
        } else {
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_all));
        }
        // Only page 0 is ever requested; no further pages are loaded.
        builder.appendQueryParameter("pageIndex", String.valueOf(0));
        builder.appendQueryParameter("pageSize", String.valueOf(this.maxRelatedVideos));
        String url = builder.build().toString();
        Log.d(TAG, url);
        JsonObjectRequest request = new JsonObjectRequest
                (Request.Method.GET, url, null, response -> {
                        Log.d(TAG, response.toString());
                        // Stored before rendering so onActivityResult can render it again after a
                        // login.
                        this.relatedVideoFeed = new Gson().fromJson(response.toString(), VideoFeed.class);
                        addVideosToAdapter(this.relatedVideoFeed);
                        swipeRefreshLayout.setRefreshing(false);
                }, error -> Log.d(TAG, error.toString()));

        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(request);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configureScreen(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Landscape hides the app bar, details and related list and lets the player fill the screen;
     * portrait restores them and gives the player the fixed video_detail_height. Each branch adds
     * one fullscreen flag and clears the opposite one so the two never stay set together.
     */
    private void configureScreen(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            appBar.setVisibility(View.GONE);
            detailsContainer.setVisibility(View.GONE);
            relatedContainer.setVisibility(View.GONE);
            playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appBar.setVisibility(View.VISIBLE);
            detailsContainer.setVisibility(View.VISIBLE);
            relatedContainer.setVisibility(View.VISIBLE);
            playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.video_detail_height)));
        }
    }

    @Override
    public void onVideoItemClicked(View view, BrivoLixVideoData videoData) {
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", videoData);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        if (!isInPictureInPictureMode()) {
            if (playKit != null){
                playKit.playerPause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Clears the creation flag on the first resume; nothing in this screen reads it
        // afterwards.
        if (justCreated) {
            justCreated = false;
        }

        // Any paused state is resumed, including a pause the viewer chose before leaving.
        if (playKit != null && playKit.playState().equals(AMGPlayKitPlayState.paused)){
            playKit.playerResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the player is released only if it was ever
        // created.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        if (playKit != null){
            playKit.destroyPlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * This callback and the other empty ones below come from the shared listener interfaces and
     * have no effect on this screen.
     */
    @Override
    public void onVideoSectionViewAll(VideoSection videoSection) {

    }

    @Override
    public void onVideoClicked(BrivoLixVideoData videoData) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Video_Entry_ID", videoData.getMediaData().getEntryId());
        properties.put("Video_Title", videoData.getMetaData().getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Video_Player_Recommended_Selected", properties);
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", videoData);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onCategoryViewAll(VideoSection section) {

    }
    @Override
    public void onYoutubeVideoClicked(YoutubeItem youtubeItem) {

    }
    @Override
    public void onYoutubeViewAll() {

    }
    @Override
    public void FavPlayerClicked(Player player) {

    }
    @Override
    public void YoutubeItem(YoutubeItem youtubeItem) {

    }
    @Override
    public void SponsorClicked(String url) {

    }

    @Override
    public void onUserLeaveHint() {
        if (supportsPiPMode()) {
            this.enterPictureInPictureMode(this.pictureInPictureParamsBuilder.build());
        }
    }

    public boolean supportsPiPMode() {
        // Checks the device feature, so devices without picture-in-picture support simply leave
        // the screen.
        return this.mContext
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Entering picture-in-picture hides everything but the player and registers a receiver for
        // the window's action button; leaving it restores the containers and unregisters that
        // receiver. The two branches are expected to alternate so each register has one
        // unregister.
        this.isInPIPMode = isInPictureInPictureMode;
        if (this.isInPIPMode) {
            appBar.setVisibility(View.GONE);
            detailsContainer.setVisibility(View.GONE);
            relatedContainer.setVisibility(View.GONE);
            // Handles the play/pause actions shown in the picture-in-picture window
            this.mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null
                            || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }
                    // A missing extra yields 0, which matches neither control type, so the
                    // broadcast is ignored.
                    final int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    switch (controlType) {
                        case CONTROL_TYPE_PLAY:
                            if (playKit != null) {
                                playKit.playerResume();
                            }
                            break;
                        case CONTROL_TYPE_PAUSE:
                            if (playKit != null) {
                                playKit.playerPause();
                            }
                            break;
                    }
                }
            };
            // Receives the broadcasts sent by the PendingIntent built in
            // updatePictureInPictureActions, which uses this same action string.
            this.registerReceiver(mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL));
        } else {
            appBar.setVisibility(View.VISIBLE);
            detailsContainer.setVisibility(View.VISIBLE);
            relatedContainer.setVisibility(View.VISIBLE);
            this.unregisterReceiver(mReceiver);
            this.mReceiver = null;
        }
    }

    /**
     * The request codes keep the play and pause PendingIntents distinct: PendingIntent matching
     * ignores extras, so two broadcasts differing only in control_type would otherwise share one
     * PendingIntent.
     */
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int REQUEST_PLAY = 1;
    private static final int REQUEST_PAUSE = 2;
    private static final int REQUEST_INFO = 3;
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;


    /**
     * Replaces the window's action list with a single button that broadcasts actionCode when
     * tapped. setPictureInPictureParams applies the change at once if the window is showing, and
     * otherwise the params wait for the next entry.
     */
    void updatePictureInPictureActions(int resourceID, @NonNull String description, int actionCode, int requestCode) {
        final List<RemoteAction> actions = new ArrayList<RemoteAction>();
        // FLAG_IMMUTABLE fixes the extras at creation time; the intent names only an action, so it
        // reaches whatever receiver is registered for media_control.
        final PendingIntent intent = PendingIntent.getBroadcast(
                mContext,
                requestCode,
                new Intent(ACTION_MEDIA_CONTROL)
                        .putExtra(EXTRA_CONTROL_TYPE, actionCode),
                PendingIntent.FLAG_IMMUTABLE);
        final Icon icon = Icon.createWithResource(mContext, resourceID);
        RemoteAction pause = new RemoteAction(icon, description, description, intent);
        actions.add(pause);
        pictureInPictureParamsBuilder.setActions(actions);
        setPictureInPictureParams(pictureInPictureParamsBuilder.build());
    }

    @Override
    public void durationChangeOccurred(AMGPlayKitState amgPlayKitState) {
        Log.d(TAG, "durationChangeOccurred: ");
    }

    @Override
    public void errorOccurred(AMGPlayKitError amgPlayKitError) {
        Log.d(TAG, "errorOccurred: ");
    }

    @Override
    public void loadChangeStateOccurred(AMGPlayKitState amgPlayKitState) {
        Log.d(TAG, "loadChangeStateOccurred: ");
    }

    @Override
    public void playEventOccurred(AMGPlayKitState amgPlayKitState) {
        Log.d(TAG, "playEventOccurred: ");
        updatePictureInPictureActions(R.drawable.ic_pause, "Pause", CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
    }


    @Override
    public void stopEventOccurred(AMGPlayKitState amgPlayKitState) {
        Log.d(TAG, "stopEventOccurred: ");
        updatePictureInPictureActions(R.drawable.ic_play, "Play", CONTROL_TYPE_PLAY, REQUEST_PLAY);
    }
}
