/*
 * Stores each emitted SdkMode, which may be null, as the presenter's currentSdkMode and then asks
 * the view, if one is present, to transitionUI to it.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipSdkModeCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<SdkMode?> {
    override suspend fun emit(value: SdkMode?) {
        presenter.currentSdkMode = value
        presenter.view?.transitionUI(value)
    }
}
