package com.bitmovin.player.core.factory

import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.common.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.source.SourceItem

/**
 * Creates a MediaItem from this source's config, tagged with the source id
 */
internal fun SourceItem.toMediaItem(streamKeys: List<StreamKey>?, playerConfig: PlayerConfig): MediaItem {
    // The source id becomes the tag so a playing media item can be mapped back to its source.
    val mediaItemBuilder = createMediaItemBuilder(config, streamKeys, playerConfig)
        .setTag(id)

    // A null streamKeys list leaves the builder's stream keys unset.
    return mediaItemBuilder.build()
}
