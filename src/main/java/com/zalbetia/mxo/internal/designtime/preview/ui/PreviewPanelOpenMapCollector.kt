/*
 * Maps each upstream state to a boolean with previewPanelOpen and emits it downstream in order,
 * one state at a time.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class PreviewPanelOpenMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        collector.emit(previewPanelOpen(value))
    }
}
