/*
 * Reacts to SDK mode changes and touchpoint creation by fetching the workspace's releases and
 * emitting a success action without the archived ones. When the preconditions fail, the fetch
 * fails, or the data source is absent, nothing is emitted. mapLatest cancels a fetch still in
 * flight when a newer trigger arrives. An exception anywhere upstream is logged and turned into a
 * single failure action. The work runs on the IO dispatcher.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.authorization.authorizationIsAuthenticated
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import com.zalbetia.mxo.internal.data.WritableDataSource

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Loads release data for design time
 */
internal fun designTimeLoadReleaseDataEpic(
    epicDispatchers: CoroutineDispatchers,
) = Epic<ThunderheadState> { serviceLocator, actions, getState ->
    actions
        .filter {
            // continue on Action: SdkModeChange and CreateTouchpointSuccess
            it is SdkModeAction.SdkModeChange ||
                it is TouchpointsAction.CreateTouchpointSuccess
        }
        .mapLatest {
            // State is read when each trigger is handled, not when it was dispatched.
            val state = getState()
            val hasInternet = selectNetworkHasInternet(state)
            val workspaceId = selectWorkspaceId(state)
            // All three must hold: internet, authentication and preview mode. Returning null here
            // is dropped by filterNotNull, so nothing is emitted.
            if (!hasInternet || !authorizationIsAuthenticated(state) || !sdkModeIsInPreview(state)) {
                return@mapLatest null
            }

            // A null service locator, or a service of another type, also yields nothing rather
            // than an error.
            val dataSource = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_RELEASE_DATA_SOURCE)
                as? WritableDataSource<ReleaseData, ReleaseDataSourceKey>
                ?: return@mapLatest null

            val releaseResult = dataSource.retrieveAll(
                ReleaseDataSourceKey(
                    workspaceId,
                    true,
                ),
            )

            // a failed result emits nothing
            if (releaseResult is MXOResult.Success<*>) {
                // A null list gives an empty success action. For example, three releases with one
                // ARCHIVED emit a list of two.
                ReleaseAction.ReleasesLoadSuccess(
                    (releaseResult.value as List<ReleaseData>?)
                        ?.filterNot { it.releaseType == ReleaseType.ARCHIVED }
                        ?: emptyList(),
                )
            } else {
                null
            }
        }
        .filterNotNull<Any>()
        .catch { throwable ->
            (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(throwable)
            // By the time this runs the upstream flow has ended, so this failure action is the
            // flow's last emission.
            emit(
                releasesLoadFailure(
                    SystemCodeConfiguration.ERROR_FETCH_ALL_RELEASES,
                    throwable,
                ),
            )
        }
        .flowOn(epicDispatchers.io)
}
