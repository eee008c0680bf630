/*
 * Cold flow of activities derived from the state flow. Each collect call wraps the caller's
 * collector in a new ActivityMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.app.Activity

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivityMapFlow(
    private val upstream: Flow<ThunderheadState>,
) : Flow<Activity?> {
    /**
     * Suspends until the upstream collection ends, and any exception from upstream reaches the
     * caller.
     */
    override suspend fun collect(collector: FlowCollector<Activity?>) {
        upstream.collect(ActivityMapCollector(collector))
    }
}
