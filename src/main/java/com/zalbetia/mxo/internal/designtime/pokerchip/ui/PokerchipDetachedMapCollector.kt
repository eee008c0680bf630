/*
 * Emits pokerchipDetached of each upstream value to the wrapped collector, so each value must be a
 * ThunderheadState or the cast throws ClassCastException.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.designtime.pokerchip.state.pokerchipDetached
import com.zalbetia.mxo.internal.state.ThunderheadState
import kotlinx.coroutines.flow.FlowCollector

class PokerchipDetachedMapCollector<T : Any>(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(pokerchipDetached(value as ThunderheadState))
    }
}
