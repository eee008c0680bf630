/*
 * Keeps an IdentityTransferState in ThunderheadState under a fixed key, reached through a typed
 * extension property, and registers its reducer with the combined reducer builder.
 */
package com.zalbetia.mxo.internal.identity.transfer.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The key is the simple name of the state class.
 */
internal val identityTransferConfigurationStateName = IdentityTransferState::class.simpleName!!

/**
 * Reading yields null when the key is missing or holds another type, because of the safe cast.
 */
internal var ThunderheadState.identityTransferConfigurationState: IdentityTransferState?
    get() = items[identityTransferConfigurationStateName] as? IdentityTransferState
    set(value) = set(identityTransferConfigurationStateName, value)

internal fun CombinedReducerBuilder.addIdentityTransferReducer() =
    addReducer(identityTransferConfigurationStateName, identityTransferReducer())

/**
 * The disable action copies or creates a state with the new flag; any other action keeps the
 * existing state, or creates a default enabled one if none exists.
 */
internal fun identityTransferReducer(): Reducer<IdentityTransferState> = Reducer { state, action ->
    when (action) {
        is IdentityTransferAction.UpdateIdentityTransferDisabled -> state?.copy(isIdentityTransferDisabled = action.disable) ?: IdentityTransferState(action.disable)
        else -> state ?: IdentityTransferState()
    }
}
