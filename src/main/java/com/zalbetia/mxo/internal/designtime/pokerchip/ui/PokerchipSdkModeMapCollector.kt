/*
 * Emits selectSdkMode of each upstream value to the wrapped collector as a nullable SdkMode.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.state.ThunderheadState
import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipSdkModeMapCollector<T : Any>(private val collector: FlowCollector<SdkMode?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream value must be a ThunderheadState, or this cast throws ClassCastException
        // and ends the collection.
        collector.emit(selectSdkMode(value as ThunderheadState))
    }
}
