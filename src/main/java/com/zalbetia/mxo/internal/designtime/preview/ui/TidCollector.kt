/*
 * Saves each emitted tid on the presenter, then passes it to the view when one is attached.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import kotlinx.coroutines.flow.FlowCollector

internal class TidCollector(private val presenter: StateConnectedPreviewPanelPresenter) :
    FlowCollector<String> {
    override suspend fun emit(tid: String) {
        presenter.tid = tid
        presenter.view?.setTid(tid)
    }
}
