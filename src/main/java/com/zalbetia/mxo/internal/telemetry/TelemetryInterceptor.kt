/*
 * Builds an HTTP interceptor that rewrites each request's headers, using telemetry built from the
 * current store state.
 */
package com.zalbetia.mxo.internal.telemetry

import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Replaces the internal automatic-telemetry flag header with the SDK telemetry header.
 */
internal fun telemetryInterceptor(store: Store<ThunderheadState>): HttpInterceptor {
    return HttpInterceptor { api ->
        api.proceedWith {
            // A missing header counts as automatic. Any value other than "true" (case-insensitive)
            // counts as false, so "yes" gives false.
            val isAutomatic = headers["TELEMETRY-IS-AUTOMATIC"]?.toBoolean() ?: true
            val telemetry = telemetryBuilder(store.state)
            headers = headers
                .builder()
                .removeHeader("TELEMETRY-IS-AUTOMATIC")
                .header("X-MXO-SDK", telemetry(isAutomatic))
                .build()
        }
    }
}
