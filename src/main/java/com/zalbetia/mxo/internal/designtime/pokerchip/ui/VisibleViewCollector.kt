/*
 * Passes each Boolean to the presenter's view as its visibility; while view is null, the emission
 * is skipped.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.FlowCollector

internal class VisibleViewCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        presenter.view?.setVisible(value)
    }
}
