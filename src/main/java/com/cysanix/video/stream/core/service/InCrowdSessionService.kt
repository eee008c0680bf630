/*
 * Declares one Retrofit POST endpoint that sends an InCrowdSessionRequestBody as the request body
 * and emits the InCrowdSessionResponse once through an RxJava Single.
 */
package com.cysanix.video.stream.core.service

import com.cysanix.video.stream.core.models.InCrowdSessionRequestBody
import com.cysanix.video.stream.core.models.InCrowdSessionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for [InCrowdSessionService]
 */
interface InCrowdSessionService {

    @POST("v1/session")
    fun getSession(@Body body: InCrowdSessionRequestBody): Single<InCrowdSessionResponse>
}
