/*
 * Shows feedback in a popup while a gesture changes a value, either as a fraction drawn on a
 * progress bar or as a seek position and total shown as formatted times. Layout attributes supply
 * the child view ids, and those ids are resolved into views once inflation finishes. Each
 * notifyUiChanged call updates whichever of those views exist and passes the value to an optional
 * GestureStrategy, which may toggle a Checkable view. It then calls
 * setTargetByScreen().showPopup(target) only when isShowingPopup() reports false, so repeated
 * calls during one gesture only refresh the content.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public class CommonGesturePopupLayout extends CommonPopupLayout {

    /**
     * Ids of the child views to look up; each stays -1 when its attribute is absent or the layout
     * was built without attributes.
     */
    private int mCheckableParent;
    private int mSeekBarId;
    private int mScrollPositionId;
    private int mCurrentPositionId;

    private Checkable mParent;
    private ProgressBar mSeekBar;
    private TextView mScrollPosition;
    private TextView mStartPosition;
    private VideoController.MediaTimeFormat mMediaTimeFormat;

    private GestureStrategy mGestureStrategy;

    public CommonGesturePopupLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonGesturePopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Lookups happen here rather than in the constructor because children exist only after
        // inflation; a child that isn't found leaves its field null, and the update methods skip
        // null views.
        mSeekBar = findViewById(mSeekBarId);
        mScrollPosition = findViewById(mScrollPositionId);
        mStartPosition = findViewById(mCurrentPositionId);
        // The view with this id must implement Checkable or the cast throws.
        mParent = (Checkable) findViewById(mCheckableParent);
    }

    public void setGestureStrategy(GestureStrategy strategy) {
        mGestureStrategy = strategy;
    }

    /**
     * The percent is scaled by the seek bar maximum, so it is expected as a fraction of the full
     * range.
     */
    public void notifyUiChanged(View target, float percent) {
        setProgress(percent);

        if (!isShowingPopup()) {
            setTargetByScreen().showPopup(target);
        }
    }

    /**
     * The invert flag decides which texts are shown; setScrollPosition receives it as its scroll
     * argument.
     */
    public void notifyUiChanged(View target, long scroll, long total, boolean invert) {
        setScrollPosition(scroll, total, invert);

        if (!isShowingPopup()) {
            setTargetByScreen().showPopup(target);
        }
    }

    private void initialize(Context context, AttributeSet attrs) {
        mMediaTimeFormat = new CommonMediaTimeFormat(context);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.M_GesturePopupLayout, 0, 0);
            mCheckableParent = typedArray.getResourceId(
                    R.styleable.M_GesturePopupLayout_m_gestureCheckableParentId, -1);
            mSeekBarId = typedArray.getResourceId(
                    R.styleable.M_GesturePopupLayout_m_gestureSeekBarId, -1);
            mScrollPositionId = typedArray.getResourceId(
                    R.styleable.M_GesturePopupLayout_m_gestureScrollPositionId, -1);
            mCurrentPositionId = typedArray.getResourceId(
                    R.styleable.M_GesturePopupLayout_m_gestureCurrentPositionId, -1);
            typedArray.recycle();
        } else {
            mCheckableParent = -1;
            mSeekBarId = -1;
            mScrollPositionId = -1;
            mCurrentPositionId = -1;
        }
    }

    private void setProgress(float percent) {
        // Without a seek bar the raw percent is truncated, so a fraction such as 0.25 reaches the
        // strategy as 0.
        int progress = (int) percent;
        if (mSeekBar != null) {
            // Example: percent 0.25 with a maximum of 100 gives progress 25, which is both drawn
            // and passed to the strategy.
            progress = (int) (percent * mSeekBar.getMax());
            mSeekBar.setProgress(progress);
        }
        if (mGestureStrategy != null) {
            mGestureStrategy.onScrollChanged(mParent, progress);
        }
    }

    private void setScrollPosition(long position, long duration, boolean scroll) {
        // The strategy runs before the texts change and receives the raw position, not the
        // inverted one.
        if (mGestureStrategy != null) {
            mGestureStrategy.onScrollChanged(mParent, position, duration);
        }

        if (mScrollPosition != null) {
            // When inverted, the position is negated before formatting; the formatter turns a
            // positive inverted value into zero and prefixes a minus to a nonzero negative one.
            long scrollPosition = scroll ? -position : position;
            mScrollPosition.setText(mMediaTimeFormat.formatPosition(scrollPosition, scroll));
        }

        if (mStartPosition != null) {
            // The second text shows zero in inverted mode and the full duration otherwise.
            long currentPosition = scroll ? 0 : duration;
            mStartPosition.setText(mMediaTimeFormat.formatPosition(currentPosition, false));
        }
    }

    /**
     * Hook that decides the checked state of the Checkable parent from either kind of gesture
     * update.
     */
    public static interface GestureStrategy {

        void onScrollChanged(Checkable checkable, int scroll);

        void onScrollChanged(Checkable checkable, long scroll, long duration);
    }

    public static class CommonGestureStrategy implements GestureStrategy {

        @Override
        public void onScrollChanged(Checkable checkable, int scroll) {
            if (checkable != null) {
                // Checked as soon as the scaled progress is above zero, e.g. progress 25 checks it
                // and progress 0 clears it.
                checkable.setChecked(scroll > 0);
            }
        }

        @Override
        public void onScrollChanged(Checkable checkable, long scroll, long duration) {
            if (checkable != null) {
                // Checked once the position reaches or passes the duration, e.g. scroll 60000 with
                // duration 60000 checks it.
                checkable.setChecked(scroll >= duration);
            }
        }
    }
}
