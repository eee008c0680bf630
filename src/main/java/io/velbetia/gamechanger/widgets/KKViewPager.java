/*
 * Styles each page from its scroll position with a page transformer installed once in the
 * constructor. The setters only change fields that the transformer reads, so they take effect the
 * next time the pager transforms its pages, not at once.
 */
package io.velbetia.gamechanger.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, with animation enabled, shrinks the pages beside the current one and, with
 * fading enabled, dims them to fadeFactor opacity, so neighbouring cards look set back.
 */
public class KKViewPager extends ViewPager {

    private static final float SIDE_SCALE = 0.85f;
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            // Offsets beyond one page are clamped, so far pages look the same as direct
            // neighbours. E.g. position 0.5 gives scale 1 - 0.5 × 0.15 = 0.925 and, with
            // fadeFactor 0.5, alpha 0.75; position ±1 or more gives 0.85 and fadeFactor.
            float distance = Math.min(1f, Math.abs(position));
            float scale = animationEnabled ? 1f - distance * (1f - SIDE_SCALE) : 1f;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(fadeEnabled ? 1f - distance * (1f - fadeFactor) : 1f);
        });
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setFadeFactor(float factor) {
        fadeFactor = factor;
    }
}
