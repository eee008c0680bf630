package com.cysanix.video.stream.core.models

/**
 * Entry ids of the live video and audio; a Widevine URL means the live video is DRM protected.
 */
class StreamLiveCoverageData(
    val video: String? = null,
    val audio: String? = null,
    val wideVineURL: String? = null
)
