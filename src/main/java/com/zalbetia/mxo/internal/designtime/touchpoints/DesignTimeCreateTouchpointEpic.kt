/*
 * Turns each CreateTouchpoint action into a success or failure action. It finds a writable
 * touchpoint data source through the service locator, builds a key from the workspace id and the
 * configured host and android scheme in the current state, and upserts that key. The work runs on
 * the io dispatcher. Any exception thrown while mapping is logged and emitted as a failure that
 * carries the cause.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.configurationTouchpointHost
import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The epic that handles [TouchpointsAction.CreateTouchpoint] by upserting a touchpoint key, built from the
 * configuration host, the android scheme and the workspace id, into the design time touchpoints data source.
 */
internal fun designTimeCreateTouchpointEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, getState ->
    actions.filterIsInstance<TouchpointsAction.CreateTouchpoint>()
        .map { action ->
            val designTimeThTouchpoints = serviceLocator
                ?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_TOUCHPOINTS) as? WritableDataSource<Touchpoint, TouchpointDatasourceKey>

            // Null covers both a missing service locator and a located object that is not a
            // WritableDataSource, because the safe cast yields null in either case.
            if (designTimeThTouchpoints == null) {
                // Falls back to Logger itself when no logger is registered, so the missing service
                // is still reported.
                val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.log(
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    null,
                    WritableDataSource::class.simpleName
                )
                // The labelled return leaves only this map lambda, emitting a failure action
                // before the state is read.
                return@map TouchpointsAction.CreateTouchpointFailure(
                    SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT
                )
            }

            // State is read once per action, so all four selectors below see the same snapshot.
            val state = getState()

            val projectId = selectWorkspaceId(state)
            val isConfigurationValid = configurationIsValid(state)
            val configurationHost = configurationTouchpointHost(state)
            val configurationScheme = configurationTouchpointWithAndroidScheme(state)

            // Every check must pass. For example, a valid configuration with a workspace id and
            // scheme but an empty host still gives the generic creation failure, and upsert is
            // never called.
            if (projectId == null || !isConfigurationValid || configurationScheme == null || configurationHost.isEmpty()) {
                TouchpointsAction.CreateTouchpointFailure(
                    SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT
                )
            } else {
                // The configured host becomes the key's name and the android scheme its uri, and
                // the channel is fixed to MOBILE.
                val key = TouchpointDatasourceKey(
                    name = Name(configurationHost),
                    channel = TouchpointChannel.MOBILE,
                    uri = configurationScheme,
                    workspaceId = projectId,
                )

                // The key is upserted with a null value, and the when handles both MXOResult
                // cases.
                when (val result = designTimeThTouchpoints.upsert(key, null)) {
                    is MXOResult.Success -> TouchpointsAction.CreateTouchpointSuccess
                    is MXOResult.Failure -> {
                        // Prefers the system code carried by the failure value and falls back to
                        // the generic creation code when the value or its code is null. The value
                        // is passed along as well.
                        TouchpointsAction.CreateTouchpointFailure(
                            result.value?.systemCode
                                ?: SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT,
                            result.value
                        )
                    }
                }
            }
        }.catch { cause: Throwable ->
            val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            // Reached by exceptions from the lookups, the selectors or upsert, all thrown above
            // this operator.
            logger.error(cause)
            // The failure replaces the exception, so the error reaches the store as an action
            // instead of as a thrown error.
            emit(
                TouchpointsAction.CreateTouchpointFailure(
                    SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT,
                    cause
                )
            )
        }
        .flowOn(epicDispatchers.io)
}
