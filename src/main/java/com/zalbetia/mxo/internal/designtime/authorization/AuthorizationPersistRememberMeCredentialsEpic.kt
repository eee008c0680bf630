/*
 * Handles each persist-remember-me action by checking in turn that the site key, the thinstance,
 * the credentials data source and the remember-me data source are all present, and answers with a
 * failure action at the first one that is missing. When all four exist, it stores the remember-me
 * flag and then either stores or removes the client credentials, both keyed by the same site key
 * and thinstance pair. The work runs on the IO dispatcher, and an exception thrown on the way is
 * logged.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.data.WritableDataSource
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

/**
 * Epic for the
 * [AuthorizationAction.PersistRememberMeCredentials][com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction.PersistRememberMeCredentials]
 * action.
 */
internal fun authorizationRememberMePersistCredentialsEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> {
    // The returned lambda is the epic. It maps the incoming action stream to result actions, and a
    // null service locator makes both data source lookups yield null.
    return { serviceLocator, actions, getState ->
        actions
            .filterIsInstance<AuthorizationAction.PersistRememberMeCredentials>()
            .mapLatest {
                // State is read once, so the site key and thinstance come from the same snapshot.
                val savedState: ThunderheadState = getState()

                // Locate the site key
                val siteKey: SiteKey? = selectConfigurationSiteKey.invoke(savedState)

                if (siteKey == null) {
                    // A missing site key fails with a null second argument and does no lookups or
                    // writes.
                    AuthorizationAction.PersistRememberMeCredentialsFailure(SystemCodeAuthentication.SAVE_REMEMBER_ME_FAILURE, null)
                } else {
                    // Locate the thinstance
                    val endpoint: Thinstance? = selectConfigurationThinstance.invoke(savedState)

                    if (endpoint == null) {
                        AuthorizationAction.PersistRememberMeCredentialsFailure(SystemCodeAuthentication.SAVE_REMEMBER_ME_FAILURE, null)
                    } else {
                        // Locate the designtime credentials data source
                        val credentialsDataSource: WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey>? =
                            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CREDENTIALS) as? WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey>

                        // Logging is kept apart from the failure branch below. If the locator has
                        // no logger of its own, the Logger fallback is used.
                        if (credentialsDataSource == null) {
                            ((serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger)
                                .log(
                                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                                    null,
                                    WritableDataSource::class.simpleName
                                )
                        }

                        // Reaching here means the site key and thinstance both exist.
                        if (credentialsDataSource == null) {
                            AuthorizationAction.PersistRememberMeCredentialsFailure(SystemCodeAuthentication.SAVE_REMEMBER_ME_FAILURE, null)
                        } else {
                            // Locate the designtime remember me data source
                            val rememberMeDataSource: WritableDataSource<Boolean, RememberMeDataSourceKey>? =
                                serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_REMEMBER_ME) as? WritableDataSource<Boolean, RememberMeDataSourceKey>

                            // Same logging pattern as for the credentials source, with the same
                            // message argument.
                            if (rememberMeDataSource == null) {
                                ((serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger)
                                    .log(
                                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                                        null,
                                        WritableDataSource::class.simpleName
                                    )
                            }

                            if (rememberMeDataSource == null) {
                                AuthorizationAction.PersistRememberMeCredentialsFailure(SystemCodeAuthentication.SAVE_REMEMBER_ME_FAILURE, null)
                            } else {
                                // Persist the remember me flag
                                val rememberMeDataSourceKey = RememberMeDataSourceKey(siteKey, endpoint)
                                // The flag is written before the credentials are touched. If a
                                // later write throws, the flag stays stored and no success action
                                // is emitted.
                                rememberMeDataSource.upsert(key = rememberMeDataSourceKey, value = it.rememberMe)

                                // Persist or delete the client credentials
                                if (it.rememberMe) {
                                    val dataSourceKey = ClientCredentialsDataSourceKey(siteKey = siteKey, thinstance = endpoint)
                                    credentialsDataSource.upsert(key = dataSourceKey, value = it.clientCredentials)
                                } else {
                                    val dataSourceKey = ClientCredentialsDataSourceKey(siteKey = siteKey, thinstance = endpoint)
                                    credentialsDataSource.delete(key = dataSourceKey)
                                }
                                // This is only reached if the upsert calls and the delete call
                                // return without throwing.
                                AuthorizationAction.PersistRememberMeCredentialsSuccess
                            }
                        }
                    }
                }
            }
            .catch {
                ((serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger)
                    .error(it)
            }
            .flowOn(epicDispatchers.io)
    }
}
