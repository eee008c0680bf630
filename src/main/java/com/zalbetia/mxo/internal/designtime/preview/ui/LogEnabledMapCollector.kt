/*
 * Adapts a Boolean collector to accept states: each incoming state is reduced by
 * selectIsLoggingToFile and the result is forwarded downstream, once per state.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.designtime.adminconfig.state.selectIsLoggingToFile
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

class LogEnabledMapCollector<in T : ThunderheadState>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(selectIsLoggingToFile(value))
    }
}
