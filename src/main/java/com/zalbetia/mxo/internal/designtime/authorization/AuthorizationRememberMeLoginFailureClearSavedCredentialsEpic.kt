/*
 * Reacts to failed logins by forgetting saved login data when the configuration is valid,
 * remember-me is on, and a site key and thinstance are both set. Under those conditions it deletes
 * the stored client credentials and writes false to the remember-me flag, both keyed by the same
 * site key and thinstance pair. The work runs on the IO dispatcher, and each action maps to NOOP.
 * An error anywhere upstream is logged by catch, and the flow then completes.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_CREDENTIALS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_REMEMBER_ME
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun authorizationRememberMeLoginFailureClearSavedCredentialsEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, state ->
    actions
        .filterIsInstance<AuthorizationAction.PerformLoginFailure>()
        .onEach {
            // State is read once per failure action, so both checks and both keys see the same
            // snapshot.
            val currentState = state()

            val isConfigurationValid = configurationIsValid(currentState)
            val isRememberMeEnabled = selectAuthorizationRememberMe(currentState)

            // If either check fails, neither store is touched.
            if (!isConfigurationValid || !isRememberMeEnabled) {
                return@onEach
            }

            val mobileSiteKey = selectConfigurationSiteKey(currentState)
            val thinstance = selectConfigurationThinstance(currentState)

            // Both values are required because each store's key is built from them.
            if (mobileSiteKey == null || thinstance == null) {
                return@onEach
            }

            // A located service of the wrong type becomes null through the safe cast and is
            // handled like a missing one.
            val credentialsDataSource = serviceLocator
                ?.locate(DESIGNTIME_CREDENTIALS)
                ?.let { it as? WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey> }

            // A missing store is only logged; the remember-me update below still runs.
            if (credentialsDataSource == null) {
                serviceLocator
                    ?.locate(COMMON_LOGGER)
                    ?.let { it as? Logger }
                    ?.log(
                        systemCode = SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        messageParams = *arrayOf(WritableDataSource::class.simpleName)
                    )
            }

            // The safe call skips the delete when no credentials store was found.
            credentialsDataSource?.delete(
                ClientCredentialsDataSourceKey(
                    mobileSiteKey,
                    thinstance
                )
            )

            val rememberMeDataSource = serviceLocator
                ?.locate(DESIGNTIME_REMEMBER_ME)
                ?.let { it as? WritableDataSource<Boolean, RememberMeDataSourceKey> }

            if (rememberMeDataSource == null) {
                serviceLocator
                    ?.locate(COMMON_LOGGER)
                    ?.let { it as? Logger }
                    ?.log(
                        systemCode = SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        messageParams = *arrayOf(WritableDataSource::class.simpleName)
                    )
            }

            // The flag is stored as false rather than deleted, so later reads get an explicit
            // disabled value for this site key and thinstance.
            rememberMeDataSource?.upsert(
                RememberMeDataSourceKey(mobileSiteKey, thinstance),
                false
            )
        }
        .flowOn(epicDispatchers.io)
        .map {
            // The work is all side effects, so NOOP makes sure no new action is dispatched.
            EpicAction.NOOP
        }
        .catch { error ->
            val logger = serviceLocator
                ?.locate(COMMON_LOGGER)
                ?.let { it as? Logger }

            // A missing logger leaves the error unreported.
            logger?.log(
                SystemCodeAuthentication.ERROR_CLEARING_SAVED_CREDENTIALS_ON_FAILED_LOGIN,
                error
            )
        }
}
