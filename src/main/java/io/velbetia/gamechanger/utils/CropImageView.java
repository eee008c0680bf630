/*
 * Draws its image through an image matrix that is rebuilt whenever the frame, the drawable or the
 * crop offsets change, so the cover-and-crop result always matches the current size. All three
 * paths call updateMatrix. It does nothing until there is a drawable with a known intrinsic size
 * and the view has a positive width.
 */
package io.velbetia.gamechanger.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that scales its image to cover the whole view, keeping the aspect ratio, and crops
 * the overflow at a chosen anchor: crop offsets (0..1) of 0.5, 0.5 keep the centre (the default),
 * 0, 0 keep the top-left corner, 1, 1 the bottom-right.
 */
public class CropImageView extends AppCompatImageView {

    private float offsetX = 0.5f;
    private float offsetY = 0.5f;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect with the MATRIX scale type; any other scale type would
        // ignore the computed matrix.
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The frame is applied first, so getWidth and getHeight inside updateMatrix see the new
        // size.
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth <= 0) {
            return;
        }
        // Taking the larger ratio makes the image cover both sides. A 200 by 100 image in a 100 by
        // 100 view scales by max(0.5, 1) = 1, leaving 100 px of width to crop.
        float scale = Math.max(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The overflow is negative, so the offset slides the image left or up. With offsetX 0.5,
        // that 200 px image moves by -50, trimming 50 px from each side.
        matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) * offsetX,
                (viewHeight - drawable.getIntrinsicHeight() * scale) * offsetY);
        setImageMatrix(matrix);
    }
}
