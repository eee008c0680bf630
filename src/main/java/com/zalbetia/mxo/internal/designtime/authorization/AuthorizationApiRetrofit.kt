/*
 * Declares the suspend Retrofit call that posts a form-encoded grant type to the token endpoint
 * and types its response with both success and error bodies.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.designtime.objects.AuthenticationErrorResponseObject
import com.zalbetia.mxo.internal.designtime.objects.AuthenticationSuccessResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AuthorizationApiRetrofit {
    /**
     * The auto-login-failed interceptor checks for this same path, so 401, 403 and 405 responses
     * from this call never dispatch its failure message.
     */
    @FormUrlEncoded
    @POST("one/oauth2token")
    suspend fun authenticate(
        @Header("Authorization") authorization: String? = null,
        @Field("grant_type") grantType: String,
    ): HttpResponse<AuthenticationSuccessResponseObject, AuthenticationErrorResponseObject>
}
