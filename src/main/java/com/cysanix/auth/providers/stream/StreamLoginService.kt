/*
 * Declares a Retrofit endpoint that starts a session by posting the user's email address and
 * password.
 */
package com.cysanix.auth.providers.stream

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface StreamLoginService {
    /**
     * Sends both values as a form-encoded body, and the call yields a single StreamLoginResponse
     * or an error.
     */
    @FormUrlEncoded
    @POST("v1/session/start/")
    fun login(@Field("emailaddress") email: String,
              @Field("password") password: String): Single<StreamLoginResponse>

}
