/*
 * Cold flow of nullable SdkMode values over the state flow. Each collect call hands upstream a
 * fresh PreviousDesignTimeModeMapCollector wrapping the caller's collector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SdkModeMapFlow(
    private val upstream: Flow<ThunderheadState>,
) : Flow<SdkMode?> {
    override suspend fun collect(collector: FlowCollector<SdkMode?>) {
        upstream.collect(PreviousDesignTimeModeMapCollector(collector))
    }
}
