/*
 * Starts or cancels the controller's DVR watch and latency sync jobs as the filtered playback
 * state changes. Playing runs the DVR watch, and Paused or Stalled run latency sync. Any other
 * value, including null for an inactive source, cancels the corresponding job.
 */
package com.bitmovin.player.core.livelatency

import com.bitmovin.player.core.playback.PlaybackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateCollector(
    private val controller: LiveLatencyController,
    private val scope: CoroutineScope
) : FlowCollector<PlaybackState?> {
    override suspend fun emit(value: PlaybackState?) {
        onPlaybackStateChanged(value)
    }

    suspend fun onPlaybackStateChanged(playbackState: PlaybackState?) {
        if (playbackState == PlaybackState.Playing) {
            controller.startDvrWatch(scope)
        } else {
            controller.dvrWatchJob?.cancel()
        }

        if (playbackState == PlaybackState.Paused || playbackState == PlaybackState.Stalled) {
            controller.startLatencySync(scope)
        } else {
            controller.syncJob?.cancel()
        }
    }
}
