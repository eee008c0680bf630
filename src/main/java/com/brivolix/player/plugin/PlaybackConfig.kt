/*
 * Serializable playback flags; autoplay and background playback both default to true.
 */
package com.brivolix.player.plugin

import kotlinx.serialization.Serializable

@Serializable
data class PlaybackConfig(
    var autoplayEnabled: Boolean = true,
    var backgroundPlaybackEnabled: Boolean = true
)
