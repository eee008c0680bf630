/*
 * Keeps the source store's DVR window in step with ExoPlayer timeline changes for one source. It
 * registers itself as a player listener on construction and must be disposed to unregister. Each
 * timeline change maps the source's window and, when a source state exists, bounds it by that
 * state's DVR start and end before dispatching a DvrWindowUpdate.
 */
package com.bitmovin.player.core.livelatency

import com.bitmovin.media3.common.Player
import com.bitmovin.media3.common.Timeline
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.TimelineUtils
import com.bitmovin.player.core.store.SourceStateStore
import com.bitmovin.player.core.store.SourceStore
import com.bitmovin.player.core.store.action.DvrWindowUpdate
import javax.inject.Inject

internal class DvrWindowTracker @Inject constructor(
    private val sourceId: String,
    private val store: SourceStateStore,
    private val eventEmitter: EventEmitter,
    private val exoPlayer: ExoPlayerWrapper
) : Disposable, Player.Listener {
    init {
        exoPlayer.addListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Read before mapping, so the bounds come from the state as it was before this update is
        // dispatched.
        val sourceState = store.get(SourceStore::class, sourceId).state.value

        val mappedWindow = try {
            val window = TimelineUtils.getWindowBySourceId(timeline, sourceId)
            // Placeholder windows and a null mapping skip the update; any exception becomes a
            // General source error instead of propagating.
            if (window == null || window.isPlaceholder) return

            DvrWindowMapper.map(window) ?: return
        } catch (e: Exception) {
            eventEmitter.emit(SourceEvent.Error(SourceErrorCode.General, e.message ?: "Unable to process DVR window"))
            return
        }

        val newState = if (sourceState != null) {
            SourceStateUtils.withBounds(mappedWindow, sourceState.dvrStart(), sourceState.dvrEnd())
        } else {
            mappedWindow
        }

        store.update(DvrWindowUpdate(sourceId, newState))
    }

    override fun dispose() {
        exoPlayer.removeListener(this)
    }
}
