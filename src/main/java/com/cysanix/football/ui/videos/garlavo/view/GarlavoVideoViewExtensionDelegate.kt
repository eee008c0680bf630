/*
 * Lets the video view extension call its presenter for paged videos, account linking and image
 * URLs.
 */
package com.cysanix.football.ui.videos.garlavo.view

import com.cysanix.football.data.videos.model.GarlavoVideo
import com.cysanix.football.ui.common.view.EventsDelegate

/**
 * Interface for delegation between [GarlavoVideoViewExtension] and its presenter
 */
interface GarlavoVideoViewExtensionDelegate: EventsDelegate, VideoDelegate {

    /**
     * By default this fetches 25 items from index 0.
     */
    fun requestVideos(start: Int = 0, count: Int = 25)

    fun showLinkAccountScreen()

    fun formatImageUrl(video: GarlavoVideo): String

}
