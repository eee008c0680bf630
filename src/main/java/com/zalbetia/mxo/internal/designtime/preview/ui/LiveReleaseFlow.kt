/*
 * Turns the shared state flow into a cold flow of live release data. Each collect call collects
 * upstream again and maps every state through LiveReleaseMapCollector.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveReleaseFlow(private val upstream: Flow<ThunderheadState>) : Flow<ReleaseData?> {
    override suspend fun collect(collector: FlowCollector<ReleaseData?>) {
        upstream.collect(LiveReleaseMapCollector(collector))
    }
}
