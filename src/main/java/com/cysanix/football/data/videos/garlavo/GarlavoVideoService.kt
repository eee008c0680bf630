/*
 * Retrofit endpoint that asks for a video's publish point as JSON and emits it through an RxJava 1
 * Observable.
 */
package com.cysanix.football.data.videos.garlavo

import com.cysanix.football.data.videos.model.GarlavoVideoResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface GarlavoVideoService {

    /**
     * The fixed type, nt and format values stay in the path, and clubid and id are added from the
     * arguments.
     */
    @GET("service/publishpoint?type=video&nt=1&format=json")
    fun getPublishPath(@Query("clubid") eflClubId: String,
                       @Query("id") videoId: Int): Observable<GarlavoVideoResponseWrapper>
}
