/*
 * Sends each display height to the presenter's view, or drops it when there is no view.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import kotlinx.coroutines.flow.FlowCollector

internal class DisplayHeightCollector(
    private val presenter: StateConnectedPreviewPanelPresenter,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        presenter.view?.setDisplayHeight(value)
    }
}
