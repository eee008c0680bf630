/*
 * Turns an upstream flow into a flow of nullable SdkMode values by collecting it through a
 * PokerchipSdkModeMapCollector around the downstream collector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipSdkModeFlow<T : Any>(private val flow: Flow<T>) : Flow<SdkMode?> {
    override suspend fun collect(collector: FlowCollector<SdkMode?>) {
        flow.collect(PokerchipSdkModeMapCollector(collector))
    }
}
