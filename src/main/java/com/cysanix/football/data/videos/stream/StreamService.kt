/*
 * Retrofit endpoints, returned as RxJava Observables, that fetch a stream session for a video
 * entry and DRM data for a given session value.
 */
package com.cysanix.football.data.videos.stream

import com.cysanix.football.data.videos.model.StreamDrmResponse
import com.cysanix.football.data.videos.model.StreamKSessionResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface StreamService {

    /**
     * Retrofit leaves a null jwtToken out of the query string.
     */
    @GET("v1/session/ksession/")
    fun kSession(@Query("entryid") entryId: String, @Query("apijwttoken") jwtToken: String?): Observable<StreamKSessionResponse>

    @GET("v1/session/drm/")
    fun streamDrm(@Query("izsession") izSession: String): Observable<StreamDrmResponse>
}
