/*
 * Receives the previous design-time modes produced by PokerchipPreviousDesignTimeModeFlow and
 * writes each into the presenter's lastDesignTimeMode, which longTap reads when leaving preview.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.SdkMode

import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipPreviousDesignTimeModeCollector(
    private val presenter: PokerchipStateConnectedPresenter
) : FlowCollector<SdkMode> {
    /**
     * Stores every mode as it arrives, so the presenter keeps only the most recent value.
     */
    override suspend fun emit(value: SdkMode) {
        presenter.lastDesignTimeMode = value
    }
}
