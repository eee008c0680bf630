package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

// Interaction Map State

val interactionMapStateName: String = InteractionMapState::class.simpleName!!

/**
 * The [InteractionMapState] stored under [interactionMapStateName] in this [ThunderheadState].
 */
internal var ThunderheadState.interactionMapState: InteractionMapState?
    get() = items[interactionMapStateName] as? InteractionMapState
    set(value) = set(interactionMapStateName, value)

/**
 * Add the [interactionMapStateName] [Reducer] with this [CombinedReducerBuilder].
 */
fun CombinedReducerBuilder.addInteractionMapReducer() = addReducer(
    interactionMapStateName,
    interactionMapReducer()
)

/**
 * A null incoming state starts from a default InteractionMapState, so the first action never has
 * to handle null.
 */
internal fun interactionMapReducer() = Reducer<InteractionMapState> { state, action ->
    val actionState = state ?: InteractionMapState()
    // Each start action clears only its own error and system code; fetch, load and persist keep
    // separate flags and errors.
    when (action) {
        is InteractionMapAction.InteractionMapFetch -> actionState.copy(
            isFetching = true,
            fetchError = null,
            fetchSystemCode = null
        )
        is InteractionMapAction.InteractionMapFetchFailure -> actionState.copy(
            isFetching = false,
            fetchError = action.error,
            fetchSystemCode = action.systemCode,
            isFetched = true
        )
        is InteractionMapAction.InteractionMapFetchSuccess -> actionState.copy(
            isFetching = false,
            interactionMap = action.interactionMap,
            isFetched = true
        )
        // If offline nothing has been fetched
        is InteractionMapAction.InteractionMapFetchOffline -> actionState.copy(
            isFetching = false,
            isFetched = true
        )
        // If not changed, we don't care if anything was fetched, hence same as offline.
        is InteractionMapAction.InteractionMapFetchNotChanged -> actionState.copy(
            isFetching = false,
            isFetched = true
        )
        is InteractionMapAction.InteractionMapLoad -> actionState.copy(
            isLoading = true,
            loadError = null,
            loadSystemCode = null
        )
        is InteractionMapAction.InteractionMapLoadFailure -> actionState.copy(
            isLoading = false,
            interactionMap = null,
            loadError = action.error,
            loadSystemCode = action.systemCode
        )
        is InteractionMapAction.InteractionMapLoadSuccess -> actionState.copy(
            isLoading = false,
            interactionMap = action.interactionMap,
            isLoaded = true
        )
        is InteractionMapAction.InteractionMapPersist -> actionState.copy(
            isPersisting = true,
            persistError = null,
            persistSystemCode = null
        )
        is InteractionMapAction.InteractionMapPersistFailure -> actionState.copy(
            isPersisting = false,
            persistError = action.error,
            persistSystemCode = action.systemCode
        )
        is InteractionMapAction.InteractionMapPersistSuccess -> actionState.copy(
            isPersisting = false
        )
        // Reset state on configuration update
        is ConfigurationAction.ConfigurationUpdate -> InteractionMapState()
        else -> actionState
    }
}
