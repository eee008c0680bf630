/*
 * Abstracts a paged video source; StreamVideoCollection implements it over the stream server.
 */
package com.cysanix.video.core

import com.cysanix.video.core.models.Video

/**
 * A paged source of videos that also knows how to show and play them.
 */
interface VideoCollection {
    /**
     * Loads the videos after the first minPosition ones of the feed (all feeds when feedId is null).
     */
    fun next(minPosition: Long, callback: Callback<VideoCollectionResult>, feedId: String?)

    fun showVideoDetails(video: Video)

    fun playVideo(video: Video)

    /**
     * In StreamVideoCollection, this cancels pending loads and forgets the cached videos.
     */
    fun clear()
}
