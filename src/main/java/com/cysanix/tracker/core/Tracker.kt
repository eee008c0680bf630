/*
 * Builds a ScreenTracker for a screen, its lifecycle and an optional activity, either through
 * Tracker.track or through the Lifecycle.tag extension, which passes its receiver as the
 * lifecycle.
 */
package com.cysanix.tracker.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.cysanix.tracker.core.models.Screen

object Tracker {
    @JvmStatic
    fun track(lifecycle: Lifecycle, screen: Screen, activity: Activity?): ScreenTracker = ScreenTracker(screen, lifecycle, activity)
}

/** Tracks the screen view of the owner of this lifecycle. */
fun Lifecycle.tag(screen: Screen, activity: Activity?): ScreenTracker = Tracker.track(this, screen, activity)
