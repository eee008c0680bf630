/*
 * Stores the full-screen notification state in the shared state map and updates its open flag from
 * open and close actions.
 */
package com.zalbetia.mxo.internal.runtime.optimizations.notifications.fullscreen.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * This key is shared by the property accessor and the reducer registration, so both read and write
 * the same slot.
 */
internal val fullScreenNotificationStateName = FullScreenNotificationState::class.simpleName!!

public var ThunderheadState.fullScreenNotificationState: FullScreenNotificationState?
    get() = items[fullScreenNotificationStateName] as? FullScreenNotificationState
    internal set(value) {
        set(fullScreenNotificationStateName, value)
    }

internal fun CombinedReducerBuilder.addFullScreenNotificationReducer() {
    addReducer(fullScreenNotificationStateName, fullScreenNotificationReducer())
}

internal fun fullScreenNotificationReducer(): Reducer<FullScreenNotificationState?> =
    Reducer { state, action ->
        var updatedState: FullScreenNotificationState? = state
        if (action is FullScreenNotificationAction) {
            // A missing state is treated as the default, so the first Open yields isOpen = true.
            val previous = state ?: FullScreenNotificationState()
            updatedState =
                when (action) {
                    FullScreenNotificationAction.FullScreenNotificationOpen ->
                        previous.copy(isOpen = true)

                    FullScreenNotificationAction.FullScreenNotificationClose ->
                        previous.copy(isOpen = false)
                }
        }
        // Any other action returns the incoming state unchanged, possibly null.
        updatedState
    }
