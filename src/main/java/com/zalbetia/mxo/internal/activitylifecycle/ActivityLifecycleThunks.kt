/*
 * Turns one Android activity lifecycle event into store actions, as a thunk that reads current
 * state and dispatches through the given dispatcher. At most one stage-specific action goes first,
 * then an info update carrying the activity's class name, hash code and new stage. Any failure is
 * rethrown wrapped with a lifecycle error code.
 */
package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.state.StoreDispatcher
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityLifecycle

/**
 * The service locator argument is unused, and state is read only when the thunk runs, so the
 * DESTROYED check sees state at run time, not at creation.
 */
internal fun activityLifecycleUpdate(
    activityState: ActivityState,
    activity: Activity
): Thunk<ThunderheadState> =
    Thunk<ThunderheadState> { _: ServiceLocator, dispatcher: StoreDispatcher, getState: () -> ThunderheadState ->
        try {
            val state = getState()
            // May be null when no activity is recorded as resumed; only the DESTROYED branch uses
            // it.
            val resumedActivity = selectActivityLifecycleResumedActivity(state)
            val activityHashCode = activity.hashCode()

            // CREATED has no branch and falls to else, so it yields no specific action, only the
            // info update below.
            val action = when (activityState) {
                ActivityState.STARTED -> ActivityLifecycleAction.ActivityLifecycleStarted(activityHashCode)
                ActivityState.RESUMED -> ActivityLifecycleAction.ActivityLifecycleResumed(
                    activity = activity,
                    activityInfo = ActivityInfo(
                        name = activity.getInfoName(),
                        hash = activity.hashCode(),
                        state = activityState
                    )
                )
                ActivityState.PAUSED -> ActivityLifecycleAction.ActivityLifecyclePaused(activityHashCode)
                ActivityState.STOPPED -> ActivityLifecycleAction.ActivityLifecycleStopped(activityHashCode)
                // Identity is compared by hash code, so destroying any other activity, such as one
                // further back in the stack, yields null.
                ActivityState.DESTROYED -> {
                    // only care if the activity that was destroyed is the same as the one we are currently resumed on
                    if (resumedActivity != null && (activityHashCode == resumedActivity.hashCode())) {
                        ActivityLifecycleAction.ActivityLifecycleDestroyResumedActivity
                    } else {
                        null
                    }
                }
                else -> {
                    // do nothing
                    null
                }
            }

            if (action != null) {
                dispatcher.dispatch(action)
            }

            // Sent for every stage, including CREATED and an unmatched DESTROYED, and always after
            // the specific action.
            dispatcher.dispatch(
                ActivityLifecycleAction.ActivityLifecycleUpdateInfo(
                    ActivityInfo(
                        name = activity.getInfoName(),
                        hash = activity.hashCode(),
                        state = activityState
                    )
                )
            )
        } catch (e: Exception) {
            // Exceptions from reading state, building or dispatching all surface as one
            // MXOException type with an update-lifecycle code.
            throw MXOException(
                cause = e,
                SystemCodeActivityLifecycle.UPDATE_ACTIVITY_LIFECYCLE_ERROR
            )
        }
    }
