/*
 * Turns an upstream flow into a flow of nullable Activity values by collecting it through a
 * PokerchipActivityMapCollector that wraps the downstream collector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PokerchipActivityFlow<T : Any>(private val flow: Flow<T>) : Flow<Activity?> {
    override suspend fun collect(collector: FlowCollector<Activity?>) {
        flow.collect(PokerchipActivityMapCollector(collector))
    }
}
