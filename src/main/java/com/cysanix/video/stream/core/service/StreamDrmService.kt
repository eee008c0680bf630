package com.cysanix.video.stream.core.service

/**
 * Retrofit service of the stream DRM server.
 */
interface StreamDrmService
