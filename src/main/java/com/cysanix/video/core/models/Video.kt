/*
 * A video for display; StreamVideoCollection sets its id to streamId and isPremium to not free.
 */
package com.cysanix.video.core.models

import java.util.Date

class Video(
    val id: String,
    val title: String,
    val description: String,
    val publishedDate: Date?,
    val thumbnailURL: String,
    val tags: List<String>? = null,
    val isPremium: Boolean = false
) : IVideo
