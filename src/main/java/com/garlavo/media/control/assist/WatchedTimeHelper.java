/*
 * Adds up the uptime between resume and pause calls as watched time, until complete freezes the
 * total. prepare resets everything. A pause with no resume before it adds nothing, because the
 * timestamp is 0.
 */
package com.garlavo.media.control.assist;

import android.os.SystemClock;

public class WatchedTimeHelper {

    private long mWatchedTime;
    private long mTimestamp;
    private boolean mCompleted  = false;

    public void prepare() {
        mTimestamp  = mWatchedTime  = 0;
        mCompleted  = false;
    }

    public void resume() {
        // Calling resume twice restarts the interval and discards the time since the first call.
        mTimestamp  = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (!mCompleted && mTimestamp > 0) {
            mWatchedTime    += (SystemClock.uptimeMillis() - mTimestamp);
            mTimestamp      = 0;
        }
    }

    public void complete() {
        pause();
        mCompleted = true;
    }

    public long getWatchedTime() {
        return mWatchedTime;
    }
}
