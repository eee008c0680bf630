/*
 * Retrofit endpoint that resolves a video's URL from its id and provider and emits it as an RxJava
 * 1 Observable.
 */
package com.cysanix.football.data.videos.palace

import com.cysanix.football.data.videos.palace.model.PalaceVideoUrl
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface InCrowdPalaceVideoService {

    /**
     * Retrofit leaves a null live out of the query, so the request then carries only id and
     * provider.
     */
    @GET("v1/palace/video")
    fun getVideoUrl(@Query("id") id: Long,
                    @Query("provider") provider: String,
                    @Query("live") live: Boolean?): Observable<PalaceVideoUrl>
}
