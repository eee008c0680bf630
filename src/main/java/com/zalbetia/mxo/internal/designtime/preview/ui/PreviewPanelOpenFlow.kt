/*
 * Maps the shared state flow to an open flag per state. Each collect call collects upstream again
 * through PreviewPanelOpenMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreviewPanelOpenFlow(private val upstream: Flow<ThunderheadState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PreviewPanelOpenMapCollector(collector))
    }
}
