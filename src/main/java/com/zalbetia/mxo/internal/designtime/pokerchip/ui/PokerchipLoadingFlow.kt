/*
 * Presents a ThunderheadState flow as a Boolean flow; each collect call subscribes upstream
 * through a new PokerchipLoadingMapCollector built around the caller's collector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipLoadingFlow(private val upstream: Flow<ThunderheadState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(PokerchipLoadingMapCollector(collector))
}
