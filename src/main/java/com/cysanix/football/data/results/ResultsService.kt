/*
 * Retrofit endpoint that fetches a team's Opta match results as an RxJava 2 Observable.
 */
package com.cysanix.football.data.results

import com.cysanix.football.data.results.model.OptaResultsResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ResultsService {
    /**
     * The status=result and sort=-date filters are fixed in the URL, and teamId is appended as a
     * further query parameter.
     */
    @GET("provider/opta/football/v1/matches?status=result&sort=-date")
    fun results(@Query("teamId") teamId: String): Observable<OptaResultsResponse>
}
