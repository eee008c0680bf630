/*
 * Registers the interaction slice of ThunderheadState and the reducer that keeps the latest
 * exchanged request and response pair in it.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The class's simple name is the single key shared by the setter, getter and reducer registration.
 */
internal val interactionStateName = InteractionState::class.simpleName!!

internal fun ThunderheadState.setInteractionState(value: InteractionState) = set(interactionStateName, value)

internal fun CombinedReducerBuilder.addInteractionReducer() =
    add(interactionStateName, interactionReducer())

/**
 * Returns null when no entry is stored or the entry is not an InteractionState.
 */
internal fun ThunderheadState.getInteractionState() = items[interactionStateName] as? InteractionState

private fun interactionReducer(): Reducer<InteractionState> = Reducer { state, action ->
    when (action as? InteractionAction) {
        // Actions that are not InteractionAction pass the state through unchanged, even if it is
        // null.
        null -> state
        else -> {
            var returnState = state ?: InteractionState()
            if (action is InteractionAction.InteractionSendResult) {
                // Replaces the stored pair with the latest one; other InteractionAction types keep
                // the current or default state.
                returnState = returnState.copy(action.customerInteractionData to action.brandInteractionData)
            }
            returnState
        }
    }
}
