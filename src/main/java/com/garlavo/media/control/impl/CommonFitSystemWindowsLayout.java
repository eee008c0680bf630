/*
 * A FrameLayout that, in fit mode, turns system-window insets into its own padding and ignores
 * padding set through setPadding. While attached, it registers with the nearest VideoView found
 * from itself upward for full-screen system UI callbacks. Its only action on those callbacks is to
 * clear the padding when full-screen system UI is disabled. Insets are left unconsumed so other
 * views still receive them.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavo.media.control.VideoView;

public class CommonFitSystemWindowsLayout extends FrameLayout {
    /**
     * Only stored by the setter; padding changes the next time insets arrive or full-screen UI is
     * disabled.
     */
    private boolean mFitSystemUi;
    private final VideoView.FullScreenSystemUiCallbacks mFullScreenSystemUiCallbacks = new VideoView.FullScreenSystemUiCallbacks() {
        @Override
        public void onFullScreenSystemUiEnabled() {
        }

        @Override
        public void onFullScreenSystemUiShown() {
        }

        @Override
        public void onFullScreenSystemUiHidden() {
        }

        @Override
        public void onFullScreenSystemUiDisabled() {
            if (mFitSystemUi) {
                // Uses super.setPadding because the override drops padding calls while fit mode is
                // on.
                CommonFitSystemWindowsLayout.super.setPadding(0, 0, 0, 0);
            }
        }
    };

    public CommonFitSystemWindowsLayout(@NonNull final Context context) {
        super(context);
        initialize(context);
    }

    public CommonFitSystemWindowsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CommonFitSystemWindowsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(@NonNull final Context context) {
        // intend do nothing.
    }

    public boolean isFitSystemUi() {
        return mFitSystemUi;
    }

    public void setFitSystemUi(final boolean fitSystemUi) {
        mFitSystemUi = fitSystemUi;
    }

    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        // In fit mode, calls to this method change nothing; only insets and the disable callback
        // set padding.
        if (!mFitSystemUi) {
            super.setPadding(left, top, right, bottom);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The search starts at this view itself; with no VideoView above it, no callbacks are
        // registered.
        final VideoView videoView = findAncestralVideoView(this);
        if (videoView != null) {
            videoView.addFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Searches again on detach, using the same callbacks object that was added on attach.
        final VideoView videoView = findAncestralVideoView(this);
        if (videoView != null) {
            videoView.removeFullScreenSystemUiCallbacks(mFullScreenSystemUiCallbacks);
        }
    }

    @Override
    protected boolean fitSystemWindows(@NonNull final Rect insets) {
        if (mFitSystemUi) {
            // Returning false leaves the insets unconsumed for other views in the hierarchy.
            super.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return false;
        } else {
            return super.fitSystemWindows(insets);
        }
    }

    @Nullable
    private static VideoView findAncestralVideoView(@NonNull final View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        } else {
            final ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
                return null;
            } else {
                return findAncestralVideoView((ViewGroup) parent);
            }
        }
    }
}
