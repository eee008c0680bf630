/*
 * Pairs a stream URL with a flag saying whether it uses DRM.
 */
package com.cysanix.video.stream.core.models

class StreamVideoPlayerWrapper(
    val drmVideo: Boolean,
    val streamUrl: String
)
