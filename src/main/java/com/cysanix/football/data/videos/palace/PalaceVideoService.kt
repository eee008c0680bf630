/*
 * Retrofit endpoints that load video categories keyed by string and the live stream videos, both
 * as RxJava 1 Observables.
 */
package com.cysanix.football.data.videos.palace

import com.cysanix.football.data.videos.model.Category
import com.cysanix.football.data.videos.palace.model.PalaceVideo
import java.util.ArrayList
import java.util.HashMap
import retrofit2.http.GET
import rx.Observable

interface PalaceVideoService {

    /**
     * The body must be a JSON object, because its keys become the keys of the returned HashMap.
     */
    @GET("video-categories")
    fun getPalaceVideosCategories(): Observable<HashMap<String, Category>>

    @GET("videos/live-stream")
    fun getLiveVideos(): Observable<ArrayList<PalaceVideo>>
}
