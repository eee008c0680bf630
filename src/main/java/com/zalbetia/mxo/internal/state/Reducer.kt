package com.zalbetia.mxo.internal.state

/**
 * A [Reducer] computes the new state from the current state and the dispatched action.
 */
public fun interface Reducer<S> {

    /**
     * Compute the new state.
     *
     * @param state The current state.
     * @param action The action dispatched.
     * @return the new state.
     */
    public operator fun invoke(state: S?, action: Any): S?
}
