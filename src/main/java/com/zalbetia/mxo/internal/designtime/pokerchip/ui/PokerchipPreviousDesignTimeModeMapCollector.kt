/*
 * Converts each ThunderheadState into its previous design-time mode with
 * selectSdkModePreviousDesignTimeMode and hands it to the wrapped collector;
 * PokerchipPreviousDesignTimeModeFlow creates one per collection, and deduplication happens later,
 * in the presenter's distinctUntilChanged.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.selectSdkModePreviousDesignTimeMode
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipPreviousDesignTimeModeMapCollector(
    private val collector: FlowCollector<SdkMode>
) : FlowCollector<ThunderheadState> {
    /**
     * Emits the previous design-time mode once per upstream state, so repeated equal modes are not
     * filtered out.
     */
    override suspend fun emit(value: ThunderheadState) {
        collector.emit(selectSdkModePreviousDesignTimeMode(value))
    }
}
