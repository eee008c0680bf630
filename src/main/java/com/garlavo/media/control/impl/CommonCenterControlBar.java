/*
 * Keeps one chosen child of the bar visually centred by scrolling the bar itself. The bar accepts
 * a single CenterLayout child. That layout watches its own children and takes the first one added
 * with layout gravity CENTER as its target, dropping it again when that child is removed. After
 * every layout pass or target change, it scrolls its parent so the target's midpoint, or the
 * layout's own midpoint when there is no target, sits at the parent's centre. The internal
 * hierarchy listener forwards every event to a listener the caller sets.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonCenterControlBar extends CommonControlBar {
    public CommonCenterControlBar(final Context context) {
        super(context);
    }

    public CommonCenterControlBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The other addView overloads of ViewGroup delegate to this one, so the check also covers
     * children inflated from XML, and it runs before the child is attached.
     */
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        onAddingView(child);
        super.addView(child, index, params);
    }

    /**
     * The child count is read before the add, so the first child passes and any second child
     * throws, whatever its type.
     */
    private void onAddingView(@NonNull final View view) throws IllegalStateException {
        if (getChildCount() > 0) {
            throw new IllegalStateException("Only supports one direct child");
        }
        if (!(view instanceof CenterLayout)) {
            throw new IllegalStateException("Child must be CenterLayout.");
        }
    }

    public static class CenterLayout extends LinearLayout {
        /**
         * Child whose centre is aligned with the parent's centre; null means the whole layout is
         * centred instead.
         */
        private View mTarget;
        /**
         * Caller's listener, kept apart because the internal listener occupies the ViewGroup's own
         * listener slot.
         */
        private ViewGroup.OnHierarchyChangeListener mChildListener;
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(final View parent, final View child) {
                if (mChildListener != null) {
                    mChildListener.onChildViewAdded(parent, child);
                }
                // A target is adopted only while none is set, so the first CENTER child wins and
                // later ones are ignored.
                if (mTarget == null) {
                    final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    // Here LayoutParams resolves to LinearLayout.LayoutParams, so children
                    // carrying other params are never considered.
                    if (!(layoutParams instanceof LayoutParams)) {
                        return;
                    }
                    final LayoutParams linearParams = (LayoutParams) layoutParams;
                    // Exact equality is required, so CENTER_HORIZONTAL alone does not make a child
                    // the target.
                    if (linearParams.gravity == Gravity.CENTER) {
                        setTarget(child);
                    }
                }
            }

            @Override
            public void onChildViewRemoved(final View parent, final View child) {
                if (mChildListener != null) {
                    mChildListener.onChildViewRemoved(parent, child);
                }
                // Removing the target falls back to centring the whole layout; another CENTER
                // child is not picked automatically.
                if (mTarget == child) {
                    setTarget(null);
                }
            }
        };

        public CenterLayout(@NonNull final Context context) {
            super(context);
            initialize(context);
        }

        public CenterLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
            super(context, attrs);
            initialize(context);
        }

        private void initialize(@NonNull final Context context) {
            // Calls super directly because the overridden setter below only stores the caller's
            // listener.
            super.setOnHierarchyChangeListener(mOnHierarchyChangeListener);
        }

        /**
         * Replaces the forwarded listener; null stops forwarding while target tracking continues.
         */
        public void setOnHierarchyChangeListener(@Nullable final ViewGroup.OnHierarchyChangeListener listener) {
            mChildListener = listener;
        }

        @Override
        protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
            super.onLayout(changed, l, t, r, b);
            // Runs after super so the child positions and sizes read in fix() are the ones just
            // laid out.
            fix();
        }

        public void setTarget(@Nullable final View target) {
            // Skips a redundant scroll when the same target is set again.
            if (mTarget == target) {
                return;
            }
            mTarget = target;
            fix();
        }

        /**
         * Computes the span to centre in the parent's coordinates and scrolls the parent by half
         * the difference. Example: layout left 0, target left 300 and width 100, parent width 200
         * give left 300, right 400 and scrollX (700 - 200) / 2 = 250. The visible range is then
         * 250 to 450, centred on 350. Integer division truncates odd sums.
         */
        private void fix() {
            final ViewParent parent = getParent();
            // Before attachment the parent is null or not a View, so there is nothing to scroll.
            if (!(parent instanceof View)) {
                return;
            }

            final View grandparent = (View) parent;
            final View target = mTarget;
            if (getOrientation() == HORIZONTAL) {
                int left, right;
                if (target != null) {
                    left = getLeft() + target.getLeft();
                    right = left + target.getWidth();
                } else {
                    left = getLeft();
                    right = getRight();
                }

                grandparent.scrollTo((left + right - grandparent.getWidth()) / 2, 0);
            } else {
                int top, bottom;
                if (target != null) {
                    top = getTop() + target.getTop();
                    bottom = top + target.getHeight();
                } else {
                    top = getTop();
                    bottom = getBottom();
                }

                grandparent.scrollTo(0, (top + bottom - grandparent.getHeight()) / 2);
            }

        }
    }
}
