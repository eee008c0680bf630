/*
 * Retrofit endpoints of the FanScore account API, each scoped by client id in the path. Sign-in
 * and token refresh hit the same token endpoint and differ only by their body.
 */
package com.cysanix.fs.auth.data

import com.cysanix.fs.auth.data.model.TokenResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AuthService {

    class RegisterBody(val email: String, val password: String)

    class RefreshBody(val refreshToken: String)

    class LoginBody(val email: String, val password: String)

    /**
     * Returns Completable, so the response body is ignored and only success or failure counts.
     */
    @POST("v1/clients/{clientId}/users")
    fun register(@Path("clientId") clientId: String, @Body body: RegisterBody): Completable

    @POST("v1/clients/{clientId}/token")
    fun refreshToken(@Path("clientId") clientId: String, @Body body: RefreshBody): Single<TokenResponse>

    @POST("v1/clients/{clientId}/token")
    fun login(@Path("clientId") clientId: String, @Body body: LoginBody): Single<TokenResponse>

    /**
     * The bearer string arrives whole from getAuthToken, prefix included.
     */
    @POST("v1/clients/{clientId}/users/confirm/resend")
    fun resendConfirmEmail(@Header("Authorization") bearerToken: String, @Path("clientId") clientId: String): Completable
}
