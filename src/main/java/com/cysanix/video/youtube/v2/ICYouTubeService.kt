/*
 * Retrofit endpoint that fetches a client's videos, wrapped in an IncrowdResponse.
 */
package com.cysanix.video.youtube.v2

import com.cysanix.video.youtube.v2.models.IncrowdResponse
import com.cysanix.video.youtube.v2.models.IncrowdYouTubeVideo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ICYouTubeService {
    /**
     * For client id "abc", the request goes to v1/abc/videos under the base URL.
     */
    @GET("v1/{clientId}/videos")
    fun getVideos(@Path("clientId") clientId: String): Single<IncrowdResponse<List<IncrowdYouTubeVideo>>>
}
