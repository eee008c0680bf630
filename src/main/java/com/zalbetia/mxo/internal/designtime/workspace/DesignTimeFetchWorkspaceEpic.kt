/*
 * Reacts to a successful manual or automatic login by fetching the workspace for the configured
 * site key and turning the outcome into a workspace action. Each matching action maps to exactly
 * one result: either a success that carries the workspace, or a failure with the
 * fetching-workspace error code. The data source and logger are looked up in the service locator
 * for every action. The whole chain runs on the io dispatcher.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal fun designTimeFetchWorkspaceEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, selectState ->
        actions
            .filter { action ->
                action is AuthorizationAction.PerformLoginSuccess || action is AuthorizationAction.AutoLoginSuccess
            }
            .map {
                // Errors are caught for each action, so one failed fetch becomes a failure action
                // and the stream keeps handling later logins.
                try {
                // State is read once, so the validity check and the site key come from the same
                // snapshot.
                val state = selectState()
                val isInvalidConfiguration = !configurationIsValid(state)
                val siteKey = selectConfigurationSiteKey(state)
                @Suppress("UNCHECKED_CAST")
                val readableDataSource =
                    serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_WORKSPACES) as? ReadableDataSource<Workspace, WorkspaceKey>
                        ?: run {
                            // Falls back to the companion logger when the locator is null or has
                            // no logger registered.
                            val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
                            logger.log(
                                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                                null,
                                ReadableDataSource::class.simpleName,
                            )
                            // A missing data source becomes null here, so the check below returns
                            // a failure instead of throwing.
                            null
                        }

                when {
                    // Any one of these conditions fails the fetch with no cause attached; for
                    // example, a site key whose value is "" never reaches retrieve.
                    isInvalidConfiguration || siteKey == null || siteKey.value.isEmpty() || readableDataSource == null ->
                        fetchWorkspaceFailure(SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, null)
                    else ->
                        when (val result = readableDataSource.retrieve(WorkspaceKey(siteKey))) {
                            is MXOResult.Failure -> {
                                // The failure's value is passed on as the cause. A success holding
                                // a null workspace also falls back to a failure with no cause.
                                fetchWorkspaceFailure(
                                    SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE,
                                    result.value,
                                )
                            }
                            is MXOResult.Success ->
                                result.value?.let { workspace ->
                                    WorkspaceAction.FetchWorkspaceSuccess(workspace)
                                } ?: fetchWorkspaceFailure(SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, null)
                        }
                }
                } catch (throwable: Throwable) {
                    // Cancellation is rethrown so that cancelling the collector stops the flow and
                    // is not reported as a fetch failure.
                    if (throwable is CancellationException) throw throwable
                    val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
                    logger.error(throwable)
                    fetchWorkspaceFailure(SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, throwable)
                }
            }
            .catch { throwable ->
                val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
                logger.error(throwable)
                // After this emit the flow completes, because upstream ended with the exception.
                emit(fetchWorkspaceFailure(SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, throwable))
            }
            .flowOn(epicDispatchers.io)
    }
