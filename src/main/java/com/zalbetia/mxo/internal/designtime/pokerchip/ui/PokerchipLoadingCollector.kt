/*
 * Records each loading flag on the presenter and then passes it to the view's setLoading, so the
 * field is updated even when the presenter has no view.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipLoadingCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        presenter.isLoading = value
        presenter.view?.setLoading(value)
    }
}
