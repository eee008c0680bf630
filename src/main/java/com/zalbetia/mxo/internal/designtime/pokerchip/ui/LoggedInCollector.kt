/*
 * Writes every received Boolean into the presenter's isLoggedIn property, so it always holds the
 * latest value.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        presenter.isLoggedIn = value
    }
}
