/*
 * Keeps the propositions slice of the shared ThunderheadState. The reducer folds PropositionAction
 * values into a PropositionsState, and the extension property and builder function read, write and
 * register that slice under one common key.
 */
package com.zalbetia.mxo.internal.designtime.propositions

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Shared key for the slice; the property below and addPropositionsReducer both use it, so they
 * stay in step.
 */
internal val propositionsStateName: String = PropositionsState::class.simpleName!!

internal fun propositionsReducer(): Reducer<PropositionsState> = Reducer { state: PropositionsState?, action: Any ->
    when (action) {
        is PropositionAction -> {
            // The first proposition action on an absent slice starts from default
            // PropositionsState values.
            val nonNullState = state ?: PropositionsState()

            when (action) {
                is PropositionAction.PropositionsLoading -> {
                    nonNullState.copy(propositionsLoading = action.isLoading)
                }
                is PropositionAction.AttributesLoading -> {
                    nonNullState.copy(attributesLoading = action.isLoading)
                }
                is PropositionAction.PropositionsLoadingFailure -> {
                    // Both failure kinds write to the same lastError, so a later failure
                    // overwrites an earlier one and the loading flags stay as they were.
                    nonNullState.copy(lastError = action.throwable)
                }
                is PropositionAction.AttributesLoadingFailure -> {
                    nonNullState.copy(lastError = action.throwable)
                }
                is PropositionAction.ClearPropositionState -> {
                    null
                }
            }
        }
        else -> {
            if (action != PropositionAction.ClearPropositionState) {
                state
            } else {
                null
            }
        }
    }
}

internal var ThunderheadState.propositionsState: PropositionsState?
    get() = this.items[propositionsStateName] as? PropositionsState
    set(value) {
        this[propositionsStateName] = value
    }

internal fun CombinedReducerBuilder.addPropositionsReducer() = add(
    propositionsStateName,
    propositionsReducer()
)
