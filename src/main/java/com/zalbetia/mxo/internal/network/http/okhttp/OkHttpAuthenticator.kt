/*
 * Answers OkHttp authentication challenges by asking the credentials provider for a token, giving
 * it the failed request's Authorization header. It returns that request with a bearer header, or
 * null to give up.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.network.http.HttpCredentialsProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class OkHttpAuthenticator(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val provideCredentials: HttpCredentialsProvider,
) : Authenticator {

    /**
     * OkHttp calls authenticate synchronously, so runBlocking waits here while the provider runs
     * on the io dispatcher.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {

        val authorizationHeader = response.request.header(AUTHORIZATION)

        val credentials = withContext(coroutineDispatchers.io) {
            provideCredentials(authorizationHeader.orEmpty())
        }

        // When the credentials or their value are null, the result is null, and OkHttp then stops
        // retrying.
        credentials
            ?.value
            ?.let { newToken -> response.request.newBuilder().header(AUTHORIZATION, "bearer $newToken").build() }
    }

    private companion object {
        private const val AUTHORIZATION: String = "Authorization"
    }
}
