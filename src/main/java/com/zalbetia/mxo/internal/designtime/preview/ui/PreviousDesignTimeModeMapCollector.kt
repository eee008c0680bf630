/*
 * Bridges store states to the preview panel's previous design-time mode through
 * selectSdkModePreviousDesignTimeMode, with a nullable SdkMode downstream; it filters nothing, so
 * deduplication is left to the flow that wraps it.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.selectSdkModePreviousDesignTimeMode
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each whole state to its previous design-time mode, so downstream sees one value per
 * upstream state, repeats included.
 */
internal class PreviousDesignTimeModeMapCollector(
    private val downstream: FlowCollector<SdkMode?>,
) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        downstream.emit(selectSdkModePreviousDesignTimeMode(value))
    }
}
