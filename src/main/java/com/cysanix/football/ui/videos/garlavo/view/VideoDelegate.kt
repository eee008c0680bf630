package com.cysanix.football.ui.videos.garlavo.view

import com.cysanix.football.data.videos.model.GarlavoVideo

interface VideoDelegate {
    /**
     * Called with a single GarlavoVideo to display.
     */
    fun showVideo(video: GarlavoVideo)
}
