/*
 * The Retrofit endpoints of the polls API, each returning an Observable of an enveloped response.
 */
package com.cysanix.fanscore2.data.polls

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The FanScore polls service, relative to the polls URL: a client's polls, one poll, the user's
 * answers and posting an answer (the last two with the user's token).
 */
interface PollsService {

    /**
     * "." resolves to the polls base URL itself. A null tags is left out of the query.
     */
    @GET(".")
    fun getPolls(@Query("tags") tags: String?, @Query("clientId") clientId: String): Observable<PollsResponse>

    @GET("{pollId}")
    fun getPoll(@Path("pollId") pollId: String, @Query("clientId") clientId: String): Observable<PollResponse>

    @POST("{pollId}/answers")
    fun postAnswer(
        @Header("Authorization") token: String,
        @Path("pollId") pollId: String,
        @Body body: PollAnswerBody
    ): Observable<PollPostAnswerResponse>

    /**
     * A null pollId drops the filter, so the query covers all of the user's answers for the
     * client.
     */
    @GET("answers")
    fun getPollAnswers(
        @Header("Authorization") token: String,
        @Query("pollId") pollId: String?,
        @Query("clientId") clientId: String
    ): Observable<PollAnswersResponse>
}
