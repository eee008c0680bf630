/*
 * Maps the shared state flow to status bar heights. Each collect call re-collects upstream through
 * StatusBarHeightMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusBarHeightFlow(private val upstream: Flow<ThunderheadState>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(StatusBarHeightMapCollector(collector))
    }
}
