/*
 * Paints a TextView's glyphs through a vertical LinearGradient shader set on its own Paint. The
 * two colours are read once in the constructor, falling back to the current text colour, and
 * onSizeChanged rebuilds the shader for each new height, so no gradient is drawn before the first
 * layout.
 */
package io.velbetia.gamechanger.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a top-to-bottom gradient from android:startColor to
 * android:endColor. Either colour defaults to the text colour.
 */
public class GradientTextView extends AppCompatTextView {

    private static final int[] ATTRS = {android.R.attr.startColor, android.R.attr.endColor};
    private final int startColor;
    private final int endColor;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Both colours are fixed here, so a later setTextColor no longer changes the fill.
        startColor = a.getColor(0, getCurrentTextColor());
        endColor = a.getColor(1, getCurrentTextColor());
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the whole view height, padding included: with h = 100 the start
        // colour sits at y 0 and the end colour at y 100, clamped beyond.
        getPaint().setShader(new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
