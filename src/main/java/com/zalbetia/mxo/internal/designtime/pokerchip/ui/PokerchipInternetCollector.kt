/*
 * Stores each emitted Boolean in the presenter's hasInternet field, replacing the previous value
 * without updating the view.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipInternetCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        presenter.hasInternet = value
    }
}
