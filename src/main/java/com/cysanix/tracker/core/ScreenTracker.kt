/*
 * Times how long a screen stays resumed by observing its Lifecycle, registering at construction
 * and unregistering on destroy. Each pause publishes a BroadcastScreenView with the milliseconds
 * since the last resume, unless that is 30 or fewer.
 */
package com.cysanix.tracker.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cysanix.tracker.core.models.BroadcastScreenView
import com.cysanix.tracker.core.models.Screen

class ScreenTracker(private val screen: Screen, private val lifecycle: Lifecycle, private val activity: Activity?) :
    LifecycleObserver {

    /**
     * Also set here, so a pause with no earlier resume measures from construction.
     */
    private var startTime = System.currentTimeMillis()

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Example: resume at 1000 ms and pause at 1025 ms gives 25, so nothing is published.
        val millisecondsViewed = (System.currentTimeMillis() - startTime).toInt()
        // Very short views are not reported
        if (millisecondsViewed > 30) {
            ChannelPublishPointManager.get().publish(
                BroadcastScreenView(
                    screen,
                    millisecondsViewed,
                    activity
                )
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    companion object
}
