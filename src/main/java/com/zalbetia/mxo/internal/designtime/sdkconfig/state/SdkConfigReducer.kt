package com.zalbetia.mxo.internal.designtime.sdkconfig.state

import androidx.annotation.VisibleForTesting
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Contains the key used to store the reducer state.
 */
@VisibleForTesting
internal val sdkConfigStateName = SdkConfigState::class.simpleName!!

/**
 * Set the state associated with the current [ThunderheadState].
 */
internal fun ThunderheadState.setSdkConfigState(value: SdkConfigState?) {
    this[sdkConfigStateName] = value
}

/**
 * Adds [sdkConfigReducer] to the current [CombinedReducerBuilder].
 */
public fun CombinedReducerBuilder.addSdkConfigReducer() {
    val key = sdkConfigStateName
    val nextReducer = sdkConfigReducer()
    // Each state key may be registered once; adding this reducer twice throws instead of silently
    // replacing the slot.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    // Chain the previous combined reducer, then apply this reducer to its own slot of the map based state.
    combined = object : Reducer<ThunderheadState> {
        override fun invoke(state: ThunderheadState?, action: Any): ThunderheadState {
            // The slot is written into the map the chained reducer returns, so that reducer must
            // never yield null.
            val newState = requireNotNull(lastReducer.invoke(state, action)) {
                "expected state returned for map based state"
            }
            // A slot holding another type is read as null, so the reducer starts from a fresh
            // state.
            newState[key] = nextReducer.invoke(newState.items[key] as? SdkConfigState, action)
            return newState
        }
    }
}

/**
 * Get the state associated with the current [ThunderheadState].
 */
internal fun ThunderheadState.getSdkConfigState(): SdkConfigState? {
    return items[sdkConfigStateName] as? SdkConfigState
}

/**
 * [sdkConfigReducer] is responsible for consuming [SdkConfigAction].
 */
@VisibleForTesting
internal fun sdkConfigReducer(): Reducer<SdkConfigState> = Reducer { state, action ->
    when (action) {
        is SdkConfigAction.SetSiteKey -> {
            return@Reducer (state ?: SdkConfigState()).copy(siteKey = action.siteKey)
        }
        is SdkConfigAction.SetCurrentConfiguration -> {
            // Site key, touchpoint and thinstance are all replaced, so a null configuration clears
            // all three while other fields stay unchanged.
            return@Reducer (state ?: SdkConfigState()).copy(
                siteKey = action.config?.siteKey,
                touchpoint = action.config?.touchpoint,
                thinstance = action.config?.thinstance
            )
        }
        is SdkConfigAction.ClearState -> {
            // Returning null removes the slot, so later reads of the state return null.
            return@Reducer null
        }
        else -> state
    }
}
