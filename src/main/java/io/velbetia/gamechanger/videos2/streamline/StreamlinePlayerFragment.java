/*
 * Plays one video in a Media3 ExoPlayer. The flow starts in onViewCreated, which reads the
 * fragment arguments and calls setupPlayer, which builds the player and hands off to doUserChecks.
 * That check either asks the videos provider for a playback token or goes straight to playVideo.
 * playVideo builds the HLS URL and optional IMA ad tag, attaches Mux monitoring, the live
 * concurrency checker and the controls for the live, on-demand or embedded mode, then starts a
 * one-second loop that reports progress milestones. When the user lacks entitlement or the token
 * fails, the player is hidden and the provider shows a login, subscribe or error prompt, and a
 * completed purchase rebuilds the player. onStop releases the player, and onStart builds a new one
 * unless the error panel is showing.
 */
package io.velbetia.gamechanger.videos2.streamline;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ads.AdsLoader;

import com.google.gson.Gson;
import com.mux.stats.sdk.core.model.CustomData;
import com.mux.stats.sdk.core.model.CustomerData;
import com.mux.stats.sdk.core.model.CustomerPlayerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;
import com.mux.stats.sdk.core.model.CustomerViewData;
import com.mux.stats.sdk.muxstats.ExoPlayerBinding;
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.billing.BillingManager;
import io.velbetia.gamechanger.billing.BillingPromptCallback;
import io.velbetia.gamechanger.databinding.Videos2StreamlinePlayerFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Membership;
import io.velbetia.gamechanger.videos2.models.Videos2MembershipsData;
import io.velbetia.gamechanger.videos2.streamline.models.Storyboard;
import io.velbetia.gamechanger.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2PlayerFragment;
import io.velbetia.gamechanger.videos2.ui.previewseekbar.PreviewManager;
import io.velbetia.gamechanger.videos2.ui.previewseekbar.PreviewSeekBar;
import io.velbetia.gamechanger.videos2.ui.previewseekbar.PreviewTimeBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class StreamlinePlayerFragment extends Videos2PlayerFragment implements VideosProvider.VideoTokenCallback, Player.Listener {


    private static final String TAG = "StreamlinePlayerFragmen";

    private StreamlinePlayerFragment mFragment;
    private Context mContext;
    private FragmentActivity mActivity;
    private View view;
    private Videos2StreamlinePlayerFragmentBinding binding;

    private Videos2Data videoData;
    /**
     * Content id from the arguments; when set it is sent in the token request in place of the
     * video data's id. Either this or videoData must be non-null before any player is built.
     */
    private String streamId;
    /**
     * livePlayer selects the live controls, the live Mux stream type, the concurrency socket and
     * skipping position saving; embedPlayer turns off autoplay and every call into
     * Videos2PlayerActivity.
     */
    private boolean livePlayer, embedPlayer;
    private Player player;
    private ImaAdsLoader adsLoader;
    /**
     * Created lazily by getClientSideAdsLoader and kept for the fragment's lifetime, so each
     * rebuilt player reuses the same IMA loader.
     */
    private AdsLoader clientSideAdsLoader;

    /**
     * Mux Data monitor for the current player; it stays null when the config has no Mux
     * environment key, and onStop releases and clears it.
     */
    private MuxStatsSdkMedia3 muxStatsExoPlayer;

    /**
     * Runs the progress loop; onStop removes its callbacks before the player is released, so the
     * loop never reads a released player.
     */
    private final Handler progressHandler = new Handler();

    /**
     * Percentage seen on the previous one-second sample, used so a milestone is reported only when
     * playback rises into it.
     */
    private int previousPercentage = 0;

    private PreviewTimeBar previewTimeBar;
    private PreviewSeekBar previewSeekBar;

    /**
     * Playback token added to the stream URL; it starts as the TOKEN argument and is replaced by
     * VideoTokenSuccess.
     */
    private String token;

    private ImageView previewImage;

    /**
     * Only created for live playback; onStop stops its pings.
     */
    private StreamlineConcurrencyChecker concurrencyChecker;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = Videos2StreamlinePlayerFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: ");

        mContext = getContext();
        mActivity = getActivity();

        adsLoader = new ImaAdsLoader.Builder(mContext).build();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // VIDEO_DATA is read as a serializable Videos2Data; a missing key leaves it null,
            // which the null check below tolerates when CONTENT_ID is given.
            videoData = (Videos2Data) arguments.getSerializable("VIDEO_DATA");
            streamId = arguments.getString("CONTENT_ID");
            token = arguments.getString("TOKEN", null);
            livePlayer = arguments.getBoolean("LIVE_PLAYER", false);
            embedPlayer = arguments.getBoolean("EMBED_PLAYER", false);

            if (videoData != null || streamId != null) {
                setupPlayer(videoData);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Super is deliberately not called
    }

    private CustomerData getMuxCustomerData() {
        Log.d(TAG, "getMuxCustomerData: ");
        // Mux data is only built when the config carries a Mux environment key; otherwise null is
        // returned and playVideo attaches no monitor.
        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();

        if (config != null && config.getUzStreamline() != null && config.getUzStreamline().getMuxDataEnvironmentKey() != null) {
            String muxEnvironmentKey = config.getUzStreamline().getMuxDataEnvironmentKey();

            CustomerPlayerData customerPlayerData = new CustomerPlayerData();
            customerPlayerData.setEnvironmentKey(muxEnvironmentKey);

            // The viewer id is only set for a logged-in user whose id is non-null.
            String userId = LoginManager.INSTANCE.getAuthMethod(mContext).getUserID();
            if(userId != null) {
                customerPlayerData.setViewerUserId(userId);
            }

            // The player name lets Mux split widget views from views in the dedicated player.
            if (embedPlayer) {
                customerPlayerData.setPlayerName("Widget Video Player");
            } else {
                customerPlayerData.setPlayerName("Dedicated Video Player");
            }
            customerPlayerData.setPlayerVersion("1.0.0");
            customerPlayerData.setSubPropertyId("Gamechanger Android");


            // Customer Video Data
            CustomerVideoData customerVideoData = new CustomerVideoData();
            customerVideoData.setVideoTitle(videoData.getTitle());
            customerVideoData.setVideoId(videoData.getPlaybackId());
            // Live playback is reported as standard-latency live; all other playback is on-demand.
            customerVideoData.setVideoIsLive(livePlayer);
            if (livePlayer) {
                customerVideoData.setVideoStreamType("live-standard-latency");
            } else {
                customerVideoData.setVideoStreamType("on-demand");
            }

            // Customer View Data
            CustomerViewData customerViewData = new CustomerViewData();
            // The same session id is built again in playVideo for the concurrency checker, so both
            // sides see one id for a user and video.
            String sessionId = Streamline.buildSessionID(userId, videoData.getId());
            if(sessionId != null) {
                customerViewData.setViewSessionId(sessionId);
            }

            // Custom Data
            CustomData customData = new CustomData();
            String customDataUserId = LoginManager.INSTANCE.getAuthMethod(mContext).getUserID();
            if(customDataUserId != null) {
                customData.setCustomData1(customDataUserId);
            }

            return new CustomerData(customerPlayerData, customerVideoData, customerViewData);
        }

        return null;
    }

    @Override
    public void playerResume() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void playerPause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void startPiP() {
        hidePlayerControls();
    }

    @Override
    public void endPiP() {
        setupPlayerControls();
    }

    @Override
    public long currentPosition() {
        if (player != null) {
            // Reports whole seconds, truncating: 61500 ms gives 61. The super value is used before
            // a player exists or after onStop.
            return player.getCurrentPosition() / 1000;
        }
        return super.currentPosition();
    }

    @Override
    public void playerScrub(long tFormat) {
        if (player != null) {
            // The value goes straight to seekTo, which takes milliseconds, so callers must pass
            // milliseconds, not the seconds currentPosition returns.
            player.seekTo(tFormat);
        }
    }

    private void setupPlayer(Videos2Data videoData) {
        Log.d(TAG, "setupPlayer: 1");

        // Local ad insertion takes its loader from getClientSideAdsLoader and shows ads over the
        // player view.
        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(mContext).setLocalAdInsertionComponents(this::getClientSideAdsLoader, binding.playerView);

        player = new ExoPlayer.Builder(mContext).setMediaSourceFactory(defaultMediaSourceFactory).build();

        binding.playerView.setPlayer(player);
        // Registers this fragment for the ended and is-playing callbacks handled below.
        player.addListener(this);
        // Controls hide after two seconds without touch.
        binding.playerView.setControllerShowTimeoutMs(2000);

        previewTimeBar = binding.playerView.findViewById(R.id.exo_progress);
        previewImage = binding.playerView.findViewById(R.id.imageView);

        // The player is built but given no media until the entitlement and token checks finish.
        doUserChecks();
    }

    private void doUserChecks() {
        Log.d(TAG, "doHarborUserChecks: 1");
        // A failed entitlement skips any token request and goes straight to the prompt and error
        // panel.
        if (Videos2Manager.getInstance(mContext).getVideosProvider().checkUserEntitlement(videoData)) {
            Log.d(TAG, "doHarborUserChecks: 2");

            // If streamId is non-null, videoData.getId() is never evaluated, so a null videoData
            // is allowed on that path.
            String id = streamId != null ? streamId : videoData.getId();

            // With no video data the policy defaults to signed, so a token is always requested in
            // that case.
            String policy = "signed";
            if (videoData != null) {
                policy = videoData.getPolicy();
            }

            String mediaType = "";
            if (videoData != null) {
                mediaType = videoData.getMediaType();
            }

            // Signed playback continues asynchronously in VideoTokenSuccess or VideoTokenError;
            // other policies play at once with the TOKEN argument, if any.
            if (policy.equals("signed")) {
                Videos2Manager.getInstance(mContext).getVideosProvider().getVideoToken(id, this, mediaType);
            } else {
                playVideo();
            }
        } else {
            // Passes no error object, so the default branch of handleError shows an error prompt
            // with null.
            handleError(null);
            showError();
        }
    }


    /**
     * The following three methods are for handling the video analytics for the player
     */

    private void startProgressListener() {
        // Milestones are whole percentages that must equal a sampled value exactly: for a
        // 10-second video each sample moves ten points, so 25 and 75 are never sampled.
        List<Integer> milestones = Arrays.asList(10, 25, 50, 75);
        // Clears any earlier loop so a second playVideo does not start a second reporter.
        progressHandler.removeCallbacksAndMessages(null);

        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long currentTime = player.getCurrentPosition();
                long totalTime = player.getDuration();
                int percentage = getPercentage(currentTime, totalTime);

                // Example: samples of 24, 25, 25 report once, because the second 25 is not above
                // the previous one; seeking back below 25 and playing on reports it again.
                if (milestones.contains(percentage) && percentage > previousPercentage) {
                    sendProgressAnalytics(player.getCurrentPosition(), player.getDuration(), percentage);
                }

                previousPercentage = percentage;
                // Reposts itself every second until onStop clears the handler.
                progressHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }


    /**
     * Sends one video_progress event with raw millisecond times, the milestone, the provider name
     * and the stream URL, which may include the token.
     */
    private void sendProgressAnalytics(long currentTime, long totalTime, int percentage) {
        Log.d(TAG, "sendProgressAnalytics: ");
        HashMap<String, String> params = new HashMap();

        params.put("video_current_time", String.valueOf(currentTime));
        params.put("video_duration", String.valueOf(totalTime));
        params.put("video_percent", String.valueOf(percentage));
        params.put("video_provider", mContext.getString(R.string.analytics_videos_provider));
        params.put("video_title", videoData.getTitle());
        params.put("video_url", getVideoUrl());
        params.put("screen_name", "Video Player");
        params.put("screen_class", "Videos2PlayerActivity");

        AnalyticsManager.getInstance(mContext).sendEvent("video_progress", params);
    }

    /**
     * Rounds the fraction to a whole percent: 30000 ms of 120000 ms gives 0.25 × 100 = 25, and
     * 30600 of 120000 gives 25.5, rounded to 26. A total of zero divides to infinity or NaN.
     */
    public static int getPercentage(long current, long total) {
        return Math.round((current / (float) total) * 100);
    }

    @Override
    public String getVideoUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://stream.mux.com/");
        builder.appendPath(videoData.getPlaybackId() + ".m3u8");
        if (token != null) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }

    private void playVideo() {
        binding.playerView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        // Live views open a concurrency socket keyed by the same session id sent to Mux.
        if(livePlayer) {
            String sessionId = Streamline.buildSessionID(LoginManager.INSTANCE.getAuthMethod(mContext).getUserID(), videoData.getId());
            concurrencyChecker = new StreamlineConcurrencyChecker(mContext, sessionId);
            concurrencyChecker.openSocket();
        }

        String url = getVideoUrl();
        // Logged without the query so the playback token stays out of the log
        Log.d(TAG, Uri.parse(url).buildUpon().clearQuery().build().toString());

        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(url);

        // No ad configuration is added when the ad URL resource is empty.
        Uri ads = getVideoAdUri();
        if (ads != null) {
            Log.d(TAG, "VIDEO AD URL: " + ads);
            builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(ads).build());
        }

        MediaItem mediaItem = builder.build();

        player.setMediaItem(mediaItem);

        // A new monitor is created for each playVideo against the current player; the view is set
        // separately to the video surface.
        CustomerData customerData = getMuxCustomerData();
        if (customerData != null) {
            this.muxStatsExoPlayer = new MuxStatsSdkMedia3(mContext, "ExoPlayer", customerData, player, binding.playerView, new ExoPlayerBinding());
        }

        if (muxStatsExoPlayer != null) {
            muxStatsExoPlayer.setPlayerView(binding.playerView.getVideoSurfaceView());
        }

        // A saved start position, from onStop or the embed's fullscreen click, is applied before
        // prepare so playback resumes there.
        if (videoData.getStartPosition() != null) {
            player.seekTo(videoData.getStartPosition());
        }

        player.prepare();

        // Embedded players load but wait for the user to press play.
        if (!embedPlayer) {
            player.play();
        }

        setupPlayerControls();
        startProgressListener();

        // Only the dedicated player's activity is told the URL, and the cast assumes that activity
        // type.
        if (!embedPlayer && getActivity() != null) {
            ((Videos2PlayerActivity) getActivity()).setVideoReady(getVideoUrl());
        }
    }

    private Uri getVideoAdUri() {

        // The ad tag template comes from resources; an empty template disables ads.
        String adUrl = mContext.getString(R.string.videos2_ad_url);

        if (!adUrl.isEmpty()) {
            // Fills the entitlement placeholder from getAdEntitlement and always reports ads as
            // not disabled.
            String adTagUrl = adUrl.replace("FILL_WITH_ENTITLEMENT", getAdEntitlement())
                    .replace("FILL_WITH_DISABLED_ADS_STATUS", String.valueOf(false));


            // Without categories the category placeholder stays in the URL unchanged.
            if (videoData.getCategories() != null) {
                adTagUrl = adTagUrl.replace("FILL_WITH_CATEGORY", videoData.getCategories());
            }

            // The title is inserted as plain text.
            adTagUrl = adTagUrl.replace("FILL_WITH_ENCODED_URL_OF_VIDEO_DESCRIPTOR", videoData.getTitle());

            return Uri.parse(adTagUrl);
        }

        return null;
    }

    private String getAdEntitlement() {
        String entitlement = "";

        // Logged-out users get free; logged-in users get their levels joined by commas, such as
        // member,paid, or freemium when no list is known. An empty string stays only when the
        // provider is null.
        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            Streamline provider = (Streamline) Videos2Manager.getInstance(mContext).getVideosProvider();

            if (provider != null) {
                List<String> entitlementLevel = provider.getUserEntitlementLevel();
                if (entitlementLevel != null) {
                    entitlement = TextUtils.join(",", entitlementLevel);
                } else {
                    entitlement = "freemium";
                }
            }
        } else {
            entitlement = "free";
        }

        return entitlement;
    }

    private AdsLoader getClientSideAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        // The ads loader is reused for multiple playbacks.
        if (clientSideAdsLoader == null) {
            clientSideAdsLoader = new ImaAdsLoader.Builder(mContext).build();
        }
        // Rebinds the shared loader to the current player, because onStart replaces the player
        // after each stop.
        clientSideAdsLoader.setPlayer(player);
        return clientSideAdsLoader;
    }

    private void setupPlayerControls() {
        Log.d(TAG, "setupPlayerControls: ");

        binding.playerView.findViewById(R.id.exo_controls_container).setVisibility(View.VISIBLE);

        // Live takes priority; otherwise the embed flag chooses between the dedicated and embedded
        // on-demand controls.
        if (livePlayer) {
            setupLivePlayer();
        } else {
            if (!embedPlayer) {
                setupOnDemandPlayer();
            } else if (embedPlayer) {
                setupEmbedPlayer();
            }
        }
    }

    private void setupEmbedPlayer() {
        binding.playerView.findViewById(R.id.exo_fullscreen).setVisibility(View.VISIBLE);
        // In the embed, fullscreen does not resize; it saves the current position into the video
        // data and opens the video through the provider so the new player resumes there.
        binding.playerView.findViewById(R.id.exo_fullscreen).setOnClickListener(view -> {
            long playTime = 0;


            if (player != null) {
                playTime = player.getCurrentPosition();
            }

            videoData.setStartPosition(playTime);

            Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), videoData, null);
        });
    }

    private void hidePlayerControls() {

        // Also called from PiP, which may come before the view is bound, so a null binding is
        // skipped.
        if (binding != null) {
            if (binding.playerView != null) {
                binding.playerView.findViewById(R.id.exo_controls_container).setVisibility(View.GONE);
            }
        }
    }

    private void setupOnDemandPlayer() {
        Log.d(TAG, "setupOnDemandPlayer: ");
        binding.playerView.findViewById(R.id.exo_fullscreen).setVisibility(View.VISIBLE);
        binding.playerView.findViewById(R.id.exo_fullscreen).setOnClickListener(view -> ((Videos2PlayerActivity) getActivity()).toggleFullscreen());
        // Storyboard previews are only loaded for dedicated on-demand playback.
        getStoryBoard(videoData);
    }

    private void setupLivePlayer() {
        Log.d(TAG, "setupLivePlayer:");
        binding.playerView.findViewById(R.id.exo_time).setVisibility(View.GONE);
        binding.playerView.findViewById(R.id.exo_progress).setVisibility(View.GONE);
        binding.playerView.findViewById(R.id.exo_fullscreen).setVisibility(View.VISIBLE);
        binding.playerView.findViewById(R.id.exo_fullscreen).setOnClickListener(view -> ((Videos2PlayerActivity) getActivity()).toggleFullscreen());

        // Live streams have no seek range, so the skip and seek buttons are removed.
        ViewGroup centerControlsGroup = binding.playerView.findViewById(R.id.exo_center_controls);
        if (centerControlsGroup != null) {
            // Remove the skip and seek buttons
            centerControlsGroup.removeView(binding.playerView.findViewById(R.id.exo_prev));
            centerControlsGroup.removeView(binding.playerView.findViewById(R.id.exo_next));
            centerControlsGroup.removeView(binding.playerView.findViewById(R.id.exo_rew));
            centerControlsGroup.removeView(binding.playerView.findViewById(R.id.exo_ffwd));
        }
    }

    private void getStoryBoard(Videos2Data data) {
        // Assumes the streamline data, attributes and asset data are present; without a storyboard
        // token no preview is fetched.
        String storyboardToken = data.getStreamlineVideoData().getAttributes().getAssetData().getStoryboardToken();

        if (storyboardToken != null) {

            Uri.Builder builder = new Uri.Builder();
            // Builds the storyboard address from the playback id, with the storyboard token as a
            // query parameter.
            builder.encodedPath("https://image.mux.com/");
            builder.appendEncodedPath(data.getPlaybackId());
            builder.appendEncodedPath("storyboard.json");
            if (storyboardToken != null) {
                builder.appendQueryParameter("token", storyboardToken);
            }

            String url = builder.build().toString();

            // Logged without the query so the storyboard token stays out of the log
            Log.d(TAG, Uri.parse(url).buildUpon().clearQuery().build().toString());

            // On success the JSON is parsed with Gson into a Storyboard; an error is only logged,
            // leaving the seek bar without previews.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
                Log.d(TAG, response.toString());

                Gson gson = new Gson();

                Storyboard storyboard = gson.fromJson(response.toString(), Storyboard.class);

                setupStoryboard(storyboard);

            }, error -> Log.d(TAG, error.toString()));

            // Each try has a 5000 ms timeout, with the default retry count and backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            jsonObjectRequest.setTag(TAG);
            OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
        }
    }

    private void setupStoryboard(Storyboard storyboard) {
        // The preview manager pairs the storyboard with the thumbnail view, and the time bar calls
        // it while scrubbing.
        PreviewManager previewManager = new PreviewManager(mContext, videoData.getStreamlineVideoData(), previewImage, storyboard);

        previewTimeBar.setPreviewLoader(previewManager);
    }

    /**
     * Shared by handleError and the error panel's button, so any completed purchase refreshes
     * entitlements and restarts playback.
     */
    BillingPromptCallback subscribePromptCallback = new BillingPromptCallback() {
        @Override
        public void onSubscribeComplete() {
            Log.d(TAG, "onSubscribeComplete: ");
            Toast.makeText(mContext, "Purchase Confirmed", Toast.LENGTH_SHORT).show();
            // The refreshed entitlements arrive in customerEntitlementCallback, which rebuilds the
            // player.
            Videos2Manager.getInstance(mContext).getVideosProvider().getCustomerEntitlements(getActivity(), customerEntitlementCallback);
            mActivity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.CONFIRM, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

        @Override
        public void onSubscribeFailed() {
            Log.d(TAG, "onSubscribeFailed: ");
        }
    };


    VideosProvider.CustomerEntitlementCallback customerEntitlementCallback = new VideosProvider.CustomerEntitlementCallback() {
        @Override
        public void CustomerEntitlementSuccess() {
            if (videoData != null || streamId != null) {
                hideError();
                // Hides the error panel first, then reruns the full setup, including the
                // entitlement check with the new entitlements.
                setupPlayer(videoData);
            }
        }
    };


    @Override
    public void VideoTokenSuccess(String token, String id, String mediaType) {
        // Stores the token so getVideoUrl adds it to the stream URL.
        this.token = token;
        // A token that arrives after onStop released the player is left to onStart's new player.
        if (player != null) {
            playVideo();
        }
    }

    @Override
    public void VideoTokenError(String id, JSONObject error) {
        // The error is passed on so the default prompt can show it.
        handleError(error);
        showError();
    }


    /**
     * Picks a prompt from the video's required level: freemium needs login; member, paid and
     * subscriber need login first, then a subscription; any other level shows the error prompt.
     */
    private void handleError(JSONObject error) {
        String entitlementLevel = Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(videoData);

        switch (entitlementLevel) {
            case "freemium":
                Videos2Manager.getInstance(mContext).getVideosProvider().showLoginPrompt(getActivity());
                break;
            case "member":
            case "paid":
            case "subscriber":
                Log.d(TAG, "VideoTokenError: HERE 1");
                if (!LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                    Log.d(TAG, "VideoTokenError: HERE 2");
                    Videos2Manager.getInstance(mContext).getVideosProvider().showLoginPrompt(getActivity());
                } else {
                    Log.d(TAG, "VideoTokenError: HERE 3");
                    Videos2Manager.getInstance(mContext).getVideosProvider().showSubscribePrompt(getActivity(), subscribePromptCallback);
                }
                break;
            default:
                Videos2Manager.getInstance(mContext).getVideosProvider().showErrorPrompt(getActivity(), error);
        }
    }

    private void showError() {
        Log.d(TAG, "showError: ");
        // Replaces the player with the error panel; onStart will not rebuild while this panel is
        // visible.
        binding.progress.setVisibility(View.GONE);
        binding.playerView.setVisibility(View.GONE);
        binding.playerErrorContainer.setVisibility(View.VISIBLE);

        Videos2MembershipsData memberships = Videos2Manager.getInstance(mContext).getVideosProvider().getVideosMemberships();
        Log.d(TAG, "showError: " + Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(videoData));
        // Uses each level's locked-video message when present; levels other than these three keep
        // the layout's existing text.
        switch (Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(videoData)) {
            case "freemium":
                Videos2Membership freemium = memberships.getFreemium();
                if (freemium != null && !freemium.getLockedVideoMessage().isEmpty()) {
                    binding.playerErrorText.setText(freemium.getLockedVideoMessage());
                }
                break;
            case "member":
                Videos2Membership member = memberships.getMember();
                if (member != null && !member.getLockedVideoMessage().isEmpty()) {
                    binding.playerErrorText.setText(member.getLockedVideoMessage());
                }
                break;
            case "paid":
                // Paid videos use the subscriber membership's message.
                Videos2Membership subscriber = memberships.getSubscriber();
                if (subscriber != null && !subscriber.getLockedVideoMessage().isEmpty()) {
                    binding.playerErrorText.setText(subscriber.getLockedVideoMessage());
                }

                if (getActivity() != null) {
                    if (BillingManager.getInstance(getActivity()).billingEnabled()) {
                        binding.playerErrorButton.setVisibility(View.VISIBLE);
                        binding.playerErrorButton.setOnClickListener(v -> Videos2Manager.getInstance(mContext).getVideosProvider().showSubscribePrompt(getActivity(), subscribePromptCallback));
                        // With billing enabled the subscribe button is shown, and this break
                        // leaves the switch so the button stays visible.
                        break;
                    }
                    binding.playerErrorButton.setVisibility(View.GONE);
                }

                break;
        }
    }

    private void hideError() {
        binding.playerView.setVisibility(View.VISIBLE);
        binding.playerErrorContainer.setVisibility(View.GONE);
    }


    @Override
    public void onPlaybackStateChanged(int state) {

        // Only the end of playback is handled; the activity is checked by type, so an embedded
        // host is left alone.
        if (state == ExoPlayer.STATE_ENDED) {
            if (getActivity() instanceof Videos2PlayerActivity) {
                ((Videos2PlayerActivity) getActivity()).onVideoComplete();
            }
        }

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

        // Forwards play and pause to the dedicated player's activity only.
        if (!embedPlayer && getActivity() != null) {
            if (isPlaying) {
                ((Videos2PlayerActivity) getActivity()).onPlayEvent();
            } else {
                ((Videos2PlayerActivity) getActivity()).onPauseEvent();
            }
        }
    }

    /**
     * The player is released on every stop, including going to the background, and onStart builds
     * a new one. The progress handler's one-second task is removed until playback starts again.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds only after a stop released the player, while the view exists, no error is shown
        // and there is content; on the first start onViewCreated has already built the player.
        if (player == null && binding != null && binding.playerErrorContainer.getVisibility() != View.VISIBLE
                && (videoData != null || streamId != null)) {
            setupPlayer(videoData);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the progress loop before the player it reads is released.
        progressHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            // On-demand position is saved so the next playVideo seeks back to it; live playback
            // restarts at the live point.
            if (!livePlayer && videoData != null) {
                videoData.setStartPosition(player.getCurrentPosition());
            }
            player.release();
            // Clearing the field signals onStart to rebuild and makes a late VideoTokenSuccess
            // skip playback.
            player = null;
        }
        if (muxStatsExoPlayer != null) {
            muxStatsExoPlayer.release();
            muxStatsExoPlayer = null;
        }
        if(concurrencyChecker != null) {
            // Only stops pings; the checker object itself is kept.
            concurrencyChecker.stopPing();
        }
    }

}
