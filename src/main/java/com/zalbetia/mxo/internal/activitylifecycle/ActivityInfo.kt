/*
 * Immutable snapshot of an activity's name, hash and lifecycle state.
 */
package com.zalbetia.mxo.internal.activitylifecycle

@ConsistentCopyVisibility
internal data class ActivityInfo internal constructor(
    val name: String,
    val hash: Int,
    val state: ActivityState,
)
