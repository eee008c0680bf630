/*
 * Wraps ViewPager with two switches and a duration scale. When paging is off, touches are neither
 * intercepted nor handled, so they stay with the child views. The scroll switch feeds
 * canScrollHorizontally, which other views query before taking a swipe. The constructor replaces
 * ViewPager's private scroller with a ScalingScroller through reflection, and the factor getter
 * and setter act on that scroller.
 */
package io.velbetia.gamechanger.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose swiping and horizontal scrolling can be switched off, and whose page-change
 * animation lasts scrollDurationFactor times the usual time (0 switches pages at once).
 */
public class CustomViewPager extends ViewPager {

    private static final String TAG = "CustomViewPager";
    private boolean pagingEnabled = true;
    private boolean canScrollHorizontally = true;
    /**
     * Null when the reflection failed; the factor methods then fall back to the normal duration.
     */
    private ScalingScroller scroller;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager has no setter for its scroller
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // Reusing ViewPager's own interpolator keeps the easing the same, so only the duration
            // changes.
            scroller = new ScalingScroller(context, (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            // On failure the pager still works, with the stock scroller and a factor fixed at 1.
            Log.w(TAG, "scroll duration cannot be changed", e);
        }
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setCanScrollHorizontally(boolean canScroll) {
        canScrollHorizontally = canScroll;
    }

    public double getScrollDurationFactor() {
        return scroller == null ? 1 : scroller.factor;
    }

    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Both must allow it, so turning the flag off reports no horizontal scroll in either
        // direction.
        return canScrollHorizontally && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while paging is off leaves the gesture to child views.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    private static class ScalingScroller extends Scroller {
        double factor = 1;

        ScalingScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // For example, 600 ms at factor 0.5 gives 300 ms; the cast truncates, so 5 ms at 0.5
            // gives 2 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
