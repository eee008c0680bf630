package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity-lifecycle slice: the latest lifecycle info, the last resumed activity (held weakly)
 * with its info, and the hash codes used to tell a return from the background.
 */
internal data class ActivityLifecycleState(
    val activityLifecycleInfo: ActivityInfo? = null,
    val onResumedActivityInfo: ActivityInfo? = null,
    val onResumedActivity: WeakReference<Activity>? = null,
    val appBackGrounded: AppBackGrounded = AppBackGrounded(),
)
