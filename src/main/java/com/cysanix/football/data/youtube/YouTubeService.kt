/*
 * Retrofit endpoint that loads the video list for an id placed in the URL path.
 */
package com.cysanix.football.data.youtube

import com.cysanix.football.data.videos.model.YouTubeResponse
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

interface YouTubeService {
    @GET("v1/{optaId}/videos")
    fun getVideos(@Path("optaId") opta: String): Observable<YouTubeResponse>
}
