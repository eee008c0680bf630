/*
 * Retrofit endpoint fetching banner data for one client, season and competition as an RxJava
 * Single.
 */
package com.cysanix.fs.bar.core.network

import com.cysanix.fs.bar.core.network.model.BarResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface BarService {

    /**
     * Each id fills its path segment, and the caller passes the full Authorization header value.
     */
    @GET("v1/clients/{clientId}/banner/season/{seasonId}/competition/{competitionId}")
    fun getBarData(
        @Header("Authorization") bearerToken: String,
        @Path("clientId") clientId: String,
        @Path("seasonId") seasonId: String,
        @Path("competitionId") competitionId: String
    ): Single<BarResponse>
}
