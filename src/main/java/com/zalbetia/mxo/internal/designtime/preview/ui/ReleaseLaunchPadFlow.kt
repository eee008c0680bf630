/*
 * Adapts a stream of store state into a stream of release data: each collect call wraps the
 * downstream collector so every state is mapped through releaseLaunchPad.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReleaseLaunchPadFlow(private val flow: Flow<ThunderheadState>) :
    Flow<ReleaseData?> {
    override suspend fun collect(collector: FlowCollector<ReleaseData?>) {
        flow.collect(ReleaseLaunchPadFlowCollector<ReleaseData?>(collector))
    }
}
