/*
 * Indexed ad durations, plus the index of the playing ad and the position within it.
 */
package com.garlavo.media.control;

/**
 * An advertisement break played by the media player: its ads, and where playback is within them.
 */
public interface MediaAdvertisement {

    int getCount();

    long getDuration(int index);

    int getCurrentIndex();

    long getCurrentPosition();
}
