/*
 * Keeps each monitor URL, null included, on the presenter and also shows it on the view if there
 * is one.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import kotlinx.coroutines.flow.FlowCollector

internal class MonitorUrlCollector(
    private val presenter: StateConnectedPreviewPanelPresenter,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Stored first so the presenter keeps the URL even while the view is null.
        presenter.monitorUrl = value
        presenter.view?.setMonitorUrl(value)
    }
}
