/*
 * Builds an HTTP credentials provider that, on each call, first clears the stored access token.
 * When remember-me is on and client credentials are stored, it decrypts them and re-authorizes to
 * obtain a fresh token. The outcome is dispatched to the store and returned as a token credential,
 * which is null when re-authorization is skipped or fails.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.encryption.Encryption
import com.zalbetia.mxo.internal.network.http.HttpCredentials
import com.zalbetia.mxo.internal.network.http.HttpCredentialsProvider
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

internal fun authorizationCredentialProvider(
    store: Store<ThunderheadState>,
    authorizationService: AuthorizationService,
    encryptionService: Encryption
): HttpCredentialsProvider = object : HttpCredentialsProvider {
    override suspend fun invoke(endpoint: String): HttpCredentials {
        val rememberMe = selectAuthorizationRememberMe(store.state)
        val clientCredentials = selectAuthorizationClientCredentials(store.state)

        // Drop the current token before attempting a fresh authorization.
        store.dispatch(AuthorizationAction.UpdateAuthenticationAccessToken(null))

        return when {
            // Without remember-me or saved client credentials, no re-login is attempted and the
            // request proceeds with a null token.
            !rememberMe || clientCredentials == null -> {
                HttpCredentials.Token(null)
            }
            else -> {
                // A decryption failure or a null result gives an empty username, so authorization
                // is still attempted with the empty value. The password below follows the same
                // rule.
                val username = when (val result = encryptionService.decrypt(clientCredentials.username.value)) {
                    is MXOResult.Success -> result.value ?: ""
                    is MXOResult.Failure -> {
                        ""
                    }
                }
                val password = when (val result = encryptionService.decrypt(clientCredentials.password.value)) {
                    is MXOResult.Success -> result.value ?: ""
                    is MXOResult.Failure -> ""
                }
                val authResult = authorizationService.authorize(
                    username = Username(username),
                    password = Password(password)
                )
                when (authResult) {
                    is MXOResult.Success -> {
                        store.dispatch(AuthorizationAction.UpdateAuthenticationAccessToken(authResult.value))
                        // A successful result may still carry no access token, in which case a
                        // null token credential is returned.
                        HttpCredentials.Token(authResult.value?.accessToken?.value)
                    }
                    is MXOResult.Failure -> {
                        // Dispatching null here keeps the store without a token after a failed
                        // authorization.
                        store.dispatch(AuthorizationAction.UpdateAuthenticationAccessToken(null))
                        HttpCredentials.Token(null)
                    }
                }
            }
        }
    }
}
