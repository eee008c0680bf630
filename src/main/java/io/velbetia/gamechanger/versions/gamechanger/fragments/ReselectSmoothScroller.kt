package io.velbetia.gamechanger.versions.gamechanger.fragments

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that snaps the target view to the top of the list, used when the navigation
 * item is reselected.
 */
class ReselectSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        // SNAP_TO_START aligns the target with the list's top, even when it is already partly
        // visible.
        return SNAP_TO_START
    }
}
