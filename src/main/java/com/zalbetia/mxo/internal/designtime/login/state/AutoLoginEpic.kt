/*
 * Turns each AutoLoginStart action into exactly one AutoLoginSuccess or AutoLoginFailure action.
 * It does this by reading the state, locating services, retrieving the stored credentials for the
 * current site key and thinstance, decrypting the username and password, and calling the
 * authorization service. Each step that can fail returns a failure action early from the map
 * lambda, so later steps only run with non-null inputs. Thrown exceptions are logged and mapped to
 * a failure by catch. All of the work, including the network call and the catch handler, runs on
 * the io dispatcher because flowOn applies to every operator before it.
 */
package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.authorization.AccessToken
import com.zalbetia.mxo.internal.designtime.authorization.AuthToken
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationService
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentialsDataSourceKey
import com.zalbetia.mxo.internal.designtime.authorization.Password
import com.zalbetia.mxo.internal.designtime.authorization.TokenType
import com.zalbetia.mxo.internal.designtime.authorization.Username
import com.zalbetia.mxo.internal.designtime.authorization.authorizationCanAttemptAutoLogin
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
 * Auto-login epic: on [AuthorizationAction.AutoLoginStart], decrypts the stored client
 * credentials and authorizes with them, emitting a success or failure action.
 */
internal fun loginAutoLoginEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<ThunderheadState> = Epic { serviceLocator, actions, getState ->
    actions
        .filterIsInstance<AuthorizationAction.AutoLoginStart>()
        .map {
            // Check if the auto-login can take place
            val state = getState()
            // Evaluated against the same state snapshot as the site key and thinstance, but only
            // acted on after all three services are found. So a missing service is logged even
            // when auto-login would not have been allowed.
            val valid = authorizationCanAttemptAutoLogin(state)
            // A null site key fails immediately without logging, because the credentials lookup
            // key cannot be built without it.
            val site = selectConfigurationSiteKey(state)
                ?: return@map AuthorizationAction.AutoLoginFailure(
                    systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                )
            // Together with the site key, this value forms the ClientCredentialsDataSourceKey used
            // below. A null value fails the same silent way as a null site key.
            val thunderhead = selectConfigurationThinstance(state)
                ?: return@map AuthorizationAction.AutoLoginFailure(
                    systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                )

            // Get the service(s) to be used with this epic
            val authorizationService = serviceLocator?.locate(key = ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION) as? AuthorizationService
                ?: run {
                    // Falls back to the Logger object itself when the locator is null or returns
                    // no logger, so the missing-service message is still written.
                    val logger = serviceLocator?.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                        ?: Logger
                    // Passes the missing service's simple class name, so the log shows which
                    // lookup failed. Lookups run in order, so only the first missing service is
                    // reported.
                    logger.log(
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        null,
                        AuthorizationService::class.simpleName
                    )

                    // Error
                    return@map AuthorizationAction.AutoLoginFailure(
                        systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                    )
                }
            // Uses the same lookup-or-fail pattern as the authorization service. This service is
            // needed to decrypt both stored credential fields before authorizing.
            val encryptionService = serviceLocator?.locate(key = ServiceLocatorKeyDesignTime.DESIGNTIME_ENCRYPTION) as? Encryption
                ?: run {
                    // Uses the same logger fallback as above, so a missing locator still produces
                    // a log entry.
                    val logger = serviceLocator?.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                        ?: Logger
                    // Logs the Encryption class name as the missing service.
                    logger.log(
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        null,
                        Encryption::class.simpleName
                    )

                    // Error
                    return@map AuthorizationAction.AutoLoginFailure(
                        systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                    )
                }
            // The as? check can only test the raw WritableDataSource type at runtime, because
            // generic arguments are erased. A source with other type arguments passes here, and
            // any resulting ClassCastException would be thrown later inside the lambda and handled
            // by catch.
            val credentialsDataSource = serviceLocator?.locate(key = ServiceLocatorKeyDesignTime.DESIGNTIME_CREDENTIALS) as? WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey>
                ?: run {
                    // Uses the same logger fallback as the earlier lookups.
                    val logger = serviceLocator?.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                        ?: Logger
                    // Logs the generic WritableDataSource class name, not the credentials key, so
                    // this entry names the interface rather than the specific data source.
                    logger.log(
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        null,
                        WritableDataSource::class.simpleName
                    )

                    // Error
                    return@map AuthorizationAction.AutoLoginFailure(
                        systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                    )
                }

            // From here the chain is: retrieve, decrypt username, decrypt password, authorize. A
            // Failure from retrieval carries its throwable into the failure action, while
            // decryption failures drop it. A Success holding null at any step falls through to the
            // matching run block and yields a plain failure.
            if (valid.not()) {
                // Error
                return@map AuthorizationAction.AutoLoginFailure(
                    systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                )
            }

            // Retrieve the auto-login credentials
            when (val result = credentialsDataSource.retrieve(key = ClientCredentialsDataSourceKey(site, thunderhead))) {
                is MXOResult.Success -> result.value
                is MXOResult.Failure -> {
                    // Error
                    return@map AuthorizationAction.AutoLoginFailure(
                        systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE,
                        throwable = result.value
                    )
                }
            }
                ?.let { credentials ->
                    // Decrypt the username
                    when (val result =
                        encryptionService.decrypt(credentials.username.value)) {
                        is MXOResult.Success -> result.value
                        is MXOResult.Failure -> {
                            // Error
                            return@map AuthorizationAction.AutoLoginFailure(
                                systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                            )
                        }
                    }
                        ?.let { username ->
                            // Decrypt the password
                            when (val result =
                                encryptionService.decrypt(credentials.password.value)) {
                                is MXOResult.Success -> result.value
                                is MXOResult.Failure -> {
                                    // Error
                                    return@map AuthorizationAction.AutoLoginFailure(
                                        systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                                    )
                                }
                            }
                                ?.let { password ->
                                    // Authorize with the service
                                    when (val result = authorizationService.authorize(
                                        username = Username(value = username),
                                        password = Password(value = password)
                                    )) {
                                        is MXOResult.Success -> {
                                            // The authorization result's value may be null. Safe
                                            // calls turn a null value, token or field into null
                                            // here, and that is rejected by the check below.
                                            val token = result.value?.accessToken?.value
                                            // Read the same null-tolerant way as the token, so a
                                            // response without a token type also ends in failure.
                                            val type = result.value?.tokenType?.value

                                            // Both strings must be non-null and non-empty. For
                                            // example, token "abc" with type "" produces a
                                            // failure, and only a non-empty token with a non-empty
                                            // type produces AutoLoginSuccess.
                                            if (!token.isNullOrEmpty() && !type.isNullOrEmpty()) {
                                                // Success
                                                AuthorizationAction.AutoLoginSuccess(
                                                    authenticationAccessToken = AuthToken(
                                                        accessToken = AccessToken(value = token),
                                                        tokenType = TokenType(value = type)
                                                    )
                                                )
                                            } else {
                                                // Error
                                                AuthorizationAction.AutoLoginFailure(
                                                    systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                                                )
                                            }
                                        }

                                        is MXOResult.Failure -> {
                                            // Error
                                            AuthorizationAction.AutoLoginFailure(
                                                systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE,
                                                throwable = result.value?.cause
                                            )
                                        }
                                    }
                                }
                                ?: run {
                                    // Error
                                    AuthorizationAction.AutoLoginFailure(
                                        systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                                    )
                                }
                        }
                        ?: run {
                            // Error
                            AuthorizationAction.AutoLoginFailure(
                                systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                            )
                        }
                }
                ?: run {
                    // Error
                    AuthorizationAction.AutoLoginFailure(
                        systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE
                    )
                }
        }
        .catch {
            // Get the service(s) to be used with this epic
            val logger = serviceLocator?.locate(key = ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                ?: Logger

            // Error
            logger.error(it)
            // Emits one failure carrying the caught exception. Once catch runs, the upstream flow
            // has already ended, so this is the last action this flow emits and later start
            // actions are not mapped by it.
            emit(
                AuthorizationAction.AutoLoginFailure(
                    systemCode = SystemCodeAuthentication.AUTO_LOGIN_FAILURE,
                    throwable = it
                )
            )
        }
        .flowOn(epicDispatchers.io)
}
