/*
 * Stores each SDK mode on the presenter so that opening the panel can reapply it, then applies the
 * mode to the view if one exists.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode

import kotlinx.coroutines.flow.FlowCollector

internal class SdkModeCollector(private val presenter: StateConnectedPreviewPanelPresenter) : FlowCollector<SdkMode> {
    override suspend fun emit(value: SdkMode) {
        presenter.sdkMode = value
        presenter.view?.setMode(value)
    }
}
