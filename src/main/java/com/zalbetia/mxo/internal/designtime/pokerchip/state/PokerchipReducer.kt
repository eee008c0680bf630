/*
 * Stores PokerchipState in ThunderheadState under its class's simple name and reduces it:
 * pokerchip actions update the permission flags, and SDK mode changes drop the state in runtime or
 * create it otherwise.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.state

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * This is the shared key for the getter, the setter and the reducer registration, and all three
 * must use it to reach the same entry.
 */
internal val pokerchipStateName = PokerchipState::class.simpleName!!

internal fun ThunderheadState.setPokerchipState(value: PokerchipState?) = set(pokerchipStateName, value)

internal fun CombinedReducerBuilder.addPokerchipReducer() = add(
    key = pokerchipStateName,
    nextReducer = pokerchipReducer()
)

internal fun ThunderheadState.getPokerchipState(): PokerchipState? {
    // Gives null when the entry is missing or holds another type.
    return items[pokerchipStateName] as? PokerchipState
}

/**
 * Pokerchip actions start from a default PokerchipState when none exists, so
 * DenyDrawOverPermission on null yields a new state with isDrawOverPermissionDenied true. A later
 * move to RUNTIME returns null again, and other actions keep the state unchanged.
 */
internal fun pokerchipReducer(): Reducer<PokerchipState?> = Reducer { state, action ->
    when (action) {
        is PokerchipAction -> (state ?: PokerchipState()).let { next ->
            when (action) {
                is PokerchipAction.RequestRequiredPermissions -> next.copy(
                    isRequestingRequiredPermissions = true
                )

                is PokerchipAction.RequestRequiredPermissionsFailure -> next.copy(
                    isRequestingRequiredPermissions = false
                )

                is PokerchipAction.RequestRequiredPermissionsSuccess -> next.copy(
                    isRequestingRequiredPermissions = false
                )

                is PokerchipAction.DenyDrawOverPermission -> next.copy(
                    isDrawOverPermissionDenied = true
                )
            }
        }

        is SdkModeAction.SdkModeChange -> action.sdkMode.let { sdkMode ->
            when {
                // Clear the Pokerchip state when we move to Runtime
                sdkMode == SdkMode.RUNTIME -> null

                // Instantiate the Pokerchip state if it does not exist and we are not in Runtime (should be in Designtime)
                sdkMode != SdkMode.RUNTIME && state == null -> PokerchipState()

                else -> state
            }
        }

        else -> state
    }
}
