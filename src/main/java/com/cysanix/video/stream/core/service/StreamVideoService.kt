/*
 * Declares Retrofit endpoints for a club's paged video list and its live coverage status, both
 * keyed by optaId and each emitting one response through an RxJava Single.
 */
package com.cysanix.video.stream.core.service

import com.cysanix.video.stream.core.models.StreamLiveCoverageResponse
import com.cysanix.video.stream.core.models.StreamVideosResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for [StreamVideoService]
 */
interface StreamVideoService {

    /**
     * Fetch a list of videos.
     */
    @GET("v1/club/{optaId}/videos")
    fun getVideos(
        @Path("optaId") optaId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("free") free: Boolean? = null
    ): Single<StreamVideosResponse>

    /**
     * The type filter is fixed to video and audio in the path, and Retrofit appends the location
     * query after it.
     */
    @GET("v1/club/{optaId}/islive?type=video,audio")
    fun getLiveCoverageDetails(
            @Path("optaId") optaId: String,
            @Query("location") location: String
    ): Single<StreamLiveCoverageResponse>
}
