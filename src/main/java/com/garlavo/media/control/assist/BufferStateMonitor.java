/*
 * Infers buffering from playback position samples: while playing, a position that stays unchanged
 * long enough is reported as buffering, and any change of position ends it. Subclasses get
 * onBufferStateChanged on each transition, with a duration in milliseconds. Callers drive it with
 * resume, pause and release plus repeated updatePosition calls. pause and release end buffering at
 * once, and samples taken outside the playing state are ignored.
 */
package com.garlavo.media.control.assist;

import android.os.SystemClock;

public abstract class BufferStateMonitor {
    /**
     * Milliseconds a position must stay unchanged during steady playback before buffering is
     * reported.
     */
    public static final long DEFAULT_TIMEOUT = 1500L;
    /**
     * Shorter threshold used right after resume, so a stall on restart is reported after 100 ms.
     */
    private static final long RESUME_TIMEOUT = 100L;
    /**
     * Marker for "not set", used for the position and all timestamps.
     */
    private static final long INVALID_TIME = Long.MIN_VALUE;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private final long mTimeout;

    private int mState;
    private long mCurrentPosition;
    private long mStartBufferingTime;
    private long mFirstResumeTime;
    private boolean mBuffering;

    public BufferStateMonitor() {
        this(DEFAULT_TIMEOUT);
    }

    public BufferStateMonitor(final long timeout) {
        mTimeout = timeout;
        // Puts the monitor in its idle state; mBuffering starts false, so no callback fires here.
        release();
    }

    public void resume() {
        if (mState != STATE_PLAYING) {
            mState = STATE_PLAYING;
            // Set only on a transition into playing, so repeated resume calls do not restart the
            // short resume window.
            mFirstResumeTime = time();
        }
    }

    public void pause() {
        mState = STATE_PAUSED;
        setBuffering(false);
    }

    public void release() {
        mState = STATE_IDLE;
        mCurrentPosition = INVALID_TIME;
        setBuffering(false);
    }

    public boolean isBuffering() {
        return mBuffering;
    }

    private void setBuffering(final boolean IS_BUFFERING) {
        setBuffering(IS_BUFFERING, INVALID_TIME);
    }

    private void setBuffering(final boolean IS_BUFFERING, final long duration) {
        // Every buffering update ends the resume window, so the short threshold covers only the
        // time before the first position change or the first report.
        mFirstResumeTime = INVALID_TIME;
        if (IS_BUFFERING != mBuffering) {
            mBuffering = IS_BUFFERING;
            // A negative duration means "measure it": the time since buffering began, e.g. started
            // at 5000 and ended at 7300 gives 2300.
            onBufferStateChanged(IS_BUFFERING, duration < 0L ? time() - mStartBufferingTime : duration);
        }
        if (!IS_BUFFERING) {
            mStartBufferingTime = INVALID_TIME;
        }
    }

    private static final long time() {
        return SystemClock.uptimeMillis();
    }

    public void updatePosition(final long POSITION) {
        if (mState != STATE_PLAYING) {
            return;
        }
        // A new position means playback is progressing, so any buffering ends and the stall timer
        // is cleared.
        if (mCurrentPosition != POSITION) {
            mCurrentPosition = POSITION;
            setBuffering(false);
        } else if (!mBuffering) {
            final long TIME = time();
            final long firstResumeTime = mFirstResumeTime;
            // Resume window: e.g. resumed at 1000 and still at the same position at 1120 gives
            // 120, which is at least 100, so buffering is reported with 120. The start is then set
            // to the resume time, so the later end duration counts from the resume.
            if (firstResumeTime != INVALID_TIME) {
                final long duration = TIME - firstResumeTime;
                if (duration >= RESUME_TIMEOUT) {
                    //播放恢复后, 缓冲时间超过阀值
                    setBuffering(true, duration);
                    mStartBufferingTime = firstResumeTime;
                }
            } else {
                // The first unchanged sample starts the stall timer, and later ones compare
                // against it; e.g. a timer at 2000 and a sample at 3600 give 1600, which is at
                // least 1500, so buffering is reported with 1600.
                if (mStartBufferingTime == INVALID_TIME) {
                    //播放中, 首次缓冲
                    mStartBufferingTime = TIME;
                } else {
                    final long duration = TIME - mStartBufferingTime;
                    if (duration >= mTimeout) {
                        //播放中, 缓冲时长超过阀值
                        setBuffering(true, duration);
                    }
                }
            }
        }
    }

    public abstract void onBufferStateChanged(boolean IS_BUFFERING, long duration);
}
