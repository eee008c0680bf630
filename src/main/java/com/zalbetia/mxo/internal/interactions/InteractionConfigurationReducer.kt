/*
 * Registers the interaction configuration reducer under a name key and reads its slice back by the
 * same key. The reducer starts from a default state when the slice is absent. It sets isLoading on
 * a fetch request, stores the list and clears isLoading on success, and empties the list on
 * failure. Every other action, saves included, returns the state unchanged.
 */
package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Registration and lookup both use this key, so they must stay in step.
 */
internal val interactionConfigurationStateName: String =
    InteractionConfigurationState::class.simpleName!!

internal fun CombinedReducerBuilder.addInteractionConfigurationReducer() {
    addReducer(interactionConfigurationStateName, interactionConfigurationReducer())
}

internal fun ThunderheadState.getInteractionConfigurationState(): InteractionConfigurationState? =
    items[interactionConfigurationStateName] as? InteractionConfigurationState

internal fun interactionConfigurationReducer() =
    Reducer<InteractionConfigurationState?> { state: InteractionConfigurationState?, action: Any ->
        val current = state ?: InteractionConfigurationState()
        // A failure empties the list instead of keeping the previous one.
        when (action) {
            is InteractionConfigurationAction.FetchAllInteractionConfigurations ->
                current.copy(isLoading = true)
            is InteractionConfigurationAction.FetchAllSuccess ->
                current.copy(interactionConfigurations = action.interactionConfigurations, isLoading = false)
            is InteractionConfigurationAction.FetchAllFailure ->
                current.copy(interactionConfigurations = emptyList(), isLoading = false)
            is InteractionConfigurationAction.UpdateOnScreenInteractions ->
                current.copy(isUpdatingOnScreenInteractions = action.updatingOnScreenInteractions)
            else -> current
        }
    }
