/*
 * Adapts the store's state flow into a flow of previous design-time modes by wrapping each
 * downstream collector in a PokerchipPreviousDesignTimeModeMapCollector; the pokerchip presenter
 * collects it after distinctUntilChanged, so only changes reach
 * PokerchipPreviousDesignTimeModeCollector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow of the previous design-time mode; nothing runs until collected, and each collector
 * gets its own upstream subscription.
 */
internal class PokerchipPreviousDesignTimeModeFlow(private val upstream: Flow<ThunderheadState>) : Flow<SdkMode> {
    override suspend fun collect(collector: FlowCollector<SdkMode>) {
        upstream.collect(PokerchipPreviousDesignTimeModeMapCollector(collector))
    }
}
