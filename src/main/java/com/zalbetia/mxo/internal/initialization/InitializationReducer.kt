/*
 * Stores initialization state in the shared ThunderheadState under a key taken from the class's
 * simple name. It also provides the reducer registered under that same key.
 */
package com.zalbetia.mxo.internal.initialization

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

internal val initializationStateName: String = InitializationState::class.simpleName!!

internal fun ThunderheadState.setInitializationState(value: InitializationState?) {
    set(initializationStateName, value)
}

fun CombinedReducerBuilder.addInitializationReducer() {
    addReducer(initializationStateName, initializationReducer())
}

internal fun ThunderheadState.getInitializationState() =
    items[initializationStateName] as? InitializationState

internal fun initializationReducer() = Reducer<InitializationState> { state, action ->
    (action as? InitializationAction)?.run {
        when (this) {
            // AppCreated yields null, so the trailing elvis returns the prior state unchanged.
            // Non-initialization actions take the same path.
            InitializationAction.AppCreated -> null
            is InitializationAction.LifeCycleCallbacksRegistered -> {
                // When no state exists yet, a fresh one is built with the flag set.
                state?.copy(
                    isLifeCycleCallbacksRegistered = true,
                ) ?: InitializationState(
                    isLifeCycleCallbacksRegistered = true,
                )
            }
        }
    } ?: state
}
