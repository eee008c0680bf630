/*
 * Closed set of activity lifecycle actions; paused, stopped and started carry only a hash code,
 * while resumed and info updates carry a nullable ActivityInfo.
 */
package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity

internal sealed class ActivityLifecycleAction {
    data class ActivityLifecycleResumed(val activity: Activity?, val activityInfo: ActivityInfo?) :
        ActivityLifecycleAction()

    data class ActivityLifecyclePaused(val hashCode: Int) : ActivityLifecycleAction()

    data class ActivityLifecycleStopped(val hashCode: Int) : ActivityLifecycleAction()

    data class ActivityLifecycleStarted(val hashCode: Int) : ActivityLifecycleAction()

    data class ActivityLifecycleUpdateInfo(val activityInfo: ActivityInfo?) :
        ActivityLifecycleAction()

    /**
     * Has no payload, so one shared object serves every use.
     */
    object ActivityLifecycleDestroyResumedActivity : ActivityLifecycleAction()
}
