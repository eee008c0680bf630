/*
 * Cold Int flow over the state flow. Each collect call wraps the caller's collector in a new
 * DisplayHeightMapCollector and collects upstream.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayHeightMapFlow(
    private val upstream: Flow<ThunderheadState>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DisplayHeightMapCollector(collector))
    }
}
