/*
 * Hosts the video surface as a SurfaceView that can take focus when created, size itself through a
 * VideoView measurer when one is set, and log size changes. With scrolling support on, it
 * registers a scroll listener on the view tree while attached. On each scroll it asks the parent
 * to recompute the transparent region, so the surface's hole follows the view. mAttached and
 * mOnScrollChangedListenerAdded keep registration to one listener, added on attach and removed on
 * detach.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

final class VideoSurfaceView extends SurfaceView {

    static final String TAG = "VideoSurfaceView";

    /**
     * The second measurer to measure our size by ratio to {@link VideoView}.
     */
    private VideoView.VideoMeasure mVideoMeasure;

    private StringBuffer mStringBuffer;
    private boolean mSupportScrolling;

    private final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener
            = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Acts only while attached and with scrolling support on.
            if (!mAttached || !mSupportScrolling) {
                return;
            }

            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestTransparentRegion(VideoSurfaceView.this);
            }
        }
    };

    private boolean mOnScrollChangedListenerAdded;
    private boolean mAttached;

    public VideoSurfaceView(Context context, boolean isFocused) {
        super(context);
        initialize(context, isFocused);
    }

    /**
     * A focused surface also takes focus in touch mode and requests it at once.
     */
    private void initialize(Context context, boolean isFocused) {
        setFocusable(isFocused);
        setFocusableInTouchMode(isFocused);
        if (isFocused) {
            requestFocus();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSupportScrolling) {
            addOnScrollChangedListener();
        }
        // Set after registering; setSupportScrolling reads it to decide whether to register right
        // away.
        mAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before removal; the listener is removed whatever mSupportScrolling is.
        mAttached = false;
        removeOnScrollChangedListener();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        VideoView.VideoMeasure measure = mVideoMeasure;
        if (measure != null) {
            measure.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(measure.getMeasuredWidth(), measure.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, getStringBuffer().append("Surface view size changed: ")
                    .append(w).append(" * ").append(h));
        }
    }

    void setSupportScrolling(boolean supportScrolling) {
        // Unchanged values are ignored. While detached only the flag changes, and
        // onAttachedToWindow registers later.
        if (mSupportScrolling == supportScrolling) {
            return;
        }
        mSupportScrolling = supportScrolling;
        if (mAttached) {
            if (supportScrolling) {
                addOnScrollChangedListener();
            } else {
                removeOnScrollChangedListener();
            }
        }
    }

    void setVideoMeasure(VideoView.VideoMeasure measure) {
        mVideoMeasure = measure;
    }

    /**
     * Returns one emptied buffer for log messages, created on first use.
     */
    private StringBuffer getStringBuffer() {
        if (mStringBuffer == null) {
            mStringBuffer = new StringBuffer();
        } else {
            mStringBuffer.setLength(0);
        }
        return mStringBuffer;
    }

    private void addOnScrollChangedListener() {
        // The flag keeps the same listener from being added twice.
        if (!mOnScrollChangedListenerAdded) {
            mOnScrollChangedListenerAdded = true;
            getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
        }
    }

    private void removeOnScrollChangedListener() {
        if (mOnScrollChangedListenerAdded) {
            mOnScrollChangedListenerAdded = false;
            getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        }
    }
}
