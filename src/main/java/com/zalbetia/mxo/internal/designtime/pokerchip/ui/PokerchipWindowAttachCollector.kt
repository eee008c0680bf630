package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies detach flags to the presenter's current view; when no view is set, the value is dropped
 * without being stored.
 */
internal class PokerchipWindowAttachCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<Boolean> {
    // A detached pokerchip is removed from the window; otherwise it is attached.
    override suspend fun emit(value: Boolean) {
        if (value) {
            presenter.view?.detachFromWindow()
        } else {
            presenter.view?.attachToWindow()
        }
    }
}
