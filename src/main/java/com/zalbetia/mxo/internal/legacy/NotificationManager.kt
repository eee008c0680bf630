/*
 * Queues notifications and shows them one at a time, with showNext always running on the main
 * thread. addNotification posts showNext, and so does a store update in which the resumed activity
 * changes. showNext picks the first pending notification that either ignores the screen or matches
 * the content view's interaction path. Its onDone clears showingOn and chains the next one.
 */
package com.zalbetia.mxo.internal.legacy

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Shows the legacy optimization notifications over the resumed activity, one at a time on each,
 * in the order they were added. A notification that depends on its screen waits until the activity of
 * its interaction is resumed.
 */
internal class NotificationManager(
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) {
    private val pending = ArrayList<Notification>()
    private val main = Handler(Looper.getMainLooper())
    private var showingOn: Activity? = null
    private var resumed: Activity? = null

    init {
        store.subscribe { state ->
            val activity = selectActivityLifecycleResumedActivity(state)
            // Comparing by identity means only a switch of activity, not every state change,
            // schedules work.
            if (activity !== resumed) {
                resumed = activity
                main.post { showNext() }
            }
        }
    }

    fun addNotification(notification: Notification) {
        synchronized(pending) { pending.add(notification) }
        main.post { showNext() }
    }

    private fun showNext() {
        // With no resumed activity nothing is shown, and the queue waits for the next change.
        val activity = selectActivityLifecycleResumedActivity(store.state) ?: return
        // While a notification is up on this activity, the next one waits for its onDone.
        if (showingOn === activity) {
            return
        }
        val content: View = activity.findViewById(android.R.id.content) ?: return
        // The screen is the content view's defined path, or else the path generated for the
        // activity.
        val screen = InteractionIdHelper.getDefinedInteractionPath(content)
            ?: InteractionIdHelper.generateInteractionPathForView(activity, content)
        val next = synchronized(pending) {
            // Notifications waiting for another screen are skipped, not dropped, and stay queued
            // for later resumes.
            pending.firstOrNull { !it.dependenceOnScreen || it.path == screen }?.also { pending.remove(it) }
        } ?: return
        showingOn = activity
        try {
            next.show(activity) {
                showingOn = null
                showNext()
            }
        } catch (e: Exception) {
            showingOn = null
            logger.error(e)
        }
    }
}
