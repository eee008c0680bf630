package com.zalbetia.mxo.internal.phoneconfiguration

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Key under which the [PhoneConfigurationState] is stored in the [ThunderheadState].
 */
internal val phoneConfigurationStateName = PhoneConfigurationState::class.simpleName!!

/**
 * Passing null stores null under the key, so phoneConfigurationState then reads as null.
 */
internal fun ThunderheadState.setPhoneConfigurationState(value: PhoneConfigurationState?) {
  set(key = phoneConfigurationStateName, value = value)
}

/**
 * Register the [PhoneConfigurationState] reducer with this [CombinedReducerBuilder].
 */
internal fun CombinedReducerBuilder.addPhoneConfigurationReducer() {
  // The same key is used for reads and writes, so the reducer's slice matches
  // phoneConfigurationState.
  add(key = phoneConfigurationStateName, nextReducer = phoneConfigurationReducer())
}

/**
 * Gets the [PhoneConfigurationState] associated with this [ThunderheadState].
 *
 * @return The [PhoneConfigurationState] or null
 */
internal val ThunderheadState.phoneConfigurationState get() = get<PhoneConfigurationState?>(phoneConfigurationStateName)

/**
 * Top level reducer for device and orientation related [Configuration]s.
 */
internal fun phoneConfigurationReducer(): Reducer<PhoneConfigurationState?> = Reducer { state, action ->
  when (action) {
    is PhoneConfigurationAction.PhoneConfigurationUpdateOrientation -> {
      (state ?: PhoneConfigurationState()).copy(orientation = action.orientation)
    }
    is PhoneConfigurationAction.PhoneConfigurationUpdateDimensions -> {
      (state ?: PhoneConfigurationState()).copy(dimensions = action.dimensions)
    }
    else -> {
      // Unrelated actions return the state unchanged, keeping null as null until an orientation or
      // dimensions update arrives.
      state
    }
  }
}
