/*
 * Adds a position text to the seek bar's popup, found by an id taken from the m_popupPositionId
 * attribute. The text view is looked up when the bar is built and again each time the popup
 * content changes. The latest position string is kept, so a newly found view shows it immediately
 * instead of waiting for the next state change.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public class CommonPositionSeekBar extends CommonSeekBar {

    private int mPositionId;
    private TextView mPosition;
    private CharSequence mPositionText;

    public CommonPositionSeekBar(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonPositionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonPositionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Reset before reading attributes so that an absent attribute leaves the lookup disabled.
        mPositionId = -1;

        initStyleable(context, attrs);

        // Looks up the text view in whatever popup content the parent already holds at
        // construction.
        findPosition(getPopupContent());
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.M_CommonPositionSeekBar, 0, 0);
        mPositionId = typedArray.getResourceId(R.styleable.M_CommonPositionSeekBar_m_popupPositionId, mPositionId);
        typedArray.recycle();
    }

    @Override
    protected void onPopupContentChanged(View content) {
        super.onPopupContentChanged(content);

        findPosition(content);
    }

    @Override
    public void onStateChanged(VideoController.SeekState state) {
        // Stored before the view is updated so the text survives a later content swap.
        mPositionText = state.positionString;
        if (mPosition != null) {
            mPosition.setText(mPositionText);
        }
        super.onStateChanged(state);
    }

    private void findPosition(View content) {
        // Each lookup replaces the previous reference; content without the view leaves mPosition
        // null, and later state changes then only store the text.
        if (content != null && mPositionId != -1) {
            mPosition = content.findViewById(mPositionId);
            if (mPosition != null) {
                mPosition.setText(mPositionText);
            }
        }
    }
}
