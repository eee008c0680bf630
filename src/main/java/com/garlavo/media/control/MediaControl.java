package com.garlavo.media.control;

import com.garlavo.media.control.assist.AdStitching;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.util.List;
import java.util.Map;

/**
 * MediaControl is a media control interface which defines the media control behavior, including: get, prepare, play, pause,
 * resume, seek, release, etc.
 *
 * A MediaControl instance may be reused for multiple data sources. For example, after calling {@link #releaseMedia}, the MediaControl
 * object is in the Idle state, to change data source to a normal audio or video URL, calling {@link #openMedia}.
 *
 * Each MediaControl implementation should define its own constructor, but should NOT define the Builder, this task should be handled by MediaControlSpec. Leave creation of MediaControl instances to MediaControlSpec.newInstance() and
 * MediaControlSpec.newBuilder(). To facilitate object creation, use Builder to create aggregate objects with complex construction.
 *
 * What decoder to use? What kind of player to use? GarlaVo Player or VLC Player? For live, clear or DRM content? Is to leave this part to {@link MediaFactory}.
 */
public interface MediaControl {

    /**
     * Current simpler's version.
     */
    String VERSION = "7.0922";

    /**
     * Lifecycle states, ordered from idle to error. An instance returns to STATE_IDLE after
     * releaseMedia and may then be reopened with a new request.
     */
    final static int STATE_IDLE = 0;
    //when do openMedia will be prepare player
    final static int STATE_PREPARING = 1;
    /**
     * Reached once preparation finishes. Playback does not start until resumeMedia moves the
     * control to STATE_PLAYING.
     */
    final static int STATE_PREPARED = 2;
    //when do resumeMedia will be play player
    final static int STATE_PLAYING = 3;
    /**
     * Paused after playback has begun. resumeMedia returns the control to STATE_PLAYING.
     */
    final static int STATE_PAUSED = 4;
    /**
     * Set when the content reaches its end. releaseMedia or a new openMedia is needed to leave
     * this state.
     */
    final static int STATE_COMPLETED = 5;
    /**
     * Terminal failure state for the current request. getLastError reports the cause.
     */
    final static int STATE_ERROR = 6;

    /**
     * Decoder identifiers reported by getCurrentDecoder and onDecoderChanged. 0x00 means no
     * decoder has been chosen yet.
     */
    int DECODER_UNSPECIFIED = 0x00;
    int DECODER_NATIVE_HARDWARE = 0x01;
    int DECODER_GARLAVO_HARDWARE = 0x02;
    int DECODER_GARLAVO_SOFTWARE = 0x03;
    /**
     * Marks playback routed through a MediaConnection rather than a local decoder.
     */
    int DECODER_CONNECTION = 0x04;

    //Restart condition
    /**
     * @deprecated Deprecated.
     */
    @Deprecated
    int RESTART_CONDITION_BITRATE_CHANGED = 0x01;
    /**
     * @deprecated Deprecated.
     */
    @Deprecated
    int RESTART_CONDITION_AUDIO_STREAM_CHANGED = 0x02;

    // Data source type.
    int DATA_SOURCE_TYPE_UNKNOWN = 0x00;
    /**
     * Data source types returned by getDataSourceType and getSuggestedDataSourceType.
     * DATA_SOURCE_TYPE_UNKNOWN doubles as the idle and parse-failure value.
     */
    int DATA_SOURCE_TYPE_ARCHIVE = 0x01;
    int DATA_SOURCE_TYPE_LIVE = 0x02;
    int DATA_SOURCE_TYPE_OFFLINE_MP4 = 0x03;

    // Advertisement mode
    int AD_MODE_NONE = 0x00;
    /**
     * Ad mode values are bit flags, so they may be combined with OR.
     */
    int AD_MODE_BEFORE_PREPARING = 0x01;
    int AD_MODE_AFTER_PREPARING = 0x02;
    /**
     * Holds both flag bits: 0x01 | 0x02 = 0x03. A mode check should therefore test individual bits
     * rather than compare for equality.
     */
    int AD_MODE_BOTH = AD_MODE_BEFORE_PREPARING | AD_MODE_AFTER_PREPARING;

    // Default configuration constants.
    int DEFAULT_MIN_HARDWARE_DECODER_SDK = 14;
    /**
     * This value sits far above any real SDK level, so by default no upper bound applies to
     * hardware decoding.
     */
    int DEFAULT_MAX_HARDWARE_DECODER_SDK = 999;
    /**
     * A negative threshold leaves the software-quality switch off by default.
     */
    int DEFAULT_SOFTWARE_BANDWIDTH_THRESHOLD = -1;
    /**
     * The default interval in milliseconds between position updates, used by the single-argument
     * addOnPositionUpdateListener.
     */
    int DEFAULT_UPDATE_POSITION_INTERVAL = 500;

    /**
     * Unlimited bandwidth(quality range).
     */
    int BANDWIDTH_NO_LIMIT = -1;

    /**
     * Disabled closed caption.
     */
    int CLOSED_CAPTION_CHANNEL_OFF = 0;

    /**
     * Auto switch bandwidth(quality range) for media player.
     */
    int BANDWIDTH_AUTO = 0;
    /**
     * BITRATE_ID_AUTO is -1 so that it can never collide with a real, non-negative bitrate id.
     * Passing BITRATE_AUTO to switchBitrate selects adaptive switching.
     */
    int BITRATE_ID_AUTO = -1;
    /**
     * This is a shared constant instance, so callers should compare against it rather than mutate
     * it.
     */
    DataType.IdBitrate BITRATE_AUTO = new DataType.IdBitrate(BITRATE_ID_AUTO, 0, null);

    /**
     * Uncategorized inner inform info.
     */
    int EXTRA_FEATURE_INVALID_DURATION = 0x01;

    /**
     * Generic error code for failures that have no more specific classification.
     */
    int MEDIA_ERROR_UNKNOWN = 0x01;

    /**
     * Configures media's internal behaviors.
     *
     * @param configurator The configurator.
     */
    void setConfigurator(MediaConfigurator configurator);

    /**
     * Returns current media configurator, the current configurator can be retrieved from current MediaFactory or be set by user using {@link #setConfigurator(MediaConfigurator)}.
     */
    MediaConfigurator getConfigurator();

    /**
     * Configures media's MediaStrategy.
     *
     * @param mediaStrategy The MediaStrategy.
     */
    void setMediaStrategy(MediaStrategy mediaStrategy);

    /**
     * Get current media strategy.
     *
     * @return Current media strategy. May be null.
     */
    MediaStrategy getMediaStrategy();

    /**
     * Sets the MediaAdvertisement object. MediaAdvertisement can be alse be set by user using {@link #setAdvertisement(MediaAdvertisement)} or specified in {@link MediaRequest}.
     */
    void setAdvertisement(MediaAdvertisement advertisement);

    /**
     * Gets the MediaAdvertisement object. MediaAdvertisement is set by {@link #setAdvertisement(MediaAdvertisement)} or specified by {@link MediaRequest}.
     */
    MediaAdvertisement getAdvertisement();

    /**
     * Sets the Media Advertisement mode.
     *
     */
    void setAdvertisementMode(int mode);

    /**
     * Enable media system.
     *
     * @param enable True/false indicates the media system should be enabled or disabled.
     */
    void setMediaEnabled(boolean enable);

    /**
     * Whether the media system is enabled.
     *
     * @return True/false indicates the media system is enabled or disabled.
     */
    boolean isMediaEnabled();

    /**
     * Sets the media connection.
     *
     * @param mediaConnection The media connection.
     */
    void setMediaConnection(MediaConnection mediaConnection);

    /**
     * Whether the media connection system is enabled.
     *
     * @return True/false indicates the media connection system is enabled or disabled.
     */
    boolean isMediaConnectionEnabled();

    /**
     * Sets whether to keep the screen on while playing.
     *
     */
    void setScreenOnWhilePlaying(boolean on);

    /**
     * Listener to be called when the media is prepared.
     */
    void setOnPreparedListener(OnPreparedListener listener);

    /**
     * Listener to be called when an error occurs.
     */
    void setOnErrorListener(OnErrorListener listener);

    /**
     * Listener to be called when the media content reaches the end.
     *
     * @param listener To be called when the media content reaches the end.
     */
    void setOnCompletionListener(OnCompletionListener listener);

    /**
     * Listener to be called when the codec information is ready to be retrieved. This is intended to be used to get some of the codec information.
     *
     * @param listener To be called when the codec information is ready to be retrieved.
     */
    void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener);

    /**
     * Adds a position update listener with the default update-position-interval.
     *
     * @param listener OnPositionUpdateListener.
     * @throws NullPointerException     When listener is null.
     * @throws IllegalArgumentException When the listener has been added.
     */
    void addOnPositionUpdateListener(OnPositionUpdateListener listener) throws NullPointerException, IllegalArgumentException;

    /**
     * Adds a position update listener with the specified update-position-interval.
     *
     * @param listener                    OnPositionUpdateListener.
     * @param updatePositionIntervalInMs  Update position interval. Duration between two position updates.
     * @throws NullPointerException     When listener is null.
     * @throws IllegalArgumentException When the listener has been added.
     */
    void addOnPositionUpdateListener(OnPositionUpdateListener listener, long updatePositionIntervalInMs) throws NullPointerException, IllegalArgumentException;

    /**
     * Removes the position update listener.
     *
     * @param listener OnPositionUpdateListener.
     */
    void removeOnPositionUpdateListener(OnPositionUpdateListener listener);

    /**
     * Checks if this MediaControl contains the given feature.
     *
     * @param feature The feature to be checked.
     * @return True or false.
     */
    boolean checkExtraFeatures(int feature);

    /**
     * Opens the media content.
     *
     * @param mediaRequest To define the media content being opened.
     * @throws NullPointerException When the mediaRequest is null.
     */
    void openMedia(MediaRequest mediaRequest) throws NullPointerException;

    /**
     * Resumes the prepared media content.
     */
    void resumeMedia();

    /**
     * Pauses the playing media content.
     */
    void pauseMedia();

    /**
     * Restarts the opened(prepared) media content.
     */
    void restartMedia();

    /**
     * Releases the currently playing or paused media content, and resets the MediaControl to the idle state.
     */
    void releaseMedia();

    /**
     * Resumes advertisement.
     */
    void resumeAdvertisement();

    /**
     * Open advertisement
     */
    boolean openAdvertisement(Runnable advertisementCompletion);

    /**
     * Pause advertisement.
     */
    void pauseAdvertisement();

    /**
     * Reports whether the ad started by openAdvertisement has finished. Main content should be
     * resumed only after this returns true.
     */
    boolean isAdvertisementCompleted();

    /**
     * Gets the current media session request.
     *
     * @return The current media session request. May be null.
     */
    MediaRequest getMediaRequest();

    /**
     * Seeks to the specified timestamp.
     *
     * @param timestampInMs The timestamp to seek to. Should be within the seek range.
     */
    void seekTo(long timestampInMs);

    /**
     * Switches Live.
     */
    void toLive();

    /**
     * Switches to the specified bitrate.
     *
     * @param bitrate Bitrate to be switched to.
     * @throws java.lang.IllegalArgumentException
     */
    void switchBitrate(DataType.IdBitrate bitrate);

    /**
     * Switches to the specified audio stream.
     *
     * @param audioStream Audio stream to be switched to.
     * @throws java.lang.IllegalArgumentException
     */
    void switchAudioStream(DataType.IdLanguage audioStream);


    /**
     * Switches to the specified subtitle.
     *
     * @param subtitle Subtitle to be switched to.
     * @throws java.lang.IllegalArgumentException
     */
    void switchSubtitle(DataType.IdLanguage subtitle);


    /**
     * Switches to the specified closed caption.(CEA708)
     *
     * @param closedCaption Closed caption to be switched to.
     * @throws java.lang.IllegalArgumentException
     */
    void switchClosedCaption(int closedCaption);

    /**
     * Switches debug mode.
     *
     */
    void switchDebugMode(boolean isOpen);

    /**
     * Sets playback speed.
     */
    void setPlaybackSpeed(double speed);

    /**
     * Enables or disables mute for MediaControl.
     */
    void mute(boolean muted);

    /**
     * Whether the MediaControl is muted.
     */
    boolean isMute();

    /**
     * Sets mbr bandwidth range.
     * The range will be reset before each calling to openMedia().
     *
     * @param minBandwidth Min bandwidth. Should be in bps. This value is inclusive.
     * @param maxBandwidth Max bandwidth. Should be in bps. This value is inclusive.
     */
    void setBandwidthRange(int minBandwidth, int maxBandwidth);

    /**
     * Sets the software quality threshold(bandwidth).
     *
     * @param softwareQualityThreshold Quality threshold under which to apply software quality.
     * @deprecated Deprecated.
     */
    @Deprecated
    void setDefaultBandwidth(int softwareQualityThreshold);

    /**
     * Sets default(initial)bitrate.
     *
     * @param bitrateId The bitrate id.
     */
    void setDefaultBitrate(int bitrateId);

    /**
     * Sets default language.
     *
     * @param language The language. The language value is provided by external data.
     */
    void setDefaultLanguage(String language);

    /**
     * Sets default language.
     *
     * @param language    The full language description, e.g. "eng".
     * @param displayName The simplified display name, e.g. "English".
     */
    void setDefaultLanguage(String language, String displayName);

    /**
     * Sets default closed caption.
     *
     * @param closedCaption Default closed caption to be switched to.
     * @throws java.lang.IllegalArgumentException
     */
    void setDefaultClosedCaption(int closedCaption);

    /**
     * Sets the request headers for http requests.
     *
     * @throws java.lang.IllegalArgumentException
     */
    void setRequestHeaders(Map<String, String> headers);

    /**
     * Sets the request timeout in milliseconds for http request.
     *
     * @param timeInMs The request timeout in milliseconds.
     * @throws java.lang.IllegalArgumentException
     */
    void setRequestTimeout(int timeInMs, int readTimeInMs, int writeTimeInMs);

    /**
     * @deprecated Sets the condition under which the media should be restarted. Once the condition is meet, MediaControl will send notification through {@link OnRequestRestartListener#onRequestRestart(Long)}.
     * To allow the MediaControl to start, set resumeInMs to null or 0; to stop MediaControl, set resumeInMs to {@link Long#MIN_VALUE}.
     * <p/>
     * This method should be called inside the {@link Callback} method because MediaControl may reset the MediaConfigurator inside these callbacks.
     *
     * @param conditions Can be one or combination of the following values: RESTART_CONDITION_BITRATE_CHANGED, RESTART_CONDITION_AUDIO_STREAM_CHANGED
     */
    @Deprecated
    void setRestartConditions(int conditions);

    /**
     * Sets a listener to be called when a restart is requested.
     *
     * @param listener The restart request listener.
     */
    void setOnRequestRestartListener(OnRequestRestartListener listener);


    /**
     * Sets the key redirection.
     *
     *
     */
    void setKeyRedirect(String key, String url);

    /**
     * Sets the key redirection.
     *
     *
     */
    void setKeyRedirect(String key, byte[] responseByteArray);

    /**
     * Sets full screen listener.
     */
    void setOnFullScreenChangedListener(OnFullScreenChangedListener listener);

    /**
     * Sets full screen flags.
     *
     */
    void setFullScreen(boolean isFullScreen);

    /**
     * Whether full screen is set.
     *
     */
    boolean isFullScreen();

    /**
     * Sets the media analytics.
     */
    void setMediaAnalytics(MediaAnalytics mediaAnalyticsSupport);

    /**
     * Gets the playback info.
     *
     * @return The playback info. May be null.
     */
    String getDebugInformation();

    /**
     * A replacement for {@link #getDebugInformation()} to provide an more agile interface. This is provided to allow people to construct their own debug info panel on top of their own view.
     */
    Map<String, String> getCodecInformation();

    /**
     * Sets a listener to be called when the ID3 data stream is updated.
     */
    void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener);

    /**
     * Gets the current bitrate information.
     *
     * @return The current bitrate.
     */
    DataType.IdBitrate getCurrentBitrate();

    /**
     * Gets the current audio stream information.
     *
     * @return The current audio stream information.
     */
    DataType.IdLanguage getCurrentAudioStream();

    /**
     * Gets the current subtitle stream information.
     *
     * @return The current subtitle stream information.
     */
    DataType.IdLanguage getCurrentSubtitle();

    /**
     * Gets the current closed caption channel.
     *
     * @return The current closed caption channel. 0 means current closed caption is disabled.
     */
    int getCurrentClosedCaption();

    /**
     * Gets the highest video width.
     *
     * @return The highest width.
     */
    int getVideoWidth();

    /**
     * Gets the highest video height.
     *
     * @return The highest height.
     */
    int getVideoHeight();

    /**
     * Gets the current playback position.
     *
     * @return The current position.
     */
    long getCurrentPosition();

    /**
     * Gets the media duration.
     *
     * @return The media duration.
     */
    int getDuration();

    /**
     * Returns the playback speed.
     *
     * @return The playback speed.
     */
    double getPlaybackSpeed();

    /**
     * Gets the length of data loaded so far in bytes.
     *
     * @return The length of data loaded so far in bytes.
     */
    long getBytesLoaded();

    /**
     * Gets the binded player for low level access.
     *
     * @return The binded player.
     */
    NeuPlayer getRawPlayer();

    /**
     * Gets the error occurred for media.
     *
     * @return The most recent occurred error.
     */
    MediaError getLastError();

    /**
     * Returns the connection set through setMediaConnection. It may be null when none was set.
     */
    MediaConnection getMediaConnection();

    /**
     * These lists become populated once the matching onBitrateLoaded, onAudioStreamLoaded,
     * onSubtitleLoaded or onThumbnailLoaded callback has fired.
     */
    List<DataType.IdBitrate> getBitrates();

    List<DataType.IdLanguage> getAudioStreams();

    List<DataType.IdLanguage> getSubtitles();

    List<DataType.IdThumbnail> getThumbnails();

    /**
     * This is the valid window for seekTo and toLive. Timestamps passed to seekTo should fall
     * inside it.
     */
    DataType.SeekRange getSeekRange();

    /**
     * Whether the MediaControl contains multi audio streams or not.
     * <p/>
     * To get all the audio streams available, use {@link #getAudioStreams()}.
     */
    boolean isMultiAudioStreams();

    /**
     * Gets the suggested data source type
     * <p/>
     * To get all the data source type, use {@link #getDataSourceType()}
     * @return Suggested data source type. DATA_SOURCE_TYPE_UNKNOWN if parse failed.
     */
    int getSuggestedDataSourceType();

    /**
     * Gets the actual data source type.
     *
     * @return The actual data source type, DATA_SOURCE_TYPE_UNKNOWN MediaControl is in the idle state.
     */
    int getDataSourceType();

    /**
     * Whether the media is in live mode. Warnings!!! This requires MediaControl in the prepared state. Otherwise, it always returns false.
     */
    boolean isLive();

    /**
     * Whether the media contains closed caption or not.
     */
    boolean hasClosedCaption();

    /**
     * Whether the MediaControl is buffering.
     */
    boolean isBuffering();

    /**
     * Whether the MediaControl is playing.
     */
    boolean isPlaying();

    /**
     * Whether the MediaControl is completed. Warnings!!! This requires the MediaControl is certainly completed. If not sure, use Callback#onCompletion instead. For example: this can be called but not necessarily mean the Callback#onCompletion be called first.
     */
    boolean isCompleted();

    /**
     * whether media is MBR content or not.
     */
    boolean isMbr();

    /**
     * Gets the currently decoder information.
     */
    int getCurrentDecoder();

    /**
     * Whether media is in debug mode or not.
     */
    boolean isInDebugMode();

    /**
     * Gets average drop frame count information.
     */
    int getDropFrameCount();

    /**
     * Gets bandwidth estimation.
     */
    int getBandwidth();

    /**
     * Gets multi-cdn bytes info.
     */
    MultiCDNBytes[] getMultiCDNBytes();

    /**
     * Gets multi-cdn bytes info string.
     */
    String getMultiCDNBytesString();


    /**
     * Handles DRM license exchange for protected content. Set it before openMedia so the callback
     * is available when preparation begins.
     */
    void setMediaDrmCallback(MediaDrmCallback mdc);

    /**
     * Playback event sink. Callers usually extend SimpleCallback or wrap an instance in
     * WrappedCallback instead of implementing every method.
     */
    interface Callback {

        /**
         * Callback invoked when the partial url and media info(drm) is ready for login to get complete url for playback during the MediaControl.openMedia method.
         */
        void onOpen(MediaRequest mediaRequest);

        /**
         * Fires after onOpen, once the full request is ready and the player begins preparing.
         */
        void onPreparing(MediaRequest mediaRequest);

        /**
         * Callback invoked when the MediaControl toggles to resume state from pause state during MediaControl.resumeMedia method.
         *
         * @param fromUser Whether resume is user caused or not.
         */
        void onResume(boolean fromUser);

        /**
         * Callback invoked when the MediaControl toggles to pause state from resume state during MediaControl.pauseMedia method.
         *
         * @param fromUser Whether pause is user caused or not.
         */
        void onPause(boolean fromUser);

        /**
         * Callback indicating the seeking operation. Allows user to adjust the seek timestamp.
         * Callback invoked when a seeking operation takes place in MediaControl.seekTo method. Warnings!!! This method will be called both in VOD and Live mode. If there is different behavior between the two mode,
         * use MediaControl#isLive to figure out the mode. Never, never attempt to calculate the seek timestamp here!
         *
         * @param seekToInMs Timestamp for seek.
         */
        void onSeek(long seekToInMs);

        /**
         * Callback invoked when the MediaControl seeks to live.
         * MediaControl.toLive method.
         */
        void onSeekLive();

        /**
         * Callback indicating when a seeking status is completed.
         */
        void onSeekCompleted();

        /**
         * Callback indicating the change of media seek range.
         */
        @Deprecated
        void onSeekRangeChanged(DataType.SeekRange seekRange);

        /**
         * Callback indicating release action.
         */
        void onRelease(boolean fromUser);

        /**
         * Callback indicating the end of release action.
         */
        void onReset(boolean fromUser);

        /**
         * Callback indicating current decoder changed
         */
        void onDecoderChanged(int decoder);

        /**
         * Callback when a certain bitrate structure is loaded. This is before the actual bitrate switch.
         */
        void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int defaultBitrateIndex);

        /**
         * Callback indicating a certain bitrate structure is changed. This is useful because the update of bitrate structure can be different than bitrate switch. The preferred choice is to use onBitrateSwitched instead.
         */
        @Deprecated
        void onBitrateChanged(int bitrateId);

        /**
         * Callback indicating a certain bitrate is really switched.
         */
        void onBitrateSwitched(DataType.IdBitrate bitrate);

        /**
         * Callback when a certain audio stream structure is loaded.
         */
        void onAudioStreamLoaded(List<DataType.IdLanguage> langs, int defaultAudioStreamIndex);

        /**
         * Callback when a certain audio stream is switched.
         */
        void onAudioStreamSwitched(DataType.IdLanguage language);

        /**
         * Callback when a certain subtitle stream structure is loaded.
         */
        void onSubtitleLoaded(List<DataType.IdLanguage> subtitles, int defaultSubtitleIndex);

        /**
         * Callback when a certain subtitle is switched.
         */
        void onSubtitleSwitched(DataType.IdLanguage subtitle);

        /**
         * Callback when a certain thumbnail structure is loaded.
         */
        void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnails);

        /**
         * Callback indicating source change in debug information.
         */
        void onDebugModeChanged(boolean isDebug);

        /**
         * Callback indicating a certain buffering state is changed.
         */
        void onBufferStateChanged(boolean isBuffering);

        /**
         * Callback indicating current buffer time in milliseconds.
         *
         * @param milliseconds Current buffer time in milliseconds.
         */
        void onBufferTime(long milliseconds);

        /**
         * The channel passed here matches the value used by switchClosedCaption.
         * CLOSED_CAPTION_CHANNEL_OFF (0) means captions are disabled.
         */
        void onClosedCaptionDetected(int channel);

        void onClosedCaptionSwitched(int channel);

        void onVideoSizeChanged(int width, int height);

        /**
         * connected is false when the connection drops. Playback may then fall back to a local
         * decoder, which is reported through onDecoderChanged.
         */
        void onConnectionChanged(MediaConnection mediaConnection, boolean connected);

        //Playback radio changed, 4G<-->mBPS
        void onConnectionStatusUpdated();

        /**
         * Callback invoked when the advertisement did start.
         */
        void onAdvertisementStart(MediaAdvertisement advertisement);

        /**
         * Callback invoked when the advertisement did prepared.
         */
        void onAdvertisementPrepared(MediaAdvertisement advertisement);

        /**
         * Callback invoked when the advertisement did stop.
         */
        void onAdvertisementStop(MediaAdvertisement advertisement);
    }

    /**
     * Dummy implementation of MediaControl.Callback.
     */
    @SuppressWarnings("unused")
    abstract class SimpleCallback implements Callback {

        /**
         * Every method in this class is an empty no-op. A subclass overrides only the events it
         * cares about.
         */
        @Override
        public void onOpen(MediaRequest mediaRequest) {
        }

        @Override
        public void onPreparing(MediaRequest mediaRequest) {
        }

        @Override
        public void onResume(boolean fromUser) {
        }

        @Override
        public void onPause(boolean fromUser) {
        }

        @Override
        public void onSeek(long seekToInMs) {
        }

        @Override
        public void onSeekLive() {
        }

        @Override
        public void onSeekCompleted() {
        }

        @Override
        public void onSeekRangeChanged(DataType.SeekRange seekRange) {
        }

        @Override
        public void onRelease(boolean fromUser) {
        }

        @Override
        public void onReset(boolean fromUser) {
        }

        @Override
        public void onDecoderChanged(int decoder) {
        }

        @Override
        public void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int defaultBitrateIndex) {
        }

        @Override
        public void onBitrateChanged(int bitrateId) {
        }

        @Override
        public void onBitrateSwitched(DataType.IdBitrate bitrate) {
        }

        @Override
        public void onAudioStreamLoaded(List<DataType.IdLanguage> langs, int defaultAudioStreamIndex) {
        }

        @Override
        public void onAudioStreamSwitched(DataType.IdLanguage language) {
        }

        @Override
        public void onSubtitleLoaded(List<DataType.IdLanguage> subtitles, int defaultSubtitleIndex) {
        }

        @Override
        public void onSubtitleSwitched(DataType.IdLanguage subtitles) {
        }

        @Override
        public void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnails) {
        }


        @Override
        public void onBufferStateChanged(boolean isBuffering) {
        }

        @Override
        public void onBufferTime(long milliseconds) {
        }

        @Override
        public void onDebugModeChanged(boolean isDebug) {
        }

        @Override
        public void onClosedCaptionDetected(int channel) {
        }

        @Override
        public void onClosedCaptionSwitched(int channel) {
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onConnectionChanged(MediaConnection mediaConnection, boolean connected) {
        }

        @Override
        public void onConnectionStatusUpdated() {
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement advertisement) {
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement advertisement) {
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement advertisement) {
        }
    }

    /**
     * Wrapped callback which simplifies Callback implementing with a simple callback.
     */
    @SuppressWarnings("unused")
    class WrappedCallback implements Callback {

        /**
         * This is null until setCallback is called. Every forwarding method checks for null, so
         * events arriving before then are dropped silently.
         */
        private Callback mCallback;

        /**
         * Passing null detaches the delegate. The inner callback can be swapped at any time
         * without re-registering the wrapper.
         */
        public void setCallback(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onDecoderChanged(int decoder) {
            if (mCallback != null) {
                mCallback.onDecoderChanged(decoder);
            }
        }

        @Override
        public void onOpen(MediaRequest mediaRequest) {
            if (mCallback != null) {
                mCallback.onOpen(mediaRequest);
            }
        }

        @Override
        public void onPreparing(MediaRequest mediaRequest) {
            if (mCallback != null) {
                mCallback.onPreparing(mediaRequest);
            }
        }

        @Override
        public void onResume(boolean fromUser) {
            if (mCallback != null) {
                mCallback.onResume(fromUser);
            }
        }

        @Override
        public void onPause(boolean fromUser) {
            if (mCallback != null) {
                mCallback.onPause(fromUser);
            }
        }

        @Override
        public void onSeek(long seekToInMs) {
            if (mCallback != null) {
                mCallback.onSeek(seekToInMs);
            }
        }

        @Override
        public void onSeekLive() {
            if (mCallback != null) {
                mCallback.onSeekLive();
            }
        }

        @Override
        public void onSeekCompleted() {
            if (mCallback != null) {
                mCallback.onSeekCompleted();
            }
        }

        @Override
        public void onSeekRangeChanged(DataType.SeekRange seekRange) {
            if (mCallback != null) {
                mCallback.onSeekRangeChanged(seekRange);
            }
        }

        @Override
        public void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int defaultBitrateIndex) {
            if (mCallback != null) {
                mCallback.onBitrateLoaded(bitrates, defaultBitrateIndex);
            }
        }

        @Override
        public void onBitrateChanged(int bitrateId) {
            if (mCallback != null) {
                mCallback.onBitrateChanged(bitrateId);
            }
        }

        @Override
        public void onBitrateSwitched(DataType.IdBitrate bitrate) {
            if (mCallback != null) {
                mCallback.onBitrateSwitched(bitrate);
            }
        }

        @Override
        public void onAudioStreamLoaded(List<DataType.IdLanguage> langs, int defaultAudioStreamIndex) {
            if (mCallback != null) {
                mCallback.onAudioStreamLoaded(langs, defaultAudioStreamIndex);
            }
        }

        @Override
        public void onAudioStreamSwitched(DataType.IdLanguage language) {
            if (mCallback != null) {
                mCallback.onAudioStreamSwitched(language);
            }
        }

        @Override
        public void onSubtitleLoaded(List<DataType.IdLanguage> subtitles, int defaultSubtitleIndex) {
            if (mCallback != null) {
                mCallback.onSubtitleLoaded(subtitles, defaultSubtitleIndex);
            }
        }

        @Override
        public void onSubtitleSwitched(DataType.IdLanguage subtitles) {
            if (mCallback != null) {
                mCallback.onSubtitleSwitched(subtitles);
            }
        }

        @Override
        public void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnails) {
            if (mCallback != null) {
                mCallback.onThumbnailLoaded(thumbnails);
            }
        }

        @Override
        public void onDebugModeChanged(boolean isDebug) {
            if (mCallback != null) {
                mCallback.onDebugModeChanged(isDebug);
            }
        }

        @Override
        public void onBufferStateChanged(boolean isBuffering) {
            if (mCallback != null) {
                mCallback.onBufferStateChanged(isBuffering);
            }
        }

        @Override
        public void onBufferTime(long milliseconds) {
            if (mCallback != null) {
                mCallback.onBufferTime(milliseconds);
            }
        }

        @Override
        public void onClosedCaptionDetected(int channel) {
            if (mCallback != null) {
                mCallback.onClosedCaptionDetected(channel);
            }
        }

        @Override
        public void onClosedCaptionSwitched(int channel) {
            if (mCallback != null) {
                mCallback.onClosedCaptionSwitched(channel);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (mCallback != null) {
                mCallback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onConnectionChanged(MediaConnection mediaConnection, boolean connected) {
            if (mCallback != null) {
                mCallback.onConnectionChanged(mediaConnection, connected);
            }
        }

        @Override
        public void onConnectionStatusUpdated() {
            if (mCallback != null) {
                mCallback.onConnectionStatusUpdated();
            }
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement advertisement) {
            if (mCallback != null) {
                mCallback.onAdvertisementStart(advertisement);
            }
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement advertisement) {
            if (mCallback != null) {
                mCallback.onAdvertisementPrepared(advertisement);
            }
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement advertisement) {
            if (mCallback != null) {
                mCallback.onAdvertisementStop(advertisement);
            }
        }

        @Override
        public void onReset(boolean fromUser) {
            if (mCallback != null) {
                mCallback.onReset(fromUser);
            }
        }

        @Override
        public void onRelease(boolean fromUser) {
            if (mCallback != null) {
                mCallback.onRelease(fromUser);
            }
        }
    }

    /**
     * @see #setOnCodecInformationReadyListener(OnCodecInformationReadyListener)
     */
    interface OnCodecInformationReadyListener {

        /**
         * The map has the same shape as getCodecInformation's result.
         */
        void onCodecInformationReady(Map<String, String> codecPropertyMap);
    }

    /**
     * @see #setOnCompletionListener(OnCompletionListener)
     */
    interface OnCompletionListener {

        void onCompletion();
    }

    /**
     * @see #setOnErrorListener(OnErrorListener)
     */
    interface OnErrorListener {

        /**
         * errorMessage is for display only. Use getLastError for the structured error.
         */
        void onError(CharSequence errorMessage);
    }

    /**
     * @see #setOnPreparedListener(OnPreparedListener)
     */
    interface OnPreparedListener {
        void onPrepared();
    }

    /**
     * @see #setOnRequestRestartListener(OnRequestRestartListener)
     */
    interface OnRequestRestartListener {

        /**
         * restartInMs uses the convention described on setRestartConditions: null or 0 allows a
         * start, and Long.MIN_VALUE stops.
         */
        boolean onRequestRestart(Long restartInMs);
    }

    /**
     * @see #setOnFullScreenChangedListener(OnFullScreenChangedListener)
     */
    interface OnFullScreenChangedListener {

        void onFullScreenChanged(boolean isFullScreen);
    }


    /**
     * @see #addOnPositionUpdateListener(OnPositionUpdateListener)
     */
    interface OnPositionUpdateListener {
        /**
         * This is called on the interval the listener was registered with, not on every frame.
         */
        void onPositionUpdate(long updatePositionInMs);
    }

    /**
     * @see #setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener)
     */
    interface OnID3DataStreamUpdateListener {
        /**
         * data holds size valid bytes. timeUs is in microseconds.
         */
        void onID3DataStreamUpdate(long timeUs, long timeEncoded, byte[] data, int size);
    }

    /**
     * @see #setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener)
     */
    interface OnAdStitcherUpdateListener {
        void onAdStart(AdStitching adStitching);

        void onAdEnd();
    }

    /**
     * Ad stitching notifications arrive as onAdStart followed by onAdEnd for each stitched ad.
     */
    void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener);

    /**
     * @see #setOnCuePointEventListener(OnCuePointEventListener)
     */
    interface OnCuePointEventListener {
        /**
         * Cue points mark the out and in edges of an ad break.
         */
        void onCueIn();
        void onCueOut();
    }

    /**
     * @see #setOnCuePointEventListener(OnCuePointEventListener)
     */
    void setOnCuePointEventListener(OnCuePointEventListener listener);


    /**
     * These are preset values for setPlaybackSpeed. 1.0 is normal speed, values above it are
     * faster and values below it are slower.
     */
    class PlaybackSpeed {

        public static final double FAST_2X = 2d;
        public static final double NORMAL = 1d;
        public static final double SLOW_HALF = 0.5d;
        public static final double SLOW_QUARTER = 0.25d;
        public static final double SLOW_ONE_EIGHTH = 0.125d;
    }
}
