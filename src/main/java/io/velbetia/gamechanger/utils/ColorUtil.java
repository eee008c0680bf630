/*
 * Builds a colour from an existing one with a new alpha, keeping its red, green and blue.
 */
package io.velbetia.gamechanger.utils;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public class ColorUtil {

    /**
     * The colour with its alpha replaced by ratio (0 transparent, 1 opaque).
     */
    public static int getColorWithAlpha(int color, float ratio) {
        // A ratio of 0.5 gives round(127.5) = 128 as the alpha.
        return Color.argb(Math.round(255 * ratio), Color.red(color), Color.green(color), Color.blue(color));
    }
}
