/*
 * Reduces actions into the InteractionMapState held under interactionMapStateName in
 * ThunderheadState. addInteractionMapReducer registers interactionMapReducer under that same name,
 * and the interactionMapState extension reads and writes that entry. The reducer tracks three
 * operations: fetch, load and persist. Each has a start action that raises its in-progress flag
 * and clears its failure, a failure action that records the error and system code, and a success
 * action that lowers the flag.
 */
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
 * A null state is replaced by a default InteractionMapState before the action is applied, so the
 * result is never null, even for actions the reducer ignores.
 */
internal fun interactionMapReducer() = Reducer<InteractionMapState> { state, action ->
    val actionState = state ?: InteractionMapState()
    // A fetch failure keeps the current interactionMap, while a load failure clears it. Every
    // fetch outcome sets hasFetchedOnce, but only a load success sets hasLoadedOnce. Offline and
    // not-changed leave interactionMap unchanged. ConfigurationUpdate drops the whole state,
    // including any map loaded earlier, and replaces it with a fresh default.
    when (action) {
        is InteractionMapAction.InteractionMapFetch -> actionState.copy(
            isFetching = true,
            fetchFailure = null,
            fetchFailureCode = null
        )
        is InteractionMapAction.InteractionMapFetchFailure -> actionState.copy(
            isFetching = false,
            fetchFailure = action.error,
            fetchFailureCode = action.systemCode,
            hasFetchedOnce = true
        )
        is InteractionMapAction.InteractionMapFetchSuccess -> actionState.copy(
            isFetching = false,
            interactionMap = action.interactionMap,
            hasFetchedOnce = true
        )
        // If offline nothing has been fetched
        is InteractionMapAction.InteractionMapFetchOffline -> actionState.copy(
            isFetching = false,
            hasFetchedOnce = true
        )
        // If not changed, we don't care if anything was fetched, hence same as offline.
        is InteractionMapAction.InteractionMapFetchNotChanged -> actionState.copy(
            isFetching = false,
            hasFetchedOnce = true
        )
        is InteractionMapAction.InteractionMapLoad -> actionState.copy(
            isLoading = true,
            loadFailure = null,
            loadFailureCode = null
        )
        is InteractionMapAction.InteractionMapLoadFailure -> actionState.copy(
            isLoading = false,
            interactionMap = null,
            loadFailure = action.error,
            loadFailureCode = action.systemCode
        )
        is InteractionMapAction.InteractionMapLoadSuccess -> actionState.copy(
            isLoading = false,
            interactionMap = action.interactionMap,
            hasLoadedOnce = true
        )
        is InteractionMapAction.InteractionMapPersist -> actionState.copy(
            isPersisting = true,
            persistingFailure = null,
            persistingFailureCode = null
        )
        is InteractionMapAction.InteractionMapPersistFailure -> actionState.copy(
            isPersisting = false,
            persistingFailure = action.error,
            persistingFailureCode = action.systemCode
        )
        is InteractionMapAction.InteractionMapPersistSuccess -> actionState.copy(
            isPersisting = false
        )
        // Reset state on configuration update
        is ConfigurationAction.ConfigurationUpdate -> InteractionMapState()
        else -> actionState
    }
}
