/*
 * Turns each GetTouchpoint action into a success or failure action by looking up a touchpoint
 * through the writable data source registered under DESIGNTIME_TOUCHPOINTS. For each action it
 * reads the workspace id and touchpoint configuration from the current state, and it calls
 * retrieve only when all of them are usable. The MXOResult from retrieve is mapped to
 * GetTouchpointSuccess or GetTouchpointFailure. Any exception thrown while mapping is logged and
 * becomes a failure action, and the upstream work runs on the io dispatcher.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.configurationTouchpointHost
import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_TOUCHPOINTS
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Fetches the touchpoint for the configured touchpoint host */
@Suppress("ComplexMethod", "TooGenericExceptionCaught")
internal fun designTimeGetTouchpointEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, getState ->
    actions.filterIsInstance<TouchpointsAction.GetTouchpoint>().map { action ->
        val datasource = (serviceLocator.locate(DESIGNTIME_TOUCHPOINTS) as?
            WritableDataSource<Touchpoint, TouchpointDatasourceKey>)
            ?: run {
                (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger).log(
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    null,
                    WritableDataSource::class.simpleName
                )
                // Logging the missing service and yielding null sends the action down the failure
                // branch below, with no throwable attached.
                null
            }
        // When no data source is registered, the configuration is not consulted at all.
        if (datasource == null) {
            TouchpointsAction.GetTouchpointFailure(
                systemCode = SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT,
                throwable = null
            )
        } else {
            // The state is read once per action, so every selector below sees the same snapshot.
            val state = getState()
            val id = selectWorkspaceId(state)

            val valid = configurationIsValid(state)
            val touchpointHost = configurationTouchpointHost(state)
            val touchPointAndroidUrl = configurationTouchpointWithAndroidScheme(state)

            // All four checks must pass before the network key can be built. For example, a valid
            // configuration with an empty host still yields a failure with a null throwable.
            if (
                id != null &&
                valid &&
                touchPointAndroidUrl != null &&
                touchpointHost.isNotEmpty()
            ) {
                // The key uses the touchpoint host as the name, the MOBILE channel and the
                // Android-scheme URI, and the last constructor parameter is passed positionally as
                // null.
                val result = datasource.retrieve(
                    TouchpointDatasourceKey(
                        name = Name(touchpointHost),
                        channel = TouchpointChannel.MOBILE,
                        uri = touchPointAndroidUrl,
                        workspaceId = id,
                        null
                    )
                )
                // A failure keeps the result's own systemCode when the error carries one;
                // otherwise it falls back to ERROR_CREATING_TOUCHPOINT. A success forwards the
                // touchpoint id, which may be null.
                when (result) {
                    is MXOResult.Failure -> TouchpointsAction.GetTouchpointFailure(
                        systemCode = result.value?.systemCode
                            ?: SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT,
                        throwable = result.value
                    )
                    is MXOResult.Success -> TouchpointsAction.GetTouchpointSuccess(
                        id = result.value?.id
                    )
                }
            } else {
                TouchpointsAction.GetTouchpointFailure(
                    systemCode = SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT,
                    throwable = null
                )
            }
        }
    }.catch { exception ->
        (
            serviceLocator.locate(COMMON_LOGGER) as? Logger
                ?: Logger
            ).error(exception)
        // Because catch sits after map, it also covers exceptions from the selectors and from
        // retrieve.
        emit(
            TouchpointsAction.GetTouchpointFailure(
                systemCode = SystemCodeConfiguration.ERROR_CREATING_TOUCHPOINT,
                throwable = exception
            )
        )
    }.flowOn(epicDispatchers.io)
}
