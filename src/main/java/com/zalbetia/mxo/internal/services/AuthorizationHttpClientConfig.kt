/*
 * Acts as a function object that configures an HttpClientBuilder for authentication traffic. It
 * hands over the logger and sets the read, write, connect and call timeouts all to one
 * authentication timeout constant in seconds. It then adds network interceptors for the JSON and
 * UTF-8 headers, plus telemetry drawn from the shared store. Unlike DesignTimeHttpClientConfig, it
 * installs no token, auto-login or redirect interceptors and no credentials provider.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.constants.DESIGNTIME_AUTHENTICATION_HTTP_TIMEOUT_IN_SECONDS
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpClientBuilder
import com.zalbetia.mxo.internal.network.http.interceptors.jsonContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8AcceptHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8ContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.telemetry.telemetryInterceptor
import java.util.concurrent.TimeUnit

internal class AuthorizationHttpClientConfig(
    private val logger: Logger,
    private val store: Store<ThunderheadState>,
) : (HttpClientBuilder) -> Unit {
    override fun invoke(okHttpClient: HttpClientBuilder) {
        okHttpClient.apply {
            logger(logger)
            // All four limits share one value, so changing the constant changes each of them.
            readTimeout(DESIGNTIME_AUTHENTICATION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            writeTimeout(DESIGNTIME_AUTHENTICATION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            connectTimeout(DESIGNTIME_AUTHENTICATION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            callTimeout(DESIGNTIME_AUTHENTICATION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            networkInterceptor(jsonContentTypeHeaderInterceptor())
            networkInterceptor(utf8ContentTypeHeaderInterceptor())
            networkInterceptor(utf8AcceptHeaderInterceptor())
            networkInterceptor(telemetryInterceptor(store))
        }
    }
}
