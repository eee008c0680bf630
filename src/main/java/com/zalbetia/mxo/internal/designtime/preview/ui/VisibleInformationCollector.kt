/*
 * Stores each PreviewPanelVisibleInformation on the presenter, then forwards it to the view if
 * present; the stored value is written first, so it stays current when no view exists.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import kotlinx.coroutines.flow.FlowCollector

internal class VisibleInformationCollector(private val presenter: StateConnectedPreviewPanelPresenter) :
    FlowCollector<PreviewPanelVisibleInformation> {
    override suspend fun emit(panelVisibleInformation: PreviewPanelVisibleInformation) {
        presenter.panelVisibleInformation = panelVisibleInformation
        presenter.view?.setVisibleInformation(panelVisibleInformation)
    }
}
