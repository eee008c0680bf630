/*
 * Two epics handle saves. The first maps each UpsertInteractionConfiguration to an upsert on the
 * design-time data source and runs it on the io dispatcher. It emits InteractionNameChanged on
 * success and UpsertFailure otherwise. The second turns each UpsertFailure into a DialogShow on
 * the default dispatcher. A failed save reaches the dialog only when both epics run.
 */
package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.dialog.state.DialogAction
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfigurationDataSourceKey
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsSelectors
import com.zalbetia.mxo.internal.designtime.workspace.Workspace
import com.zalbetia.mxo.internal.designtime.workspace.configuredWorkspaceId
import com.zalbetia.mxo.internal.services.designtimeInteractionConfigurationDataSource
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Saves an interaction configuration in the configured workspace and touchpoint; a saved one
 * reloads the configurations (InteractionNameChanged), a failed one is reported.
 */
internal fun upsertInteractionConfigEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, getState ->
        actions
            .filterIsInstance<InteractionConfigurationAction.UpsertInteractionConfiguration>()
            .map { action ->
                val state = getState()
                // The key is built from state read at each action, so a change of workspace or
                // touchpoint applies to the next save.
                val key = InteractionConfigurationDataSourceKey(
                    workspaceId = Workspace.id(configuredWorkspaceId(state)),
                    touchPointId = Touchpoint.id(TouchpointsSelectors.configurationTouchpoint(state))
                )
                // Because of the safe call, a missing data source gives null instead of a result.
                when (val result = serviceLocator.designtimeInteractionConfigurationDataSource
                    ?.upsert(key, action.interactionConfiguration)) {
                    is MXOResult.Success -> InteractionConfigurationAction.InteractionNameChanged
                    is MXOResult.Failure -> InteractionConfigurationAction.UpsertFailure(result.value.systemCode, result.value.cause)
                    // The null case is reported with a generic upsert error code and no cause.
                    null -> InteractionConfigurationAction.UpsertFailure(SystemCodeInteraction.ERROR_UPSERTING_INTERACTION_CONFIGURATION)
                }
            }
            .flowOn(epicDispatchers.io)
    }

/**
 * Shows the failure of a save in a dialog.
 */
internal fun upsertInteractionConfigFailureEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { _, actions, _ ->
        actions
            .filterIsInstance<InteractionConfigurationAction.UpsertFailure>()
            .map { DialogAction.DialogShow(it.systemCode, it.cause) }
            .flowOn(epicDispatchers.default)
    }
