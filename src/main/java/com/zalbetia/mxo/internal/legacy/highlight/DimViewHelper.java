/*
 * Adds one full-window overlay view to the decor view. The overlay paints half-transparent black
 * over the vertical band set through setValueY, except inside the selected element's highlight
 * rectangle. Screen coordinates become decor-view coordinates by subtracting the decor view's
 * screen position. Each show removes the earlier overlay first, so at most one overlay exists per
 * helper.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * Dims the drawable part of the screen (between the top and bottom bounds) around a selected
 * element, leaving the element itself clear.
 */
public class DimViewHelper {
    /**
     * Alpha 128 out of 255, so the content underneath stays partly visible.
     */
    private static final int DIM_COLOR = Color.argb(128, 0, 0, 0);

    /**
     * Index 0 is the top of the dimmed band and index 1 the bottom, both in screen y.
     */
    private int[] minAndMaxY = new int[]{Integer.MIN_VALUE, Integer.MAX_VALUE};
    private View dimView;

    public void setValueY(int[] minAndMaxY) {
        this.minAndMaxY = minAndMaxY;
    }

    public void showDimView(Activity activity, ElementItem element) {
        removeDimView(activity);
        int[] decor = HighlightDrawer.getViewPositionOnScreen(HighlightDrawer.getDecorView(activity));
        ElementItem.HighlightRectangle rectangle = element.getHighlightRectangle();
        // Example: an element at screen (100, 300), sized 50x40, with the decor view at (0, 60),
        // gives the clear rectangle (100, 240, 150, 280) in decor coordinates.
        Rect clear = new Rect(rectangle.getXPosition() - decor[0], rectangle.getYPosition() - decor[1],
                rectangle.getXPosition() - decor[0] + rectangle.getWidth(),
                rectangle.getYPosition() - decor[1] + rectangle.getHeight());
        dimView = new DimView(activity, clear, minAndMaxY[0] - decor[1], minAndMaxY[1] - decor[1]);
        ((ViewGroup) HighlightDrawer.getDecorView(activity)).addView(dimView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeDimView(Activity activity) {
        // The reference is cleared after removal, so a second call finds null and does nothing.
        if (dimView != null) {
            ((ViewGroup) dimView.getParent()).removeView(dimView);
            dimView = null;
        }
    }

    private static class DimView extends View {
        private final Rect clear;
        private final int top;
        private final int bottom;

        DimView(Context context, Rect clear, int top, int bottom) {
            super(context);
            this.clear = clear;
            this.top = top;
            this.bottom = bottom;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            // The band is clamped to the view's own height, so a band reaching past the view still
            // paints only within it.
            canvas.clipRect(0, Math.max(top, 0), getWidth(), Math.min(bottom, getHeight()));
            // DIFFERENCE cuts the element's rectangle out of the clip, which leaves the element
            // undimmed.
            canvas.clipRect(clear, Region.Op.DIFFERENCE);
            canvas.drawColor(DIM_COLOR);
            // Restoring the saved state keeps both clips from carrying over into later drawing on
            // the same canvas.
            canvas.restore();
        }
    }
}
