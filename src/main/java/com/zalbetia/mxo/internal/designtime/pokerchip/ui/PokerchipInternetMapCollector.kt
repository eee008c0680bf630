/*
 * Emits selectNetworkHasInternet of each upstream value to the wrapped collector, so each value
 * must be a ThunderheadState or the cast throws ClassCastException.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.state.ThunderheadState
import kotlinx.coroutines.flow.FlowCollector

class PokerchipInternetMapCollector<T : Any>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(selectNetworkHasInternet(value as ThunderheadState))
    }
}
