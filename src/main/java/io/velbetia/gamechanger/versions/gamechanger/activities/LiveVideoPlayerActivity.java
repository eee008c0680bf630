/*
 * Plays a live stream full screen in an embedded player view and, when a resource flag allows,
 * lets the user cast the same stream to a TV through Connect SDK. onCreate reads server settings
 * and intent extras, then setupPlaykit creates the player, loads the live entry and, if casting is
 * enabled, starts device discovery and wires the cast button. Choosing a device, or rediscovering
 * the device whose id was saved in shared preferences, connects it. onDeviceReady then launches an
 * HLS manifest on the device, pauses the local player behind an overlay and polls the remote
 * position through a one-second timer. onDestroy releases the player, discovery and the timer.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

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
import com.brivolix.amg_playkit.AMGPlayKit;
import com.brivolix.amg_playkit.constants.AMGMediaType;
import com.brivolix.amg_playkit.interfaces.AMGPlayKitListener;
import com.brivolix.amg_playkit.models.AMGPlayKitError;
import com.brivolix.amg_playkit.models.AMGPlayKitState;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class LiveVideoPlayerActivity extends AppCompatActivity implements ConnectableDeviceListener, DiscoveryManagerListener, AMGPlayKitListener {

    private static final String TAG = "LiveVideoPlayerActivity";
    /**
     * Name of the shared-preferences file holding "RecentDeviceId", which setupUniversalCasting
     * reads and videoIsCasting writes or removes.
     */
    private static final String CASTING_PREFS = "CASTING_PREFS";
    private static final String CAST_TAG = "LivePlayerCasting";

    private String serverUrl;
    private String partnerId;
    private String entryId;
    private String uiConf;
    private String kSession;

    private String izSession;

    private AMGPlayKit playKit;

    private Context mContext;
    private Activity mActivity;

    private StreamFixture streamFixture;

    private DiscoveryManager discoveryManager;
    private ConnectableDevice mDevice;
    private String mRecentDeviceId;
    /**
     * Whether the cast device is believed to be playing: set after a successful launch, flipped by
     * playListener, and cleared by stopMediaSession and onDeviceDisconnected.
     */
    private boolean isPlaying;
    private boolean liveCastingEnabled;
    public AppCompatImageButton playPauseButton;
    private RelativeLayout castingOverlay;
    private AppCompatTextView castingOverlayMessage;
    private AppCompatImageButton castButton;
    /**
     * Offset in seconds that castMedia passes to seekTo once a launch succeeds; seekTo adds it to
     * currentPosition.
     */
    private int mPlayerCurrentSeconds = 0;
    /**
     * Set in onCreate and cleared by the first onResume.
     */
    private boolean justCreated = false;
    /**
     * Remote playback position in milliseconds, written by positionListener from polling started
     * on the timer thread.
     */
    public long currentPosition;
    public long totalTimeDuration;
    private LaunchSession launchSession;
    public boolean mSeeking;
    private Timer refreshTimer;
    /**
     * One second, 1000 ms, the period of the polling timer in startUpdating.
     */
    public final int REFRESH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(1);
    public boolean mIsUserSeeking;
    /**
     * Null until a cast launch succeeds, so every remote call checks it first.
     */
    private MediaControl mMediaControl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video_player);

        // Keep screen on when playing
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Immersive sticky mode hides the status and navigation bars, and a swipe only shows them
        // briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The application context serves resources and preferences, while mActivity is kept for
        // dialogs, which need an activity context.
        mContext = getApplicationContext();
        mActivity = LiveVideoPlayerActivity.this;
        serverUrl = mContext.getString(R.string.stream_amg_server_url);
        partnerId = mContext.getString(R.string.stream_amg_partner_id);
        uiConf = mContext.getString(R.string.stream_amg_ui_conf_live);

        Intent intent = getIntent();
        // The entry id and session token feed both the local player and the cast URL built in
        // castMedia.
        entryId = intent.getStringExtra("ENTRY_ID");
        kSession = intent.getStringExtra("K_SESSION");

        izSession = intent.getStringExtra("IZ_SESSION");

        // May be null; castMedia then falls back to a default title.
        streamFixture = (StreamFixture) intent.getSerializableExtra("STREAM_FIXTURE");
        justCreated = true;
        setupPlaykit(entryId, kSession);
    }

    /**
     * The null check on playKit keeps a second call from creating another player. Casting setup
     * happens here, after the media is loaded, so castButton and the overlay views are looked up
     * only when casting is enabled.
     */
    private void setupPlaykit(String entryId, String kSession) {
        Log.d(TAG, "setupPlaykit: ");
        if (playKit == null) {
            playKit = findViewById(R.id.playkit);

            playKit.createPlayer(mContext, null);

            playKit.initialiseSensor(this, true);

            playKit.setListener(this);

            // partnerId comes from a string resource and is parsed with Integer.valueOf, so a
            // non-numeric value throws NumberFormatException here.
            playKit.loadMedia(serverUrl, Integer.valueOf(partnerId), entryId, kSession, "", AMGMediaType.Live);

            // When this flag is false, castButton and the overlay fields stay null, which is why
            // the player callbacks check liveCastingEnabled before touching castButton.
            liveCastingEnabled = mContext.getResources().getBoolean(R.bool.casting_enabled);
            if (liveCastingEnabled) {
                setupUniversalCasting();
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses the local player whenever the activity leaves the foreground; onResume decides
        // whether to resume it.
        if (playKit != null) {
            playKit.playerPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

 /**
  * Resumes local playback only when the casting overlay is not showing.
  */
 @Override
    protected void onResume() {
        if (justCreated) {
            justCreated = false;
        }
        // While the casting overlay shows, the video plays on the cast device and the local player
        // stays paused.
        if (playKit != null && (castingOverlay == null || castingOverlay.getVisibility() != View.VISIBLE)) {
            playKit.playerResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the player first, then stops discovery and cancels any polling timer so no
        // TimerTask keeps calling into a destroyed activity.
        if (playKit != null) {
            playKit.destroyPlayer();
        }
        destroyDiscoveryManager();
        stopUpdating();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the ViewPump library can intercept view inflation for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**************************/
    /*      Casting          */
    /**************************/
    private void setupUniversalCasting() {
        // Starts Connect SDK discovery and makes the cast button either disconnect the current
        // device or open a device picker.
        Log.d(CAST_TAG, "setupUniversalCasting");

        SharedPreferences sharedPref = mContext.getSharedPreferences(CASTING_PREFS, MODE_PRIVATE);
        // Null when nothing was saved; onDeviceAdded then never reconnects on its own.
        mRecentDeviceId = sharedPref.getString("RecentDeviceId", null);

        // Add Casting Services
        DiscoveryManager.init(getApplicationContext());
        // DiscoveryManager.init must run before getInstance, because getInstance returns the
        // singleton that init creates.
        discoveryManager = DiscoveryManager.getInstance();
        // Pairs each device service with the discovery provider that finds it: SSDP for webOS,
        // DIAL and Roku, the Cast provider for Cast, and Zeroconf for AirPlay.
        discoveryManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        discoveryManager.registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
        discoveryManager.registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        discoveryManager.registerDeviceService(CastService.class, CastDiscoveryProvider.class);
        discoveryManager.registerDeviceService(AirPlayService.class, ZeroconfDiscoveryProvider.class);

        // The capability filter limits discovered devices to those that report
        // MediaPlayer.Play_Video, since castMedia needs getMediaPlayer().playMedia.
        List<String> capabilities = new ArrayList<>();
        capabilities.add(MediaPlayer.Play_Video);
        CapabilityFilter filter = new CapabilityFilter(capabilities);
        discoveryManager.setCapabilityFilters(filter);

        discoveryManager.start();
        discoveryManager.addListener(this);

        playPauseButton = findViewById(R.id.video_casting_play_pause_button);
        castingOverlay = findViewById(R.id.video_casting_overlay);
        castingOverlayMessage = findViewById(R.id.video_casting_overlay_message);

        castButton = findViewById(R.id.video_cast_button);
        castButton.setVisibility(View.VISIBLE);
        // A connected device gets a confirm dialog whose OK runs disconnect(). Otherwise the user
        // picks a device from a list.
        castButton.setOnClickListener(view -> {
           if (mDevice != null && mDevice.isConnected()) {
               // Actions for when any device is connected, not just webOS
               DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                   switch (which){
                       case DialogInterface.BUTTON_POSITIVE:
                           disconnect();
                           break;

                       case DialogInterface.BUTTON_NEGATIVE:
                           //No button clicked
                           break;
                   }
               };

               androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
               builder.setTitle("Disconnect from casting device?")
                       .setPositiveButton("OK", dialogClickListener)
                       .setNegativeButton("Cancel", dialogClickListener).show();
           } else {
               // Create the DevicePicker and pass it to the ConnectableDeviceListener for connection using the corresponding getPickerDialog() or  getPickerMenu() method
               DevicePicker devicePicker = new DevicePicker(LiveVideoPlayerActivity.this);

               // Picking a device only starts the connection; the media is launched later in
               // onDeviceReady, once Connect SDK reports the device ready.
               android.app.AlertDialog dialog = devicePicker.getPickerDialog("Connect to device", (adapterView, itemView, position, id) -> {
                   mDevice = (ConnectableDevice) adapterView.getItemAtPosition(position);
                   Log.d(CAST_TAG, "Connect to: " + mDevice.getFriendlyName());
                   mDevice.addListener(LiveVideoPlayerActivity.this);
                   mDevice.connect();
               });

               dialog.show();
           }
        });
    }

    /**
     * mDevice must be non-null. Because castMedia calls this before setting isPlaying to true, a
     * device that supports play-state subscriptions takes the first branch, and playStateListener
     * then starts and stops polling. Devices without subscriptions get a single duration request
     * and timer polling started here.
     */
    public void enableMedia() {
        playPauseButton.setEnabled(mDevice.hasCapability(MediaControl.Play));
        playPauseButton.setOnClickListener(playListener);

        // The pause icon shows because the media was just launched playing.
        playPauseButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.casting_pause));

        if (mDevice.hasCapability(MediaControl.PlayState_Subscribe) && !isPlaying) {
            mMediaControl.subscribePlayState(playStateListener);
        }
        else {
            if (mMediaControl != null) {
                mMediaControl.getDuration(durationListener);
            }
            startUpdating();
        }
    }

    /**
     * Disables the remote play/pause button and detaches playListener.
     */
    public void stopMedia() {
        playPauseButton.setEnabled(false);
        playPauseButton.setOnClickListener(null);
    }

    /**
     * Does nothing unless a launch session exists. It closes the session with no result listener,
     * stops polling, disables the controls and marks playback stopped.
     */
    private void stopMediaSession() {
        if (launchSession != null) {
            launchSession.close(null);
            launchSession = null;

            stopUpdating();
            stopMedia();
            isPlaying = false;
        }
    }

    /**
     * The media session is closed before the device disconnects. The device's disconnect callback,
     * onDeviceDisconnected, then restores the local UI.
     */
    private void disconnect() {
        stopMediaSession();
        if (mDevice != null) {
            mDevice.disconnect();
        }
    }

    /**
     * endTime is an offset in seconds added to currentPosition in milliseconds; for example, a
     * currentPosition of 30000 and an endTime of 5 seek to 35000. Nothing happens without a media
     * control or the Seek capability.
     */
    private void seekTo(int endTime) {
        if ((mMediaControl != null) && mDevice.hasCapability(MediaControl.Seek)) {
            mSeeking = true;
            long newPosition = currentPosition + (endTime * 1000);

            // Both outcomes clear mSeeking and restart polling, so a failed seek leaves the timer
            // running as a successful one does.
            mMediaControl.seek(newPosition, new ResponseListener<Object>() {
                @Override
                public void onError(ServiceCommandError error) {
                    Log.w("Connect SDK","Unable to seek: " + error.getCode());
                    mSeeking = false;
                    startUpdating();
                }

                @Override
                public void onSuccess(Object object) {
                    Log.d("LG","Success on Seeking");
                    mSeeking = false;
                    startUpdating();
                }
            });
        }
    }

    /**
     * Builds an HLS manifest URL from path segments; the second segment repeats the partner id
     * followed by "00", so a partner id of "123" gives "sp/12300".
     */
    private void castMedia() {
        Log.d(CAST_TAG, "castMedia");
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://open.http.mp.brivolix.com");
        builder.appendEncodedPath("p/" + mContext.getString(R.string.stream_amg_partner_id));
        builder.appendEncodedPath("sp/" + mContext.getString(R.string.stream_amg_partner_id) + "00");
        builder.appendEncodedPath("playManifest/entryId/" + entryId);
        builder.appendEncodedPath("format/applehttp/protocol/https/a.m3u8");

        // The session token is added as the ks query parameter only when one was passed in the
        // intent.
        if (kSession != null) {
            builder.appendQueryParameter("ks", kSession);
        }

        String streamUrl = builder.build().toString();
        // Log without the query so the session token stays out of the log
        Log.d(CAST_TAG, Uri.parse(streamUrl).buildUpon().clearQuery().build().toString());

        // The MIME type marks the URL as an HLS playlist for the receiving device.
        MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(streamUrl, "video/x-mpegURL");
        if (streamFixture != null) {
            mediaInfoBuilder.setTitle(streamFixture.getName());
        }
        else {
            mediaInfoBuilder.setTitle(mContext.getString(R.string.title_tv) + " Live");
        }

        MediaInfo mediaInfo =  mediaInfoBuilder.build();

        // The false argument asks the device not to loop the media.
        mDevice.getMediaPlayer().playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                // The session and media control are stored first because seekTo, enableMedia and
                // the timer all read mMediaControl.
                launchSession = object.launchSession;
                mMediaControl = object.mediaControl;

                seekTo(mPlayerCurrentSeconds);

                // stopUpdating clears any earlier timer before enableMedia chooses between
                // subscription and polling, and startUpdating itself cancels an existing timer, so
                // at most one timer runs.
                stopUpdating();
                enableMedia();

                // isPlaying becomes true only after enableMedia, which therefore still sees false
                // when it chooses the subscription branch.
                isPlaying = true;
                videoIsCasting(isPlaying);
            }

            @Override
            public void onError(ServiceCommandError error) {
                Log.d(CAST_TAG, "onError - " + error.getLocalizedMessage());
                // On a first launch launchSession is still null, so this call does nothing.
                stopMediaSession();
            }
        });
    }

    /**
     * Switches between cast and local UI and keeps the preferences in step. Casting saves the
     * device id so a later session can reconnect automatically, and stopping removes it. commit()
     * writes synchronously on the calling thread.
     */
    private void videoIsCasting(boolean casting) {
        if (casting) {
            // Video casting is on
            castButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_casting_connected));
            castingOverlay.setVisibility(View.VISIBLE);
            if (mDevice != null) {
                castingOverlayMessage.setText("Playing on " + mDevice.getFriendlyName());
            }
            if (playKit != null) {
                playKit.playerPause();
            }

            SharedPreferences sharedPref = mContext.getSharedPreferences(CASTING_PREFS, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("RecentDeviceId", mDevice.getId());
            editor.commit();
        } else {
            // Video isn't being cast
            castButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_casting));
            castingOverlay.setVisibility(View.GONE );
            if (playKit != null) {
                playKit.playerResume();
            }

            SharedPreferences sharedPref = mContext.getSharedPreferences(CASTING_PREFS, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.remove("RecentDeviceId");
            editor.commit();
        }
    }

    /**
     * Converts milliseconds to h:mm:ss, or to mm:ss when under an hour. For example, 3725000 ms
     * gives 3725 s and "1:02:05", and 65000 ms gives "01:05". Anything under one second returns an
     * empty string.
     */
    private String formatTime(long time) {
        long totalSeconds = time / 1000;
        String formattedTime = "";

        if (totalSeconds > 0) {
            long seconds = totalSeconds % 60;
            long minutes = totalSeconds % 3600 / 60;
            long hours = totalSeconds / 3600;

            if (hours > 0) {
                formattedTime = hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
            } else {
                formattedTime = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
            }
        }
        return formattedTime;
    }

    /**
     * Replaces any running timer, then polls every REFRESH_INTERVAL_MS starting immediately. The
     * task runs on the Timer's own thread, not the UI thread.
     */
    private void startUpdating() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mMediaControl != null && mDevice != null) {
                    if (mDevice.hasCapability(MediaControl.Position)) {
                        mMediaControl.getPosition(positionListener);
                    }
                }
                if (mMediaControl != null && mDevice != null) {
                    if (mDevice.hasCapability(MediaControl.Duration)) {
                        // Duration is polled only for devices without play-state subscriptions and
                        // only while it is still unknown (0 or less); subscription devices get it
                        // from playStateListener instead.
                        if (!mDevice.hasCapability(MediaControl.PlayState_Subscribe) && totalTimeDuration <= 0) {
                            mMediaControl.getDuration(durationListener);
                        }
                    }
                }
            }
        }, 0, REFRESH_INTERVAL_MS);
    }

    /**
     * Can be called any number of times; it returns at once when no timer exists.
     */
    private void stopUpdating() {
        if (refreshTimer == null) {
            return;
        }
        refreshTimer.cancel();
        refreshTimer = null;
    }
    /**************************/
    /*   Casting Listeners    */
    /**************************/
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

                    if (mMediaControl != null) {
                        if (mDevice.hasCapability(MediaControl.Duration)) {
                            mMediaControl.getDuration(durationListener);
                        }
                    }
                break;
                default:
                    stopUpdating();
                break;
            }
        }
    };

    /**
     * Toggles from the local isPlaying flag rather than the remote state. Play and pause are sent
     * with no listener, so the icon and flag change whatever the command's outcome.
     */
    public View.OnClickListener playListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mMediaControl != null) {

                if (isPlaying) {
                    mMediaControl.pause(null);
                    playPauseButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.casting_play));
                    isPlaying = false;

                }
                else {
                    mMediaControl.play(null);
                    playPauseButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.casting_pause));
                    isPlaying = true;
                }
            }
        }
    };


    /**
     * Errors are ignored, so totalTimeDuration keeps its previous value and the timer keeps asking
     * while it is 0 or less.
     */
    private MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {
        @Override
        public void onError(ServiceCommandError error) {}

        @Override
        public void onSuccess(Long duration) {
            totalTimeDuration = duration;
        }
    };

    /**
     * Errors are ignored; currentPosition keeps its last value.
     */
    private MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {
        @Override
        public void onError(ServiceCommandError error) {}

        @Override
        public void onSuccess(Long position) {
            currentPosition = position;
        }
    };

    /**************************/
    /* DeviceServiceListeners */
    /**************************/
    @Override
    public void onDeviceReady(ConnectableDevice device) {
        Log.d(CAST_TAG, "onDeviceReady");
        mDevice = device;
        castMedia();
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        Log.d(CAST_TAG, "onDeviceDisconnected");
        isPlaying = false;
        videoIsCasting(isPlaying);
        destroyDiscoveryManager();
    }

    @Override
    public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        Log.d(CAST_TAG, "onPairingRequired");
    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        Log.d(CAST_TAG, "onCapabilityUpdated");
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        Log.d(CAST_TAG, "onConnectionFailed");
        destroyDiscoveryManager();
    }

    /*
    Discovery Manager Listeners
     */
    @Override
    public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
        Log.d(CAST_TAG, "onDeviceAdded");
        if (mRecentDeviceId != null) {
            if (mDevice == null) {
                Log.d(CAST_TAG, "mRecentDeviceId - " + mRecentDeviceId);
                // Reconnect to the previously selected external device
                if (device.getId().equalsIgnoreCase(mRecentDeviceId)) {
                    mDevice = device;
                    mDevice.addListener(this);
                    mDevice.connect();
                    videoIsCasting(isPlaying);
                    Log.d(CAST_TAG, "Reconnected to device - " + mDevice.getFriendlyName());
                }
            }
        }
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {
        Log.d(CAST_TAG, "onDeviceUpdated");
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {
        Log.d(CAST_TAG, "onDeviceRemoved");
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError error) {
        Log.d(CAST_TAG, "onDiscoveryFailed");
        destroyDiscoveryManager();
    }

    /**
     * Stops discovery and destroys the Connect SDK singleton. It is reached from onDestroy,
     * disconnection, connection failure and discovery failure.
     */
    public void destroyDiscoveryManager() {
        if (discoveryManager != null) {
            discoveryManager.stop();
            DiscoveryManager.destroy();
        }
        Log.d(CAST_TAG, "discovery manager was stopped");
    }

    /*******************/
    /*    Playkit      */
    /*******************/

    @Override
    public void loadChangeStateOccurred(AMGPlayKitState state) {
        Log.d(TAG, "loadChangeStateOccurred: ");
    }

    @Override
    public void playEventOccurred(AMGPlayKitState state) {
        Log.d(TAG, "playEventOccurred: ");
        if (liveCastingEnabled) {
            castButton.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    castButton.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    public void stopEventOccurred(AMGPlayKitState state) {
        Log.d(TAG, "stopEventOccurred: ");
        if (liveCastingEnabled) {
            castButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorOccurred(AMGPlayKitError error) {
        Log.d(TAG, "errorOccurred: ");
    }

    @Override
    public void durationChangeOccurred(AMGPlayKitState state) {
    }
}
