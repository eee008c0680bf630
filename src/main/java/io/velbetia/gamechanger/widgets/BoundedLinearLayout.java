/*
 * Caps the measure specs a LinearLayout receives, so its children are laid out within those
 * bounds. The constructor reads the two caps once, and onMeasure rewrites each spec through bound
 * before the normal measuring.
 */
package io.velbetia.gamechanger.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that grows no wider than android:maxWidth and no taller than android:maxHeight
 * (each only when set), e.g. to keep a form narrow on tablets.
 */
public class BoundedLinearLayout extends LinearLayout {

    /**
     * Index 0 is read as the width cap and index 1 as the height cap, so this order matters.
     */
    private static final int[] ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight};
    private final int maxWidth;
    private final int maxHeight;

    public BoundedLinearLayout(Context context) {
        this(context, null);
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // A missing attribute reads as 0, which bound treats as no limit.
        maxWidth = a.getDimensionPixelSize(0, 0);
        maxHeight = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(bound(widthMeasureSpec, maxWidth), bound(heightMeasureSpec, maxHeight));
    }

    private static int bound(int measureSpec, int max) {
        // With max 600, EXACTLY 1200 becomes EXACTLY 600, UNSPECIFIED becomes AT_MOST 600, and
        // AT_MOST 400 is kept as it is.
        if (max > 0 && (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(measureSpec) > max)) {
            int mode = MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(measureSpec);
            return MeasureSpec.makeMeasureSpec(max, mode);
        }
        return measureSpec;
    }
}
