/*
 * Adapts a Boolean collector to collect states: each emitted state goes through the
 * pokerchipLoading selector and the result is forwarded, suspending until the downstream collector
 * accepts it.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.designtime.pokerchip.state.pokerchipLoading
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every state emitted upstream to its pokerchip loading flag, so downstream sees one Boolean
 * per state, repeats included.
 */
internal class PokerchipLoadingMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ThunderheadState> {

    override suspend fun emit(value: ThunderheadState) =
        collector.emit(pokerchipLoading.invoke(value))
}
