/*
 * Shows or hides loading on the view and passes along whatever activity the presenter held most
 * recently.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val presenter: StateConnectedPreviewPanelPresenter,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        presenter.view?.showLoading(value, presenter.activity)
    }
}
