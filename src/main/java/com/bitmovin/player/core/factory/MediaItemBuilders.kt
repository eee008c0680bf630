/*
 * Builds a media3 MediaItem.Builder from the player's source and player configs.
 * createMediaItemBuilder first applies the live settings, then the source URL and MIME type, and
 * then the stream keys if there are any. Live settings come from the low-latency config when it
 * exists. When it is null, they come from the live edge offset instead.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.common.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.source.SourceConfig

fun createMediaItemBuilder(
    sourceConfig: SourceConfig,
    streamKeys: List<StreamKey>?,
    playerConfig: PlayerConfig,
): MediaItem.Builder {
    return MediaItem.Builder()
        .applySourceConfig(sourceConfig, playerConfig)
        .also { builder -> streamKeys?.let { builder.setStreamKeys(it) } }
}

private fun MediaItem.Builder.applyLowLatency(lowLatencyConfig: LowLatencyConfig) {
    // The target offset is 0 ms. The fallback playback rate becomes the lower speed bound and the
    // catchup playback rate becomes the upper bound.
    setLiveConfiguration(
        MediaItem.LiveConfiguration.Builder()
            .setTargetOffsetMs(0L)
            .setMinPlaybackSpeed(lowLatencyConfig.fallbackConfig.playbackRate)
            .setMaxPlaybackSpeed(lowLatencyConfig.catchupConfig.playbackRate)
            .build(),
    )
}

private fun MediaItem.Builder.applyLiveEdgeOffset(playerConfig: PlayerConfig) {
    val liveEdgeOffset = playerConfig.liveConfig.liveEdgeOffset
    // An offset of zero still sets a target. A negative offset skips setLiveConfiguration
    // entirely.
    if (liveEdgeOffset >= 0) {
        setLiveConfiguration(
            MediaItem.LiveConfiguration.Builder()
                .setTargetOffsetMs(liveEdgeOffset.toMilliseconds())
                .build(),
        )
    }
}

private fun MediaItem.Builder.applySourceConfig(
    sourceConfig: SourceConfig,
    playerConfig: PlayerConfig,
): MediaItem.Builder {
    val lowLatencyConfig = playerConfig.liveConfig.lowLatencyConfig
    // Only one branch runs, so a low-latency config makes liveEdgeOffset have no effect.
    if (lowLatencyConfig != null) applyLowLatency(lowLatencyConfig) else applyLiveEdgeOffset(playerConfig)
    setUri(sourceConfig.url)
    setMimeType(sourceConfig.toMimeType())
    return this
}
