/*
 * Cold Boolean flow. Each collect call creates its own LoadingMapCollector around the given
 * collector and suspends until upstream ends.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingMapFlow(
    private val upstream: Flow<ThunderheadState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoadingMapCollector(collector))
    }
}
