/*
 * Applies the pokerchipVisible selector to each incoming ThunderheadState and passes the resulting
 * Boolean downstream.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.designtime.pokerchip.state.pokerchipVisible
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipVisibleCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ThunderheadState> {

    /**
     * One state in yields exactly one Boolean out, with nothing filtered or deduplicated.
     */
    override suspend fun emit(value: ThunderheadState) =
        collector.emit(pokerchipVisible.invoke(value))
}
