/*
 * Adds an HTTP interceptor that lets each request run and then inspects the response. A 302 on an
 * oauth2 path clears the stored access token and is reported as a 401.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

internal fun authorizationRedirectInterceptor(store: Store<ThunderheadState>): HttpInterceptor {
    return HttpInterceptor { context ->
        context.proceedNormally()
        context.respondWith {
            // A redirect on an oauth2 path means the access token is no longer valid
            if (code == HttpResponseCode.CODE_302_MOVED_TEMPORARILY.value) {
                val currentRequest = context.currentRequest.url.path
                // This is a substring match, so "one/oauth2" anywhere in the path counts.
                if (currentRequest.contains("one/oauth2")) {
                    store.dispatch(AuthorizationAction.UpdateAuthenticationAccessToken(null))
                    // Callers see 401 instead of the redirect after the token was cleared.
                    code = HttpResponseCode.CODE_401_UNAUTHORIZED.value
                }
            }
        }
    }
}
