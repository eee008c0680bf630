package com.garlavo.media.control.assist;

import android.os.Handler;
import android.os.Message;
import android.view.ViewConfiguration;

/**
 * The {@link MultiClickDetector} used for detecting the multi-click and event notification.
 * 
 */
public abstract class MultiClickDetector {

    /**
     * Clicks closer together than the platform double-tap timeout belong to the same sequence.
     */
    private static final int TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

    private static final int MSG_TIMEOUT = 1;

    private final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what != MSG_TIMEOUT) {
                return false;
            }
            mStarted = false;
            onFinishMultiClick();
            return true;
        }
    });

    private boolean mStarted;

    public final void onClick(int clickCount) {
        // onStartMultiClick fires once per sequence, before the first onSingleClick.
        if (!mStarted) {
            mStarted = true;
            onStartMultiClick();
        }

        onSingleClick(clickCount);
        // Each click restarts the timeout, so the sequence ends only after a quiet gap of TIMEOUT
        // ms.
        mHandler.removeMessages(MSG_TIMEOUT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TIMEOUT), TIMEOUT);
    }

    /**
     * Cancel the multi-click sequence.
     */
    public final void cancel() {
        // Does nothing when no sequence is active, so onCancelMultiClick is never sent without a
        // matching start.
        if (!mStarted) {
            return;
        }

        mStarted = false;
        mHandler.removeMessages(MSG_TIMEOUT);
        onCancelMultiClick();
    }

    /**
     * Callback when start the multi-click.
     */
    protected abstract void onStartMultiClick();

    /**
     * Callback when a single-click occur.
     */
    protected abstract void onSingleClick(int clickCount);

    /**
     * Callback when cancel the multi-click.
     */
    protected abstract void onCancelMultiClick();

    /**
     * Callback when finish the multi-click.
     */
    protected abstract void onFinishMultiClick();

}
