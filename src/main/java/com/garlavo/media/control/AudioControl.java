/*
 * Wraps another MediaControl and forwards most playback, track, advertisement and connection calls
 * to it, returning null, false, 0 or a speed of 1 when nothing is wrapped; the closed-caption,
 * full-screen, video-size, thumbnail and single-listener setter methods throw
 * UnsupportedOperationException instead. When the wrapped object is a MediaPlayerManager, wrap
 * installs one private MediaEventsListener as that manager's callback and as its prepared, ID3,
 * codec, completion, error and restart listener. That listener relays each event to the sets
 * filled through the add and remove methods here. Wrapping another AudioControl shares that
 * wrapper's listener sets. destroy releases and unbinds an owned manager, and wrap calls it first.
 */
package com.garlavo.media.control;

import android.content.Context;

import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AudioControl implements MediaControl {

    /**
     * Set only when the wrapped player is a MediaPlayerManager; this wrapper then owns it, so
     * destroy releases its media and unbinds the event relay from it.
     */
    private MediaPlayerManager mManager;

    /**
     * Target of every forwarded call; null before wrap or after destroy, in which case setters do
     * nothing and getters return their defaults.
     */
    private MediaControl mPlayer;

    /**
     * Holds the listener sets used by the add and remove methods; stays null when the wrapped
     * player is neither a MediaPlayerManager nor an AudioControl, and then every add call is
     * silently ignored.
     */
    private MediaEventsListener mListener;

    /**
     * Leaves all three fields null, so every forwarded call is a no-op until wrap is called.
     */
    public AudioControl() {
    }

    /**
     * Creates an audio manager and wraps it, so this instance owns that manager and must be
     * destroyed to release it.
     */
    public AudioControl(Context context) {
        MediaPlayerManager manager = MediaPlayerManager.newAudioInstance(context);
        wrap(manager);
    }

    /**
     * Returns this so construction and wrapping can be chained, for example new
     * AudioControl().wrap(other).
     */
    public AudioControl wrap(MediaControl player) {
        // Releases and unbinds any previously owned manager first, so the old manager stops
        // delivering events here; listeners registered before this call are dropped along with the
        // old listener object.
        destroy();
        mPlayer = player;
        if (player instanceof MediaPlayerManager) {
            mManager = (MediaPlayerManager) player;
            // A fresh MediaEventsListener per manager means listeners added for an earlier player
            // are not carried over to this one.
            mListener = new MediaEventsListener();
            bindListener(mManager, mListener);
        } else if (player instanceof AudioControl) {
            // The listener sets are shared with the inner wrapper, so add or remove through either
            // object changes the same sets. mManager stays null here, so destroy on this wrapper
            // only clears references and leaves the inner wrapper's manager bound and unreleased.
            mListener = ((AudioControl) player).mListener;
        }
        return this;
    }

    public void destroy() {
        // References are cleared before the manager work, so forwarded calls and add calls become
        // no-ops as soon as destroy starts.
        mPlayer = null;
        mListener = null;
        if (mManager != null) {
            // releaseMedia runs while the relay is still bound, so events the manager emits during
            // the release can still reach registered callbacks; the unbind after it passes null to
            // every hook.
            mManager.releaseMedia();
            bindListener(mManager, null);
            mManager = null;
        }
    }

    @Override
    public void setConfigurator(MediaConfigurator configurator) {
        // The configurator is not stored here; if nothing is wrapped it is lost and a later wrap
        // will not apply it.
        if (mPlayer != null) mPlayer.setConfigurator(configurator);
    }

    @Override
    public MediaConfigurator getConfigurator() {
        return mPlayer != null ? mPlayer.getConfigurator() : null;
    }

    @Override
    public void setMediaStrategy(MediaStrategy strategy) {
        if (mPlayer != null) mPlayer.setMediaStrategy(strategy);
    }

    @Override
    public MediaStrategy getMediaStrategy() {
        return mPlayer != null ? mPlayer.getMediaStrategy() : null;
    }

    @Override
    public int getCurrentDecoder() {
        // Returns 0 when nothing is wrapped; callers cannot tell that from a real decoder type of
        // 0.
        return mPlayer != null ? mPlayer.getCurrentDecoder() : 0;
    }

    @Override
    public NeuPlayer getRawPlayer() {
        return mPlayer != null ? mPlayer.getRawPlayer() : null;
    }

    @Override
    public boolean isMediaEnabled() {
        return mPlayer != null && mPlayer.isMediaEnabled();
    }

    @Override
    public void setMediaEnabled(boolean enabled) {
        if (mPlayer != null) mPlayer.setMediaEnabled(enabled);
    }

    @Override
    public void setRequestHeaders(Map<String, String> requestHeaders) {
        if (mPlayer != null) mPlayer.setRequestHeaders(requestHeaders);
    }

    @Override
    public void setRequestTimeout(int timeout, int readTimeout, int writeTimeout) {
        if (mPlayer != null) mPlayer.setRequestTimeout(timeout, readTimeout, writeTimeout);
    }

    @Override
    public void setKeyRedirect(String keyString, String redirect) {
        if (mPlayer != null) mPlayer.setKeyRedirect(keyString, redirect);
    }

    @Override
    public void setKeyRedirect(String keyString, byte[] redirect) {
        if (mPlayer != null) mPlayer.setKeyRedirect(keyString, redirect);
    }

    @Override
    public void openMedia(MediaRequest mediaRequest) throws NullPointerException {
        // With nothing wrapped the request is ignored and no exception is thrown, even for a null
        // request; any NullPointerException comes from the wrapped player.
        if (mPlayer != null) mPlayer.openMedia(mediaRequest);
    }

    @Override
    public void restartMedia() {
        if (mPlayer != null) mPlayer.restartMedia();
    }

    @Override
    public void resumeMedia() {
        if (mPlayer != null) mPlayer.resumeMedia();
    }

    @Override
    public void pauseMedia() {
        if (mPlayer != null) mPlayer.pauseMedia();
    }

    @Override
    public void releaseMedia() {
        // Unlike destroy, this keeps the wrapped player, the listener binding and all
        // registrations, so the same wrapper can open media again afterwards.
        if (mPlayer != null) mPlayer.releaseMedia();
    }

    @Override
    public void seekTo(long timeMs) {
        if (mPlayer != null) mPlayer.seekTo(timeMs);
    }

    @Override
    public void toLive() {
        if (mPlayer != null) mPlayer.toLive();
    }

    @Override
    public void mute(boolean mute) {
        if (mPlayer != null) mPlayer.mute(mute);
    }

    @Override
    public boolean isMute() {
        return mPlayer != null && mPlayer.isMute();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean isBuffering() {
        return mPlayer != null && mPlayer.isBuffering();
    }

    @Override
    public boolean isCompleted() {
        return mPlayer != null && mPlayer.isCompleted();
    }

    @Override
    public boolean isLive() {
        return mPlayer != null && mPlayer.isLive();
    }

    @Override
    public MediaRequest getMediaRequest() {
        return mPlayer != null ? mPlayer.getMediaRequest() : null;
    }

    @Override
    public int getDataSourceType() {
        return mPlayer != null ? mPlayer.getDataSourceType() : 0;
    }

    @Override
    public int getSuggestedDataSourceType() {
        return mPlayer != null ? mPlayer.getSuggestedDataSourceType() : 0;
    }

    @Override
    public long getCurrentPosition() {
        // Defaults to 0 when nothing is wrapped, the same value as a position at the very start.
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    @Override
    public DataType.SeekRange getSeekRange() {
        return mPlayer != null ? mPlayer.getSeekRange() : null;
    }

    @Override
    public int getDropFrameCount() {
        return mPlayer != null ? mPlayer.getDropFrameCount() : 0;
    }

    @Override
    public long getBytesLoaded() {
        return mPlayer != null ? mPlayer.getBytesLoaded() : 0;
    }

    @Override
    public MultiCDNBytes[] getMultiCDNBytes() {
        return mPlayer != null ? mPlayer.getMultiCDNBytes() : null;
    }

    @Override
    public String getMultiCDNBytesString() {
        return mPlayer != null ? mPlayer.getMultiCDNBytesString() : null;
    }

    @Override
    public MediaError getLastError() {
        return mPlayer != null ? mPlayer.getLastError() : null;
    }

    @Override
    public Map<String, String> getCodecInformation() {
        return mPlayer != null ? mPlayer.getCodecInformation() : null;
    }

    @Override
    @Deprecated
    public void setRestartConditions(int conditions) {
        // Although deprecated, the value is still passed through unchanged to the wrapped player.
        if (mPlayer != null) mPlayer.setRestartConditions(conditions);
    }

    @Override
    public boolean isMbr() {
        return mPlayer != null && mPlayer.isMbr();
    }

    @Override
    public List<DataType.IdBitrate> getBitrates() {
        return mPlayer != null ? mPlayer.getBitrates() : null;
    }

    @Override
    public DataType.IdBitrate getCurrentBitrate() {
        return mPlayer != null ? mPlayer.getCurrentBitrate() : null;
    }

    @Override
    public void setDefaultBandwidth(int bandwidth) {
        // Routed through this wrapper's setDefaultBitrate, so the wrapped player's
        // setDefaultBandwidth is never called; the number is passed on unchanged.
        setDefaultBitrate(bandwidth);
    }

    @Override
    public void setDefaultBitrate(int bitrate) {
        if (mPlayer != null) mPlayer.setDefaultBitrate(bitrate);
    }

    @Override
    public int getBandwidth() {
        return mPlayer != null ? mPlayer.getBandwidth() : 0;
    }

    @Override
    public void setBandwidthRange(int min, int max) {
        if (mPlayer != null) mPlayer.setBandwidthRange(min, max);
    }

    @Override
    public void switchBitrate(DataType.IdBitrate bitrate) {
        if (mPlayer != null) mPlayer.switchBitrate(bitrate);
    }

    @Override
    public boolean isMultiAudioStreams() {
        return mPlayer != null && mPlayer.isMultiAudioStreams();
    }

    @Override
    public List<DataType.IdLanguage> getAudioStreams() {
        return mPlayer != null ? mPlayer.getAudioStreams() : null;
    }

    @Override
    public DataType.IdLanguage getCurrentAudioStream() {
        return mPlayer != null ? mPlayer.getCurrentAudioStream() : null;
    }

    @Override
    public void setDefaultLanguage(String language) {
        // Passes a null type, so both overloads end in the two-argument call on the wrapped
        // player.
        setDefaultLanguage(language, null);
    }

    @Override
    public void setDefaultLanguage(String language, String type) {
        if (mPlayer != null) mPlayer.setDefaultLanguage(language, type);
    }

    @Override
    public void switchAudioStream(DataType.IdLanguage language) {
        if (mPlayer != null) mPlayer.switchAudioStream(language);
    }

    @Override
    public List<DataType.IdLanguage> getSubtitles() {
        return mPlayer != null ? mPlayer.getSubtitles() : null;
    }

    @Override
    public DataType.IdLanguage getCurrentSubtitle() {
        return mPlayer != null ? mPlayer.getCurrentSubtitle() : null;
    }

    @Override
    public void switchSubtitle(DataType.IdLanguage language) {
        if (mPlayer != null) mPlayer.switchSubtitle(language);
    }

    @Override
    public boolean isInDebugMode() {
        return mPlayer != null && mPlayer.isInDebugMode();
    }

    @Override
    public String getDebugInformation() {
        return mPlayer != null ? mPlayer.getDebugInformation() : null;
    }

    @Override
    public void switchDebugMode(boolean enable) {
        if (mPlayer != null) mPlayer.switchDebugMode(enable);
    }

    @Override
    @Deprecated
    public boolean hasClosedCaption() {
        // Closed-caption queries throw regardless of what is wrapped, rather than returning a
        // default as the forwarding getters do.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public int getCurrentClosedCaption() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setDefaultClosedCaption(int preference) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void switchClosedCaption(int track) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean isFullScreen() {
        // Full-screen state is not supported by this wrapper; the call throws even when a player
        // is wrapped.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setFullScreen(boolean fullScreen) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setScreenOnWhilePlaying(boolean screenOn) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public int getVideoWidth() {
        // Video dimensions throw instead of returning 0, so callers must not query size through
        // this wrapper.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public int getVideoHeight() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPlaybackSpeed(double speed) {
        if (mPlayer != null) mPlayer.setPlaybackSpeed(speed);
    }

    @Override
    public double getPlaybackSpeed() {
        // Defaults to 1, normal speed, when nothing is wrapped, rather than 0 like the other
        // numeric getters.
        return mPlayer != null ? mPlayer.getPlaybackSpeed() : 1;
    }

    @Override
    public void setMediaDrmCallback(MediaDrmCallback drmCallback) {
        if (mPlayer != null) mPlayer.setMediaDrmCallback(drmCallback);
    }

    @Override
    public void setMediaConnection(MediaConnection connection) {
        if (mPlayer != null) mPlayer.setMediaConnection(connection);
    }

    @Override
    public boolean isMediaConnectionEnabled() {
        return mPlayer != null && mPlayer.isMediaConnectionEnabled();
    }

    @Override
    public MediaConnection getMediaConnection() {
        return mPlayer != null ? mPlayer.getMediaConnection() : null;
    }

    @Override
    public boolean checkExtraFeatures(int flags) {
        return mPlayer != null && mPlayer.checkExtraFeatures(flags);
    }

    @Override
    public void setAdvertisementMode(int mode) {
        if (mPlayer != null) mPlayer.setAdvertisementMode(mode);
    }

    @Override
    public boolean isAdvertisementCompleted() {
        return mPlayer != null && mPlayer.isAdvertisementCompleted();
    }

    @Override
    public MediaAdvertisement getAdvertisement() {
        return mPlayer != null ? mPlayer.getAdvertisement() : null;
    }

    @Override
    public void setAdvertisement(MediaAdvertisement ad) {
        if (mPlayer != null) mPlayer.setAdvertisement(ad);
    }

    @Override
    public boolean openAdvertisement(Runnable adRequester) {
        return mPlayer != null && mPlayer.openAdvertisement(adRequester);
    }

    @Override
    public void resumeAdvertisement() {
        if (mPlayer != null) mPlayer.resumeAdvertisement();
    }

    @Override
    public void pauseAdvertisement() {
        if (mPlayer != null) mPlayer.pauseAdvertisement();
    }

    @Override
    public void setMediaAnalytics(MediaAnalytics analytics) {
        if (mPlayer != null) mPlayer.setMediaAnalytics(analytics);
    }

    @Override
    public List<DataType.IdThumbnail> getThumbnails() {
        // Throws even though onThumbnailLoaded events are still relayed to registered callbacks,
        // so thumbnails are only available through that event.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setOnPreparedListener(OnPreparedListener listener) {
        // Single-listener registration is refused; use addOnPreparedListener, which registers into
        // the set that MediaEventsListener relays to.
        throw new UnsupportedOperationException();
    }

    public void addOnPreparedListener(OnPreparedListener listener) {
        // A null listener is ignored. The set keeps insertion order and ignores duplicates, so a
        // listener added twice is notified once, in the order it was first added.
        if (listener != null && mListener != null) mListener.mOnPreparedListeners.add(listener);
    }

    public void removeOnPreparedListener(OnPreparedListener listener) {
        // Removing a listener that was never added, or after destroy, has no effect.
        if (listener != null && mListener != null) mListener.mOnPreparedListeners.remove(listener);
    }

    @Override
    @Deprecated
    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnCuePointEventListener(OnCuePointEventListener listener) {
        // No add variant exists for cue-point listeners here, so this wrapper offers no way to
        // receive cue points.
        throw new UnsupportedOperationException();
    }

    public void addOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        // ID3 listeners receive every sample the manager reports, in registration order.
        if (listener != null && mListener != null)
            mListener.mOnID3DataStreamUpdateListeners.add(listener);
    }

    public void removeOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        if (listener != null && mListener != null)
            mListener.mOnID3DataStreamUpdateListeners.remove(listener);
    }

    @Override
    @Deprecated
    public void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        throw new UnsupportedOperationException();
    }

    public void addOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        // Codec information listeners all receive the same map instance the manager passes in.
        if (listener != null && mListener != null)
            mListener.mOnCodecInformationReadyListeners.add(listener);
    }

    public void removeOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
        if (listener != null && mListener != null)
            mListener.mOnCodecInformationReadyListeners.remove(listener);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // Unlike several other setters this one is not deprecated, yet it still throws; completion
        // must be observed through addOnCompletionListener.
        throw new UnsupportedOperationException();
    }

    public void addOnCompletionListener(OnCompletionListener listener) {
        if (listener != null && mListener != null) mListener.mOnCompletionListeners.add(listener);
    }

    public void removeOnCompletionListener(OnCompletionListener listener) {
        if (listener != null && mListener != null)
            mListener.mOnCompletionListeners.remove(listener);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        throw new UnsupportedOperationException();
    }

    public void addOnErrorListener(OnErrorListener listener) {
        // Error listeners receive the message text only; the stored error object is read
        // separately through getLastError.
        if (listener != null && mListener != null) mListener.mOnErrorListeners.add(listener);
    }

    public void removeOnErrorListener(OnErrorListener listener) {
        if (listener != null && mListener != null) mListener.mOnErrorListeners.remove(listener);
    }

    @Override
    public void setOnRequestRestartListener(OnRequestRestartListener listener) {
        throw new UnsupportedOperationException();
    }

    public void addOnRequestRestartListener(OnRequestRestartListener listener) {
        // Restart listeners take part in a vote; see onRequestRestart in MediaEventsListener for
        // how their results combine.
        if (listener != null && mListener != null)
            mListener.mOnRequestRestartListeners.add(listener);
    }

    public void removeOnRequestRestartListener(OnRequestRestartListener listener) {
        if (listener != null && mListener != null)
            mListener.mOnRequestRestartListeners.remove(listener);
    }

    @Override
    @Deprecated
    public void setOnFullScreenChangedListener(OnFullScreenChangedListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener) throws NullPointerException, IllegalArgumentException {
        // Position listeners bypass MediaEventsListener and go straight to the wrapped player, so
        // they stay on that player after a later wrap; with nothing wrapped nothing is registered
        // and no exception is thrown.
        if (mPlayer != null) mPlayer.addOnPositionUpdateListener(listener);
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener, long interval) throws NullPointerException, IllegalArgumentException {
        // The interval is passed through unchanged; any range check on it happens in the wrapped
        // player.
        if (mPlayer != null) mPlayer.addOnPositionUpdateListener(listener, interval);
    }

    @Override
    public void removeOnPositionUpdateListener(OnPositionUpdateListener listener) {
        if (mPlayer != null) mPlayer.removeOnPositionUpdateListener(listener);
    }

    public void addCallback(Callback callback) {
        // Callbacks receive the full stream of player state events relayed by MediaEventsListener;
        // null callbacks and calls after destroy are ignored.
        if (callback != null && mListener != null) mListener.mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        if (callback != null && mListener != null) mListener.mCallbacks.remove(callback);
    }

    /**
     * Sets the same object on all seven hooks, matching the interfaces MediaEventsListener
     * implements; passing null clears every hook, which destroy uses to detach.
     */
    private static void bindListener(MediaPlayerManager manager, MediaEventsListener listener) {
        manager.setCallback(listener);
        manager.setOnPreparedListener(listener);
        manager.setOnID3DataStreamUpdateListener(listener);
        manager.setOnCodecInformationReadyListener(listener);
        manager.setOnCompletionListener(listener);
        manager.setOnErrorListener(listener);
        manager.setOnRequestRestartListener(listener);
    }

    /**
     * One instance per bound manager. Each event is relayed synchronously on the thread that
     * delivered it, iterating the matching set in insertion order; with an empty set the event is
     * dropped.
     */
    private static class MediaEventsListener implements Callback, OnPreparedListener, OnID3DataStreamUpdateListener, OnCodecInformationReadyListener, OnCompletionListener, OnErrorListener, OnRequestRestartListener {

        /**
         * Package-level fields let the outer class add and remove entries directly; LinkedHashSet
         * keeps registration order for notification.
         */
        Set<OnPreparedListener> mOnPreparedListeners = new LinkedHashSet<>();

        Set<OnID3DataStreamUpdateListener> mOnID3DataStreamUpdateListeners = new LinkedHashSet<>();

        Set<OnCodecInformationReadyListener> mOnCodecInformationReadyListeners = new LinkedHashSet<>();

        Set<OnCompletionListener> mOnCompletionListeners = new LinkedHashSet<>();

        Set<OnErrorListener> mOnErrorListeners = new LinkedHashSet<>();

        Set<OnRequestRestartListener> mOnRequestRestartListeners = new LinkedHashSet<>();

        /**
         * Receives every Callback event, from decoder changes through release.
         */
        Set<Callback> mCallbacks = new LinkedHashSet<>();

        @Override
        public void onPrepared() {
            // Every registered prepared listener is called in turn; none can stop the others.
            for (OnPreparedListener listener : mOnPreparedListeners) {
                listener.onPrepared();
            }
        }

        @Override
        public void onID3DataStreamUpdate(long presentationTime, long presentationDuration, byte[] sampleData, int sampleSize) {
            for (OnID3DataStreamUpdateListener listener : mOnID3DataStreamUpdateListeners) {
                // The same byte array is passed to every listener, so a listener that changes it
                // affects those called after it.
                listener.onID3DataStreamUpdate(presentationTime, presentationDuration, sampleData, sampleSize);
            }
        }

        @Override
        public void onCodecInformationReady(Map<String, String> informationMap) {
            for (OnCodecInformationReadyListener listener : mOnCodecInformationReadyListeners) {
                // The same map instance is given to each listener in turn.
                listener.onCodecInformationReady(informationMap);
            }
        }

        @Override
        public void onCompletion() {
            for (OnCompletionListener listener : mOnCompletionListeners) {
                listener.onCompletion();
            }
        }

        @Override
        public void onError(CharSequence message) {
            for (OnErrorListener listener : mOnErrorListeners) {
                // Each listener gets the same message; none of them can stop delivery to the rest.
                listener.onError(message);
            }
        }

        @Override
        public boolean onRequestRestart(Long bookmark) {
            // Asks every listener without stopping early and returns true if any returned true.
            // Example: listeners returning false, true, false are all called and the result is
            // true; with no listeners the result is false.
            boolean intercepted = false;
            for (OnRequestRestartListener listener : mOnRequestRestartListeners) {
                if (listener.onRequestRestart(bookmark)) intercepted = true;
            }
            return intercepted;
        }

        @Override
        public void onDecoderChanged(int type) {
            // Every Callback event below is fanned out to the same mCallbacks set, one call per
            // registered callback.
            for (Callback callback : mCallbacks) {
                callback.onDecoderChanged(type);
            }
        }

        @Override
        public void onOpen(MediaRequest request) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(request);
            }
        }

        @Override
        public void onPreparing(MediaRequest request) {
            // Receives the same request object that was passed to onOpen for that media.
            for (Callback callback : mCallbacks) {
                callback.onPreparing(request);
            }
        }

        @Override
        public void onResume(boolean fromUser) {
            for (Callback callback : mCallbacks) {
                callback.onResume(fromUser);
            }
        }

        @Override
        public void onPause(boolean fromUser) {
            for (Callback callback : mCallbacks) {
                callback.onPause(fromUser);
            }
        }

        @Override
        public void onSeek(long toTime) {
            for (Callback callback : mCallbacks) {
                callback.onSeek(toTime);
            }
        }

        @Override
        public void onSeekLive() {
            for (Callback callback : mCallbacks) {
                callback.onSeekLive();
            }
        }

        @Override
        public void onSeekCompleted() {
            for (Callback callback : mCallbacks) {
                callback.onSeekCompleted();
            }
        }

        @Override
        @Deprecated
        public void onSeekRangeChanged(DataType.SeekRange seekRange) {
            // Deprecated on the interface but still relayed, so existing callbacks keep receiving
            // seek range changes.
            for (Callback callback : mCallbacks) {
                callback.onSeekRangeChanged(seekRange);
            }
        }

        @Override
        public void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int defaultIndex) {
            for (Callback callback : mCallbacks) {
                // The list and default index are passed through as given; callbacks should not
                // change the shared list.
                callback.onBitrateLoaded(bitrates, defaultIndex);
            }
        }

        @Override
        @Deprecated
        public void onBitrateChanged(int bandwidth) {
            // Deprecated bandwidth notice still reaches every callback alongside
            // onBitrateSwitched.
            for (Callback callback : mCallbacks) {
                callback.onBitrateChanged(bandwidth);
            }
        }

        @Override
        public void onBitrateSwitched(DataType.IdBitrate bitrate) {
            for (Callback callback : mCallbacks) {
                callback.onBitrateSwitched(bitrate);
            }
        }

        @Override
        public void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreams, int defaultIndex) {
            for (Callback callback : mCallbacks) {
                callback.onAudioStreamLoaded(audioStreams, defaultIndex);
            }
        }

        @Override
        public void onAudioStreamSwitched(DataType.IdLanguage audioStream) {
            for (Callback callback : mCallbacks) {
                callback.onAudioStreamSwitched(audioStream);
            }
        }

        @Override
        public void onSubtitleLoaded(List<DataType.IdLanguage> subtitle, int defaultIndex) {
            for (Callback callback : mCallbacks) {
                // The subtitle list and default index are passed through unchanged to every
                // callback.
                callback.onSubtitleLoaded(subtitle, defaultIndex);
            }
        }

        @Override
        public void onSubtitleSwitched(DataType.IdLanguage subtitle) {
            for (Callback callback : mCallbacks) {
                callback.onSubtitleSwitched(subtitle);
            }
        }

        @Override
        public void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnails) {
            for (Callback callback : mCallbacks) {
                // This event is the only path to thumbnails here, since getThumbnails throws.
                callback.onThumbnailLoaded(thumbnails);
            }
        }

        @Override
        public void onDebugModeChanged(boolean debug) {
            for (Callback callback : mCallbacks) {
                callback.onDebugModeChanged(debug);
            }
        }

        @Override
        public void onBufferStateChanged(boolean isStartBuffering) {
            for (Callback callback : mCallbacks) {
                callback.onBufferStateChanged(isStartBuffering);
            }
        }

        @Override
        public void onBufferTime(long bufferTime) {
            for (Callback callback : mCallbacks) {
                callback.onBufferTime(bufferTime);
            }
        }

        @Override
        public void onClosedCaptionDetected(int availability) {
            for (Callback callback : mCallbacks) {
                // Caption events are still relayed even though this wrapper's own caption methods
                // throw.
                callback.onClosedCaptionDetected(availability);
            }
        }

        @Override
        public void onClosedCaptionSwitched(int track) {
            for (Callback callback : mCallbacks) {
                callback.onClosedCaptionSwitched(track);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            for (Callback callback : mCallbacks) {
                // Size changes are relayed although getVideoWidth and getVideoHeight throw, so
                // this is the way to learn video size.
                callback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onConnectionChanged(MediaConnection connection, boolean supported) {
            for (Callback callback : mCallbacks) {
                // The connection object and its supported flag are passed through unchanged to
                // every callback.
                callback.onConnectionChanged(connection, supported);
            }
        }

        @Override
        public void onConnectionStatusUpdated() {
            for (Callback callback : mCallbacks) {
                callback.onConnectionStatusUpdated();
            }
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement ad) {
            for (Callback callback : mCallbacks) {
                // Advertisement start, prepare and stop events are relayed in whatever order the
                // manager reports them.
                callback.onAdvertisementStart(ad);
            }
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement ad) {
            for (Callback callback : mCallbacks) {
                callback.onAdvertisementPrepared(ad);
            }
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement ad) {
            for (Callback callback : mCallbacks) {
                callback.onAdvertisementStop(ad);
            }
        }

        @Override
        public void onReset(boolean clearSurface) {
            for (Callback callback : mCallbacks) {
                // The clearSurface flag is passed through unchanged to every callback.
                callback.onReset(clearSurface);
            }
        }

        @Override
        public void onRelease(boolean async) {
            for (Callback callback : mCallbacks) {
                // Also fires when destroy releases an owned manager, because the unbind happens
                // only after releaseMedia.
                callback.onRelease(async);
            }
        }
    }
}
