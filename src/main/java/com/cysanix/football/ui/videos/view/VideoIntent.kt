/*
 * Constant extra keys; the sender and the receiver must both use these same strings.
 */
package com.cysanix.football.ui.videos.view

/** Extras of VideoActivity for a live stream: the stream's entry id and its DRM licence URL. */
object VideoIntent {
    const val STREAM = "stream"
    const val DRM_URL = "drm_url"
}
