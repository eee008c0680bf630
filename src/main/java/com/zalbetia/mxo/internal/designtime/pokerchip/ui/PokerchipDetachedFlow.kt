/*
 * Turns an upstream flow into a flow of nullable Boolean values by collecting it through a
 * PokerchipDetachedMapCollector around the downstream collector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PokerchipDetachedFlow<T : Any>(private val flow: Flow<T>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(PokerchipDetachedMapCollector(collector))
    }
}
