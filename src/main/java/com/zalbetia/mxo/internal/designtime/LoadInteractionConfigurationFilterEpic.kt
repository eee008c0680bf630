/*
 * Builds an epic that turns selected design-time actions into one request to fetch all interaction
 * configurations for the configured workspace and touchpoint. Actions pass a type filter, then
 * mapNotNull reads the current state and emits the fetch action only when every gate holds,
 * dropping the action otherwise. Exceptions are logged, and the upstream work runs on the default
 * dispatcher.
 */
package com.zalbetia.mxo.internal.designtime

import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.sdkModeIsDesignTimeOn
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewUiAction
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsSelectors
import com.zalbetia.mxo.internal.designtime.workspace.Workspace
import com.zalbetia.mxo.internal.designtime.workspace.configuredWorkspaceId
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

internal fun designTimeLoadInteractionConfigurationFilterEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, getState ->
        actions
            .filter {
                // Only these four action types can ever trigger a fetch; all others stop here.
                it is SdkModeAction.SdkModeChange ||
                    it is InteractionConfigurationAction.UpdateOnScreenInteractions ||
                    it is PreviewUiAction.OpenPreviewPanel ||
                    it is InteractionConfigurationAction.InteractionNameChanged
            }
            .mapNotNull {
                // State is read per action, so each decision uses the state at the moment the
                // action is handled.
                val state = getState()
                val sdkModeIsDesignTime = sdkModeIsDesignTimeOn(state)
                val hasInternet = selectNetworkHasInternet(state)
                // An on-screen update counts only when its updatingOnScreenInteractions flag is
                // false and design-time mode is on.
                val updatedOnScreenInteractions =
                    it is InteractionConfigurationAction.UpdateOnScreenInteractions &&
                        !it.updatingOnScreenInteractions &&
                        sdkModeIsDesignTime
                val isPreviewPanelOpened = it is PreviewUiAction.OpenPreviewPanel
                val checkedDesignTimeMode = it is SdkModeAction.SdkModeChange && sdkModeIsDesignTime
                val canLoadInteractionContext =
                    DesignTimeSelectors.designTimeCanLoadInteractionContext(state)
                // Preview opening and name changes qualify in any mode; an SdkModeChange with
                // design time off gives false here, so nothing is emitted.
                val shouldContinue =
                    updatedOnScreenInteractions ||
                        isPreviewPanelOpened ||
                        checkedDesignTimeMode ||
                        it is InteractionConfigurationAction.InteractionNameChanged

                // All three gates must hold, or the action maps to null and mapNotNull drops it.
                if (canLoadInteractionContext && hasInternet && shouldContinue) {
                    val touchpoint = TouchpointsSelectors.configurationTouchpoint(state)
                    val currentWorkspaceId = configuredWorkspaceId(state)
                    InteractionConfigurationAction.FetchAllInteractionConfigurations(
                        Workspace.id(currentWorkspaceId),
                        Touchpoint.id(touchpoint)
                    )
                } else {
                    null
                }
            }.catch {
                // Falls back to Logger when the service locator is null or gives no Logger.
                val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.error(it)
            }
            .flowOn(epicDispatchers.default)
    }
