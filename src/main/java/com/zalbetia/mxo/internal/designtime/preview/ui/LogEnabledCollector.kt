/*
 * Records each logging flag on the presenter, which keeps it even when no view is attached, then
 * updates the view if present.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import kotlinx.coroutines.flow.FlowCollector

internal class LogEnabledCollector(private val presenter: StateConnectedPreviewPanelPresenter) :
    FlowCollector<Boolean> {
    override suspend fun emit(logEnabled: Boolean) {
        presenter.logEnabled = logEnabled
        presenter.view?.setLogStatus(logEnabled)
    }
}
