/*
 * Stores navigation state in ThunderheadState's items map and reduces NavigationAction into it.
 */
package com.zalbetia.mxo.internal.designtime.ui.navigation

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState
import java.util.ArrayDeque

/**
 * Key of the navigation slot in the state's items map.
 */
internal val navigationStateName = NavigationState::class.simpleName!!

/**
 * A missing entry, or one of another type, reads as null.
 */
internal var ThunderheadState.navigationState: NavigationState?
    get() = items[navigationStateName] as? NavigationState
    set(value) {
        this.set(navigationStateName, value)
    }

internal fun CombinedReducerBuilder.addNavigationReducer() {
    addReducer(navigationStateName, navigationReducer())
}

internal fun navigationReducer(): Reducer<NavigationState> = Reducer { state, action ->
    when (action) {
        is NavigationAction -> {
            // The first navigation action starts from a default state with no stack.
            val newState: NavigationState? = state ?: NavigationState()

            when (action) {
                is NavigationAction.UpdateNavigationStack -> action.stack
            }.let {
                // Stores a fresh copy of the action's deque, or null, so later changes to the
                // dispatched deque don't reach state.
                newState?.copy(it?.let { stack -> ArrayDeque(stack) })
            }
        }
        else -> {
            // Other actions return the same state instance.
            state
        }
    }
}
