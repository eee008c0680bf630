package com.zalbetia.mxo.internal.designtime.ui.loading

import androidx.annotation.VisibleForTesting
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/*
 * The reducers in this class target root state modifications. Modifications should only be
 * made within this file.
 */

/**
 * Primary key in root state used to represent loading state.
 */
val loadingStateName = LoadingState::class.simpleName!!

/**
 * Reads [LoadingState] out of root state [ThunderheadState].
 */
internal var ThunderheadState.loadingState: LoadingState?
    get() = items[loadingStateName] as? LoadingState
    /**
     * Writes loading state,
     *
     * **Note:** Should only be used in testing.
     */
    @VisibleForTesting
    set(value) {
        set(loadingStateName, value)
    }

/**
 * Registers the reducer under the same key the loadingState accessor reads.
 */
internal fun CombinedReducerBuilder.addLoadingReducer() {
    add<LoadingState>(loadingStateName, loadingReducer())
}

/**
 * Reducer responsible for updating [LoadingState].
 */
internal fun loadingReducer(): Reducer<LoadingState> = Reducer { state, action ->
    val loadingAction = action as? LoadingAction
    // Only reduce values for recognized actions.
    if (loadingAction == null) return@Reducer state
    // Start with the previous state.
    var newState = state ?: LoadingState()
    // Respond to the specific action.
    when (loadingAction) {
        is LoadingAction.AddLoadingRecord -> {
            // Copies into a new set so the previous state's set is never mutated; a null set
            // starts empty.
            val newRecords = newState.loadingRecords?.toMutableSet() ?: mutableSetOf()
            // Adding an existing record leaves the set unchanged, so records do not count nesting.
            newRecords.add(loadingAction.record)
            // Write back a new state object rather than changing the old one.
            newState = newState.copy(loadingRecords = newRecords)
        }
        is LoadingAction.RemoveLoadingRecord -> {
            // Stays null when no records exist, so removing from empty state leaves records null.
            val newRecords = newState.loadingRecords?.toMutableSet()
            newRecords?.remove(loadingAction.record)
            // An emptied set is stored as null, keeping "no records" in one form: one add then one
            // remove returns to null.
            newState = newState.copy(
                loadingRecords = if (newRecords == null || newRecords.isEmpty()) null else newRecords
            )
        }
    }
    // Non-loading actions returned early, so only recognized actions reach this point.
    newState
}
