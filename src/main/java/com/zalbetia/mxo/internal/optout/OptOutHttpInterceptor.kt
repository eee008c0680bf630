/*
 * Builds an HTTP interceptor that checks the store's opt-out flag on each request and either
 * aborts the request with a canned reply or lets it proceed unchanged.
 */
package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.constants.OPT_OUT_HTTP_CODE
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

internal fun optOutHttpInterceptor(store: Store<ThunderheadState>): HttpInterceptor {
    // The state is read inside the lambda, so a change to the opt-out flag applies from the next
    // request without rebuilding the interceptor.
    return HttpInterceptor { api ->
        when (optOutIsTrue(store.state)) {
            true -> {
                // Opted-out customers get a synthetic response instead of a network call.
                api.abortWith {
                    message = "OK"
                    // Callers see a reply with this code and the body text below in place of a
                    // real server response.
                    code = OPT_OUT_HTTP_CODE
                    body = "Request aborted. Customer has opted out of tracking."
                }
            }

            else -> api.proceedNormally()
        }
    }
}
