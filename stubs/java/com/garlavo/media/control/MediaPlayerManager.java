// Stand-in for the Garlavo media engine's player manager (a native renderer), not the real SDK:
// it plays nothing; every query answers empty, zero or false.
package com.garlavo.media.control;

import android.content.Context;
import android.view.SurfaceHolder;

import com.garlavo.media.core.ClosedCaptionRender;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.SubtitleRender;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.util.List;
import java.util.Map;

public class MediaPlayerManager implements MediaControl {

    public static MediaPlayerManager newAudioInstance(Context context) {
        return new MediaPlayerManager();
    }

    public static MediaPlayerManager newVideoInstance(Context context) {
        return new MediaPlayerManager();
    }

    /** There is no engine library to load. */
    public static boolean initPlayer(Context context) {
        return false;
    }

    public static void setDebugging(boolean debugging) {
    }

    public void setCallback(MediaControl.Callback callback) {
    }

    public void bindSurface(SurfaceHolder holder) {
    }

    public void unbindSurface(boolean release) {
    }

    public void setClosedCaptionRender(ClosedCaptionRender render) {
    }

    public void setSubtitleRender(SubtitleRender render) {
    }

    public void setSupportPlayInBackground(boolean enabled) {
    }

    @Override
    public void setConfigurator(MediaConfigurator configurator) {
    }

    @Override
    public MediaConfigurator getConfigurator() {
        return null;
    }

    @Override
    public void setMediaStrategy(MediaStrategy mediaStrategy) {
    }

    @Override
    public MediaStrategy getMediaStrategy() {
        return null;
    }

    @Override
    public void setAdvertisement(MediaAdvertisement advertisement) {
    }

    @Override
    public MediaAdvertisement getAdvertisement() {
        return null;
    }

    @Override
    public void setAdvertisementMode(int mode) {
    }

    @Override
    public void setMediaEnabled(boolean enable) {
    }

    @Override
    public boolean isMediaEnabled() {
        return false;
    }

    @Override
    public void setMediaConnection(MediaConnection mediaConnection) {
    }

    @Override
    public boolean isMediaConnectionEnabled() {
        return false;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean on) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnCodecInformationReadyListener(OnCodecInformationReadyListener listener) {
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener) throws NullPointerException, IllegalArgumentException {
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener, long updatePositionIntervalInMs) throws NullPointerException, IllegalArgumentException {
    }

    @Override
    public void removeOnPositionUpdateListener(OnPositionUpdateListener listener) {
    }

    @Override
    public boolean checkExtraFeatures(int feature) {
        return false;
    }

    @Override
    public void openMedia(MediaRequest mediaRequest) throws NullPointerException {
    }

    @Override
    public void resumeMedia() {
    }

    @Override
    public void pauseMedia() {
    }

    @Override
    public void restartMedia() {
    }

    @Override
    public void releaseMedia() {
    }

    @Override
    public void resumeAdvertisement() {
    }

    @Override
    public boolean openAdvertisement(Runnable advertisementCompletion) {
        return false;
    }

    @Override
    public void pauseAdvertisement() {
    }

    @Override
    public boolean isAdvertisementCompleted() {
        return false;
    }

    @Override
    public MediaRequest getMediaRequest() {
        return null;
    }

    @Override
    public void seekTo(long timestampInMs) {
    }

    @Override
    public void toLive() {
    }

    @Override
    public void switchBitrate(DataType.IdBitrate bitrate) {
    }

    @Override
    public void switchAudioStream(DataType.IdLanguage audioStream) {
    }

    @Override
    public void switchSubtitle(DataType.IdLanguage subtitle) {
    }

    @Override
    public void switchClosedCaption(int closedCaption) {
    }

    @Override
    public void switchDebugMode(boolean isOpen) {
    }

    @Override
    public void setPlaybackSpeed(double speed) {
    }

    @Override
    public void mute(boolean muted) {
    }

    @Override
    public boolean isMute() {
        return false;
    }

    @Override
    public void setBandwidthRange(int minBandwidth, int maxBandwidth) {
    }

    @Override
    public @Deprecated void setDefaultBandwidth(int softwareQualityThreshold) {
    }

    @Override
    public void setDefaultBitrate(int bitrateId) {
    }

    @Override
    public void setDefaultLanguage(String language) {
    }

    @Override
    public void setDefaultLanguage(String language, String displayName) {
    }

    @Override
    public void setDefaultClosedCaption(int closedCaption) {
    }

    @Override
    public void setRequestHeaders(Map<String, String> headers) {
    }

    @Override
    public void setRequestTimeout(int timeInMs, int readTimeInMs, int writeTimeInMs) {
    }

    @Override
    public @Deprecated void setRestartConditions(int conditions) {
    }

    @Override
    public void setOnRequestRestartListener(OnRequestRestartListener listener) {
    }

    @Override
    public void setKeyRedirect(String key, String url) {
    }

    @Override
    public void setKeyRedirect(String key, byte[] responseByteArray) {
    }

    @Override
    public void setOnFullScreenChangedListener(OnFullScreenChangedListener listener) {
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void setMediaAnalytics(MediaAnalytics mediaAnalyticsSupport) {
    }

    @Override
    public String getDebugInformation() {
        return null;
    }

    @Override
    public Map<String, String> getCodecInformation() {
        return null;
    }

    @Override
    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
    }

    @Override
    public DataType.IdBitrate getCurrentBitrate() {
        return null;
    }

    @Override
    public DataType.IdLanguage getCurrentAudioStream() {
        return null;
    }

    @Override
    public DataType.IdLanguage getCurrentSubtitle() {
        return null;
    }

    @Override
    public int getCurrentClosedCaption() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public double getPlaybackSpeed() {
        return 1;
    }

    @Override
    public long getBytesLoaded() {
        return 0;
    }

    @Override
    public NeuPlayer getRawPlayer() {
        return null;
    }

    @Override
    public MediaError getLastError() {
        return null;
    }

    @Override
    public MediaConnection getMediaConnection() {
        return null;
    }

    @Override
    public List<DataType.IdBitrate> getBitrates() {
        return null;
    }

    @Override
    public List<DataType.IdLanguage> getAudioStreams() {
        return null;
    }

    @Override
    public List<DataType.IdLanguage> getSubtitles() {
        return null;
    }

    @Override
    public List<DataType.IdThumbnail> getThumbnails() {
        return null;
    }

    @Override
    public DataType.SeekRange getSeekRange() {
        return null;
    }

    @Override
    public boolean isMultiAudioStreams() {
        return false;
    }

    @Override
    public int getSuggestedDataSourceType() {
        return 0;
    }

    @Override
    public int getDataSourceType() {
        return 0;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean hasClosedCaption() {
        return false;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public boolean isMbr() {
        return false;
    }

    @Override
    public int getCurrentDecoder() {
        return 0;
    }

    @Override
    public boolean isInDebugMode() {
        return false;
    }

    @Override
    public int getDropFrameCount() {
        return 0;
    }

    @Override
    public int getBandwidth() {
        return 0;
    }

    @Override
    public MultiCDNBytes[] getMultiCDNBytes() {
        return null;
    }

    @Override
    public String getMultiCDNBytesString() {
        return null;
    }

    @Override
    public void setMediaDrmCallback(MediaDrmCallback mdc) {
    }

    @Override
    public void setOnAdStitcherUpdateListener(OnAdStitcherUpdateListener listener) {
    }

    @Override
    public void setOnCuePointEventListener(OnCuePointEventListener listener) {
    }
}
