/*
 * Builds a PreviewPanelVisibleInformation flow over a state flow; nothing runs until collect, and
 * each collect call collects the source again, mapping every state through
 * VisibleInformationMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleInformationMapFlow<T : ThunderheadState>(private val flow: Flow<T>) :
    Flow<PreviewPanelVisibleInformation> {
    override suspend fun collect(collector: FlowCollector<PreviewPanelVisibleInformation>) {
        flow.collect(VisibleInformationMapCollector(collector))
    }
}
