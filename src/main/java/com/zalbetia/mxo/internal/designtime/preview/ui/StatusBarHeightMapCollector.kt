/*
 * Reads the status bar height from each upstream state's phone configuration and emits it
 * downstream. Emission suspends until the downstream collector has handled the height.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.phoneconfiguration.selectPhoneConfigurationStatusBarHeight
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class StatusBarHeightMapCollector(private val collector: FlowCollector<Int>) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        collector.emit(selectPhoneConfigurationStatusBarHeight(value))
    }
}
