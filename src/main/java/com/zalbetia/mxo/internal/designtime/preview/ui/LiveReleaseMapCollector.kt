/*
 * Maps each upstream state to its live release with releaseLive and passes the result, which may
 * be null, to the wrapped collector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.configuration.releaseLive
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class LiveReleaseMapCollector(private val collector: FlowCollector<ReleaseData?>) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        // The call suspends until the downstream collector has handled the value, so states are
        // processed one at a time.
        collector.emit(releaseLive(value))
    }
}
