/*
 * Serializable wrapper for PlaybackConfig; the no-argument constructor applies default flags.
 */
package com.brivolix.player.plugin

import kotlinx.serialization.Serializable

@Serializable
data class VideoPlayerConfig(var playbackConfig: PlaybackConfig) {
    constructor() : this(PlaybackConfig())
}
