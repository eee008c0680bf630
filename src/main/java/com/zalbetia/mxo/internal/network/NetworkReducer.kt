/*
 * Keeps the network slice of the combined state: its key, typed accessors and the reducer that
 * applies NetworkUpdate actions.
 */
package com.zalbetia.mxo.internal.network

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The slice is stored under the class's simple name, so renaming NetworkState changes the key.
 */
internal val networkStateName: String = NetworkState::class.simpleName!!

internal fun CombinedReducerBuilder.addNetworkReducer() {
    add(networkStateName, networkReducer())
}

internal var ThunderheadState.networkState: NetworkState?
    get() = get(networkStateName)
    set(value) {
        set(networkStateName, value)
    }

/**
 * A missing slice starts as NetworkState(false); actions that are not NetworkActions return the
 * current state unchanged.
 */
internal fun networkReducer(): Reducer<NetworkState> {
    return Reducer<NetworkState> { state, action ->
        val currentState = state ?: NetworkState()
        (action as? NetworkAction)?.let {
            when (it) {
                is NetworkAction.NetworkUpdate -> currentState.copy(hasInternet = it.hasInternet)
            }
        } ?: currentState
    }
}
