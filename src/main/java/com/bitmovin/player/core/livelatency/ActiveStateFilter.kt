/*
 * Passes the current playback state through only while the source state exists, is active and has
 * not ended; otherwise returns null.
 */
package com.bitmovin.player.core.livelatency

import com.bitmovin.player.core.playback.PlaybackState

internal object ActiveStateFilter {
    fun filter(state: SourceState?, current: PlaybackState): PlaybackState? {
        if (state == null) return null
        if (!SourceStateUtils.isActive(state)) return null
        if (state.isEnded()) return null
        return current
    }
}
