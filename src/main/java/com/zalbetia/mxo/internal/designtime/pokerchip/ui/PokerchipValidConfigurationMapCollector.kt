package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.state.ThunderheadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every state to whether the configuration is valid and complete (see
 * [ValidConfigurationCollector]).
 */
internal class PokerchipValidConfigurationMapCollector(collector: FlowCollector<Boolean>) :
    FlowCollector<ThunderheadState> by ValidConfigurationCollector(collector)
