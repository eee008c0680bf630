/*
 * A LinearLayout bar that shows and hides with optional animations, gated by two flags: supported
 * and requested-visible. Only when both hold is the bar showable. show and hide record the wanted
 * state in mShowing. updateState reacts when showability flips, re-showing a bar that was wanted
 * or hiding it at once. mFirst makes the first show or hide act even if the state looks unchanged,
 * and suppresses showability reactions until then. A finished hide animation sets GONE through a
 * listener unless the bar was shown again meanwhile.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.AnimRes;
import androidx.annotation.Nullable;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public class CommonControlBar extends LinearLayout implements VideoController.ControlBar {

    private boolean mSupported;
    private boolean mRequestedVisible;
    /**
     * Last show or hide request, kept separately from showability so a wanted bar reappears when
     * it becomes showable.
     */
    private boolean mShowing;
    /**
     * Animation flag of the last show call, replayed when showability returns.
     */
    private boolean mShowingAnimation;
    private Animation mShowAnimation;
    private Animation mHideAnimation;
    /**
     * True until the first show or hide, which always takes effect.
     */
    private boolean mFirst;
    /**
     * Raised while clearAnimation runs, so an end callback fired by clearing does not set GONE.
     */
    private boolean mTempBlockAnimationEndListener;
    private final Animation.AnimationListener mHideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            // Also checks mShowing, so a hide animation ending after a new show request leaves the
            // bar visible.
            if (!mTempBlockAnimationEndListener && !mShowing) {
                setVisibility(GONE);
            }
        }
    };

    public CommonControlBar(final Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonControlBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(final Context context, final AttributeSet attrs) {
        mFirst = true;
        mSupported = true;
        mRequestedVisible = true;
        initStyleable(context, attrs);
        setClickable(true);
        setAnimationCacheEnabled(false);
        // mFirst is still true here, so this only stores the flags and triggers no show or hide.
        updateState(mSupported, mRequestedVisible);
    }

    private void initStyleable(final Context context, final AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonControlBar, 0, 0);
        mSupported = typedArray.getBoolean(R.styleable.M_CommonControlBar_m_supported, mSupported);
        // -1 marks an absent attribute, so no animation is loaded.
        final int showAnim = typedArray.getResourceId(R.styleable.M_CommonControlBar_m_showAnimation, -1);
        if (showAnim != -1) {
            setShowAnimation(showAnim);
        }
        final int hideAnim = typedArray.getResourceId(R.styleable.M_CommonControlBar_m_hideAnimation, -1);
        if (hideAnim != -1) {
            setHideAnimation(hideAnim);
        }
        typedArray.recycle();
    }

    @Override
    public boolean isSupported() {
        return mSupported;
    }

    @Override
    public void setSupported(final boolean supported) {
        // No work when unchanged; otherwise updateState compares showability before and after.
        if (mSupported != supported) {
            updateState(supported, mRequestedVisible);
        }
    }

    @Override
    public boolean isShowable() {
        return mSupported && mRequestedVisible;
    }

    @Override
    public void setRequestedVisible(final boolean requestedVisible) {
        if (mRequestedVisible != requestedVisible) {
            updateState(mSupported, requestedVisible);
        }
    }

    @Override
    public void show(final boolean animation) {
        // Stored even when the state does not change, so a later showability change uses the
        // latest flag.
        mShowingAnimation = animation;
        if (mFirst || !mShowing) {
            mFirst = false;
            mShowing = true;
            // When not showable the bar stays GONE while mShowing is true, so it appears once
            // showability returns.
            if (isShowable()) {
                onShow(animation);
            } else {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void hide(final boolean animation) {
        // Captured before mFirst is cleared; the first hide never animates, so the initial state
        // applies instantly.
        final boolean first = mFirst;
        if (first || mShowing) {
            mFirst = false;
            mShowing = false;
            onHide(animation && !first);
        }
    }

    public void setShowAnimation(@AnimRes final int animation) {
        setShowAnimation(AnimationUtils.loadAnimation(getContext(), animation));
    }

    public void setShowAnimation(@Nullable final Animation animation) {
        mShowAnimation = animation;
    }

    public void setHideAnimation(final int animation) {
        setHideAnimation(AnimationUtils.loadAnimation(getContext(), animation));
    }

    public void setHideAnimation(@Nullable final Animation animation) {
        mHideAnimation = animation;
        if (animation != null) {
            // The listener is attached to the Animation object, which is what lets its end
            // callback set GONE.
            animation.setAnimationListener(mHideAnimationListener);
        }
    }

    protected void onShow(final boolean animation) {
        // Stops any running animation before becoming visible, with the end listener blocked
        // during the clear.
        tryClearAnimation();
        setVisibility(VISIBLE);
        tryStartAnimation(mShowAnimation, animation);
    }

    protected void onHide(final boolean animation) {
        tryClearAnimation();
        // A bar that is not showable becomes GONE at once. Otherwise a started hide animation
        // defers GONE to its end listener, and with no animation GONE is set now.
        if (!isShowable() || !tryStartAnimation(mHideAnimation, animation)) {
            setVisibility(GONE);
        }
    }

    /**
     * Losing showability hides without animation but keeps mShowing, so regaining it calls onShow
     * again.
     */
    protected void onShowableChanged(final boolean showable) {
        if (showable) {
            if (mShowing) {
                onShow(mShowingAnimation);
            }
        } else {
            onHide(false);
        }
    }

    private void updateState(final boolean supported, final boolean requestedVisible) {
        final boolean oldShowable = isShowable();
        mSupported = supported;
        mRequestedVisible = requestedVisible;
        final boolean newShowable = isShowable();
        // Before the first show or hide, flag changes are only recorded.
        if (newShowable != oldShowable && !mFirst) {
            onShowableChanged(newShowable);
        }
    }

    private boolean tryStartAnimation(final Animation animation, final boolean animated) {
        if (!animated || animation == null) {
            return false;
        }

        // reset rewinds an animation that already ran so it plays from the start.
        animation.reset();
        startAnimation(animation);
        return true;
    }

    private void tryClearAnimation() {
        mTempBlockAnimationEndListener = true;
        try {
            clearAnimation();
        } finally {
            mTempBlockAnimationEndListener = false;
        }
    }
}
