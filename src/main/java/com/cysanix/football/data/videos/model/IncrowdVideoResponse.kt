/*
 * Pairs a status string with the video data, which may be null, so callers must handle its
 * absence.
 */
package com.cysanix.football.data.videos.model

open class IncrowdVideoResponse(
        val status: String,
        val data: IncrowdVideoData?
)
