/*
 * A stream video that StreamVideoCollection keys by streamId and shows as a Video, premium when
 * free is false.
 */
package com.cysanix.video.stream.core.models

import com.cysanix.video.core.models.IVideo

class StreamVideo(
    val id: String?,
    val streamId: String,
    val title: String?,
    val free: Boolean,
    val description: String? = null,
    val thumbnail: String? = null
) : IVideo
