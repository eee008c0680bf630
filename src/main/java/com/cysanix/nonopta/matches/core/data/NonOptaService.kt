/*
 * Retrofit interface for a client's match endpoints: one call lists all matches and one fetches a
 * single match, each returning an RxJava Single.
 */
package com.cysanix.nonopta.matches.core.data

import com.cysanix.nonopta.matches.core.data.model.MatchResponseApi
import com.cysanix.nonopta.matches.core.data.model.MatchesResponseApi
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface NonOptaService {

    @GET("v1/clients/{clientId}/matches")
    fun getMatches(@Path("clientId") clientId: String): Single<MatchesResponseApi>

    /**
     * Both the client id and the match id are substituted into the path.
     */
    @GET("v1/clients/{clientId}/matches/{id}")
    fun getMatchById(@Path("clientId") clientId: String, @Path("id") id: String): Single<MatchResponseApi>
}
