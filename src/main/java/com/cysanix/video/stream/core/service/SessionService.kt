/*
 * Declares one Retrofit GET endpoint that requests a session for an entry id and can also pass a
 * JWT and a session id.
 */
package com.cysanix.video.stream.core.service

import com.cysanix.video.stream.core.models.SessionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for [SessionService]
 */
interface SessionService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so either token can be omitted.
     */
    @GET("v1/session/ksession")
    fun getSession(
            @Query("entryid") entryid: String,
            @Query("apijwttoken") idToken: String? = null,
            @Query("apisessionid") sessionToken: String? = null
    ): Single<SessionResponse>
}
