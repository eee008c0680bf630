/*
 * Turns an upstream flow into a Boolean flow by collecting it through a
 * PokerchipInternetMapCollector that wraps the downstream collector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PokerchipInternetFlow<T : Any>(private val flow: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PokerchipInternetMapCollector(collector))
    }
}
