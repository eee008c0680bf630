package com.garlavo.media.control.assist;

import android.os.Handler;
import android.os.Message;

/**
 * The {@link HandlerTimer} is an implement of timer, which uses {@link android.os.Handler}. You can
 * realize an interval-mutable timer by it.
 * 
 */
public abstract class HandlerTimer {

    public static final long INTERVAL_NONE = -1L;

    private static final int MESSAGE = 1;

    private final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Other message codes are left unhandled so the Handler can fall through to its own
            // handleMessage.
            if (msg.what != MESSAGE) {
                return false;
            }
            long interval = onUpdate();
            // A negative return from onUpdate ends the loop; zero reschedules immediately on the
            // next looper pass.
            if (interval >= 0) {
                mHandler.sendEmptyMessageDelayed(MESSAGE, interval);
            }

            return true;
        }
    });

    /**
     * Merges two requested intervals, treating negatives as "no request". Example: (-1, 500) gives
     * 500, (200, 500) gives 200, (-1, -1) gives -1.
     */
    public static long chooseInterval(long old, long next) {
        return old < 0 ? next : next < 0 ? old : Math.min(old, next);
    }

    public void startUpdate() {
        // Clears any pending tick first so repeated starts never run two update chains in
        // parallel.
        stopUpdate();
        mHandler.sendEmptyMessage(MESSAGE);
    }

    public void stopUpdate() {
        mHandler.removeMessages(MESSAGE);
    }

    public boolean isUpdating() {
        return mHandler.hasMessages(MESSAGE);
    }

    /**
     * Callback to update.
     * 
     * @return The interval in millisecond, for next update. It will be scheduled unless the value
     *         is negative, such as {@link #INTERVAL_NONE}.
     */
    protected abstract long onUpdate();

}
