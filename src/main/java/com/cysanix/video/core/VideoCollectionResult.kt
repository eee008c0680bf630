/*
 * One page of videos, handed to Callback.success inside a Result.
 */
package com.cysanix.video.core

import com.cysanix.video.core.models.Video

class VideoCollectionResult(val items: List<Video>)
