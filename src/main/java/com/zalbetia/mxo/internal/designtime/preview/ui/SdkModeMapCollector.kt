/*
 * Maps each upstream state with selectSdkMode and passes the mode to the wrapped collector, which
 * suspends until that collector has handled it.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class SdkModeMapCollector(private val collector: FlowCollector<SdkMode>) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        collector.emit(selectSdkMode(value))
    }
}
