/*
 * Declares a Retrofit endpoint that fetches a competition's table as an RxJava Observable.
 */
package com.cysanix.football.data.standings

import com.cysanix.football.data.standings.model.StandingsResponse

import retrofit2.http.GET
import retrofit2.http.Path

import rx.Observable

interface StandingsService {

    /**
     * The competitionId argument fills the braces in this relative path.
     */
    @GET("provider/opta/football/v1/tables/{competitionId}")
    fun standings(@Path("competitionId")competitionId: String): Observable<StandingsResponse>
}
