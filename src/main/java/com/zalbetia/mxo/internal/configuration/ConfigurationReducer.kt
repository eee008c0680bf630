package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/** Set the [ConfigurationState] into a [ThunderheadState] */
@InternalZalbetiaMxoApi
internal fun ThunderheadState.setConfigurationState(value: ConfigurationState) {
    set(configurationStateName, value)
}

/** Add a configuration reducer into a [CombinedReducerBuilder] */
@InternalZalbetiaMxoApi
fun CombinedReducerBuilder.addConfigurationReducer() {
    // The key is the class simple name, so setConfigurationState and configurationState must use
    // this same value.
    val stateName = configurationStateName
    val thisReducer = configurationReducer()
    add(stateName, thisReducer)
}

/** Get the [ConfigurationState] from the [ThunderheadState] */
@InternalZalbetiaMxoApi
internal val ThunderheadState.configurationState: ConfigurationState?
    get() = get<ConfigurationState?>(configurationStateName)

/** The property name for the [ConfigurationState] in [ThunderheadState] */
@InternalZalbetiaMxoApi
val configurationStateName: String = ConfigurationState::class.simpleName!!

/** Reducer for the [ConfigurationState] */
@InternalZalbetiaMxoApi
internal fun configurationReducer(): Reducer<ConfigurationState> = Reducer { state, action ->
    when (action) {
        is ConfigurationAction -> {
            // A null state means no configuration yet, so updates start from a default
            // ConfigurationState.
            val nextState = (state ?: ConfigurationState())

            when (action) {
                is ConfigurationAction.ConfigurationUpdate -> {
                    // Copies with the update as the first constructor field; other fields of the
                    // previous state are kept.
                    nextState.copy(action.configuration)
                }
            }
        }
        else -> state
    }
}
