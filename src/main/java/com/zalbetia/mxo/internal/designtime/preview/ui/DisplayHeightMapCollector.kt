/*
 * Maps each state to the value from selectPhoneConfigurationDisplayHeight and emits it downstream,
 * one height per state with repeats kept.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.phoneconfiguration.selectPhoneConfigurationDisplayHeight
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

class DisplayHeightMapCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        downstream.emit(selectPhoneConfigurationDisplayHeight(value))
    }
}
