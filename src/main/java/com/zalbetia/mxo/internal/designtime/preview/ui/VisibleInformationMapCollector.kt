/*
 * Maps each state to PreviewPanelVisibleInformation with previewPanelVisibleInformation and emits
 * it to the wrapped collector, one output per input, with repeated values passed on too.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

class VisibleInformationMapCollector<in T : ThunderheadState>(
    private val collector: FlowCollector<PreviewPanelVisibleInformation>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(previewPanelVisibleInformation(value))
    }
}
