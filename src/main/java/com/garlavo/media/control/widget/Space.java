/*
 * A layout spacer that takes up room but never draws. Any request to become VISIBLE is turned into
 * INVISIBLE, draw does nothing, and onMeasure sizes the view from its minimum size and the
 * parent's measure spec.
 */
package com.garlavo.media.control.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class Space extends View {

    public Space(Context context) {
        this(context, null);
    }

    public Space(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Space(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (getVisibility() == View.VISIBLE)
            setVisibility(View.INVISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE)
            visibility = View.INVISIBLE;
        super.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize2(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize2(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * Unlike View.getDefaultSize, AT_MOST takes the smaller of the minimum and the offered size,
     * so wrap_content with a zero minimum under a 300 px limit measures 0, not 300. EXACTLY uses
     * the spec size, and UNSPECIFIED keeps the minimum.
     */
    private static int getDefaultSize2(int size, int measureSpec) {
        int result = size;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
