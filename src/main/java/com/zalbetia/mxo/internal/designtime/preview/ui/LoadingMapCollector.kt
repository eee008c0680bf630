/*
 * Derives the loading flag from each state with previewLoading and forwards it downstream, once
 * per state, repeats included.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

class LoadingMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<ThunderheadState> {
    override suspend fun emit(value: ThunderheadState) {
        downstream.emit(previewLoading(value))
    }
}
