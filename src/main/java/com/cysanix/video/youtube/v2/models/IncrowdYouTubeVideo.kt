/*
 * One video entry as it appears in the service's response.
 */
package com.cysanix.video.youtube.v2.models

class IncrowdYouTubeVideo(
    val videoId: String,
    val title: String,
    val description: String,
    val published: String,
    val imageUrl: String?
)
