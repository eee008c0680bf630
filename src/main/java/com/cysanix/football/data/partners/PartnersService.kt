/*
 * Retrofit endpoint that returns a team's partner list as an RxJava 1 Observable.
 */
package com.cysanix.football.data.partners

import com.cysanix.football.data.partners.model.Partner

import retrofit2.http.GET
import retrofit2.http.Path

import rx.Observable

interface PartnersService {
    /**
     * The teamId is substituted into the relative path, for example "42/partners.json".
     */
    @GET("{teamId}/partners.json")
    fun getPartners(
        @Path("teamId") teamId: String
    ): Observable<List<Partner>>
}
