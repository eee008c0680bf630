/*
 * Retrofit endpoints of the Man of the Match API, both scoped by client id: one reads a match's
 * votes wrapped in MotmResponse, the other posts one answer to a vote.
 */
package com.cysanix.fs.motm.data.motm.network

import com.cysanix.fs.motm.data.motm.network.model.MotmNetworkModel
import com.cysanix.fs.motm.data.motm.network.model.MotmResponse
import com.cysanix.fs.motm.data.motm.network.model.VoteRequestBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MotmService {

    @GET("clients/{clientId}/matches/{matchId}")
    fun getMotm(@Path("clientId") clientId: String, @Path("matchId") matchId: String): Single<MotmResponse<List<MotmNetworkModel>>>

    /**
     * Completable: only the success or failure of the post counts.
     */
    @POST("clients/{clientId}/motm/{motmId}/vote")
    fun vote(@Path("clientId") clientId: String, @Path("motmId") motmId: String, @Body body: VoteRequestBody): Completable
}
