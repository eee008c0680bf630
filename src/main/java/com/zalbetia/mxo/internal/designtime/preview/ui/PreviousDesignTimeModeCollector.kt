/*
 * Records each emitted SDK mode, possibly null, as the presenter's previousDesignTimeMode. It
 * pushes nothing to the view.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode

import kotlinx.coroutines.flow.FlowCollector

internal class PreviousDesignTimeModeCollector(
    private val presenter: StateConnectedPreviewPanelPresenter,
) : FlowCollector<SdkMode?> {
    override suspend fun emit(value: SdkMode?) {
        presenter.previousDesignTimeMode = value
    }
}
