/*
 * Maps the shared state flow to a flow of SDK modes. Every collect call starts a new upstream
 * collection that goes through SdkModeMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SdkModeFlow(private val upstream: Flow<ThunderheadState>) : Flow<SdkMode> {
    override suspend fun collect(collector: FlowCollector<SdkMode>) {
        upstream.collect(SdkModeMapCollector(collector))
    }
}
