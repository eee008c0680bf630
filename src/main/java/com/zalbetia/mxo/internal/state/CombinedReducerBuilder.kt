/*
 * Chains per-key reducers into one ThunderheadState reducer. Each add wraps the previous combined
 * reducer, so on dispatch the reducers run in the order they were added, and each one replaces the
 * sub-state stored under its own key.
 */
package com.zalbetia.mxo.internal.state

class CombinedReducerBuilder {
    val seenKeys = mutableSetOf<String>()
    var combined: Reducer<ThunderheadState> = Reducer { state, _ ->
        state?.copy() ?: ThunderheadState()
    }

    inline fun <reified T> add(key: String, nextReducer: Reducer<T>) {
        require(seenKeys.add(key)) { "Key $key has already been added." }
        val lastReducer = combined
        combined = Reducer<ThunderheadState> { state, action ->
            val lastState = lastReducer(state, action)
            requireNotNull(lastState) { "expected state returned for map based state" }
            // The sub-state is null when the key is absent or holds another type.
            val newSubState = nextReducer(lastState.items[key] as? T, action)
            lastState[key] = newSubState
            lastState
        }
    }

    inline fun <reified T> addReducer(key: String, reducer: Reducer<T>) = add(key, reducer)
}
