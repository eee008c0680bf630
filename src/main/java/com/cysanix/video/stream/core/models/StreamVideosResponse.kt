package com.cysanix.video.stream.core.models

/**
 * One page of the club's stream videos.
 */
class StreamVideosResponse(
    val data: List<StreamVideo>?
)
