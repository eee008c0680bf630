/*
 * Package-private state-set constants and a tint helper. The drawable is mutated before it is
 * wrapped, so the tint does not spread to other drawables sharing its constant state.
 */
package com.garlavo.media.control.impl;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * State sets and drawable tinting for the player's selectors.
 */
final class TintHelper {

    /**
     * The negated attribute matches any state in which enabled is absent.
     */
    static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    static final int[] EMPTY_STATE_SET = new int[0];

    private TintHelper() {
    }

    static Drawable tintDrawable(Drawable drawable, ColorStateList tint) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }
}
