/*
 * Supplies the Boolean stream that the pokerchip presenter's attach deduplicates and collects into
 * ValidConfigurationStateCollector, one value per store state from
 * PokerchipValidConfigurationMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect subscribes to upstream anew and maps every state through
 * PokerchipValidConfigurationMapCollector.
 */
internal class PokerchipValidConfigurationFlow(private val upstream: Flow<ThunderheadState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PokerchipValidConfigurationMapCollector(collector))
    }
}
