/*
 * Exposes a state flow as a String flow; each collect call collects the source again and maps
 * every state through MonitorUrlMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MonitorUrlMapFlow<T : ThunderheadState>(private val flow: Flow<T>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(MonitorUrlMapCollector(collector))
    }
}
