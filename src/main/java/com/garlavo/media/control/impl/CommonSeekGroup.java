/*
 * Groups a seek bar with position and duration text views, mirrors each seek state into them, and
 * turns touch events on a plain child seek bar into seek states for one listener. Children are
 * found by attribute ids once inflation finishes, or passed in through the setters. A child that
 * is itself a SeekStateObserver is not held, so the group never updates it; a seek bar that is a
 * SeekStateProvider gets no listener from the group.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController.SeekState;
import com.garlavo.media.control.VideoController.SeekStateObserver;
import com.garlavo.media.control.VideoController.SeekStateProvider;
import com.garlavo.media.control.VideoController.SeekStateProvider.OnSeekStateChangeListener;

public class CommonSeekGroup extends RelativeLayout implements SeekStateObserver, SeekStateProvider
{
    @Nullable
    private SeekBar mSeekBar;

    @Nullable
    private TextView mDuration;

    @Nullable
    private TextView mPosition;

    private int mSeekBarId;

    private int mPositionId;

    private int mDurationId;

    private OnSeekStateChangeListener mOnSeekStateChangeListener;

    /**
     * True by default; when false, the position text shows the media position while dragging.
     */
    private boolean mUseSeekPosition;

    public CommonSeekGroup(Context context)
    {
        super(context);
        initialize(context, null);
    }

    public CommonSeekGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs)
    {
        mUseSeekPosition = true;
        // -1 means no id, and onFinishInflate skips that child.
        mSeekBarId = -1;
        mPositionId = -1;
        mDurationId = -1;
        initStyleable(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs)
    {
        if (attrs == null) return;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.M_CommonSeekGroup, 0, 0);

        mSeekBarId = ta.getResourceId(R.styleable.M_CommonSeekGroup_m_seekBarId, mSeekBarId);
        mDurationId = ta.getResourceId(R.styleable.M_CommonSeekGroup_m_durationId, mDurationId);
        mPositionId = ta.getResourceId(R.styleable.M_CommonSeekGroup_m_positionId, mPositionId);

        ta.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Done here because children exist only after inflation has finished.
        if (mSeekBarId != -1)
        {
            setSeekBar((SeekBar) findViewById(mSeekBarId));
        }
        if (mDurationId != -1)
        {
            setDuration((TextView) findViewById(mDurationId));
        }
        if (mPositionId != -1)
        {
            setPosition((TextView) findViewById(mPositionId));
        }
    }

    @Override
    public float getPercent()
    {
        float percent = 0;
        SeekBar seekBar = mSeekBar;
        if (seekBar != null)
        {
            // Returns 0 when no seek bar is held; progress 40 of max 200 gives 0.2.
            percent = seekBar.getProgress() * 1f / seekBar.getMax();
        }
        return percent;
    }

    @Override
    public void setOnSeekStateChangeListener(@Nullable OnSeekStateChangeListener listener)
    {
        mOnSeekStateChangeListener = listener;
    }

    @Override
    public void onStateChanged(@NonNull SeekState state)
    {
        boolean available = state.available;

        TextView duration = mDuration;
        if (duration != null)
        {
            duration.setEnabled(available);
            duration.setText(state.durationString);
        }

        TextView position = mPosition;
        if (position != null)
        {
            position.setEnabled(available);
            // Shows positionString unless the flag is off and a drag is active, in which case
            // mediaPositionString is shown.
            if (mUseSeekPosition || !state.dragging)
            {
                position.setText(state.positionString);
            } else
            {
                position.setText(state.mediaPositionString);
            }
        }

        SeekBar seekBar = mSeekBar;
        if (seekBar != null)
        {
            seekBar.setEnabled(available);
            if (available)
            {
                // Same mapping as the bar's own: percent times max, truncated; when unavailable,
                // live goes to max and anything else to 0.
                seekBar.setProgress((int) (seekBar.getMax() * state.percent));
            } else
            {
                seekBar.setProgress(state.live ? seekBar.getMax() : 0);
            }
        }
    }

    @Override
    public long getSeekPosition()
    {
        return -1;
    }

    public void setUseSeekPosition(boolean use)
    {
        mUseSeekPosition = use;
    }

    @SuppressWarnings("ConstantConditions")
    public void setSeekBar(@Nullable SeekBar seekBar)
    {
        if (mSeekBar == seekBar) return;

        if (mSeekBar != null)
        {
            // Removes whatever change listener the previous bar has before switching.
            mSeekBar.setOnSeekBarChangeListener(null);
        }

        // Providers report their own state, so only other bars get the group's listener.
        if (seekBar != null && !(seekBar instanceof SeekStateProvider))
        {
            seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        }

        // A bar that is an observer is not stored, so getPercent returns 0 and state updates skip
        // it.
        mSeekBar = seekBar instanceof SeekStateObserver ? null : seekBar;
    }

    public void setDuration(TextView duration)
    {
        // Observer views update themselves, so the group does not hold them.
        mDuration = duration instanceof SeekStateObserver ? null : duration;
    }

    public void setPosition(TextView position)
    {
        mPosition = position instanceof SeekStateObserver ? null : position;
    }

    private final SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser)
        {
            // Programmatic progress changes from onStateChanged are not reported as moves.
            if (fromUser) notifyDraggingStateChanged(SeekStateProvider.STATE_MOVE);
        }

        @Override
        public void onStartTrackingTouch(@NonNull SeekBar seekBar)
        {
            notifyDraggingStateChanged(SeekStateProvider.STATE_DOWN);
        }

        @Override
        public void onStopTrackingTouch(@NonNull SeekBar seekBar)
        {
            notifyDraggingStateChanged(SeekStateProvider.STATE_UP);
        }
    };

    private void notifyDraggingStateChanged(int state)
    {
        // Read once into a local so the null check and the call use the same listener.
        OnSeekStateChangeListener listener = mOnSeekStateChangeListener;
        if (listener == null) return;
        listener.onSeekStateChanged(this, state);
    }
}
