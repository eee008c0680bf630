/*
 * Declares the Retrofit HTTP endpoints for the predictor feature, each returning an RxJava Single
 * or Observable. Client metadata is fetched by client id alone. User summaries and answer posting
 * also take an Authorization header. Every path starts with v1/clients/{clientId}, so the client
 * id scopes each call. Responses come wrapped in FanScoreResponse or FanScoreListResponse and are
 * left to callers to unwrap.
 */
package com.cysanix.fs.predictor.data.network

import com.cysanix.fs.predictor.data.network.model.AnswerNetworkModel
import com.cysanix.fs.predictor.data.network.model.AnswerRequestBody
import com.cysanix.fs.predictor.data.network.model.FanScoreListResponse
import com.cysanix.fs.predictor.data.network.model.FanScoreResponse
import com.cysanix.fs.predictor.data.network.model.FanScoreUserNetworkModel
import com.cysanix.fs.predictor.data.network.model.FanscoreMetaDataModel
import com.cysanix.fs.predictor.data.network.model.QuestionNetworkModel

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PredictorService {

    /**
     * Single because metadata is a one-shot lookup needing no authorization header.
     */
    @GET("v1/clients/{clientId}")
    fun getMetadata(@Path("clientId") clientId: String): Single<FanScoreResponse<FanscoreMetaDataModel>>

    /**
     * The header value is sent exactly as given, so the caller must pass the full Authorization
     * value.
     */
    @GET("v1/clients/{clientId}/users/{userId}/season/{seasonId}/competition/{competitionId}")
    fun getUserSummary(@Header("Authorization") bearerToken: String,
                       @Path("clientId") clientId: String,
                       @Path("userId") userId: String,
                       @Path("seasonId") seasonId: String,
                       @Path("competitionId") compId: String): Observable<FanScoreResponse<FanScoreUserNetworkModel>>

    /**
     * Same URL as getUserSummary, but the body is parsed as a list of user models, so use
     * whichever matches the server's payload shape.
     */
    @GET("v1/clients/{clientId}/users/{userId}/season/{seasonId}/competition/{competitionId}")
    fun getUsersSummary(@Header("Authorization") bearerToken: String,
                        @Path("clientId") clientId: String,
                        @Path("userId") userId: String,
                        @Path("seasonId") seasonId: String,
                        @Path("competitionId") compId: String): Observable<FanScoreResponse<List<FanScoreUserNetworkModel>>>

    /**
     * The chosen answer goes in the JSON body via AnswerRequestBody, not in the URL.
     */
    @POST("v1/clients/{clientId}/questions/{questionId}/answer")
    fun postAnswer(@Header("Authorization") bearerToken: String,
                   @Path("clientId") clientId: String,
                   @Path("questionId") questionId: String,
                   @Body answerRequestBody: AnswerRequestBody): Observable<FanScoreResponse<AnswerNetworkModel>>

    /**
     * Sends active=true unless the caller overrides it, so inactive questions are excluded by
     * default.
     */
    @GET("v1/clients/{clientId}/questions/season/{seasonId}/competition/{competitionId}")
    fun getQuestions(@Path("clientId") clientId: String, @Path("seasonId") seasonId: String,
                     @Path("competitionId") compId: String,
                     @Query("active") active: Boolean = true): Observable<FanScoreListResponse<QuestionNetworkModel>>

}
