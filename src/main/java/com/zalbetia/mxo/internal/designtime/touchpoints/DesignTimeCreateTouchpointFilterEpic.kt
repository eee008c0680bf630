package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.configurationTouchpointHost
import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.workspace.WorkspaceAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * This epic filters for workspace requests fetched successfully when configuration is coherent.
 *
 * A touchpoint creation is requested only when the configuration is valid, a touchpoint host and
 * an Android-scheme touchpoint are configured, and the fetched workspace has an id.
 */
internal fun designTimeCreateTouchpointFilterEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> {
    // State is read when each fetch success arrives, not when the epic starts, so configuration
    // changes made in between are seen.
    return Epic { serviceLocator, actions, getState ->
        actions
            .filterIsInstance<WorkspaceAction.FetchWorkspaceSuccess>()
            .mapNotNull {
                // Read the current configuration and workspace details.
                val state = getState()
                // The workspace id is only checked for presence here and is not carried on the
                // emitted action.
                val workspaceId = it.workspace.id
                val configurationIsValid = configurationIsValid(state)
                val configurationTouchpointHost =
                    configurationTouchpointHost(state)
                val configurationTouchpointWithAndroidScheme =
                    configurationTouchpointWithAndroidScheme(state)
                // Each failed check drops the action through mapNotNull, so at most one
                // CreateTouchpoint is emitted per successful workspace fetch and nothing
                // otherwise.
                when {
                    (!configurationIsValid) -> null
                    (configurationTouchpointWithAndroidScheme == null) -> null
                    (configurationTouchpointHost.isEmpty()) -> null
                    (workspaceId == null) -> null
                    else -> TouchpointsAction.CreateTouchpoint
                }
            }
            .catch {
                // A failure anywhere upstream ends this flow after logging, so later workspace
                // fetches in the same collection produce no touchpoint requests; the service
                // locator's logger is used when available, otherwise the Logger fallback.
                val logger = serviceLocator
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                    ?: Logger
                logger.error(it)
            }
            .flowOn(epicDispatchers.io)
    }
}
