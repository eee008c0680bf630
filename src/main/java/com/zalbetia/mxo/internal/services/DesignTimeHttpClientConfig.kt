/*
 * Acts as a function object that configures an HttpClientBuilder for design-time requests. It
 * applies the same logger, header and telemetry setup as AuthorizationHttpClientConfig, but with
 * its own timeout constant. It then adds interceptors and a credentials provider that all read the
 * shared Store<ThunderheadState>. The dispatchers go only to the auto-login-failed interceptor,
 * and the authorization and encryption services go only to the credentials provider, so each of
 * these dependencies has a single consumer here.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.constants.DESIGNTIME_HTTP_TIMEOUT_IN_SECONDS
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.authorization.authorizationAutoLoginFailedInterceptor
import com.zalbetia.mxo.internal.designtime.authorization.authorizationCredentialProvider
import com.zalbetia.mxo.internal.designtime.authorization.authorizationRedirectInterceptor
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationService
import com.zalbetia.mxo.internal.designtime.authorization.authenticationTokenInterceptor
import com.zalbetia.mxo.internal.encryption.Encryption
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpClientBuilder
import com.zalbetia.mxo.internal.network.http.interceptors.jsonContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8AcceptHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8ContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.telemetry.telemetryInterceptor
import java.util.concurrent.TimeUnit

internal class DesignTimeHttpClientConfig(
    private val logger: Logger,
    private val store: Store<ThunderheadState>,
    private val dispatchers: CoroutineDispatchers,
    private val authorizationService: AuthorizationService,
    private val encryptionService: Encryption,
) : (HttpClientBuilder) -> Unit {
    override fun invoke(okHttpClient: HttpClientBuilder) {
        okHttpClient.apply {
            logger(logger)
            // This constant is separate from the one the authentication client uses, so the two
            // limits can differ.
            readTimeout(DESIGNTIME_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            writeTimeout(DESIGNTIME_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            connectTimeout(DESIGNTIME_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            callTimeout(DESIGNTIME_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            networkInterceptor(jsonContentTypeHeaderInterceptor())
            networkInterceptor(utf8ContentTypeHeaderInterceptor())
            networkInterceptor(utf8AcceptHeaderInterceptor())
            networkInterceptor(telemetryInterceptor(store))
            // These three interceptors are built on the same store instance as telemetry, so they
            // all see one shared state.
            networkInterceptor(authenticationTokenInterceptor(store))
            networkInterceptor(authorizationAutoLoginFailedInterceptor(store, dispatchers))
            networkInterceptor(authorizationRedirectInterceptor(store))
            credentialsProvider(authorizationCredentialProvider(
                store,
                authorizationService,
                encryptionService,
            ))
        }
    }
}
