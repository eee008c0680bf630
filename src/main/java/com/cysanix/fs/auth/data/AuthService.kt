package com.cysanix.fs.auth.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AuthService {

    class RegisterBody(val email: String, val password: String)

    @POST("v1/clients/{clientId}/users")
    fun register(@Path("clientId") clientId: String, @Body body: RegisterBody): Completable

    @POST("v1/clients/{clientId}/users/confirm/resend")
    fun resendConfirmEmail(@Header("Authorization") bearerToken: String, @Path("clientId") clientId: String): Completable
}
