@file:JvmName("ActivityLifecycleSelectors")

package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelectorNonCached

/**
 * A null ThunderheadState or a missing slice yields null, and every selector below handles that
 * null.
 */
private val root: Selector<ThunderheadState, ActivityLifecycleState?> =
    Selector { state -> state?.activityLifecycleState }

/**
 * Select the latest [ActivityInfo] from the [ActivityLifecycleState]
 */
internal val selectActivityLifecycleInfo: Selector<ThunderheadState, ActivityInfo?> =
    createUnsafeSelector(root) { state -> state?.activityLifecycleInfo }

/**
 * Select the [ActivityInfo] associated with the last resumed [Activity]
 */
internal val selectActivityLifecycleResumedInfo: Selector<ThunderheadState, ActivityInfo?> =
    createUnsafeSelector(root) { state -> state?.onResumedActivityInfo }

/**
 * Select the last resumed [Activity]
 */
internal val selectActivityLifecycleResumedActivity: Selector<ThunderheadState, Activity?> =
    createUnsafeSelectorNonCached(root) { state -> state?.onResumedActivity?.get() }

/**
 * Select [AppBackGrounded] from [ActivityLifecycleState]
 */
internal val selectActivityLifecycleAppBackgrounded: Selector<ThunderheadState, AppBackGrounded?> =
    createUnsafeSelector(root) { state -> state?.appBackGrounded }

/**
 * Indicates if the app was previously in the background.
 */
internal val activityLifecycleAppWasInTheBackground: Selector<ThunderheadState, Boolean> =
    createSafeSelector(selectActivityLifecycleAppBackgrounded) { appBackGrounded ->
        appBackGrounded?.isTrue() == true
    }

/**
 * Select the current [WindowManager] from the last resumed [Activity]
 */
internal val activityLifecycleResumedActivityWindow: Selector<ThunderheadState, WindowManager?> =
    createUnsafeSelectorNonCached(selectActivityLifecycleResumedActivity) { activity ->
        runCatching { activity?.getSystemService(Context.WINDOW_SERVICE) }.getOrNull() as? WindowManager
    }
