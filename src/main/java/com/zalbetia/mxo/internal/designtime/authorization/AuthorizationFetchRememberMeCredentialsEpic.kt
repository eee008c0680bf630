/*
 * Loads the design-time "Remember Me" state each time a FetchRememberMeCredentialsStart action
 * arrives. It first requires a valid configuration in ADMIN mode with a thinstance and site key.
 * It then locates two writable data sources through the service locator and reads the stored
 * client credentials and the remember-me flag, both keyed by that site key and thinstance. A
 * Success action is emitted whether or not credentials were found, and every unmet precondition
 * emits a Failure action with LOAD_REMEMBER_ME_FAILURE. Because of mapLatest, a newer start action
 * cancels a load that is still running, and flowOn moves the mapping and the catch onto the io
 * dispatcher.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.Mode
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.selectConfigurationMode
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction.FetchRememberMeCredentialsFailure
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction.FetchRememberMeCredentialsSuccess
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
import kotlinx.coroutines.flow.mapLatest

internal fun authorizationFetchRememberMeCredentialsEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> =
    Epic<ThunderheadState> { services, actions, getState ->
        actions
            .filterIsInstance<AuthorizationAction.FetchRememberMeCredentialsStart>()
            .mapLatest {
                // Validate the configuration
                val state = getState()
                // A valid configuration in any mode other than ADMIN still counts as invalid, so
                // Remember Me loads only in admin design time.
                val invalidConfiguration =
                    configurationIsValid.invoke(state).not() ||
                        selectConfigurationMode.invoke(state) != Mode.ADMIN

                if (invalidConfiguration) {
                    // If something is wrong with the configuration or mode, then fail the load
                    return@mapLatest FetchRememberMeCredentialsFailure(
                        systemCode = SystemCodeAuthentication.LOAD_REMEMBER_ME_FAILURE
                    )
                }

                // Get the configuration values
                val thinstance =
                    selectConfigurationThinstance.invoke(state)

                // Thinstance and site key together form both data source keys, so a missing value
                // fails before any service is located.
                if (thinstance == null) {
                    return@mapLatest FetchRememberMeCredentialsFailure(
                        systemCode = SystemCodeAuthentication.LOAD_REMEMBER_ME_FAILURE
                    )
                }

                val siteKey =
                    selectConfigurationSiteKey.invoke(state)

                if (siteKey == null) {
                    return@mapLatest FetchRememberMeCredentialsFailure(
                        systemCode = SystemCodeAuthentication.LOAD_REMEMBER_ME_FAILURE
                    )
                }

                // Retrieve the stored credentials
                val credentialsSource =
                    services?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CREDENTIALS) as? WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey>

                // When services itself is null, the safe call also yields null here, so a missing
                // locator fails the same way as a missing credentials source.
                if (credentialsSource == null) {
                    val logger =
                        services?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
                    // Only the WritableDataSource class name is logged, so this message looks the
                    // same as the one for the missing remember-me source.
                    logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
                    return@mapLatest FetchRememberMeCredentialsFailure(
                        systemCode = SystemCodeAuthentication.LOAD_REMEMBER_ME_FAILURE
                    )
                }

                // A retrieve Failure becomes null credentials instead of a failed load, so the
                // Success below can carry no credentials.
                val credentials =
                    ClientCredentialsDataSourceKey(
                        siteKey = siteKey,
                        thinstance = thinstance
                    ).let { dataSourceKey ->
                        when (val result = credentialsSource.retrieve(dataSourceKey)) {
                            is MXOResult.Failure -> null
                            is MXOResult.Success -> result.value
                        }
                    }

                // Retrieve the "Remember Me" flag and return the result
                val rememberMeSource =
                    services?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_REMEMBER_ME) as? WritableDataSource<Boolean, RememberMeDataSourceKey>

                // Credentials are already read at this point, yet a missing remember-me source
                // still fails the whole load.
                if (rememberMeSource == null) {
                    val logger =
                        services?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
                    logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
                    return@mapLatest FetchRememberMeCredentialsFailure(
                        systemCode = SystemCodeAuthentication.LOAD_REMEMBER_ME_FAILURE
                    )
                }

                // Only a successful read of true enables the flag; a Failure or any other stored
                // value counts as false.
                val rememberMeEnabled =
                    RememberMeDataSourceKey(
                        siteKey = siteKey,
                        thinstance = thinstance
                    ).let { dataSourceKey ->
                        when (val result = rememberMeSource.retrieve(dataSourceKey)) {
                            is MXOResult.Failure -> false
                            is MXOResult.Success -> result.value == true
                        }
                    }

                // Credentials are passed on only when the flag is on; for example, stored
                // credentials with a false flag give rememberMe false and clientCredentials null.
                FetchRememberMeCredentialsSuccess(
                    rememberMe = rememberMeEnabled,
                    clientCredentials = if (rememberMeEnabled) {
                        credentials
                    } else {
                        null
                    }
                )
            }.catch { exception ->
                val logger =
                    services?.let {
                        it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                    } ?: Logger.Companion

                // The exception is only logged and no Failure action is emitted, so the flow
                // completes here and later start actions are not handled.
                logger.error(exception)
            }.flowOn(epicDispatchers.io)
    }
