/*
 * Lists closed-caption channels as selectable entries, but only once captions have been detected.
 * Player callbacks for reset, detection and channel switch all feed resetClosedCaption. That
 * method moves the selection and refreshes the list only when availability or channel actually
 * changed. A click selects the entry, refreshes, and reports the matching channel to the listener.
 * Positions and channels map through findChannel and findPosition, which are identity here, so the
 * name array index is the channel.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

@SuppressWarnings("unused")
public class CommonClosedCaptionSelector extends CommonListSelector implements VideoController.ClosedCaptionSelector {
    /**
     * Index is the channel, so channel 0 is the off entry.
     */
    private static final CharSequence[] DEFAULT_CLOSED_CAPTIONS_NAMES = new CharSequence[]{
            "OFF", "CC1", "CC2", "DTV CC1", "DTV CC2"
    };

    /**
     * Last channel reported; onReset keeps it while clearing availability.
     */
    private int mChannel;
    /**
     * Gates the list: while false, getCount returns 0.
     */
    private boolean mHasClosedCaption;
    private CharSequence[] mClosedCaptionNames;
    private OnClosedCaptionChangeListener mOnClosedCaptionChangeListener;

    public CommonClosedCaptionSelector(final Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonClosedCaptionSelector(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(final Context context, final AttributeSet attrs) {
        // Defaults are set first so an XML attribute can replace them and a missing one leaves
        // them in place.
        mClosedCaptionNames = DEFAULT_CLOSED_CAPTIONS_NAMES;
        initStyleable(context, attrs);
    }

    private void initStyleable(final Context context, final AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonClosedCaptionSelector, 0, 0);
        final CharSequence[] names = typedArray.getTextArray(R.styleable.M_CommonClosedCaptionSelector_m_closedCaptionNames);
        if (names != null) {
            mClosedCaptionNames = names;
        }
        typedArray.recycle();
    }

    @Override
    public void onReset() {
        resetClosedCaption(false, mChannel);
    }

    @Override
    public void onClosedCaptionDetected(final int channel) {
        resetClosedCaption(true, channel);
    }

    @Override
    public void onClosedCaptionSwitched(final int channel) {
        // Keeps the current availability, so a switch alone never makes entries appear.
        resetClosedCaption(mHasClosedCaption, channel);
    }

    @Override
    public void setOnClosedCaptionChangeListener(final OnClosedCaptionChangeListener listener) {
        mOnClosedCaptionChangeListener = listener;
    }

    @Override
    protected void onDataSetChanged() {
        super.onDataSetChanged();
        // A selection below zero is clamped so the button drawable gets level 0.
        final int level = Math.max(CommonClosedCaptionSelector.this.getSelection(), 0);
        VideoController.setDrawableLevel(getButton(), level);
    }

    @Override
    protected int getCount() {
        return mHasClosedCaption ? mClosedCaptionNames.length : 0;
    }

    @Override
    protected CharSequence getTitle(final int position) {
        // The position is translated to a channel, so overriding the mapping changes which name
        // shows.
        return mClosedCaptionNames[findChannel(position)];
    }

    @Override
    protected CharSequence getDescription(final int position) {
        return null;
    }

    @Override
    protected void onItemClick(final int position) {
        super.onItemClick(position);
        setSelection(position);
        notifyDataSetChanged();
        // Reporting happens only while captions are available, and the listener must already be
        // set because it is called without a null check.
        if (mHasClosedCaption) {
            mOnClosedCaptionChangeListener.onClosedCaptionSelected(findChannel(position));
        }
    }

    /**
     * The array length becomes the entry count once captions are detected.
     */
    public void setClosedCaptionNames(final CharSequence[] names) throws NullPointerException {
        if (names == null) {
            throw new NullPointerException("Names cannot be null.");
        }

        mClosedCaptionNames = names;
        notifyDataSetChanged();
    }

    /**
     * Example: with nothing detected on channel 0, onClosedCaptionDetected(1) changes both fields.
     * The selection moves to findPosition(1) = 1 and the list refreshes once. Repeating the same
     * call changes nothing and does no work.
     */
    protected void resetClosedCaption(final boolean hasClosedCaption, final int channel) {
        boolean changed = false;
        if (mHasClosedCaption != hasClosedCaption) {
            mHasClosedCaption = hasClosedCaption;
            changed = true;
        }

        if (mChannel != channel) {
            mChannel = channel;
            changed = true;
        }

        if (changed) {
            setSelection(findPosition(channel));
            notifyDataSetChanged();
        }
    }

    protected int findChannel(final int position) {
        return position;
    }

    protected int findPosition(final int channel) {
        return channel;
    }
}
