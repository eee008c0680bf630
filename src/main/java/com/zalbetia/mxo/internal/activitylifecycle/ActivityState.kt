/*
 * Lifecycle stages that activity callbacks report to the store.
 */
package com.zalbetia.mxo.internal.activitylifecycle

internal enum class ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
