/*
 * Implements MediaControl as a FrameLayout that forwards nearly every player call to a bound
 * VideoView, and turns that view's playback events back into protected hook methods that
 * subclasses override to drive their own controls. onBindVideoView and onUnbindVideoView install
 * or remove one WrappedCallback, one MediaEventsListener, the full screen system UI callbacks and
 * a position update listener. While no view is bound, forwarding setters are dropped and getters
 * return null, zero, false or a fixed default. Each event first runs the matching hook, then feeds
 * a WatchedTimeHelper where relevant, and finally reaches any listener set on this controller. An
 * idle, loading, error and playback state is kept, together with a target state used to return
 * after an advertisement. Nested types supply a show/hide bar base class, static view helpers that
 * defer to Decider interfaces, and selector and seek interfaces for UI parts.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavo.media.control.assist.AdStitching;
import com.garlavo.media.control.assist.WatchedTimeHelper;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A view controller that is able to control a video player (a {@link VideoView}). You can also directly implement
 * {@link MediaControl}.
 */
public class VideoController extends FrameLayout implements MediaControl {

    /** The controller is idle, basically is waiting for something. */
    public static final int CONTROLLER_STATE_IDLE = 1;
    /** The controller is handling loading event, it indicates the player is loading for a media or waiting for source changes. */
    public static final int CONTROLLER_STATE_LOADING = 2;
    /**
     * The controller is in error state, this indicates a model catches an error. Note, this only indicates a model sent an error.
     * You can also have an error message from {@link #getLastError()}.
     */
    public static final int CONTROLLER_STATE_ERROR = 4;
    /** The controller is in playback state, this indicates the player is actually running a media. */
    public static final int CONTROLLER_STATE_PLAYBACK = 8;

    /** Default constructor. */
    protected VideoController(Context context) {
        // All three constructors end in initialize, which runs after the field initializers, so
        // the callback and listener fields already exist when it runs.
        super(context);
        initialize(context);
    }

    /** Default constructor. */
    protected VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /** Default constructor. */
    protected VideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Sets both the current and the target state to idle without calling onControllerStateChanged.
     * It records the starting orientation with initialize set to true, so
     * onScreenOrientationChanged is not fired during construction.
     */
    private void initialize(Context context) {
        mTargetControllerState = CONTROLLER_STATE_IDLE;
        mCurrentControllerState = CONTROLLER_STATE_IDLE;

        final int orientation = getResources().getConfiguration().orientation;
        setScreenOrientation(orientation, true);
    }

    /**
     * Every configuration change passes through here, but only a change in orientation reaches
     * onScreenOrientationChanged; other changes return early in setScreenOrientation.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setScreenOrientation(newConfig.orientation, false);
    }

    /**
     * mScreenOrientation starts at the int default 0, so the first call from initialize stores the
     * real orientation and returns. Later calls compare against it: portrait to landscape calls
     * the hook with true, landscape to portrait with false, and a repeat of the same orientation
     * returns before the hook.
     */
    private void setScreenOrientation(int orientation, boolean initialize) {
        if (mScreenOrientation == orientation) {
            return;
        }
        mScreenOrientation = orientation;
        if (initialize) {
            return;
        }
        onScreenOrientationChanged(mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Holds a Configuration orientation value and is only compared with ORIENTATION_LANDSCAPE, so
     * every other value counts as not landscape.
     */
    private int mScreenOrientation;

    /**
     * Like the other forwarding methods in this class, this reaches the player only while a
     * VideoView is bound. With none bound the configurator is not stored anywhere, so it has to be
     * set again after onBindVideoView.
     */
    @Override
    public void setConfigurator(MediaConfigurator configurator) {
        if (mVideoView != null) {
            mVideoView.setConfigurator(configurator);
        }
    }

    @Override
    public MediaConfigurator getConfigurator() {
        return mVideoView != null ? mVideoView.getConfigurator() : null;
    }

    @Override
    public void setMediaStrategy(MediaStrategy strategy) {
        if (mVideoView != null) {
            mVideoView.setMediaStrategy(strategy);
        }
    }

    @Override
    public MediaStrategy getMediaStrategy() {
        return mVideoView != null ? mVideoView.getMediaStrategy() : null;
    }

    /**
     * Unbound getters return neutral values: 0 for numbers, null for objects and false for flags.
     * A caller cannot tell a missing view from a real zero or null result without checking
     * isVideoViewAvailable.
     */
    @Override
    public int getCurrentDecoder() {
        return mVideoView != null ? mVideoView.getCurrentDecoder() : 0;
    }

    @Override
    public NeuPlayer getRawPlayer() {
        return mVideoView != null ? mVideoView.getRawPlayer() : null;
    }

    @Override
    public boolean isMediaEnabled() {
        return mVideoView != null && mVideoView.isMediaEnabled();
    }

    @Override
    public void setMediaEnabled(boolean enabled) {
        if (mVideoView != null) {
            mVideoView.setMediaEnabled(enabled);
        }
    }

    /**
     * The headers map is handed to the video view as given; nothing is kept here, so headers set
     * before binding have no effect.
     */
    @Override
    public void setRequestHeaders(Map<String, String> headers) {
        if (mVideoView != null) {
            mVideoView.setRequestHeaders(headers);
        }
    }

    /**
     * The three timeouts are passed in the same order (connect, read, write) with no conversion or
     * checking in this class.
     */
    @Override
    public void setRequestTimeout(int connectTimeout, int readTimeout, int writeTimeout) {
        if (mVideoView != null) {
            mVideoView.setRequestTimeout(connectTimeout, readTimeout, writeTimeout);
        }
    }

    @Override
    public void setKeyRedirect(String source, String target) {
        if (mVideoView != null) {
            mVideoView.setKeyRedirect(source, target);
        }
    }

    /**
     * This overload hands the key bytes to the view; this class holds no reference to them.
     */
    @Override
    public void setKeyRedirect(String keyUri, byte[] key){
        if (mVideoView != null) {
            mVideoView.setKeyRedirect(keyUri, key);
        }
    }

    /**
     * The declared exceptions can only come from the bound VideoView. While unbound, the request
     * is ignored without any error.
     */
    @Override
    public void openMedia(MediaRequest request) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (mVideoView != null) {
            mVideoView.openMedia(request);
        }
    }

    @Override
    public void restartMedia() {
        if (mVideoView != null) {
            mVideoView.restartMedia();
        }
    }

    @Override
    public void resumeMedia() {
        if (mVideoView != null) {
            mVideoView.resumeMedia();
        }
    }

    @Override
    public void pauseMedia() {
        if (mVideoView != null) {
            mVideoView.pauseMedia();
        }
    }

    @Override
    public void releaseMedia() {
        if (mVideoView != null) {
            mVideoView.releaseMedia();
        }
    }

    /**
     * The position is in milliseconds. Completion arrives later through the callback as
     * onSeekCompleted, which also clears the ad stitching marker.
     */
    @Override
    public void seekTo(long msec) {
        if (mVideoView != null) {
            mVideoView.seekTo(msec);
        }
    }

    @Override
    public void toLive() {
        if (mVideoView != null) {
            mVideoView.toLive();
        }
    }

    @Override
    public void mute(boolean mute) {
        if (mVideoView != null) {
            mVideoView.mute(mute);
        }
    }

    @Override
    public boolean isMute() {
        if (mVideoView != null) {
            return mVideoView.isMute();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    @Override
    public boolean isBuffering() {
        return mVideoView != null && mVideoView.isBuffering();
    }

    @Override
    public boolean isCompleted() {
        return mVideoView != null && mVideoView.isCompleted();
    }

    @Override
    public boolean isLive() {
        return mVideoView != null && mVideoView.isLive();
    }

    @Override
    public MediaRequest getMediaRequest() {
        return mVideoView != null ? mVideoView.getMediaRequest() : null;
    }

    @Override
    public int getDataSourceType() {
        return mVideoView != null ? mVideoView.getDataSourceType() : 0;
    }

    @Override
    public int getSuggestedDataSourceType() {
        return mVideoView != null ? mVideoView.getSuggestedDataSourceType() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mVideoView != null ? mVideoView.getCurrentPosition() : 0;
    }

    /**
     * getDuration returns an int while getCurrentPosition returns a long; both pass the video
     * view's values through unchanged.
     */
    @Override
    public int getDuration() {
        return mVideoView != null ? mVideoView.getDuration() : 0;
    }

    @Override
    public DataType.SeekRange getSeekRange() {
        return mVideoView != null ? mVideoView.getSeekRange() : null;
    }

    @Override
    public int getDropFrameCount() {
        return mVideoView != null ? mVideoView.getDropFrameCount() : 0;
    }

    @Override
    public long getBytesLoaded() {
        return mVideoView != null ? mVideoView.getBytesLoaded() : 0;
    }

    @Override
    public MultiCDNBytes[] getMultiCDNBytes() {
        return mVideoView != null ? mVideoView.getMultiCDNBytes() : null;
    }

    @Override
    public String getMultiCDNBytesString() {
        return mVideoView != null ? mVideoView.getMultiCDNBytesString() : null;
    }

    @Override
    public MediaError getLastError() {
        return mVideoView != null ? mVideoView.getLastError() : null;
    }

    @Override
    public Map<String, String> getCodecInformation() {
        return mVideoView != null ? mVideoView.getCodecInformation() : null;
    }

    /**
     * Forwards to the deprecated VideoView method; the suppression covers that call.
     */
    @Override
    @Deprecated
    @SuppressWarnings("deprecation")
    public void setRestartConditions(int conditions) {
        if (mVideoView != null) {
            mVideoView.setRestartConditions(conditions);
        }
    }

    @Override
    public boolean isMbr() {
        return mVideoView != null && mVideoView.isMbr();
    }

    @Override
    public List<DataType.IdBitrate> getBitrates() {
        return mVideoView != null ? mVideoView.getBitrates() : null;
    }

    @Override
    public DataType.IdBitrate getCurrentBitrate() {
        return mVideoView != null ? mVideoView.getCurrentBitrate() : null;
    }

    /**
     * The bandwidth value is handed to setDefaultBitrate unchanged, with no unit conversion, so
     * both setters have the same effect.
     */
    @Override
    public void setDefaultBandwidth(int bandwidthKbps) {
        setDefaultBitrate(bandwidthKbps);
    }

    @Override
    public void setDefaultBitrate(int bitrate) {
        if (mVideoView != null) {
            mVideoView.setDefaultBitrate(bitrate);
        }
    }

    @Override
    public int getBandwidth() {
        return mVideoView != null ? mVideoView.getBandwidth() : 0;
    }

    @Override
    public void setBandwidthRange(int maxLevel, int minLevel) {
        if (mVideoView != null) {
            mVideoView.setBandwidthRange(maxLevel, minLevel);
        }
    }

    @Override
    public void switchBitrate(DataType.IdBitrate bitrate) {
        if (mVideoView != null) {
            mVideoView.switchBitrate(bitrate);
        }
    }

    @Override
    public boolean isMultiAudioStreams() {
        return mVideoView != null && mVideoView.isMultiAudioStreams();
    }

    @Override
    public List<DataType.IdLanguage> getAudioStreams() {
        return mVideoView != null ? mVideoView.getAudioStreams() : null;
    }

    @Override
    public DataType.IdLanguage getCurrentAudioStream() {
        return mVideoView != null ? mVideoView.getCurrentAudioStream() : null;
    }

    /**
     * The one-argument form passes a null country, so only the language reaches the video view.
     */
    @Override
    public void setDefaultLanguage(String language) {
        setDefaultLanguage(language, null);
    }

    @Override
    public void setDefaultLanguage(String language, String country) {
        if (mVideoView != null) {
            mVideoView.setDefaultLanguage(language, country);
        }
    }

    @Override
    public void switchAudioStream(DataType.IdLanguage stream) {
        if (mVideoView != null) {
            mVideoView.switchAudioStream(stream);
        }
    }

    @Override
    public List<DataType.IdLanguage> getSubtitles() {
        return mVideoView != null ? mVideoView.getSubtitles() : null;
    }

    @Override
    public DataType.IdLanguage getCurrentSubtitle() {
        return mVideoView != null ? mVideoView.getCurrentSubtitle() : null;
    }

    @Override
    public void switchSubtitle(DataType.IdLanguage subtitle) {
        if (mVideoView != null) {
            mVideoView.switchSubtitle(subtitle);
        }
    }

    @Override
    public boolean isInDebugMode() {
        return mVideoView != null && mVideoView.isInDebugMode();
    }

    @Override
    public String getDebugInformation() {
        return mVideoView != null ? mVideoView.getDebugInformation() : null;
    }

    @Override
    public void switchDebugMode(boolean on) {
        if (mVideoView != null) {
            mVideoView.switchDebugMode(on);
        }
    }

    @Override
    public boolean hasClosedCaption() {
        return mVideoView != null && mVideoView.hasClosedCaption();
    }

    @Override
    public int getCurrentClosedCaption() {
        return mVideoView != null ? mVideoView.getCurrentClosedCaption() : 0;
    }

    @Override
    public void setDefaultClosedCaption(int closedCaption) {
        if (mVideoView != null) {
            mVideoView.setDefaultClosedCaption(closedCaption);
        }
    }

    @Override
    public void switchClosedCaption(int closedCaption) {
        if (mVideoView != null) {
            mVideoView.switchClosedCaption(closedCaption);
        }
    }

    @Override
    public boolean isFullScreen() {
        return mVideoView != null && mVideoView.isFullScreen();
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        if (mVideoView != null) {
            mVideoView.setFullScreen(fullScreen);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (mVideoView != null) {
            mVideoView.setScreenOnWhilePlaying(screenOn);
        }
    }

    @Override
    public int getVideoWidth() {
        return mVideoView != null ? mVideoView.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mVideoView != null ? mVideoView.getVideoHeight() : 0;
    }

    @Override
    public void setPlaybackSpeed(double speed){
        if (mVideoView != null) {
            mVideoView.setPlaybackSpeed(speed);
        }
    }

    /**
     * With no view bound this reports normal speed: 1f widened to the double 1.0.
     */
    @Override
    public double getPlaybackSpeed(){
        return mVideoView != null ? mVideoView.getPlaybackSpeed() : 1f;
    }

    @Override
    public void setMediaDrmCallback(MediaDrmCallback mediaDrmCallback) {
        if(mVideoView != null) {
            mVideoView.setMediaDrmCallback(mediaDrmCallback);
        }
    }

    /**
     * Call this method to check if ad stitching is being played.
     * @return 'true' if ad stitching is being played; otherwise, 'false'.
     */
    public boolean isAdStitchingPlaying() {
        // Three conditions must hold. A view is bound, since getConfigurator is otherwise null.
        // Its configurator has ad stitching enabled. An onAdStart event has set mAdStitching, and
        // no later end, seek completion, connection change, error, reset, release or unbind has
        // cleared it.
        final MediaConfigurator configurator = getConfigurator();
        return configurator != null && configurator.isAdStitchingEnabled() && mAdStitching != null;
    }

    public void setAspectRatioMode(int mode) {
        if (mVideoView != null) {
            mVideoView.setAspectRatioMode(mode);
        }
    }

    public int getAspectRatioMode() {
        // The unbound default is VideoView.ASPECTRATIO_SCALE_ASPECT_FIT, not 0 as for the other
        // int getters.
        return mVideoView != null ? mVideoView.getAspectRatioMode() : VideoView.ASPECTRATIO_SCALE_ASPECT_FIT;
    }

    /** Called when a video view is going to bind this controller. */
    protected void onBindVideoView(VideoView videoView) {
        // Installs four links to the new view: the WrappedCallback for playback state, the
        // MediaEventsListener for the nine listener types in bindListener, the full screen system
        // UI callbacks and the position listener. mVideoView is assigned only at the end, so the
        // forwarding methods keep targeting the previous value until binding is complete.
        videoView.setCallback(mCallback);

        bindListener(videoView, mMediaEventsListener);

        videoView.addFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
        // Added on videoView directly, because this controller's own addOnPositionUpdateListener
        // would forward to mVideoView, which is not the new view yet. The interval comes from
        // getUpdatePositionInterval, 500 ms unless changed.
        videoView.addOnPositionUpdateListener(mOnPositionUpdateListener, getUpdatePositionInterval());
        mVideoView = videoView;
    }

    /** Called when a video view is going to unbind this controller. */
    protected void onUnbindVideoView() {
        // Mirrors onBindVideoView step by step; passing null to bindListener empties all nine
        // listener slots on the view. mVideoView is cleared even if it was already null, and the
        // ad stitching marker is dropped so isAdStitchingPlaying becomes false.
        if (mVideoView != null) {
            mVideoView.setCallback(null);

            bindListener(mVideoView, null);

            mVideoView.removeFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
            mVideoView.removeOnPositionUpdateListener(mOnPositionUpdateListener);
        }
        mVideoView = null;
        onAdStitchingEnd();
    }

    /** Called when a new source is going to open for playing. */
    protected void onOpen(MediaRequest request) {
        // Opening a new source resets the state to idle; onPreparing then moves it to loading and
        // onPrepared to playback, each firing onControllerStateChanged once. Subclasses that
        // override these hooks must call super, because this is the only place the lifecycle
        // states are set.
        setControllerState(CONTROLLER_STATE_IDLE);
    }

    /** Called when the player is preparing the source. */
    protected void onPreparing(MediaRequest request) {
        setControllerState(CONTROLLER_STATE_LOADING);
    }

    /** Called when the player has prepared the source. */
    protected void onPrepared() {
        setControllerState(CONTROLLER_STATE_PLAYBACK);
    }

    /** Called when the playback position is changed by {@link #seekTo(long)} completed. */
    protected void onSeekCompleted() {
        // A completed seek clears mAdStitching, so a new onAdStart event is needed before
        // isAdStitchingPlaying can report true again.
        onAdStitchingEnd();
    }

    /**
     * Called when a media connection (e.g endpoint or player event, etc.) is changed.
     *
     * @see MediaConnection
     */
    protected void onConnectionChanged(MediaConnection connection, boolean isFromPlayer) {
        onAdStitchingEnd();
    }

    /** Called when the player is going to notify an error. */
    protected void onError(CharSequence error) {
        // Ad stitching is cleared before the state moves to error, so an onControllerStateChanged
        // handler for the error state already sees isAdStitchingPlaying as false.
        onAdStitchingEnd();
        setControllerState(CONTROLLER_STATE_ERROR);
    }

    /** Called when the player is stopped or error occur. */
    protected void onReset(boolean error) {
        // A reset leaves the controller state as it is and only clears the ad stitching marker.
        // For a non-error reset, WrappedCallback has already paused watched time before this hook
        // runs.
        onAdStitchingEnd();
    }

    /** Called when the player is released. */
    protected void onRelease(boolean holding) {
        // Release returns the controller to idle after clearing ad stitching, whatever the holding
        // flag is.
        onAdStitchingEnd();
        setControllerState(CONTROLLER_STATE_IDLE);
    }

    /**
     * Called from MediaEventsListener.onAdStart; a null stitching object also leaves
     * isAdStitchingPlaying false.
     */
    protected void onAdStitchingStart(AdStitching stitching) {
        mAdStitching = stitching;
    }

    protected void onAdStitchingEnd() {
        mAdStitching = null;
    }

    /**
     * Non-null only between an ad start and the next event that calls onAdStitchingEnd; it is
     * protected so subclasses can read the current stitching object.
     */
    protected AdStitching mAdStitching;

    /**
     * Called by the media control when an advertisement was about to replace the current source. This usually indicates
     * the program video is going to suspend.
     */
    protected void onAdvertisementStart() {
        // Saves the current state, shows loading, then writes the saved state back as the target
        // so onAdvertisementPrepared or onAdvertisementStop can return to it. Example: in
        // playback, an ad start leaves the current state at loading and the target at playback,
        // and prepared restores playback. The finally block is needed because setControllerState
        // overwrote the target with loading; it puts the saved state back even if
        // onControllerStateChanged throws.
        final int state = mCurrentControllerState;
        try {
            setControllerState(CONTROLLER_STATE_LOADING);
        } finally {
            mTargetControllerState = state;
        }
    }

    /** Called when the player has prepared the advertisement. */
    protected void onAdvertisementPrepared() {
        // Restores the state saved by onAdvertisementStart. Every setControllerState also writes
        // the target, so if one ran in between, for example onError, the newer state is restored
        // instead.
        setControllerState(mTargetControllerState);
    }

    /** Called by the media control when an advertisement was ended. */
    protected void onAdvertisementStop() {
        // If onAdvertisementPrepared already restored the state and nothing has changed since, the
        // current state equals the target and no onControllerStateChanged is fired.
        setControllerState(mTargetControllerState);
    }

    /** Called when the full screen mode is requested to change by the media control. */
    protected void onFullScreenChanged(boolean fullScreen) {
    }

    /** Called when the screen orientation of this controller is changed. */
    protected void onScreenOrientationChanged(boolean landscape) {
    }

    /** Called when the full screen system UI is requested to change by the media control. */
    protected void onFullScreenSystemUiEnabled() {
    }

    /** Called when the full screen system UI is requested to change by the media control. */
    protected void onFullScreenSystemUiDisabled() {
    }

    /** Called when the full screen system UI is shown by the user. */
    protected void onFullScreenSystemUiShown() {
    }

    /** Called when the full screen system UI is hidden by the user. */
    protected void onFullScreenSystemUiHidden() {
    }

    /** Called when the play position is changed by the media control. */
    protected void onPositionUpdate(long position) {
    }

    /** Called when the player starts running. */
    protected void onResume() {
    }

    /** Called when the player has paused. */
    protected void onPause() {
    }

    /** Called when the controller state is changed. */
    protected void onControllerStateChanged(int state) {
    }

    /** Called after the player is seek to the live. */
    protected void onSeekLive() {
    }

    /** Called after the player is seek to a desired position. */
    protected void onSeek(long position) {
    }

    /** Called when the thumbnails information is loaded by the media control. */
    protected void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnails) {
    }

    /** Called when the passthrough ID3 data stream is updated. */
    @SuppressWarnings("unused")
    protected void onID3DataStreamUpdate(long axis, long duration, byte[] data, int type) {
    }

    /** Called when the codec information is ready. */
    @SuppressWarnings("unused")
    protected void onCodecInformationReady(Map<String, String> information) {
    }

    /** Called when the player playback is finished. */
    protected void onCompletion() {
    }

    /** Called by the media control when the support subtitles is found. */
    protected void onSubtitleLoaded(List<DataType.IdLanguage> subtitles, int suggest) {
    }

    /**
     * Called by the media control when the playing subtitle is changing. This may be triggered when {@link #onSubtitleLoaded(List, int)}
     * lets the media control select a new subtitle or switching manually.
     */
    protected void onSubtitleSwitched(DataType.IdLanguage subtitle) {
    }

    /** Called by the media control when the support bitrates is found. */
    protected void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int suggest) {
    }

    /**
     * Called by the media control when the playing bitrate is changing. This may be triggered when {@link #onBitrateLoaded(List, int)}
     * lets the media control select a new bitrate or switching manually.
     */
    protected void onBitrateSwitched(DataType.IdBitrate bitrate) {
    }

    /** Called by the media control when the support audio streams is found. */
    protected void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreams, int suggest) {
    }

    /**
     * Called by the media control when the playing audio stream is changing. This may be triggered when {@link #onAudioStreamLoaded(List, int)}
     * lets the media control select a new audio stream or switching manually.
     */
    protected void onAudioStreamSwitched(DataType.IdLanguage audioStream) {
    }

    /** Called when the content is buffering and would block the playing. */
    protected void onBufferStateChanged(boolean buffering) {
    }

    /** Called by the media control when closed captions are detected. */
    protected void onClosedCaptionDetected(int closedCaption) {
    }

    /**
     * Called by the media control when the playing closed caption is changing. This may be triggered when
     * {@link #onClosedCaptionDetected} lets the media control select a new closed caption or switching manually.
     */
    protected void onClosedCaptionSwitched(int closedCaption) {
    }

    /** Called when the debug mode is changed. */
    @SuppressWarnings("unused")
    protected void onDebugModeChanged(boolean debugMode) {
    }

    /** Called when the connection status is updated. */
    protected void onConnectionStatusUpdated() {
    }

    /** A virtual show able module in controller that subclass can implement. */
    public static abstract class VirtualControlBar implements ControlBar {

        /**
         * mSupported and mRequestedVisible combine into isShowable. mShowing records the last show
         * or hide request, regardless of showability. mFirst stays true until the first show or
         * hide. mShowingAnimation keeps the animated flag of the last show so onShowableChanged
         * can replay it.
         */
        private boolean mSupported;
        private boolean mRequestedVisible;

        private boolean mFirst = true;
        private boolean mShowing;
        private boolean mShowingAnimation;

        /**
         * The field defaults leave both flags false, and this call sets both to true while mFirst
         * is still true, so no onShowableChanged fires. A new bar is therefore supported and
         * requested visible, but neither shown nor hidden yet.
         */
        public VirtualControlBar() {
            updateState(true, true);
        }

        @Override
        public boolean isSupported() {
            return mSupported;
        }

        @Override
        public boolean isShowable() {
            return mSupported && mRequestedVisible;
        }

        /**
         * Only a real change reaches updateState, so repeated calls with the same value never fire
         * onShowableChanged.
         */
        @Override
        public void setSupported(boolean supported) {
            if (mSupported != supported) {
                updateState(supported, mRequestedVisible);
            }
        }

        @Override
        public void setRequestedVisible(boolean visible) {
            if (mRequestedVisible != visible) {
                updateState(mSupported, visible);
            }
        }

        /**
         * The animated flag is stored even when nothing else happens, so a later showable change
         * replays the most recent show's choice. The first call always runs. onShow is invoked
         * only when the bar is showable; otherwise mShowing is still set, and onShow runs later
         * once the bar becomes showable.
         */
        @Override
        public void show(boolean animated) {
            mShowingAnimation = animated;
            if (mFirst || !mShowing) {
                mFirst = false;
                mShowing = true;

                if (isShowable()) {
                    onShow(animated);
                }
            }
        }

        @Override
        public void hide(boolean animated) {
            // The first call runs even though mShowing starts false, so a new bar gets an explicit
            // onHide. onHide is called whether or not the bar is showable.
            final boolean first = mFirst;
            if (first || mShowing) {
                mFirst = false;
                mShowing = false;

                // The very first hide is never animated.
                onHide(animated && !first);
            }
        }

        /**
         * Called when the bar is shown. The {@code animated} flag indicates this is triggered from a animate operation
         * or not.
         *
         * @see #show(boolean)
         * @see #isShowable()
         */
        protected void onShow(boolean animated) {
        }

        /**
         * Called when the bar is hidden. The {@code animated} flag indicates this is triggered from a animate operation
         * or not.
         *
         * @see #hide(boolean)
         * @see #isShowable()
         */
        protected void onHide(boolean animated) {
        }

        /**
         * Called when the showable state changed, only works when it changes. To check current showable state, use
         * {@link #isShowable()} instead.
         */
        protected void onShowableChanged(boolean showable) {
            // Becoming showable replays onShow with the stored animation flag, but only if the
            // last request was show. Becoming unshowable always hides without animation. Example:
            // show(true), then setSupported(false) calls onHide(false), then setSupported(true)
            // calls onShow(true).
            if (showable) {
                if (mShowing) {
                    onShow(mShowingAnimation);
                }
            } else {
                onHide(false);
            }
        }

        /**
         * isShowable has to be read before the fields are assigned, or the before and after values
         * would always match. A change is reported only after the first show or hide; before that,
         * changes are silent and the first show or hide decides what is visible.
         */
        private void updateState(boolean supported, boolean requestedVisible) {
            final boolean showable = isShowable();
            mSupported = supported;
            mRequestedVisible = requestedVisible;
            if (isShowable() != showable && !mFirst) {
                onShowableChanged(isShowable());
            }
        }
    }

    /** A control bar bound to a controller for the full screen system UI. Showing and hiding do nothing by default. */
    public static class FullScreenSystemUiControlBar extends VirtualControlBar {

        private final VideoController mController;

        /** Creates a control bar for the given {@code controller}. */
        public FullScreenSystemUiControlBar(VideoController controller) {
            mController = controller;
        }

        /**
         * onShow and onHide are widened to public and left empty, so show and hide on this bar
         * only update the VirtualControlBar flags.
         */
        @Override
        public void onShow(boolean animated) {
        }

        @Override
        public void onHide(boolean animated) {
        }
    }

    /**
     * Searches the view and its whole subtree depth first, the view itself before its children,
     * and returns the matches in that order. It returns null rather than an empty list both for a
     * null view and when nothing matches, so callers must check for null.
     */
    public static final List<View> findViews(View view, int id) {
        return view != null ? findViews(view, id, null) : null;
    }

    /**
     * The list is created on the first match and passed through the recursion. Each call returns
     * it, so a list created deep in the tree reaches the caller. Example: a root with id 5 that
     * has a child with id 5 yields [root, child].
     */
    private static List<View> findViews(View view, int id, List<View> list) {
        if (view.getId() == id) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(view);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0, n = group.getChildCount(); i < n; ++i) {
                list = findViews(group.getChildAt(i), id, list);
            }
        }
        return list;
    }

    /**
     * A VisibleDecider view decides for itself how to react; any other view is set to VISIBLE or
     * GONE, never INVISIBLE. A null view falls through to setVisibility, which ignores it.
     */
    public static final void setVisible(View view, boolean visible) {
        if (view instanceof VisibleDecider) {
            ((VisibleDecider) view).setRequestedVisible(visible);
        } else {
            setVisibility(view, visible ? VISIBLE : GONE);
        }
    }

    public static final void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The order of checks matters: CheckedDecider wins over Checkable. A view that is neither
     * shows its state through its drawable level, 1 for checked and 0 for unchecked.
     */
    public static final void setChecked(View view, boolean checked) {
        if (view != null) {
            if (view instanceof CheckedDecider) {
                ((CheckedDecider) view).setRequestedChecked(checked);
            } else if (view instanceof Checkable) {
                ((Checkable) view).setChecked(checked);
            } else {
                setDrawableLevel(view, checked);
            }
        }
    }

    /**
     * Null controls are ignored, and an EnabledDecider receives the request instead of having
     * View.setEnabled applied.
     */
    public static void setEnabled(View control, boolean enabled) {
        if (control == null) {
            // NOP
        } else if (control instanceof EnabledDecider) {
            ((EnabledDecider) control).setRequestedEnabled(enabled);
        } else {
            control.setEnabled(enabled);
        }
    }

    public static void setDrawableLevel(View view, boolean activated) {
        setDrawableLevel(view, activated ? 1 : 0);
    }

    /**
     * An ImageView changes the level of its own drawable, and any other view changes its
     * background; a view with no such drawable is left as it is. The level lets a level-aware
     * drawable such as LevelListDrawable pick an image per state.
     */
    public static void setDrawableLevel(View view, int level) {
        if (view != null) {
            final Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground();
            if (drawable != null) {
                drawable.setLevel(level);
            }
        }
    }

    /**
     * Views that are neither a TextDecider nor a TextView are ignored. TextDecider is checked
     * first, so a TextView that also implements it is not written directly.
     */
    public static final void setText(View view, CharSequence text) {
        if (view == null) {
            // NOP
        } else if (view instanceof TextDecider) {
            ((TextDecider) view).setRequestedText(text);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * A mutable holder with public fields and no logic; an instance is what
     * SeekStateObserver.onStateChanged receives. draggedFrom refers to a SeekStateProvider.
     */
    public static class SeekState {
        /** The position to seek, it is a percent with 0..1. */
        public float percent;
        /** The position to seek, it is an absolute value. */
        public long position;
        /** The position string of the position to seek. */
        public CharSequence positionString;

        public long mediaPosition;
        public CharSequence mediaPositionString;
        public long mediaOffset;
        public float mediaPercent;

        /** The duration of the seek range, it is an absolute value. */
        public long duration;
        /** The duration string of the seek range. */
        public CharSequence durationString;
        /** The front offset of the seek range, it is an absolute value. */
        public long offset;

        public long beginTime;
        public long endTime;

        public SeekStateProvider draggedFrom;

        public boolean live;
        public boolean playback;
        public boolean available;
        public boolean completed;
        public boolean dragging;
    }

    public interface SeekStateObserver {
        void onStateChanged(SeekState state);
    }

    public interface SeekStateProvider {

        /**
         * These three values are the state argument of
         * OnSeekStateChangeListener.onSeekStateChanged, passed together with the provider that
         * raised the change.
         */
        int STATE_UP = 0;
        int STATE_DOWN = 1;
        int STATE_MOVE = 2;

        /** Gets a percent with 0..1 of the seek position. */
        float getPercent();

        /** Gets an absolute value or milliseconds position of the seek position. */
        long getSeekPosition();

        /** Sets an observer to receive state changes. */
        void setOnSeekStateChangeListener(OnSeekStateChangeListener listener);

        interface OnSeekStateChangeListener {

            void onSeekStateChanged(SeekStateProvider provider, int state);
        }
    }

    /**
     * Closed captions are identified by an int instead of a list entry. Detection and switching
     * are reported separately, and selections come back through OnClosedCaptionChangeListener.
     */
    public interface ClosedCaptionSelector extends Selector {

        void onClosedCaptionDetected(int active);

        void onClosedCaptionSwitched(int active);

        void setOnClosedCaptionChangeListener(OnClosedCaptionChangeListener listener);

        interface OnClosedCaptionChangeListener {

            void onClosedCaptionSelected(int active);
        }
    }

    public interface AudioStreamSelector extends Selector {

        void onAudioStreamsLoaded(List<DataType.IdLanguage> streams, int active);

        void setOnAudioStreamChangeListener(OnAudioStreamChangeListener listener);

        interface OnAudioStreamChangeListener {

            void onAudioStreamSelected(DataType.IdLanguage stream);
        }
    }

    public interface SubtitleSelector extends Selector {

        void onSubtitlesLoaded(List<DataType.IdLanguage> subtitles, int active);

        void setOnSubtitleChangeListener(OnSubtitleChangeListener listener);

        interface OnSubtitleChangeListener {

            void onSubtitleSelected(DataType.IdLanguage subtitle);
        }
    }

    public interface BitrateSelector extends Selector {

        /**
         * BITRATE_ID_AUTO and BANDWIDTH_NO_LIMIT share the value -1 but apply to different
         * quantities: -1 means automatic as a bitrate id and no limit as a bandwidth. BITRATE_AUTO
         * refers to the same object as MediaControl.BITRATE_AUTO, so reference comparisons agree
         * across both interfaces.
         */
        int BITRATE_DISPLAY_MODE_DEFAULT = 0;
        int BITRATE_DISPLAY_MODE_RESOLUTION = 1;

        int BITRATE_ID_AUTO = -1;
        DataType.IdBitrate BITRATE_AUTO = MediaControl.BITRATE_AUTO;
        int BANDWIDTH_AUTO = 0;
        int BANDWIDTH_NO_LIMIT = -1;

        void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int active);

        void setBitrateFilter(BitrateFilter filter);

        void setBitrateDisplayMode(int mode, boolean invalidate);

        void setOnBitrateChangeListener(OnBitrateChangeListener listener);

        interface BitrateFilter {

            boolean onFilter(DataType.IdBitrate bitrate);
        }

        /**
         * A listener receives either a single chosen bitrate or a maximum and minimum pair in
         * kbps, as the parameter names state.
         */
        interface OnBitrateChangeListener {

            void onBitrateSelected(DataType.IdBitrate bitrate);

            void onBandwidthRangeSelected(int maxKbps, int minKbps);
        }
    }

    /**
     * The base type of the closed caption, audio, subtitle and bitrate selectors.
     * OnSelectorChangeListener brackets a selection with start and finish calls, and onReset is
     * the shared reset entry point.
     */
    public interface Selector {

        void onReset();

        void setOnSelectorChangeListener(OnSelectorChangeListener listener);

        interface OnSelectorChangeListener {

            void onStartSelecting(Selector selector);

            void onFinishSelecting(Selector selector);
        }
    }

    /**
     * Not a Selector, though it has its own onReset. Thumbnails arrive with a quality string and a
     * listener that the selector can ask for metadata by time and for the seek range.
     */
    public interface ThumbnailSelector {

        void onReset();

        void onThumbnailsLoaded(List<DataType.IdThumbnail> thumbnails, String quality, OnThumbnailInfoListener listener);

        interface OnThumbnailInfoListener {

            DataType.MetaDataInfo getMetadataInfoByTime(int quality, long time);

            DataType.SeekRange getSeekRange();
        }
    }

    public interface DebugRender {

        void setDebugInformation(String info);
    }

    /**
     * TextDecider, CheckedDecider, EnabledDecider and VisibleDecider let a view take over a
     * request from the static helpers setText, setChecked, setEnabled and setVisible, instead of
     * having the plain view property set.
     */
    public interface TextDecider {

        void setRequestedText(CharSequence text);
    }

    public interface CheckedDecider {

        void setRequestedChecked(boolean checked);
    }

    /**
     * A ControlBar is a VisibleDecider, so setRequestedVisible is its visibility input;
     * VirtualControlBar combines it with setSupported into isShowable.
     */
    public interface ControlBar extends VisibleDecider {

        void show(boolean animated);

        void hide(boolean animated);

        boolean isShowable();

        boolean isSupported();

        void setSupported(boolean supported);
    }

    public interface EnabledDecider {

        void setRequestedEnabled(boolean enabled);
    }

    public interface VisibleDecider {

        void setRequestedVisible(boolean visible);
    }

    /**
     * formatNone takes no value and gives the text to show when there is no time to format.
     */
    public interface MediaTimeFormat {

        CharSequence formatDuration(long duration, boolean completed);

        CharSequence formatPosition(long position, boolean completed);

        CharSequence formatNone();
    }

    /**
     * Guards getVideoView, and tells unbound defaults apart from real values returned by the
     * forwarding methods.
     */
    public final boolean isVideoViewAvailable() {
        return mVideoView != null;
    }

    /** Gets current video view that is binding, you should call this if and only if {@link #isVideoViewAvailable()} returns {@code true}. */
    public final VideoView getVideoView() {
        return mVideoView;
    }

    /** Gets current controller state. */
    public final int getControllerState() {
        return mCurrentControllerState;
    }

    /** Determines if current controller state is {@link #CONTROLLER_STATE_PLAYBACK}. */
    public final boolean isInPlaybackState() {
        return mCurrentControllerState == CONTROLLER_STATE_PLAYBACK;
    }

    /** Determines if current controller state is {@link #CONTROLLER_STATE_LOADING}. */
    public final boolean isInLoadingState() {
        return mCurrentControllerState == CONTROLLER_STATE_LOADING;
    }

    /** Determines if current controller state is {@link #CONTROLLER_STATE_ERROR}. */
    public final boolean isInErrorState() {
        return mCurrentControllerState == CONTROLLER_STATE_ERROR;
    }

    /** Determines if current controller state is {@link #CONTROLLER_STATE_IDLE}. */
    public final boolean isInIdleState() {
        return mCurrentControllerState == CONTROLLER_STATE_IDLE;
    }

    /** Determines if current screen orientation is {@link Configuration#ORIENTATION_LANDSCAPE}. */
    public final boolean isLandscape() {
        return mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sets a new controller state, only available for sub-classes. {@link #onControllerStateChanged(int)} is called
     * when the state actually changes.
     *
     * @param controllerState
     *         The controller state to set.
     */
    protected final void setControllerState(int controllerState) {
        // The target is written on every call, even when the state is unchanged, but
        // onControllerStateChanged fires only on a real change. Example: setting loading twice
        // fires once. Advertisement handling relies on the target being overwritten here.
        mTargetControllerState = controllerState;
        if (mCurrentControllerState != controllerState) {
            mCurrentControllerState = controllerState;
            onControllerStateChanged(controllerState);
        }
    }

    /**
     * Asks the bound view to show or hide this controller; the request is ignored while no view is
     * bound.
     */
    protected final void showFromVideoView() {
        if (mVideoView != null) {
            mVideoView.showVideoController();
        }
    }

    protected final void hideFromVideoView() {
        if (mVideoView != null) {
            mVideoView.hideVideoController();
        }
    }

    /**
     * Takes a MediaControl so the same code installs the listener or, with null, clears all nine
     * slots on the view. The list must match the interfaces MediaEventsListener implements, or an
     * event type would not reach this controller.
     */
    private static void bindListener(MediaControl control, MediaEventsListener listener) {
        control.setOnPreparedListener(listener);
        control.setOnID3DataStreamUpdateListener(listener);
        control.setOnCodecInformationReadyListener(listener);
        control.setOnCompletionListener(listener);
        control.setOnErrorListener(listener);
        control.setOnRequestRestartListener(listener);
        control.setOnFullScreenChangedListener(listener);
        control.setOnCuePointEventListener(listener);
        control.setOnAdStitcherUpdateListener(listener);
    }

    /**
     * One listener instance serves every event type, so bind and unbind need no per-type
     * bookkeeping. WatchedTimeHelper is driven only by handlers in this class: prepare on
     * prepared, resume and pause from the callback, pause on a non-error reset, and complete on
     * completion.
     */
    private final MediaEventsListener mMediaEventsListener = new MediaEventsListener();
    private final WatchedTimeHelper mWatchedTimeHelper = new WatchedTimeHelper();

    /**
     * These setters store outside listeners here instead of forwarding them, because the video
     * view's slots hold MediaEventsListener. One listener per type is kept, a new one replaces the
     * old, null removes it, and all of them survive binding another view.
     */
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        mOnID3DataStreamUpdateListener = listener;
    }

    @Override
    public void setOnCuePointEventListener(OnCuePointEventListener listener) {
        mOnCuePointEventListener = listener;
    }

    @Override
    public void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        mOnCodecInformationReadyListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnRequestRestartListener(OnRequestRestartListener listener) {
        mOnRequestRestartListener = listener;
    }

    @Override
    public void setOnFullScreenChangedListener(OnFullScreenChangedListener listener) {
        mOnFullScreenChangedListener = listener;
    }

    @Override
    public void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener) {
        mOnAdStitcherUpdateListener = listener;
    }

    /**
     * Stored in the WrappedCallback object, which this controller installs on the view when it
     * binds.
     */
    public void setCallback(Callback callback) {
        mCallback.setCallback(callback);
    }

    /**
     * Reads the time the helper has accumulated from the prepare, resume, pause and complete calls
     * made in this class.
     */
    public long getWatchedTime() {
        return mWatchedTimeHelper.getWatchedTime();
    }

    /**
     * For each event, this controller's own hook runs first and the outside listener second, so
     * state such as the controller state is already updated when outside code sees the event.
     */
    private class MediaEventsListener implements OnID3DataStreamUpdateListener, OnCodecInformationReadyListener, OnCompletionListener,
            OnCuePointEventListener, OnErrorListener, OnFullScreenChangedListener, OnPreparedListener, OnRequestRestartListener, OnAdStitcherUpdateListener {

        @Override
        public void onID3DataStreamUpdate(long axis, long duration, byte[] data, int version) {
            VideoController.this.onID3DataStreamUpdate(axis, duration, data, version);
            if (mOnID3DataStreamUpdateListener != null) {
                mOnID3DataStreamUpdateListener.onID3DataStreamUpdate(axis, duration, data, version);
            }
        }

        @Override
        public void onCodecInformationReady(Map<String, String> information) {
            VideoController.this.onCodecInformationReady(information);
            if (mOnCodecInformationReadyListener != null) {
                mOnCodecInformationReadyListener.onCodecInformationReady(information);
            }
        }

        /**
         * Watched time is completed after the subclass hook and before the outside listener is
         * told.
         */
        @Override
        public void onCompletion() {
            VideoController.this.onCompletion();
            mWatchedTimeHelper.complete();
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        }

        @Override
        public void onError(CharSequence errorMessage) {
            VideoController.this.onError(errorMessage);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(errorMessage);
            }
        }

        /**
         * The only event with no controller hook; without an outside listener it returns false.
         */
        @Override
        public boolean onRequestRestart(Long timeLimitMs) {
            return mOnRequestRestartListener != null && mOnRequestRestartListener.onRequestRestart(timeLimitMs);
        }

        @Override
        public void onFullScreenChanged(boolean fullScreen) {
            VideoController.this.onFullScreenChanged(fullScreen);
            if (mOnFullScreenChangedListener != null) {
                mOnFullScreenChangedListener.onFullScreenChanged(fullScreen);
            }
        }

        /**
         * Cue events pass straight through, with no hook in this class.
         */
        @Override
        public void onCueOut() {
            if (mOnCuePointEventListener != null) {
                mOnCuePointEventListener.onCueOut();
            }
        }

        @Override
        public void onCueIn() {
            if (mOnCuePointEventListener != null) {
                mOnCuePointEventListener.onCueIn();
            }
        }

        /**
         * The stitching object is recorded before the listener is notified, so inside the outside
         * listener isAdStitchingPlaying already reports true when the configurator enables ad
         * stitching.
         */
        @Override
        public void onAdStart(AdStitching stitching) {
            VideoController.this.onAdStitchingStart(stitching);
            if (mOnAdStitcherUpdateListener != null) {
                mOnAdStitcherUpdateListener.onAdStart(stitching);
            }
        }

        @Override
        public void onAdEnd() {
            VideoController.this.onAdStitchingEnd();
            if (mOnAdStitcherUpdateListener != null) {
                mOnAdStitcherUpdateListener.onAdEnd();
            }
        }

        /**
         * The hook moves the controller state to playback before watched time runs its prepare
         * step and before the outside listener is told.
         */
        @Override
        public void onPrepared() {
            VideoController.this.onPrepared();
            mWatchedTimeHelper.prepare();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
        }
    }

    /**
     * The current state is what getControllerState reports; the target is where
     * onAdvertisementPrepared and onAdvertisementStop return to. Both are set to idle in
     * initialize.
     */
    private int mTargetControllerState;
    private int mCurrentControllerState;

    /**
     * Protected so subclasses can read it directly; it changes only in onBindVideoView and
     * onUnbindVideoView.
     */
    protected VideoView mVideoView;

    /**
     * Each override calls super first and the controller hook second, so whatever WrappedCallback
     * does for the callback given to setCallback happens before the subclass hook. Overrides that
     * only call super, such as onDecoderChanged or onVideoSizeChanged, offer no hook here.
     */
    private final WrappedCallback mCallback = new WrappedCallback() {
        @Override
        public void onDecoderChanged(int active) {
            super.onDecoderChanged(active);
        }

        @Override
        public void onOpen(MediaRequest request) {
            super.onOpen(request);
            VideoController.this.onOpen(request);
        }

        @Override
        public void onPreparing(MediaRequest request) {
            super.onPreparing(request);
            VideoController.this.onPreparing(request);
        }

        // Watched time resumes after the hook; the restarted flag is not passed on to onResume.
        @Override
        public void onResume(boolean restarted) {
            super.onResume(restarted);
            VideoController.this.onResume();
            mWatchedTimeHelper.resume();
        }

        // Watched time pauses after the hook; the tracing flag is not passed on.
        @Override
        public void onPause(boolean tracing) {
            super.onPause(tracing);
            VideoController.this.onPause();
            mWatchedTimeHelper.pause();
        }

        @Override
        public void onSeek(long position) {
            super.onSeek(position);
            VideoController.this.onSeek(position);
        }

        @Override
        public void onSeekLive() {
            super.onSeekLive();
            VideoController.this.onSeekLive();
        }

        @Override
        public void onSeekCompleted() {
            super.onSeekCompleted();
            VideoController.this.onSeekCompleted();
        }

        @Override
        @Deprecated
        public void onSeekRangeChanged(DataType.SeekRange range) {
            super.onSeekRangeChanged(range);
        }

        @Override
        public void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int active) {
            super.onBitrateLoaded(bitrates, active);
            VideoController.this.onBitrateLoaded(bitrates, active);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onBitrateChanged(int bitrate) {
            super.onBitrateChanged(bitrate);
        }

        @Override
        public void onBitrateSwitched(DataType.IdBitrate bitrate) {
            super.onBitrateSwitched(bitrate);
            VideoController.this.onBitrateSwitched(bitrate);
        }

        @Override
        public void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreams, int active) {
            super.onAudioStreamLoaded(audioStreams, active);
            VideoController.this.onAudioStreamLoaded(audioStreams, active);
        }

        @Override
        public void onAudioStreamSwitched(DataType.IdLanguage audioStream) {
            super.onAudioStreamSwitched(audioStream);
            VideoController.this.onAudioStreamSwitched(audioStream);
        }

        @Override
        public void onSubtitleLoaded(List<DataType.IdLanguage> subtitles, int active) {
            super.onSubtitleLoaded(subtitles, active);
            VideoController.this.onSubtitleLoaded(subtitles, active);
        }

        @Override
        public void onSubtitleSwitched(DataType.IdLanguage subtitle) {
            super.onSubtitleSwitched(subtitle);
            VideoController.this.onSubtitleSwitched(subtitle);
        }

        @Override
        public void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnails) {
            super.onThumbnailLoaded(thumbnails);
            VideoController.this.onThumbnailLoaded(thumbnails);
        }

        @Override
        public void onClosedCaptionDetected(int active) {
            super.onClosedCaptionDetected(active);
            VideoController.this.onClosedCaptionDetected(active);
        }

        @Override
        public void onClosedCaptionSwitched(int active) {
            super.onClosedCaptionSwitched(active);
            VideoController.this.onClosedCaptionSwitched(active);
        }

        @Override
        public void onDebugModeChanged(boolean debugMode) {
            super.onDebugModeChanged(debugMode);
            VideoController.this.onDebugModeChanged(debugMode);
        }

        @Override
        public void onBufferStateChanged(boolean buffering) {
            super.onBufferStateChanged(buffering);
            VideoController.this.onBufferStateChanged(buffering);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            super.onVideoSizeChanged(width, height);
        }

        @Override
        public void onConnectionChanged(MediaConnection connection, boolean isFromPlayer) {
            super.onConnectionChanged(connection, isFromPlayer);
            VideoController.this.onConnectionChanged(connection, isFromPlayer);
        }

        @Override
        public void onConnectionStatusUpdated() {
            super.onConnectionStatusUpdated();
            VideoController.this.onConnectionStatusUpdated();
        }

        // The MediaAdvertisement argument goes only to super; the controller hooks take no
        // argument and act only on the controller state.
        @Override
        public void onAdvertisementStart(MediaAdvertisement advertisement) {
            super.onAdvertisementStart(advertisement);
            VideoController.this.onAdvertisementStart();
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement advertisement) {
            super.onAdvertisementPrepared(advertisement);
            VideoController.this.onAdvertisementPrepared();
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement advertisement) {
            super.onAdvertisementStop(advertisement);
            VideoController.this.onAdvertisementStop();
        }

        // The pause happens before super and the hook, and only for a non-error reset; an error
        // reset leaves watched time as it was.
        @Override
        public void onReset(boolean error) {
            if (!error) {
                mWatchedTimeHelper.pause();
            }
            super.onReset(error);
            VideoController.this.onReset(error);
        }

        @Override
        public void onRelease(boolean holding) {
            super.onRelease(holding);
            VideoController.this.onRelease(holding);
        }
    };

    /**
     * Forwards the four full screen system UI events straight to the hooks. It is installed in
     * onBindVideoView and removed in onUnbindVideoView.
     */
    private final VideoView.FullScreenSystemUiCallbacks mFullScreenSystemUiCallbacks = new VideoView.FullScreenSystemUiCallbacks() {
        @Override
        public void onFullScreenSystemUiEnabled() {
            VideoController.this.onFullScreenSystemUiEnabled();
        }

        @Override
        public void onFullScreenSystemUiDisabled() {
            VideoController.this.onFullScreenSystemUiDisabled();
        }

        @Override
        public void onFullScreenSystemUiShown() {
            VideoController.this.onFullScreenSystemUiShown();
        }

        @Override
        public void onFullScreenSystemUiHidden() {
            VideoController.this.onFullScreenSystemUiHidden();
        }
    };

    private OnFullScreenChangedListener mOnFullScreenChangedListener;
    private OnPreparedListener mOnPreparedListener;
    private OnCuePointEventListener mOnCuePointEventListener;
    private OnAdStitcherUpdateListener mOnAdStitcherUpdateListener;
    private OnID3DataStreamUpdateListener mOnID3DataStreamUpdateListener;
    private OnCodecInformationReadyListener mOnCodecInformationReadyListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnRequestRestartListener mOnRequestRestartListener;

    /**
     * The time in milliseconds between position updates. It is used at the next bind, and applied
     * at once when set while a view is bound.
     */
    private long mUpdatePositionInterval = 500;

    public long getUpdatePositionInterval() {
        return mUpdatePositionInterval;
    }

    /**
     * The int is widened to long. The call goes through addOnPositionUpdateListener, which reaches
     * the view only while one is bound, so before binding only the stored value changes. Each call
     * registers the same listener object again with the new interval.
     */
    public void setUpdatePositionInterval(int updatePositionInterval) {
        mUpdatePositionInterval = updatePositionInterval;
        addOnPositionUpdateListener(mOnPositionUpdateListener, updatePositionInterval);
    }

    /**
     * A single listener instance, so the removal in onUnbindVideoView finds the same object that
     * was added at bind.
     */
    private final OnPositionUpdateListener mOnPositionUpdateListener = new OnPositionUpdateListener() {

        @Override
        public void onPositionUpdate(long position) {
            VideoController.this.onPositionUpdate(position);
        }
    };

    /**
     * Outside position listeners go straight to the bound view and are not kept here. Unlike the
     * event listeners above, they are not carried over to a newly bound view.
     */
    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener) throws NullPointerException, IllegalArgumentException {
        if (mVideoView != null) {
            mVideoView.addOnPositionUpdateListener(listener);
        }
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener, long updateInterval) throws NullPointerException,
            IllegalArgumentException {
        if (mVideoView != null) {
            mVideoView.addOnPositionUpdateListener(listener, updateInterval);
        }
    }

    @Override
    public void removeOnPositionUpdateListener(OnPositionUpdateListener listener) {
        if (mVideoView != null) {
            mVideoView.removeOnPositionUpdateListener(listener);
        }
    }

    @Override
    public void setMediaConnection(MediaConnection connection) {
        if (mVideoView != null) {
            mVideoView.setMediaConnection(connection);
        }
    }

    @Override
    public boolean isMediaConnectionEnabled() {
        return mVideoView != null && mVideoView.isMediaConnectionEnabled();
    }

    @Override
    public MediaConnection getMediaConnection() {
        return mVideoView != null ? mVideoView.getMediaConnection() : null;
    }

    @Override
    public boolean checkExtraFeatures(int features) {
        return mVideoView != null && mVideoView.checkExtraFeatures(features);
    }

    @Override
    public void setAdvertisementMode(int mode) {
        if (mVideoView != null) {
            mVideoView.setAdvertisementMode(mode);
        }
    }

    @Override
    public boolean isAdvertisementCompleted() {
        if (mVideoView != null) {
            return mVideoView.isAdvertisementCompleted();
        }
        return false;
    }

    @Override
    public MediaAdvertisement getAdvertisement() {
        return mVideoView != null ? mVideoView.getAdvertisement() : null;
    }

    @Override
    public void setAdvertisement(MediaAdvertisement advertisement) {
        if (mVideoView != null) {
            mVideoView.setAdvertisement(advertisement);
        }
    }

    /**
     * While unbound this returns false, and the timeout Runnable is not passed on.
     */
    @Override
    public boolean openAdvertisement(Runnable timeout) {
        if (mVideoView != null) {
            return mVideoView.openAdvertisement(timeout);
        }
        return false;
    }

    @Override
    public void resumeAdvertisement() {
        if (mVideoView != null) {
            mVideoView.resumeAdvertisement();
        }
    }

    @Override
    public void pauseAdvertisement() {
        if (mVideoView != null) {
            mVideoView.pauseAdvertisement();
        }
    }

    @Override
    public void setMediaAnalytics(MediaAnalytics mediaAnalytics) {
        if (mVideoView != null) {
            mVideoView.setMediaAnalytics(mediaAnalytics);
        }
    }

    @Override
    public List<DataType.IdThumbnail> getThumbnails() {
        return mVideoView != null ? mVideoView.getThumbnails() : null;
    }

    /**
     * Wraps the URL in a MediaRequest and uses the forwarding openMedia, so with no view bound the
     * request is built and then ignored.
     */
    public void openMedia(String mediaUrl) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        openMedia(new MediaRequest(mediaUrl));
    }

    public void openMedia(String mediaUrl, int type) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        openMedia(new MediaRequest(mediaUrl, type));
    }

    public VideoClosedCaptionDrawer.CCConfigurator getClosedCaptionConfigurator() {
        return mVideoView != null ? mVideoView.getClosedCaptionConfigurator() : null;
    }

    public void setSupportScrolling(boolean supportScrolling) {
        if (mVideoView != null) {
            mVideoView.setSupportScrolling(supportScrolling);
        }
    }

    public void setFullScreenOrientation(int orientation) {
        if (mVideoView != null) {
            mVideoView.setFullScreenOrientation(orientation);
        }
    }

    public void setFullScreenOnLandscape(boolean fullScreenOnLandscape) {
        if (mVideoView != null) {
            mVideoView.setFullScreenOnLandscape(fullScreenOnLandscape);
        }
    }

    public void setFullScreenSystemUiSupported(boolean supported) {
        if (mVideoView != null) {
            mVideoView.setFullScreenSystemUiSupported(supported);
        }
    }

    public boolean isFullScreenSystemUiEnabled() {
        return mVideoView != null && mVideoView.isFullScreenSystemUiEnabled();
    }

    /**
     * Declared final, so subclasses cannot change how this request reaches the view.
     */
    public final void setFullScreenSystemUiShown(boolean shown) {
        if (mVideoView != null) {
            mVideoView.setFullScreenSystemUiShown(shown);
        }
    }
}
