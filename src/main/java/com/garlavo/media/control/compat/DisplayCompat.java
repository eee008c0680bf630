/*
 * Fills the caller's Point with the display size and returns that same Point, so the call can be
 * chained.
 */
package com.garlavo.media.control.compat;

import android.graphics.Point;
import android.view.Display;

/**
 * Display calls used by the player.
 */
public final class DisplayCompat {

    private DisplayCompat() {
    }

    public static Point getSize(Display display, Point outSize) {
        display.getSize(outSize);
        return outSize;
    }
}
