/*
 * Passes each status bar height to the view if one exists. The value is not stored, so opening the
 * panel does not reapply it.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import kotlinx.coroutines.flow.FlowCollector

internal class StatusBarHeightCollector(private val presenter: StateConnectedPreviewPanelPresenter) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        presenter.view?.setStatusBarHeight(value)
    }
}
