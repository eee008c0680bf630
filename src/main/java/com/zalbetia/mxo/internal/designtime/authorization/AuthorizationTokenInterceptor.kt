/*
 * Builds an interceptor for requests whose URL path contains either OAuth path fragment. It
 * answers them with a 401 when the store's state holds no access token, and otherwise lets them
 * proceed with an Authorization header added. All other requests proceed unchanged.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.network.http.CommonHeaders
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

internal fun authenticationTokenInterceptor(
    store: Store<ThunderheadState>
): HttpInterceptor {

    return HttpInterceptor {

        val authServicePath = "one/oauth2/services"
        val authTokenPath = "one/oauth2token"

        val path = it.currentRequest.url.path

        // Substring matching means the fragment may sit anywhere in the path, such as
        // "/x/one/oauth2token/y".
        val oauthServicesPathMatch = path.toString().contains(authServicePath)
        val oauthTokenPathMatch = path.toString().contains(authTokenPath)

        if (oauthTokenPathMatch || oauthServicesPathMatch) { // 'Intercept paths under /one/oauth2'
            // The state is read on each request, so the token can change between requests.
            val authToken: AuthToken? = selectAuthorizationAuthenticationAccessToken(store.state)
            if (authToken == null) { // Missing authentication token

                it.respondWith {
                    code = HttpResponseCode.CODE_401_UNAUTHORIZED.value
                    message = "Missing Authentication Token"
                    body = "Missing Authentication Token"
                }
            } else { // authentication token found
                it.proceedWith {
                    // The header value is read from the store's state again rather than from
                    // authToken.
                    headers = headers.builder().header(
                        key = CommonHeaders.AUTHORIZATION.value,
                        value = authorizationAccessTokenHeader(store.state)
                    ).build()
                }
            }

        } else { // other path, continue normally
            it.proceedNormally()
        }

    }
}
