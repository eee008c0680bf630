/*
 * Static pass-throughs to View's layer type getter and setter; the private constructor keeps the
 * class from being instantiated.
 */
package com.garlavo.media.control.compat;

import android.graphics.Paint;
import android.view.View;

/**
 * View calls used by the player's views.
 */
public final class CommonCompat {

    private CommonCompat() {
    }

    public static int getLayerType(View view) {
        return view.getLayerType();
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }
}
