/*
 * Turns each PerformLoginStart action into one login result action. For each request it reads the
 * current state, checks that the configuration is valid and the user is not yet authenticated, and
 * locates the authorization and encryption services. It then calls authorize with the plaintext
 * credentials and, once a token comes back, encrypts the credentials so they can be remembered.
 * Early exits return a failure action from inside map instead of throwing, and catch logs any
 * exception that escapes map and turns it into a PerformLoginFailure. Everything above flowOn runs
 * on the io dispatcher, so the network and encryption calls stay off the collector's thread.
 */
package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.MXOResult.Failure
import com.zalbetia.mxo.internal.MXOResult.Success
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationService
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.Password
import com.zalbetia.mxo.internal.designtime.authorization.Username
import com.zalbetia.mxo.internal.designtime.authorization.authorizationIsAuthenticated
import com.zalbetia.mxo.internal.encryption.Encryption
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Attempts to perform a User login with the supplied credentials.
 *
 * The service will not attempt to login if the configuration is invalid or if the user is
 * already authenticated.
 *
 * Upon successfully calling [AuthorizationService.authorize] with the supplied client credentials,
 * [AuthorizationAction.PerformLoginSuccess] will be dispatched.
 *
 * However, if the login fails then [AuthorizationAction.PerformLoginFailure] will be dispatched.
 */
internal fun loginEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> = Epic { services, actions, state ->

    actions
        .filterIsInstance<AuthorizationAction.PerformLoginStart>()
        .map<AuthorizationAction.PerformLoginStart, AuthorizationAction> { action ->
            val updatedState = state()
            // State is read when each action arrives, so a login completed by an earlier action
            // makes later starts fail the authentication check.
            val isConfigurationValid = configurationIsValid(updatedState)
            val shouldPerformLogin = !authorizationIsAuthenticated(updatedState)

            // An already authenticated user gets a failure action, not a success, and no service
            // is touched.
            if (!isConfigurationValid || !shouldPerformLogin) {
                return@map AuthorizationAction.PerformLoginFailure(
                    systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
                )
            }

            // The safe cast yields null both when nothing is registered under the key and when the
            // registered object has another type. Either way the miss is logged, using Logger
            // itself when no logger is registered.
            val authorizationService = (services
                .locate(ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION) as? AuthorizationService)
                .also {
                    if (it == null) {
                        (services.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                            SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                            null,
                            AuthorizationService::class.simpleName
                        )
                    }
                }

            // Without the service, the attempt ends with a failure action before any credentials
            // are sent.
            if (null == authorizationService) {
                return@map AuthorizationAction.AutoLoginFailure(
                    systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
                )
            }

            // Encryption is located before authorize is called, so a missing encryption service
            // stops the login even when remembering was not requested.
            val encryption = (services
                .locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ENCRYPTION) as? Encryption)
                .also {
                    if (it == null) {
                        (services.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                            SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                            null,
                            Encryption::class.simpleName
                        )
                    }
                }

            if (null == encryption) {
                return@map AuthorizationAction.AutoLoginFailure(
                    systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
                )
            }

            val userName = action.clientCredentials.username
            val password = action.clientCredentials.password

            // There are three outcomes. Failure copies the service's system code and cause, using
            // the default code when the failure value is null. Success with a token continues.
            // Success with a null token reaches the elvis and becomes a generic
            // PerformLoginFailure.
            val token = when (val login = authorizationService.authorize(userName, password)) {
                is Failure -> {
                    val failure = login.value
                    return@map AuthorizationAction.PerformLoginFailure(
                        systemCode = failure?.systemCode ?: SystemCodeAuthentication.PERFORM_LOGIN_FAILURE,
                        throwable = failure?.cause
                    )
                }
                is Success -> login.value
            } ?: return@map AuthorizationAction.PerformLoginFailure(
                systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
            )

            // Credentials are only remembered when both values could be encrypted.
            val encryptedUsername: String? = when (val username = encryption.encrypt(userName.value)) {
                is Success -> username.value
                is Failure -> null
            }

            val encryptedPassword: String? = when (val pass = encryption.encrypt(password.value)) {
                is Success -> pass.value
                is Failure -> null
            }

            // Example: rememberMe is requested but password encryption fails, so this is false and
            // the login still succeeds with the token, just without stored credentials.
            val rememberMe = action.rememberMe && encryptedUsername != null && encryptedPassword != null

            // The null checks repeat those in rememberMe so that the compiler can smart-cast both
            // strings to non-null.
            val encryptedClientCredentials = if (rememberMe && encryptedUsername != null && encryptedPassword != null) {
                ClientCredentials(
                    username = Username(encryptedUsername),
                    password = Password(encryptedPassword),
                    siteKey = action.clientCredentials.siteKey,
                    thinstance = action.clientCredentials.thinstance
                )
            } else {
                // When credentials are not remembered, empty values replace them, so the plaintext
                // username and password never reach the success action.
                ClientCredentials(
                    username = Username(""),
                    password = Password("")
                )
            }

            // The token is passed on unchanged; only the credentials are swapped for their
            // encrypted or blanked form.
            AuthorizationAction.PerformLoginSuccess(
                authenticationAccessToken = token,
                clientCredentials = encryptedClientCredentials,
                rememberMe = rememberMe
            )
        }
        .catch { throwable ->
            (services.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(throwable)
            // Exceptions thrown inside map, such as from state, locate, authorize or encrypt, land
            // here. The logger lookup again falls back to Logger itself.
            emit(
                AuthorizationAction.PerformLoginFailure(
                    systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE,
                    throwable = throwable
                )
            )
        }
        .flowOn(epicDispatchers.io)
}
