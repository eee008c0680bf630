/*
 * Turns each state into the activity picked by selectActivityLifecycleResumedActivity and hands it
 * to the downstream collector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

import android.app.Activity

class ActivityMapCollector(
    private val downstream: FlowCollector<Activity?>,
) : FlowCollector<ThunderheadState> {
    /**
     * Emits once per state, even when the picked activity has not changed.
     */
    override suspend fun emit(value: ThunderheadState) {
        downstream.emit(selectActivityLifecycleResumedActivity(value))
    }
}
