package com.cysanix.video.core

import com.cysanix.video.core.models.IVideo

/**
 * Interactor mechanism for playing video
 */
interface VideoInteractor<in T : IVideo> {

    /**
     * Show selected video's details, may include the player.
     */
    fun showVideoDetails(video: T)

    /**
     * Start playing the selected video
     */
    fun playVideo(video: T)
}
