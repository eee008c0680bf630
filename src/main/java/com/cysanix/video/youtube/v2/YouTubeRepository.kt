/*
 * Wraps the service so callers fetch the video list without passing the client id supplied at
 * construction.
 */
package com.cysanix.video.youtube.v2

import com.cysanix.video.youtube.v2.models.IncrowdResponse
import com.cysanix.video.youtube.v2.models.IncrowdYouTubeVideo
import io.reactivex.Single

class YouTubeRepository(private val service: ICYouTubeService, val clientId: String) {
    fun getVideos(): Single<IncrowdResponse<List<IncrowdYouTubeVideo>>> = service.getVideos(clientId)
}
