/*
 * Hosts video playback as a FrameLayout: most MediaControl calls pass straight to a
 * MediaPlayerManager, while this view owns the child views that show video frames, closed
 * captions, subtitles, adverts and controllers. Player events come back through mMediaCallback,
 * which rebuilds the SurfaceView when the decoder changes, feeds video size and advert state into
 * a shared VideoMeasure, and shows or hides the caption and advert views. Surface lifecycle events
 * go back to the manager through mSurfaceCallback, which binds and unbinds the surface. Whether
 * media is enabled is recomputed from the caller's request, the screen-on state and the media
 * connection. Full-screen changes reach onFullScreenChanged through MediaEventsListener; when
 * landscape full screen is enabled, a rotation observer calls setFullScreen, and a recorded
 * expected rotation keeps the view from reacting to the rotation its own change causes.
 */
package com.garlavo.media.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garlavo.media.control.assist.FullScreenManager;
import com.garlavo.media.control.assist.ScreenRotationManager;
import com.garlavo.media.control.assist.ScreenStateManager;
import com.garlavo.media.control.compat.SurfaceCompat;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.SubtitleRenderView;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Children of the controller, advert or advert-controller types are routed by addView to their
 * setters; every other child is added normally.
 */
@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public class VideoView extends FrameLayout implements MediaControl {
    public static final String TAG = "VideoView";

    // Letterbox mode: the video is scaled to fit inside the available box while keeping its aspect
    // ratio.
    public static final int ASPECTRATIO_SCALE_ASPECT_FIT = 0;

    // Crop mode: the video is scaled to cover the box; VideoMeasure applies it only while in full
    // screen and falls back to fit otherwise.
    public static final int ASPECTRATIO_SCALE_ASPECT_FILL = 1;

    // Sentinel meaning "leave the holder format alone"; createSurfaceView calls setFormat only
    // when the format differs from this.
    private static final int SURFACE_FORMAT_NONE = -3;

    // Sentinel from setupSurfaceView meaning the current decoder needs no SurfaceView, so none is
    // created.
    private static final int SURFACE_TYPE_NONE = -1;

    // Values of mWaitingScreenRotation: none pending, or the rotation that onScreenRotationChanged
    // is expected to report after a full-screen change.
    private static final int WAITING_SCREEN_ROTATION_NONE = 0;

    private static final int WAITING_SCREEN_ROTATION_LANDSCAPE = 1;

    private static final int WAITING_SCREEN_ROTATION_PORTRAIT = 2;

    // States passed to refreshAdvertisement to choose how the advert view is laid out and shown.
    private static final int AD_STATE_STARTED = 0;

    private static final int AD_STATE_PREPARED = 1;

    private static final int AD_STATE_STOPPED = 2;

    // Size model shared with the surface view and the caption drawer; every size input goes
    // through it, followed by refreshLayout.
    private VideoMeasure mVideoMeasure;

    private SubtitleRenderView mSubtitleRenderView;

    // Created once in initialize; hidden when the player is released and shown when a closed
    // caption is detected.
    private VideoClosedCaptionDrawer mVideoClosedCaptionDrawer;

    private MediaPlayerManager mMediaPlayerManager;

    // Null until a decoder that needs a surface is reported; replaced on each decoder change and
    // by rebuildSurfaceView.
    private VideoSurfaceView mVideoSurfaceView;

    private VideoController mVideoController;

    private AdvertisementController mAdvertisementController;

    // Reused by getStringBuffer to build log messages without allocating each time.
    private StringBuffer mStringBuffer;

    // Read only when a SurfaceView is created (and only on API 17+), so a change applies to the
    // next surface, not the current one.
    private boolean mSurfaceViewSecure = true;

    // Passed to the VideoSurfaceView constructor, so like the secure flag it affects only surfaces
    // created later.
    private boolean mSurfaceViewRequestFocus = true;

    private boolean mSupportScrolling;

    // Window-attachment flag; one of the three conditions updateRotationObserver checks before
    // enabling the observer.
    private boolean mAttached;

    // Keeps the screen-state receiver from being registered twice across repeated attach calls.
    private boolean mScreenStateReceiverRegistered;

    // Latest screen-on state, read on attach and updated by mScreenStateReceiver; an input to
    // innerSetMediaEnabled.
    private boolean mScreenOn;

    private boolean mFullScreenOnLandscape;

    // Stored only; it is applied when the next surface is built, on a decoder change or in
    // rebuildSurfaceView.
    private boolean mZorderMediaOverlay;

    // The caller's wish from setMediaEnabled; the value actually sent to the manager also depends
    // on screen and connection state.
    private boolean mRequestedMediaEnabled = true;

    private MediaControl.OnFullScreenChangedListener mOnFullScreenChangedListener;

    // Insertion-ordered set: callbacks are notified in the order they were added, and adding one
    // twice has no effect.
    private final Set<FullScreenSystemUiCallbacks> mFullScreenSystemUiCallbacks = new LinkedHashSet<>();

    // Last rotation from the observer; -1 means unknown and is restored on each
    // updateRotationObserver call.
    private int mScreenRotation = -1;

    // Set by onFullScreenChanged and cleared in onScreenRotationChanged once the expected rotation
    // arrives.
    private int mWaitingScreenRotation = WAITING_SCREEN_ROTATION_NONE;

    private RotationObserver mScreenRotationObserver;

    // Each screen on/off change recomputes whether media is enabled, because screen state is one
    // of its inputs.
    private final ScreenStateManager.ScreenStateReceiver mScreenStateReceiver =
            new ScreenStateManager.ScreenStateReceiver() {
                @Override
                public void onScreenStateChanged(boolean on) {
                    mScreenOn = on;
                    innerSetMediaEnabled();
                }
            };

    // Each system-UI event runs the manager's own handling first, then notifies the registered
    // callbacks in insertion order.
    private final FullScreenManager mFullScreenManager = new FullScreenManager(this) {
        @Override
        protected void onFullScreenSystemUiEnabled() {
            super.onFullScreenSystemUiEnabled();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks) {
                callbacks.onFullScreenSystemUiEnabled();
            }
        }

        @Override
        protected void onFullScreenSystemUiDisabled() {
            super.onFullScreenSystemUiDisabled();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks) {
                callbacks.onFullScreenSystemUiDisabled();
            }
        }

        @Override
        protected void onFullScreenSystemUiShown() {
            super.onFullScreenSystemUiShown();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks) {
                callbacks.onFullScreenSystemUiShown();
            }
        }

        @Override
        protected void onFullScreenSystemUiHidden() {
            super.onFullScreenSystemUiHidden();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks) {
                callbacks.onFullScreenSystemUiHidden();
            }
        }
    };

    // Each override does its view-side work before the super call, so by the time super runs, the
    // layout and child views already reflect the event.
    private final MediaControl.WrappedCallback mMediaCallback = new MediaControl.WrappedCallback() {
        @Override
        public void onDecoderChanged(int decoder) {
            // The surface is rebuilt before super runs, so getVideoSurfaceView already returns the
            // new view, or null for a decoder that needs none.
            setupSurfaceView(decoder, mZorderMediaOverlay);
            super.onDecoderChanged(decoder);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Only on API 10 and below do decoders 2 and 3 (the ones given a normal surface with
            // an RGBA_8888 format) also get a fixed surface size.
            boolean fixedSize = false;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                int decoder = mMediaPlayerManager.getCurrentDecoder();
                fixedSize = decoder == 2 || decoder == 3;
            }
            setVideoSize(width, height, fixedSize);
            super.onVideoSizeChanged(width, height);
        }

        @Override
        public void onConnectionChanged(MediaConnection connection, boolean connected) {
            // The connection is an input to innerSetMediaEnabled: while the screen is off, an
            // enabled connection keeps media enabled.
            innerSetMediaEnabled();
            super.onConnectionChanged(connection, connected);
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement advertisement) {
            // Starting an advert shrinks the surface and caption views to one pixel and shows the
            // advert view at one pixel; the advert controller stays hidden until the advert is
            // prepared.
            setAdvertisementStarted(true);
            refreshAdvertisement(advertisement, AD_STATE_STARTED);
            AdvertisementController controller = VideoView.this.mAdvertisementController;
            if (null != controller) {
                controller.setVisibility(GONE);
            }
            super.onAdvertisementStart(advertisement);
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement advertisement) {
            // Once prepared, the advert view becomes full size on black and the controller is
            // bound and shown.
            refreshAdvertisement(advertisement, AD_STATE_PREPARED);
            AdvertisementController controller = VideoView.this.mAdvertisementController;
            if (null != controller) {
                controller.onBindAdvertisement(advertisement);
                controller.setVisibility(VISIBLE);
            }
            super.onAdvertisementPrepared(advertisement);
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement advertisement) {
            // Stopping restores the surface and caption views to full size, hides the advert view,
            // and unbinds and hides the controller.
            setAdvertisementStarted(false);
            refreshAdvertisement(advertisement, AD_STATE_STOPPED);
            AdvertisementController controller = VideoView.this.mAdvertisementController;
            if (null != controller) {
                controller.onUnbindAdvertisement();
                controller.setVisibility(GONE);
            }
            super.onAdvertisementStop(advertisement);
        }

        @Override
        public void onRelease(boolean proactive) {
            // Resetting the size to 0 by 0 makes VideoMeasure fall back to the measure-spec sizes,
            // with no aspect correction.
            setVideoSize(0, 0, false);
            mVideoClosedCaptionDrawer.setVisibility(GONE);
            super.onRelease(proactive);
        }

        @Override
        public void onClosedCaptionDetected(int type) {
            mVideoClosedCaptionDrawer.setVisibility(VISIBLE);
            super.onClosedCaptionDetected(type);
        }

        /**
         * <p>
         * Updates the measured video size and, when requested, also sets the
         * SurfaceHolder's fixed size to the video size.
         * </p>
         *
         * @param width      the width of the video frames
         * @param height     the height of the video frames
         * @param fixedSize  {@code true} if need to set surface fixed size
         */
        private void setVideoSize(int width, int height, boolean fixedSize) {
            // Nothing happens unless the size actually changed; refreshLayout(false, true) only
            // re-requests layout and leaves layout params as they are.
            if (mVideoMeasure.setVideoSize(width, height)) {
                if (fixedSize && null != mVideoSurfaceView) {
                    SurfaceHolder holder = mVideoSurfaceView.getHolder();
                    if (null != holder) {
                        holder.setFixedSize(width, height);
                    }
                }
                refreshLayout(false, true);
            }
        }

        // Example: started=true gives refreshLayout(true, false), which shrinks the views to one
        // pixel; started=false gives (true, true), which restores MATCH_PARENT centred. A repeated
        // state changes nothing.
        private void setAdvertisementStarted(boolean started) {
            if (mVideoMeasure.setAdvertisementStarted(started)) {
                refreshLayout(true,  !started);
            }
        }
    };

    // Links the SurfaceHolder lifecycle to the manager: binds the surface when it is created and
    // unbinds it when it is destroyed.
    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (MediaLog.isLoggingEnabled()) {
                MediaLog.d(TAG, "Surface created.");
            }
            // The manager gets the holder only here, so playback has no output until the new
            // SurfaceView's surface exists.
            mMediaPlayerManager.bindSurface(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (MediaLog.isLoggingEnabled()) {
                // getStringBuffer clears and reuses one buffer, so the message is built fresh on
                // each call.
                MediaLog.d(TAG, getStringBuffer()
                        .append("Surface fixed size changed: ")
                        .append(width)
                        .append(" * ")
                        .append(height)
                        .append("."));
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (MediaLog.isLoggingEnabled()) {
                MediaLog.d(TAG, "Surface destroyed.");
            }
            // Passes false here, while rebuildSurfaceView unbinds with true before it replaces the
            // surface.
            mMediaPlayerManager.unbindSurface(false);
        }
    };

    public VideoView(Context context) {
        super(context);
        initialize(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    // Order matters: the ScreenStateManager instance must exist before onAttachedToWindow calls
    // getInstance, and VideoMeasure must exist before the caption drawer receives it.
    private void initialize(Context context) {
        ScreenStateManager.createInstance(context);
        mVideoMeasure = new VideoMeasure();
        mMediaPlayerManager = MediaPlayerManager.newVideoInstance(context);
        // Takes the manager's own full-screen listener slot with an internal listener; the
        // caller's listener is kept separately in mOnFullScreenChangedListener.
        bindListener(mMediaPlayerManager, new MediaEventsListener());
        mMediaPlayerManager.setCallback(mMediaCallback);
        // Falls back to black when there is no background or it is not opaque.
        if (null == getBackground() || !isOpaque()) {
            // Default background is black
            setBackgroundColor(Color.BLACK);
        }
        // Captions go in at index 0 and subtitles at index 1, so subtitles draw above captions; a
        // SurfaceView added later at index 0 ends up beneath both.
        mVideoClosedCaptionDrawer = createClosedCaption(context, 0);
        mMediaPlayerManager.setClosedCaptionRender(mVideoClosedCaptionDrawer.getRender());
        mSubtitleRenderView = createSubtitle(context, 1);
        mMediaPlayerManager.setSubtitleRender(mSubtitleRenderView);
    }

    // Each setter here adds its view with super.addView, so this routing is not re-entered; a
    // second child of the same type throws.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
            throws IllegalStateException {
        if (child instanceof VideoController) {
            if (null != mVideoController) {
                throw new IllegalStateException("Controller is already set.");
            }
            setVideoController((VideoController) child);
            return;
        }
        if (child instanceof MediaAdvertisement) {
            if (null != getAdvertisement()) {
                throw new IllegalStateException("Advertisement is already set.");
            }
            setAdvertisement((MediaAdvertisement) child);
            return;
        }
        if (child instanceof AdvertisementController) {
            if (null != mAdvertisementController) {
                throw new IllegalStateException("AD Controller is already set.");
            }
            setAdvertisementController((AdvertisementController) child);
            return;
        }
        super.addView(child, index, params);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The VideoView must consume the ACTION_DOWN event, or we cannot handle the following events:
        // ACTION_CANCEL and ACTION_UP.
        super.onTouchEvent(ev);
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        getParent();
        final ScreenStateManager stateManager = ScreenStateManager.getInstance();
        // Reads the current screen state before registering, so the first innerSetMediaEnabled
        // call does not use a stale value.
        mScreenOn = stateManager.isScreenOn(true);
        innerSetMediaEnabled();
        if (!mScreenStateReceiverRegistered) {
            stateManager.registerScreenStateReceiver(mScreenStateReceiver);
            mScreenStateReceiverRegistered = true;
        }
        // Runs after mAttached is set, so the observer can be enabled if landscape full screen is
        // on and the view is shown.
        updateRotationObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before updateRotationObserver runs, so the observer is disabled whenever the
        // view leaves the window.
        mAttached = false;
        super.onDetachedFromWindow();
        if (mScreenStateReceiverRegistered) {
            ScreenStateManager.getInstance().unregisterScreenStateReceiver(mScreenStateReceiver);
            mScreenStateReceiverRegistered = false;
        }
        updateRotationObserver();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A visibility change can change isShown(), which is one of the observer's enabling
        // conditions.
        updateRotationObserver();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The full-screen manager receives window focus changes as they happen.
        mFullScreenManager.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void setConfigurator(MediaConfigurator configurator) {
        mMediaPlayerManager.setConfigurator(configurator);
    }

    @Override
    public MediaConfigurator getConfigurator() {
        return mMediaPlayerManager.getConfigurator();
    }

    @Override
    public void setMediaStrategy(MediaStrategy strategy) {
        mMediaPlayerManager.setMediaStrategy(strategy);
    }

    @Override
    public MediaStrategy getMediaStrategy() {
        return mMediaPlayerManager.getMediaStrategy();
    }

    @Override
    public int getCurrentDecoder() {
        return mMediaPlayerManager.getCurrentDecoder();
    }

    @Override
    public NeuPlayer getRawPlayer() {
        return mMediaPlayerManager.getRawPlayer();
    }

    @Override
    public boolean isMediaEnabled() {
        return mMediaPlayerManager.isMediaEnabled();
    }

    @Override
    public void setMediaEnabled(boolean enabled) {
        // Stores only the request; the effective state is computed in innerSetMediaEnabled, so a
        // true request may still leave media disabled while the screen is off.
        mRequestedMediaEnabled = enabled;
        innerSetMediaEnabled();
    }

    @Override
    public void setRequestHeaders(Map<String, String> headers) {
        mMediaPlayerManager.setRequestHeaders(headers);
    }

    @Override
    public void setRequestTimeout(int connectTimeout, int readTimeout, int writeTimeout) {
        mMediaPlayerManager.setRequestTimeout(connectTimeout, readTimeout, writeTimeout);
    }

    @Override
    public void setKeyRedirect(String src, String dest) {
        mMediaPlayerManager.setKeyRedirect(src, dest);
    }

    @Override
    public void setKeyRedirect(String src, byte[] dest) {
        mMediaPlayerManager.setKeyRedirect(src, dest);
    }

    @Override
    public void openMedia(MediaRequest mediaRequest) throws NullPointerException {
        mMediaPlayerManager.openMedia(mediaRequest);
    }

    @Override
    public void restartMedia() {
        mMediaPlayerManager.restartMedia();
    }

    @Override
    public void resumeMedia() {
        mMediaPlayerManager.resumeMedia();
    }

    @Override
    public void pauseMedia() {
        mMediaPlayerManager.pauseMedia();
    }

    @Override
    public void releaseMedia() {
        mMediaPlayerManager.releaseMedia();
    }

    @Override
    public void seekTo(long position) {
        mMediaPlayerManager.seekTo(position);
    }

    @Override
    public void toLive() {
        mMediaPlayerManager.toLive();
    }

    @Override
    public void mute(boolean mute) {
        mMediaPlayerManager.mute(mute);
    }

    @Override
    public boolean isMute() {
        return mMediaPlayerManager.isMute();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayerManager.isPlaying();
    }

    @Override
    public boolean isBuffering() {
        return mMediaPlayerManager.isBuffering();
    }

    @Override
    public boolean isCompleted() {
        return mMediaPlayerManager.isCompleted();
    }

    @Override
    public boolean isLive() {
        return mMediaPlayerManager.isLive();
    }

    @Override
    public MediaRequest getMediaRequest() {
        return mMediaPlayerManager.getMediaRequest();
    }

    @Override
    public int getDataSourceType() {
        return mMediaPlayerManager.getDataSourceType();
    }

    @Override
    public int getSuggestedDataSourceType() {
        return mMediaPlayerManager.getSuggestedDataSourceType();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayerManager.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mMediaPlayerManager.getDuration();
    }

    @Override
    public DataType.SeekRange getSeekRange() {
        return mMediaPlayerManager.getSeekRange();
    }

    @Override
    public int getDropFrameCount() {
        return mMediaPlayerManager.getDropFrameCount();
    }

    @Override
    public long getBytesLoaded() {
        return mMediaPlayerManager.getBytesLoaded();
    }

    @Override
    public MultiCDNBytes[] getMultiCDNBytes() {
        return mMediaPlayerManager.getMultiCDNBytes();
    }

    @Override
    public String getMultiCDNBytesString() {
        return mMediaPlayerManager.getMultiCDNBytesString();
    }

    @Override
    public MediaError getLastError() {
        return mMediaPlayerManager.getLastError();
    }

    @Override
    public Map<String, String> getCodecInformation() {
        return mMediaPlayerManager.getCodecInformation();
    }

    @Override
    @Deprecated
    public void setRestartConditions(int conditions) {
        mMediaPlayerManager.setRestartConditions(conditions);
    }

    @Override
    public boolean isMbr() {
        return mMediaPlayerManager.isMbr();
    }

    @Override
    public List<DataType.IdBitrate> getBitrates() {
        return mMediaPlayerManager.getBitrates();
    }

    @Override
    public DataType.IdBitrate getCurrentBitrate() {
        return mMediaPlayerManager.getCurrentBitrate();
    }

    @Override
    public void setDefaultBandwidth(int bandwidth) {
        // The bandwidth setter is an alias for the default bitrate setter.
        setDefaultBitrate(bandwidth);
    }

    @Override
    public void setDefaultBitrate(int bitrate) {
        mMediaPlayerManager.setDefaultBitrate(bitrate);
    }

    @Override
    public int getBandwidth() {
        return mMediaPlayerManager.getBandwidth();
    }

    @Override
    public void setBandwidthRange(int minBitrate, int maxBitrate) {
        mMediaPlayerManager.setBandwidthRange(minBitrate, maxBitrate);
    }

    @Override
    public void switchBitrate(DataType.IdBitrate bitrate) {
        mMediaPlayerManager.switchBitrate(bitrate);
    }

    @Override
    public boolean isMultiAudioStreams() {
        return mMediaPlayerManager.isMultiAudioStreams();
    }

    @Override
    public List<DataType.IdLanguage> getAudioStreams() {
        return mMediaPlayerManager.getAudioStreams();
    }

    @Override
    public DataType.IdLanguage getCurrentAudioStream() {
        return mMediaPlayerManager.getCurrentAudioStream();
    }

    @Override
    public void setDefaultLanguage(String language) {
        // The one-argument form passes null as the fallback language.
        setDefaultLanguage(language, null);
    }

    @Override
    public void setDefaultLanguage(String language, String fallbackLanguage) {
        mMediaPlayerManager.setDefaultLanguage(language, fallbackLanguage);
    }

    @Override
    public void switchAudioStream(DataType.IdLanguage audioStream) {
        mMediaPlayerManager.switchAudioStream(audioStream);
    }

    @Override
    public List<DataType.IdLanguage> getSubtitles() {
        return mMediaPlayerManager.getSubtitles();
    }

    @Override
    public DataType.IdLanguage getCurrentSubtitle() {
        return mMediaPlayerManager.getCurrentSubtitle();
    }

    @Override
    public void switchSubtitle(DataType.IdLanguage subtitle) {
        mMediaPlayerManager.switchSubtitle(subtitle);
    }

    @Override
    public boolean isInDebugMode() {
        return mMediaPlayerManager.isInDebugMode();
    }

    @Override
    public String getDebugInformation() {
        return mMediaPlayerManager.getDebugInformation();
    }

    @Override
    public void switchDebugMode(boolean debug) {
        mMediaPlayerManager.switchDebugMode(debug);
    }

    @Override
    public boolean hasClosedCaption() {
        return mMediaPlayerManager.hasClosedCaption();
    }

    @Override
    public int getCurrentClosedCaption() {
        return mMediaPlayerManager.getCurrentClosedCaption();
    }

    @Override
    public void setDefaultClosedCaption(int type) {
        mMediaPlayerManager.setDefaultClosedCaption(type);
    }

    @Override
    public void switchClosedCaption(int type) {
        mMediaPlayerManager.switchClosedCaption(type);
    }

    @Override
    public boolean isFullScreen() {
        return mMediaPlayerManager.isFullScreen();
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // Goes through the manager; the resulting change comes back through MediaEventsListener to
        // onFullScreenChanged.
        mMediaPlayerManager.setFullScreen(fullScreen);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mMediaPlayerManager.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayerManager.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayerManager.getVideoHeight();
    }

    @Override
    public void setPlaybackSpeed(double speed) {
        mMediaPlayerManager.setPlaybackSpeed(speed);
    }

    @Override
    public double getPlaybackSpeed() {
        return mMediaPlayerManager.getPlaybackSpeed();
    }

    @Override
    public void setMediaDrmCallback(MediaDrmCallback callback) {
        mMediaPlayerManager.setMediaDrmCallback(callback);
    }

    // With landscape full screen enabled, records which rotation the system should report next, so
    // onScreenRotationChanged does not turn that echo into another setFullScreen call.
    protected void onFullScreenChanged(boolean fullScreen) {
        if (mFullScreenOnLandscape) {
            if (fullScreen) {
                // Rotation 1 (Surface.ROTATION_90) is the value onScreenRotationChanged maps to
                // non-full-screen; entering full screen while the rotation is unknown (-1) or 1
                // waits for a full-screen rotation.
                if (mScreenRotation == -1 || mScreenRotation == 1) {
                    mWaitingScreenRotation = WAITING_SCREEN_ROTATION_LANDSCAPE;
                }
            } else {
                // Leaving full screen waits for rotation 1, unless the rotation is already 1.
                if (mScreenRotation != 1) {
                    mWaitingScreenRotation = WAITING_SCREEN_ROTATION_PORTRAIT;
                }
            }
        }
        // setFullscreen does not mark VideoMeasure dirty, so a new fill or fit result appears only
        // when something else triggers a remeasure.
        mVideoMeasure.setFullscreen(fullScreen);
        mFullScreenManager.setFullScreen(fullScreen);
    }

    /**
     * <p>Set whether this VideoView supports playing in background.</p>
     * <p>&nbsp;</p>
     *
     * @param enabled support play in background
     */
    public void setSupportPlayInBackground(boolean enabled) {
        // The manager is null-checked here, unlike the delegating methods above.
        MediaPlayerManager manager = mMediaPlayerManager;
        if (null != manager) {
            manager.setSupportPlayInBackground(enabled);
        }
    }

    public void setAspectRatioMode(int aspectRatio){
        // Returns true only in full screen, because fill mode has no effect otherwise; outside
        // full screen the mode is stored without a relayout.
        if (mVideoMeasure.setAspectRatioMode(aspectRatio)) {
            refreshLayout(false, true);
        }
    }

    public int getAspectRatioMode() {
        return mVideoMeasure.getAspectRatioMode();
    }

    public void openMedia(String uri) throws NullPointerException, IllegalStateException,
            IllegalArgumentException {
        // Builds a MediaRequest from the uri and delegates to openMedia(MediaRequest).
        openMedia(new MediaRequest(uri));
    }

    public void openMedia(String uri, int dataSourceType) throws NullPointerException,
            IllegalStateException, IllegalArgumentException {
        openMedia(new MediaRequest(uri, dataSourceType));
    }
    
    public VideoClosedCaptionDrawer.CCConfigurator getClosedCaptionConfigurator() {
        return mVideoClosedCaptionDrawer.getConfiguration();
    }

    /**
     * <p>
     * Set whether the SurfaceView supports scrolling. The value is applied to the
     * current SurfaceView and to any SurfaceView created later.
     * </p>
     * <p>&nbsp;</p>
     *
     * @param supportScrolling whether scrolling is supported
     */
    public void setSupportScrolling(boolean supportScrolling) {
        // Applied to the current SurfaceView and remembered for the surfaces createSurfaceView
        // builds later.
        mSupportScrolling = supportScrolling;
        if (null != mVideoSurfaceView) {
            mVideoSurfaceView.setSupportScrolling(supportScrolling);
        }
    }

    /**
     * Set z-order media overlay.
     *
     * @param zorderMediaOverlay {@code true} is move the SurfaceView to the top.
     */
    public void setZOrderMediaOverlay(boolean zorderMediaOverlay) {
        // Does not rebuild the surface; call rebuildSurfaceView to apply it right away.
        mZorderMediaOverlay = zorderMediaOverlay;
    }

    /**
     * Check whether the SurfaceView is on the top.
     *
     * @return {@code true} if the SurfaceView is on the top
     */
    public boolean isZorderMediaOverlay() {
        return mZorderMediaOverlay;
    }

    public void setSurfaceViewSecure(boolean secure) {
        mSurfaceViewSecure = secure;
    }

    public void setSurfaceViewRequestFocus(boolean requestFocus) {
        mSurfaceViewRequestFocus = requestFocus;
    }

    // Unbinds the current surface from the manager first, then recreates the view for the current
    // decoder with the new overlay setting.
    public void rebuildSurfaceView(boolean overlay) {
        mMediaPlayerManager.unbindSurface(true);
        setZOrderMediaOverlay(overlay);
        setupSurfaceView(getCurrentDecoder(), overlay);
    }

    /**
     * Get the video surface view.
     *
     * @return the video surface view.
     */
    public VideoSurfaceView getVideoSurfaceView() {
        return mVideoSurfaceView;
    }

    public void setCallback(MediaControl.Callback callback) {
        mMediaCallback.setCallback(callback);
    }

    // Passing the current controller does nothing. The old controller is unbound and detached
    // before the new one is bound and attached, and null simply removes the current one.
    public void setVideoController(VideoController controller) {
        if (mVideoController == controller) {
            return;
        }
        VideoController old = mVideoController;
        mVideoController = controller;
        if (null != old) {
            old.onUnbindVideoView();
            detachVideoController(old);
        }
        if (null != controller) {
            controller.onBindVideoView(this);
            attachVideoController(controller);
        }
    }

    public VideoController getVideoController() {
        return mVideoController;
    }

    protected void showVideoController() {
        if (null != mVideoController) {
            mVideoController.setVisibility(VISIBLE);
        }
    }

    protected void hideVideoController() {
        if (null != mVideoController) {
            mVideoController.setVisibility(GONE);
        }
    }

    // Protected hook: a subclass can change how the controller leaves the layout.
    protected void detachVideoController(VideoController controller) {
        removeView(controller);
    }

    // Uses super.addView because this class's addView would throw once mVideoController is already
    // set.
    protected void attachVideoController(VideoController controller) {
        FrameLayout.LayoutParams params = generateLayoutParams();
        controller.setLayoutParams(params);
        super.addView(controller, -1, params);
    }

    /**
     * <p>Set whether to enable full screen player UI when the screen is landscape.</p>
     * <p>&nbsp;</p>
     *
     * @param enable {@code true} if enable
     */
    public void setFullScreenOnLandscape(boolean enable) {
        // Enabling or disabling landscape full screen immediately starts or stops the rotation
        // observer, depending on attachment and visibility.
        mFullScreenOnLandscape = enable;
        updateRotationObserver();
    }

    public void setFullScreenOrientation(int orientation) {
        mFullScreenManager.setFullScreenOrientation(orientation);
    }

    public void setFullScreenSystemUiSupported(boolean supported) {
        mFullScreenManager.setFullScreenSystemUiSupported(supported);
    }

    public boolean isFullScreenSystemUiEnabled() {
        return mFullScreenManager.isFullScreenSystemUiEnabled();
    }

    public void setFullScreenSystemUiShown(boolean shown) {
        mFullScreenManager.setFullScreenSystemUiShown(shown);
    }

    // Null is ignored; the set makes adding the same callback again a no-op.
    public void addFullScreenSystemUiCallbacks(FullScreenSystemUiCallbacks callbacks) {
        if (null == callbacks) {
            return;
        }
        mFullScreenSystemUiCallbacks.add(callbacks);
    }

    public void removeFullScreenSystemUiCallbacks(FullScreenSystemUiCallbacks callbacks) {
        if (null == callbacks) {
            return;
        }
        mFullScreenSystemUiCallbacks.remove(callbacks);
    }

    // Same instance: no-op. A new advert controller starts hidden and is shown only when an advert
    // is prepared; its own FrameLayout params are kept, otherwise full-size centred params are
    // used.
    public void setAdvertisementController(AdvertisementController controller) {
        if (mAdvertisementController == controller) {
            return;
        }
        AdvertisementController old = mAdvertisementController;
        mAdvertisementController = controller;
        if (null != old) {
            old.onUnbindPlayer();
            removeView(old);
        }
        if (null != controller) {
            controller.setVisibility(GONE);
            controller.onBindPlayer(this);
            ViewGroup.LayoutParams params = controller.getLayoutParams();
            if (!(params instanceof FrameLayout.LayoutParams)) {
                params = generateLayoutParams();
                controller.setLayoutParams(params);
            }
            super.addView(controller, -1, params);
        }
    }

    public AdvertisementController getAdvertisementController() {
        return mAdvertisementController;
    }

    // Example: requested=true with the screen off and no enabled connection gives false; with the
    // screen off but an enabled connection it gives true; requested=false gives false in every
    // case.
    private void innerSetMediaEnabled() {
        boolean enabled = mRequestedMediaEnabled && (mScreenOn || isMediaConnectionEnabled());
        mMediaPlayerManager.setMediaEnabled(enabled);
    }

    // Decoders 1 and 4 get a push-buffer surface with no format; 2 and 3 get a normal surface in
    // RGBA_8888; any other decoder gets no surface.
    private void setupSurfaceView(int decoderType, boolean overlay) {
        Context context = getContext();
        int surfaceType;
        int surfaceFormat;
        switch (decoderType) {
            case 1:
            case 4:
                surfaceType = SurfaceCompat.SURFACE_TYPE_PUSH_BUFFERS;
                surfaceFormat = SURFACE_FORMAT_NONE;
                break;
            case 2:
            case 3:
                surfaceType = SurfaceCompat.SURFACE_TYPE_NORMAL;
                surfaceFormat = generateSurfaceFormat(context);
                break;
            default:
                surfaceType = SURFACE_TYPE_NONE;
                surfaceFormat = SURFACE_FORMAT_NONE;
                break;
        }
        // The old view is removed in every case, so a decoder that needs no surface leaves
        // mVideoSurfaceView null.
        if (null != mVideoSurfaceView) {
            removeView(mVideoSurfaceView);
            mVideoSurfaceView.getHolder().removeCallback(mSurfaceCallback);
            mVideoSurfaceView = null;
        }
        if (surfaceType != SURFACE_TYPE_NONE) {
            mVideoSurfaceView = createSurfaceView(context, surfaceType, surfaceFormat, overlay);
        }
    }

    private VideoSurfaceView createSurfaceView(Context context, int surfaceType, int surfaceFormat, boolean overlay) {
        // Secure and request-focus flags are read here, at creation time only.
        VideoSurfaceView view = new VideoSurfaceView(context, mSurfaceViewRequestFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setSecure(mSurfaceViewSecure);
        }
        FrameLayout.LayoutParams params = generateLayoutParams();
        view.setLayoutParams(params);
        view.setVideoMeasure(mVideoMeasure);
        view.setSupportScrolling(mSupportScrolling);
        @SuppressWarnings("deprecation") SurfaceHolder holder = view.getHolder();
        // The surface type is only applied where SurfaceCompat reports it is needed.
        if (SurfaceCompat.isNeedSurfaceType()) {
            SurfaceCompat.setSurfaceType(holder, surfaceType);
        }
        // Only decoders 2 and 3 reach this with a real format.
        if (surfaceFormat != SURFACE_FORMAT_NONE) {
            holder.setFormat(surfaceFormat);
        }
        holder.addCallback(mSurfaceCallback);
        // Overlay is only ever switched on here; a new view is built for each call, so false needs
        // no call.
        if (overlay) {
            view.setZOrderMediaOverlay(true);
        }
        // Index 0 places the surface beneath the caption, subtitle, advert and controller views.
        super.addView(view, 0, params);
        return view;
    }

    // The drawer shares VideoMeasure with the surface view, so captions are sized like the video.
    private VideoClosedCaptionDrawer createClosedCaption(Context context, int index) {
        VideoClosedCaptionDrawer drawer = new VideoClosedCaptionDrawer(context);
        drawer.setVideoMeasure(mVideoMeasure);
        FrameLayout.LayoutParams params = generateLayoutParams();
        drawer.setLayoutParams(params);
        super.addView(drawer, index, params);
        return drawer;
    }

    private SubtitleRenderView createSubtitle(Context context, int index) {
        SubtitleRenderView render = new SubtitleRenderView(context);
        FrameLayout.LayoutParams params = generateLayoutParams();
        render.setLayoutParams(params);
        super.addView(render, index, params);
        return render;
    }

    // Adverts that are not Views are ignored; only View adverts have layout to manage.
    private void refreshAdvertisement(MediaAdvertisement advertisement, int state) {
        if (advertisement instanceof View) {
            View view = (View) advertisement;
            switch (state) {
                case AD_STATE_STARTED:
                    // Started: the advert view is shrunk to one transparent pixel in the
                    // bottom-right corner until it is prepared.
                    hackLayoutParams(view, false);
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setVisibility(VISIBLE);
                    view.requestLayout();
                    break;

                case AD_STATE_PREPARED:
                    // Prepared: the background is black and the view fills the layout.
                    view.setBackgroundColor(Color.BLACK);
                    hackLayoutParams(view, true);
                    view.requestLayout();
                    break;

                case AD_STATE_STOPPED:
                    view.setVisibility(GONE);
                    break;

                default:
                    break;
            }
        }
    }

    // Clears and returns one shared buffer, so each result must be used before the next call.
    private StringBuffer getStringBuffer() {
        StringBuffer buffer = mStringBuffer;
        if (null == buffer) {
            buffer = mStringBuffer = new StringBuffer();
        } else {
            buffer.setLength(0);
        }
        return buffer;
    }

    @SuppressLint("RtlHardcoded")
    private static void hackLayoutParams(View view, boolean fullScreen) {
        if (null != view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                int width;
                int height;
                int gravity;
                if (fullScreen) {
                    width = height = ViewGroup.LayoutParams.MATCH_PARENT;
                    gravity = Gravity.CENTER;
                } else {
                    // Shrink to a single pixel in the bottom-right corner.
                    width = height = 1;
                    gravity = Gravity.RIGHT | Gravity.BOTTOM;
                }
                params.width = width;
                params.height = height;
                ((FrameLayout.LayoutParams) params).gravity = gravity;
            }
        }
    }

    // Returns a new instance each call, because each child keeps and may later change its own
    // params.
    private static FrameLayout.LayoutParams generateLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
    }

    // Returns RGBA_8888 in every case; the context is not read.
    private static int generateSurfaceFormat(Context context) {
        return PixelFormat.RGBA_8888;
    }

    // Each call forgets the last rotation. The observer is created lazily and enabled only when
    // landscape full screen is on, the view is attached and the view is shown; otherwise it is
    // disabled but kept.
    private void updateRotationObserver() {
        mScreenRotation = -1;
        RotationObserver observer = mScreenRotationObserver;
        if (mFullScreenOnLandscape && mAttached && VideoView.this.isShown()) {
            if (null == observer) {
                observer = mScreenRotationObserver = new RotationObserver(this);
            }
            observer.enable();
        } else {
            if (null != observer) {
                observer.disable();
            }
        }
    }

    // Example: after entering full screen with the rotation unknown, the wait is for landscape; a
    // rotation of 0 then clears it without calling setFullScreen. If 1 arrives instead, the wait
    // stays and nothing changes. With nothing pending, 0 calls setFullScreen(true) and 1 calls
    // setFullScreen(false).
    void onScreenRotationChanged(int rotation) {
        mScreenRotation = rotation;
        boolean fullScreen = rotation != Surface.ROTATION_90;
        int waitingRotation = mWaitingScreenRotation;
        boolean nonePending = (waitingRotation == WAITING_SCREEN_ROTATION_NONE);
        if (!nonePending) {
            boolean expectedRotation;
            if (fullScreen) {
                expectedRotation = (waitingRotation == WAITING_SCREEN_ROTATION_LANDSCAPE);
            } else {
                expectedRotation = (waitingRotation == WAITING_SCREEN_ROTATION_PORTRAIT);
            }
            if (expectedRotation) {
                mWaitingScreenRotation = WAITING_SCREEN_ROTATION_NONE;
            }
        } else {
            // Only rotations that arrive with no pending wait drive full screen.
            setFullScreen(fullScreen);
        }
    }

    /**
     * <p>Set a callback to be invoked when the stream is ready for playback.</p>
     * <p>&nbsp;</p>
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mMediaPlayerManager.setOnPreparedListener(listener);
    }

    /**
     * <p>Set a callback to be invoked when an ID3 data stream has been updated.</p>
     * <p>&nbsp;</p>
     *
     * @param listener the callback to be run
     */
    @Override
    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        mMediaPlayerManager.setOnID3DataStreamUpdateListener(listener);
    }

    /**
     * Set listener for cue point update event.
     *
     * @param listener an OnCuePointEventListener to set.
     */
    @Override
    public void setOnCuePointEventListener(OnCuePointEventListener listener) {
        mMediaPlayerManager.setOnCuePointEventListener(listener);
    }

    /**
     * <p>Set a callback to be invoked when the media codecs information of a source
     * is ready.</p>
     * <p>&nbsp;</p>
     *
     * @param listener the callback to be run
     */
    @Override
    public void setOnCodecInformationReadyListener(MediaControl.OnCodecInformationReadyListener listener) {
        mMediaPlayerManager.setOnCodecInformationReadyListener(listener);
    }

    /**
     * Set a callback to be invoked when the media source has played to the end.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mMediaPlayerManager.setOnCompletionListener(listener);
    }

    /**
     * <p>Set a callback to be invoked when a playing error occurred.</p>
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnErrorListener(MediaControl.OnErrorListener listener) {
        mMediaPlayerManager.setOnErrorListener(listener);
    }

    @Override
    public void setOnRequestRestartListener(MediaControl.OnRequestRestartListener listener) {
        mMediaPlayerManager.setOnRequestRestartListener(listener);
    }

    // Stored here rather than passed to the manager; MediaEventsListener calls it after VideoView
    // has handled the change.
    @Override
    public void setOnFullScreenChangedListener(MediaControl.OnFullScreenChangedListener listener) {
        mOnFullScreenChangedListener = listener;
    }

    @Override
    public void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener) {
        mMediaPlayerManager.setOnAdStitcherUpdateListener(listener);
    }

    @Override
    public void addOnPositionUpdateListener(MediaControl.OnPositionUpdateListener listener)
            throws NullPointerException, IllegalArgumentException {
        mMediaPlayerManager.addOnPositionUpdateListener(listener);
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener, long intervalMs)
            throws NullPointerException, IllegalArgumentException {
        mMediaPlayerManager.addOnPositionUpdateListener(listener, intervalMs);
    }

    @Override
    public void removeOnPositionUpdateListener(MediaControl.OnPositionUpdateListener listener) {
        mMediaPlayerManager.removeOnPositionUpdateListener(listener);
    }

    @Override
    public void setMediaConnection(MediaConnection providedConnection) {
        mMediaPlayerManager.setMediaConnection(providedConnection);
    }

    @Override
    public boolean isMediaConnectionEnabled() {
        return mMediaPlayerManager.isMediaConnectionEnabled();
    }

    @Override
    public MediaConnection getMediaConnection() {
        return mMediaPlayerManager.getMediaConnection();
    }

    @Override
    public boolean checkExtraFeatures(int features) {
        return mMediaPlayerManager.checkExtraFeatures(features);
    }

    @Override
    public void setAdvertisementMode(int mode) {
        mMediaPlayerManager.setAdvertisementMode(mode);
    }

    @Override
    public boolean isAdvertisementCompleted() {
        return mMediaPlayerManager.isAdvertisementCompleted();
    }

    @Override
    public MediaAdvertisement getAdvertisement() {
        return mMediaPlayerManager.getAdvertisement();
    }

    // Same advert: no-op. The manager is updated before the views are swapped; a new View advert
    // starts hidden in the stopped state and is added on top.
    @Override
    public void setAdvertisement(MediaAdvertisement advertisement) {
        MediaAdvertisement old = getAdvertisement();
        if (old == advertisement) {
            return;
        }
        mMediaPlayerManager.setAdvertisement(advertisement);
        if (old instanceof View) {
            removeView((View) old);
        }
        if (advertisement instanceof View) {
            View view = (View) advertisement;
            FrameLayout.LayoutParams params = generateLayoutParams();
            view.setLayoutParams(params);
            refreshAdvertisement(advertisement, AD_STATE_STOPPED);
            super.addView(view, -1, params);
        }
    }

    @Override
    public boolean openAdvertisement(Runnable onPrepared) {
        return mMediaPlayerManager.openAdvertisement(onPrepared);
    }

    @Override
    public void resumeAdvertisement() {
        mMediaPlayerManager.resumeAdvertisement();
    }

    @Override
    public void pauseAdvertisement() {
        mMediaPlayerManager.pauseAdvertisement();
    }

    @Override
    public void setMediaAnalytics(MediaAnalytics analytics) {
        mMediaPlayerManager.setMediaAnalytics(analytics);
    }

    @Override
    public List<DataType.IdThumbnail> getThumbnails() {
        return mMediaPlayerManager.getThumbnails();
    }

    // Registers the internal listener on the manager; see mOnFullScreenChangedListener for where
    // the caller's listener goes.
    private static void bindListener(MediaControl control, MediaEventsListener listener) {
        control.setOnFullScreenChangedListener(listener);
    }

    // Example: (true, false) shrinks the surface and caption views to one bottom-right pixel;
    // (false, true) keeps their params and only requests layout and a redraw.
    private void refreshLayout(boolean layoutParams, boolean fullScreen) {
        VideoSurfaceView surfaceView = mVideoSurfaceView;
        if (null != surfaceView) {
            if (layoutParams) {
                hackLayoutParams(surfaceView, fullScreen);
            }
            surfaceView.requestLayout();
            surfaceView.invalidate();
        }
        VideoClosedCaptionDrawer drawer = mVideoClosedCaptionDrawer;
        if (null != drawer) {
            if (layoutParams) {
                hackLayoutParams(drawer, fullScreen);
            }
            drawer.requestLayout();
            drawer.invalidate();
        }
    }

    // Receives the system-UI events relayed by mFullScreenManager, in the order the callbacks were
    // added.
    public interface FullScreenSystemUiCallbacks {
        void onFullScreenSystemUiEnabled();

        void onFullScreenSystemUiDisabled();

        void onFullScreenSystemUiShown();

        void onFullScreenSystemUiHidden();
    }
    
    // Holds the inputs to the video layout and caches the result of measure; a setter that returns
    // true has marked it dirty, and the caller must then request layout.
    static final class VideoMeasure {
        private int mVideoWidth;

        private int mVideoHeight;

        private int mAspectRatio = ASPECTRATIO_SCALE_ASPECT_FIT;

        private boolean mFullscreen;

        private boolean mAdvertisementStarted;

        private boolean mDirty;

        private int mWidthMeasureSpec;

        private int mHeightMeasureSpec;

        private int mMeasuredWidth;

        private int mMeasuredHeight;

        /**
         * Returns true and marks dirty only when the size actually changes.
         */
        boolean setVideoSize(int width, int height) {
            if (mVideoWidth == width && mVideoHeight == height) {
                return false;
            }
            mVideoWidth = width;
            mVideoHeight = height;
            return mDirty = true;
        }

        /**
         * The mode is always stored, but it marks dirty only in full screen, because fill mode
         * applies only there.
         */
        boolean setAspectRatioMode(int aspectRatio) {
            mAspectRatio = aspectRatio;
            if (mFullscreen) {
                return mDirty = true;
            }
            return false;
        }

        int getAspectRatioMode() {
            return mAspectRatio;
        }

        /**
         * Does not mark dirty.
         */
        void setFullscreen(boolean fullscreen) {
            mFullscreen = fullscreen;
        }

        /**
         * Returns true and marks dirty only on an actual change.
         */
        boolean setAdvertisementStarted(boolean started) {
            if (mAdvertisementStarted == started) {
                return false;
            }
            mAdvertisementStarted = started;
            return mDirty = true;
        }

        /**
         * Recomputes only when dirty or when the measure specs change; otherwise the cached size
         * is kept. The dirty flag is cleared on every call.
         */
        void measure(int widthMeasureSpec, int heightMeasureSpec) {
            boolean dirty = mDirty;
            mDirty = false;
            if (!dirty &&
                    widthMeasureSpec == mWidthMeasureSpec &&
                    heightMeasureSpec == mHeightMeasureSpec) {
                if (!dirty) {
                    return;
                }
            }
            mWidthMeasureSpec = widthMeasureSpec;
            mHeightMeasureSpec = heightMeasureSpec;
            // While an advert plays, the video views are measured at one pixel.
            if (mAdvertisementStarted) {
                mMeasuredWidth = 1;
                mMeasuredHeight = 1;
            } else {
                int videoWidth = this.mVideoWidth;
                int videoHeight = this.mVideoHeight;
                // View.getDefaultSize gives the spec size for AT_MOST and EXACTLY, and the video
                // size for UNSPECIFIED.
                int width = getDefaultSize(videoWidth, widthMeasureSpec);
                int height = getDefaultSize(videoHeight, heightMeasureSpec);
                if (videoWidth > 0 && videoHeight > 0) {
                    // Fill picks the larger scale so the video covers the box. Example: video
                    // 1920x1080 in 1000x1000: 1,920,000 is not less than 1,080,000, so scale =
                    // 1000/1080, giving 1778x1000.
                    if (mAspectRatio == ASPECTRATIO_SCALE_ASPECT_FILL && mFullscreen) {
                        float scale;
                        if (videoWidth * height < width * videoHeight) {
                            scale = (float) width / videoWidth;
                        } else {
                            scale = (float) height / videoHeight;
                        }
                        width = Math.round(videoWidth * scale);
                        height = Math.round(videoHeight * scale);
                    } else {
                        // Fit compares cross products to find the limiting side. Example:
                        // 1920x1080 in 1000x1000: 1,920,000 > 1,080,000, so height =
                        // 1,080,000/1920 = 562 and the result is 1000x562. Equal products keep the
                        // box size.
                        int widthSpecified = videoWidth * height;
                        int heightSpecified = width * videoHeight;
                        if (widthSpecified < heightSpecified) {
                            width = widthSpecified / videoHeight;
                        } else if (widthSpecified > heightSpecified) {
                            height = heightSpecified / videoWidth;
                        }
                    }
                }
                mMeasuredWidth = width;
                mMeasuredHeight = height;
            }
        }

        int getMeasuredWidth() {
            return mMeasuredWidth;
        }

        int getMeasuredHeight() {
            return mMeasuredHeight;
        }
    }

    // A weak reference, so the observer does not keep the view alive; events after the view is
    // collected are dropped.
    private static class RotationObserver extends ScreenRotationManager.ScreenRotationObserver {
        private final WeakReference<VideoView> mReference;

        RotationObserver(VideoView videoView) {
            super(videoView.getContext());
            mReference = new WeakReference<>(videoView);
        }

        @Override
        public void onScreenRotationChanged(int rotation) {
            VideoView videoView = mReference.get();
            if (null != videoView) {
                videoView.onScreenRotationChanged(rotation);
            }
        }
    }

    // VideoView handles the change before the caller's listener runs, so the listener sees the
    // updated measure and system UI state.
    private class MediaEventsListener implements MediaControl.OnFullScreenChangedListener {
        @Override
        public void onFullScreenChanged(boolean fullScreen) {
            VideoView.this.onFullScreenChanged(fullScreen);
            MediaControl.OnFullScreenChangedListener listener = mOnFullScreenChangedListener;
            if (null != listener) {
                listener.onFullScreenChanged(fullScreen);
            }
        }
    }

}
