/*
 * Advertisement overlay that binds an optional stop button and up to three text views: an ad
 * counter, the total remaining time and the remaining time of the current ad. Their ids come from
 * XML attributes and are resolved after inflation, or the views are set later through the fluent
 * setters. On each state change the bound views get text from an AdvertisementFormat, and a
 * CommonAdvertisementFormat is created lazily when none is set. A stop click goes through stop(),
 * where an OnStopListener can veto releaseMedia().
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.AdvertisementController;

public class CommonAdvertisementController extends AdvertisementController {

    /**
     * Returning true skips releaseMedia(); returning false lets it proceed.
     */
    public interface OnStopListener {

        /**
         * Called when {@link #stop()} is invoked before call {@link #releaseMedia()}.
         *
         * @param c AdvertisementController.
         * @return true if you want to cancel the {@link #releaseMedia()}, otherwise false.
         */
        boolean onStop(CommonAdvertisementController c);

    }

    /**
     * Ids read from XML attributes, where -1 means the attribute was not given.
     */
    private int mStopId;

    private int mCounterId;

    private int mRemainingId;

    private int mCurrentRemainingId;

    /**
     * These stay null while unbound or when the id does not resolve to a TextView, and state
     * updates skip null views.
     */
    private TextView mCounter;

    private TextView mRemaining;

    private TextView mCurrentRemaining;

    private AdvertisementFormat mAdvertisementFormat;

    /**
     * While this is null, stop() always releases the media.
     */
    private OnStopListener mOnStopListener;

    public CommonAdvertisementController(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonAdvertisementController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonAdvertisementController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Setting -1 before reading attributes matters because the int default 0 is not -1, so
        // onFinishInflate would otherwise try to bind id 0.
        mStopId = -1;
        mCounterId = -1;
        mRemainingId = -1;
        mCurrentRemainingId = -1;
        initStyleable(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonAdvertisementController, 0, 0);
        // getResourceId returns the passed default (-1) when the attribute is absent.
        mStopId = a.getResourceId(R.styleable.M_CommonAdvertisementController_m_stop, mStopId);
        mCounterId = a.getResourceId(R.styleable.M_CommonAdvertisementController_m_counter, mCounterId);
        mRemainingId = a.getResourceId(R.styleable.M_CommonAdvertisementController_m_remaining, mRemainingId);
        mCurrentRemainingId = a.getResourceId(R.styleable.M_CommonAdvertisementController_m_currentRemaining, mCurrentRemainingId);
        a.recycle();
    }

    /**
     * Child views exist only once inflation has finished, so the ids are resolved here rather than
     * in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (mStopId != -1) {
            setStopButton(mStopId);
        }

        if (mCounterId != -1) {
            setCounter(mCounterId);
        }

        if (mRemainingId != -1) {
            setRemaining(mRemainingId);
        }

        if (mCurrentRemainingId != -1) {
            setCurrentRemaining(mCurrentRemainingId);
        }
    }

    @Override
    protected void onAdvertisementStateChanged(AdvertisementState state) {
        AdvertisementFormat format = getFormat();

        if (mCounter != null) {
            // The state index is zero-based and is shown one-based. For example, index 0 of 3
            // becomes formatCounter(1, 3), which gives "AD 1 : 3" with the default format.
            int index = state.getCurrentIndex() + 1;
            int count = state.getCount();
            mCounter.setText(format.formatCounter(index, count));
        }

        if (mRemaining != null) {
            long remaining = state.getRemaining();
            mRemaining.setText(format.formatRemaining(remaining));
        }

        if (mCurrentRemaining != null) {
            long currentRemaining = state.getCurrentRemaining();
            mCurrentRemaining.setText(format.formatRemaining(currentRemaining));
        }
    }

    @Override
    protected boolean canUpdateAdvertisement() {
        // The superclass check must pass, and at least one text view must be bound; with none
        // bound there is nothing to update.
        return super.canUpdateAdvertisement() && (mCounter != null || mRemaining != null || mCurrentRemaining != null);
    }

    public CommonAdvertisementController setStopButton(int id) {
        // findViewById may return null, and then no listener is attached.
        return setStopButton(findViewById(id));
    }

    public CommonAdvertisementController setStopButton(View v) {
        if (v != null) {
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    stop();
                }
            });
        }

        return this;
    }

    public CommonAdvertisementController setCounter(int id) {
        return setCounter(findText(id));
    }

    /**
     * A null view is accepted and unbinds the counter, and an update is started either way.
     */
    public CommonAdvertisementController setCounter(TextView v) {
        mCounter = v;
        startUpdateAdvertisement();
        return this;
    }

    public CommonAdvertisementController setRemaining(int id) {
        return setRemaining(findText(id));
    }

    public CommonAdvertisementController setRemaining(TextView v) {
        mRemaining = v;
        startUpdateAdvertisement();
        return this;
    }

    public CommonAdvertisementController setCurrentRemaining(int id) {
        return setCurrentRemaining(findText(id));
    }

    public CommonAdvertisementController setCurrentRemaining(TextView v) {
        mCurrentRemaining = v;
        startUpdateAdvertisement();
        return this;
    }

    /**
     * Null is rejected so that getFormat never has to replace a cleared format.
     */
    public void setFormat(AdvertisementFormat format) throws NullPointerException {
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }

        mAdvertisementFormat = format;
    }

    public AdvertisementFormat getFormat() {
        // Created on first use, so a format set before the first state change is used instead.
        if (mAdvertisementFormat == null) {
            mAdvertisementFormat = new CommonAdvertisementFormat();
        }

        return mAdvertisementFormat;
    }

    public void stop() {
        // The listener runs before any release and is skipped when none is set.
        if (mOnStopListener == null || !mOnStopListener.onStop(this)) {
            releaseMedia();
        }
    }

    private TextView findText(int id) {
        View v = findViewById(id);
        // Returns null for a missing id or for a view that is not a TextView.
        return v instanceof TextView ? (TextView) v : null;
    }

    public void setOnStopListener(OnStopListener listener) {
        mOnStopListener = listener;
    }

}
