/*
 * Writes each received Boolean into the presenter's validConfiguration property, so it always
 * holds the latest emission.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ValidConfigurationStateCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        presenter.validConfiguration = value
    }
}
