/*
 * Restarts per-source collection whenever the active source id changes: it resets the low-latency
 * config, cancels the previous source collector together with its child jobs, and launches a new
 * one.
 */
package com.bitmovin.player.core.livelatency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal class SourceIdCollector(
    private val controller: LiveLatencyController,
    private val scope: CoroutineScope
) : FlowCollector<String> {
    private var job: Job? = null

    override suspend fun emit(value: String) {
        onSourceIdChanged(value)
    }

    suspend fun onSourceIdChanged(sourceId: String) {
        controller.resetLowLatencyConfig()
        job?.cancel()
        job = controller.startSourceCollector(scope, sourceId)
    }
}
