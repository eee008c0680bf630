/*
 * Receives each state from upstream, maps it with releaseLaunchPad, and passes the result
 * downstream in the same order, suspending until the downstream emit returns.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.configuration.releaseLaunchPad
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class ReleaseLaunchPadFlowCollector<T>(
    private val collector: FlowCollector<ReleaseData?>
) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        collector.emit(releaseLaunchPad(value))
    }
}
