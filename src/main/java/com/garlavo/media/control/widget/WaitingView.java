/*
 * A TextView that animates a waiting ellipsis, cycling "", ".", "..", "..." every 750 ms while it
 * is shown. Attaching to a window or any visibility change starts the timer if it is not already
 * running. Each tick sets the next text, and a tick that finds the view hidden returns -1.
 */
package com.garlavo.media.control.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlavo.media.control.assist.HandlerTimer;

public class WaitingView extends TextView {

    private final HandlerTimer mTimer;
    private int mCurrentIndex;

    private static final long INTERVAL = 750;
    private static final String[] TEXTS = {"", ".", "..", "..."};

    public WaitingView(Context context) {
        super(context);

        mTimer = new InternalTimer();
    }

    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTimer = new InternalTimer();
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mTimer = new InternalTimer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startUpdate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        startUpdate();
    }

    /**
     * The isUpdating guard keeps repeated attach and visibility events from starting a second run.
     * Resetting the index to -1 makes the first tick show "".
     */
    private void startUpdate() {
        if (mTimer != null && !mTimer.isUpdating() && canUpdate()) {
            mCurrentIndex = -1;
            mTimer.startUpdate();
        }
    }

    private boolean canUpdate() {
        return isShown();
    }

    private class InternalTimer extends HandlerTimer {

        @Override
        protected long onUpdate() {
            if (canUpdate()) {
                // The index wraps by modulo, so after 3 ("...") comes (3+1)%4 = 0, the empty
                // string.
                int index = mCurrentIndex < 0 ? 0 : (mCurrentIndex + 1) % TEXTS.length;
                setText(TEXTS[mCurrentIndex = index]);

                return INTERVAL;
            } else {
                // stops the timer
                return -1L;
            }
        }
    }
}
