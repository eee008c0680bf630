/*
 * Presents a state flow as a flow of nullable strings; nothing runs until collect, which routes
 * every source state through TidMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TidMapFlow<T : ThunderheadState>(private val flow: Flow<T>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(TidMapCollector(collector))
    }
}
