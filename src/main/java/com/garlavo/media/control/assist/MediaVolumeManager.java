/*
 * Wraps the music stream of AudioManager behind a singleton that must be created before
 * getInstance, which otherwise throws. Volumes are clamped to the range 0 to max and can be read
 * or set as step counts or as 0–1 fractions.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.media.AudioManager;

/**
 * A helper class manages the volume of media player.
 * 
 */
public final class MediaVolumeManager {

    private static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;

    private static MediaVolumeManager sInstance;

    private final AudioManager mAudioManager;

    /**
     * Create the instance. 
     * 
     * @param context
     */
    public static void createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaVolumeManager(context);
        }
    }

    public static MediaVolumeManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Please create an instance first.");
        }
        return sInstance;
    }

    private MediaVolumeManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getVolume() {
        return mAudioManager.getStreamVolume(STREAM_TYPE);
    }

    public int getMaxVolume() {
        return mAudioManager.getStreamMaxVolume(STREAM_TYPE);
    }

    public float getVolumePercent() {
        return getVolume() / (float) getMaxVolume();
    }

    public void setVolume(int volume, boolean showUi) {
        volume = Math.max(Math.min(volume, getMaxVolume()), 0);
        mAudioManager.setStreamVolume(STREAM_TYPE, volume, generateFlags(showUi));
    }

    public void setVolumePercent(float percent, boolean showUi) {
        percent = Math.max(Math.min(percent, 1f), 0f);
        // Fractions below 0.1 get 0.85 added before truncation, so a small non-zero value still
        // reaches step 1: e.g. max 15 and 0.05 give 1.6, hence 1, while 0 gives 0.85, hence 0.
        float additional = percent < 0.1 ? 0.85F : 0f;
        int volume = (int) (percent * getMaxVolume() + additional);
        setVolume(volume, showUi);
    }

    public void addVolume(int amount, boolean showUi) {
        setVolume(amount + getVolume(), showUi);
    }

    public void addVolumePercent(float amount, boolean showUi) {
        // Works in fractions, so setVolumePercent rounds the result back to whole steps.
        setVolumePercent(amount + getVolumePercent(), showUi);
    }

    public void showUI() {
        // Setting the unchanged volume with FLAG_SHOW_UI only displays the system volume panel.
        setVolume(getVolume(), true);
    }

    // ------------------------------------------------------------ private

    private static int generateFlags(boolean showUi) {
        return showUi ? AudioManager.FLAG_SHOW_UI : 0;
    }

}
