/*
 * Retrofit endpoint that loads a team's ad content as a FixtureAd, with the team id inserted into
 * the JSON path.
 */
package com.cysanix.football.data.ad

import com.cysanix.football.data.fixtures.model.FixtureAd
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

interface AdService {

    @GET("{teamId}/content.json")
    fun ads(@Path("teamId") teamId: String): Observable<FixtureAd>

}
