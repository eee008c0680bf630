/*
 * Wraps a state flow as a Boolean flow; nothing runs until collect, and each collect call collects
 * the source again through a LogEnabledMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LogEnabledMapFlow<T : ThunderheadState>(private val flow: Flow<T>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LogEnabledMapCollector(collector))
    }
}
