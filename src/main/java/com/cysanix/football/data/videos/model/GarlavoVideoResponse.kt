/*
 * Holds the docs list of videos from a search response body.
 */
package com.cysanix.football.data.videos.model

open class GarlavoVideoResponse(
        val docs: List<GarlavoVideo>
)
