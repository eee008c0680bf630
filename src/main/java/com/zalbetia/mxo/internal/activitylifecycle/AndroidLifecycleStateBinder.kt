/*
 * Forwards Android activity lifecycle callbacks to the state store as lifecycle update thunks
 * tagged with the matching stage. Each callback first asks canDispatch whether that activity
 * should be reported, and logs any failure with a stage-specific code.
 */
package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityLifecycle

/**
 * canDispatch runs on every callback inside the try, so a rejected activity leaves no trace for
 * that event and a throwing predicate is only logged.
 */
internal class AndroidLifecycleStateBinder(
    private val store: Store<ThunderheadState>,
    private val logger: Logger,
    private val canDispatch: (Activity) -> Boolean
) : ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        try {
            if (canDispatch(activity)) {
                store.dispatch(activityLifecycleUpdate(ActivityState.PAUSED, activity))
            }
        } catch (e: Exception) {
            // Logging instead of rethrowing keeps a failure from propagating out of the framework
            // callback.
            logger.log(SystemCodeActivityLifecycle.ACTIVITY_PAUSE_ERROR, e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            if (canDispatch(activity)) {
                store.dispatch(activityLifecycleUpdate(ActivityState.RESUMED, activity))
            }
        } catch (e: Exception) {
            logger.log(SystemCodeActivityLifecycle.ACTIVITY_RESUME_ERROR, e)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            if (canDispatch(activity)) {
                store.dispatch(activityLifecycleUpdate(ActivityState.STARTED, activity))
            }
        } catch (e: Exception) {
            logger.log(SystemCodeActivityLifecycle.ACTIVITY_START_ERROR, e)
        }
    }

    /**
     * The thunk sends a destroy action only when this activity matches the recorded resumed one;
     * otherwise just its info changes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        try {
            if (canDispatch(activity)) {
                store.dispatch(activityLifecycleUpdate(ActivityState.DESTROYED, activity))
            }
        } catch (e: Exception) {
            logger.log(SystemCodeActivityLifecycle.ACTIVITY_DESTROY_ERROR, e)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            if (canDispatch(activity)) {
                store.dispatch(activityLifecycleUpdate(ActivityState.STOPPED, activity))
            }
        } catch (e: Exception) {
            logger.log(SystemCodeActivityLifecycle.ACTIVITY_STOP_ERROR, e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            if (canDispatch(activity)) {
                store.dispatch(activityLifecycleUpdate(ActivityState.CREATED, activity))
            }
        } catch (e: Exception) {
            logger.log(SystemCodeActivityLifecycle.ACTIVITY_CREATE_ERROR, e)
        }
    }

    /**
     * Saved instance state is not reported to the store.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
}
