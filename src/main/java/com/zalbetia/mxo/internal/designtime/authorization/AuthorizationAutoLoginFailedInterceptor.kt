@file:JvmName("AuthorizationAutoLoginFailedInterceptorKt")

package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Generate an AuthorizationAutoLoginFailedInterceptor.
 *
 * @param store MXO store
 * @param coroutineDispatchers MXO coroutine dispatchers
 * @return AuthorizationAutoLoginFailedInterceptor
 */
internal fun authorizationAutoLoginFailedInterceptor(
    store: Store<ThunderheadState>,
    coroutineDispatchers: CoroutineDispatchers,
): HttpInterceptor {
    // One scope per interceptor instance, on the main dispatcher, so dispatches run on main.
    return object : HttpInterceptor {
        val scope = CoroutineScope(coroutineDispatchers.main)

        /**
         * The request is never blocked or altered; the response is only observed afterwards.
         */
        override fun invoke(api: HttpInterceptor.Api) {
            // Proceed as normal no matter what
            api.proceedNormally()

            // Capture state
            val rememberMe =
                selectAuthorizationRememberMe(store.state)
            // State is read before the response arrives, so the check uses values from request
            // time.
            val clientCredentials =
                selectAuthorizationClientCredentials(store.state)

            // Execute a specified block after receiving the http response from server
            api.respondWith {
                // Did the client get an HTTP unauthorized or forbidden response?
                // Did the client get a token expired http code?
                if (code == HttpResponseCode.CODE_401_UNAUTHORIZED.value ||
                    code == HttpResponseCode.CODE_403_FORBIDDEN.value ||
                    code == HttpResponseCode.CODE_405_SESSION_EXPIRED.value
                ) {
                    // Did the client was trying to authorize access tokens?
                    val isAuthorizationRequest = api.currentRequest.url.path.contains("one/oauth2token")

                    // If so, leave it alone
                    if (!isAuthorizationRequest) {
                        // Should auto-login be attempted?
                        if (!rememberMe || clientCredentials == null) {
                            // No, this is the first error
                            scope.launch {
                                // Dispatched only when auto-login is impossible; with remembered
                                // credentials nothing is dispatched here.
                                store.dispatch(
                                    authorizationAutoLoginFailedMessage(code),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
