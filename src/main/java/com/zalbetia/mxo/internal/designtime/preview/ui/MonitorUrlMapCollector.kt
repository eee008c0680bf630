/*
 * For each state received, forwards the string built by previewMonitorUrlString to the wrapped
 * collector, suspending until that collector's emit returns.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

class MonitorUrlMapCollector<in T : ThunderheadState>(
    private val collector: FlowCollector<String>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(previewMonitorUrlString(value))
    }
}
