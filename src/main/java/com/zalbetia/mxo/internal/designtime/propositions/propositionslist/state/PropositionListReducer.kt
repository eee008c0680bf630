/*
 * Keeps the propositions list slice of ThunderheadState, stored in its items map under the state
 * class's simple name. The reducer creates a default state on the first propositions action and
 * clears the slice on either ClearState action.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * One key is shared by the accessor and the reducer registration, so both address the same entry.
 */
internal val propositionsListStateName: String = PropositionsListState::class.java.simpleName

/**
 * Returns null when the receiver is null, the entry is absent or it holds another type.
 */
internal var ThunderheadState?.propositionsListState: PropositionsListState?
    get() = this?.items?.get(propositionsListStateName) as? PropositionsListState
    set(value) {
        // Assigning to a null receiver does nothing.
        this?.set(propositionsListStateName, value)
    }

/**
 * A null result removes the slice, and unrelated actions return the state unchanged.
 */
private fun propositionsListReducer(): Reducer<PropositionsListState> = Reducer { state, action ->
    when (action) {
        is PropositionsListAction -> {
            // A propositions action on an absent slice starts from a default
            // PropositionsListState.
            val propsState = state ?: PropositionsListState()
            when (action) {
                is PropositionsListAction.UpdatePropositions -> {
                    // Replacing the list always resets the selection to null.
                    propsState.copy(
                        selectedProposition = null,
                        propositions = action.propositions,
                    )
                }

                // Returns null, so the slice is cleared, not reset to defaults.
                PropositionsListAction.ClearState -> null

                is PropositionsListAction.UpdateFilterByName -> {
                    // Only the filter changes, and the list and selection are kept.
                    propsState.copy(
                        displayFilterByName = action.name,
                    )
                }

                is PropositionsListAction.UpdateSelectedProposition -> {
                    // The selection is not checked against the current list.
                    propsState.copy(
                        selectedProposition = action.proposition,
                    )
                }
            }
        }

        is CustomerAttributesListAction.ClearState -> null

        else -> state
    }
}

/**
 * This must be registered for the reducer to handle any action under propositionsListStateName.
 */
internal fun CombinedReducerBuilder.addPropositionsListReducer() =
    add(propositionsListStateName, propositionsListReducer())
