/*
 * Stores and reads the automatic interaction tracking configuration in ThunderheadState under a
 * key taken from the configuration class name. The reducer registered under that same key swaps in
 * a copy of the configuration carried by an update action and keeps the current state for any
 * other action. The setter, getter and reducer all use this one key.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The !! throws only if the class has no simple name, which is never the case for a named class.
 */
private val automaticInteractionTrackingConfigurationStateName: String =
    AutomaticInteractionTrackingConfiguration::class.simpleName!!

internal fun ThunderheadState.setAutomaticInteractionTrackingConfigurationState(
    value: AutomaticInteractionTrackingConfiguration?
) {
    set(
        automaticInteractionTrackingConfigurationStateName,
        value
    )
}

internal fun CombinedReducerBuilder.addAutomaticInteractionTrackingReducer() {
    addReducer(
        key = automaticInteractionTrackingConfigurationStateName,
        reducer = automaticInteractionTrackingReducer()
    )
}

internal fun ThunderheadState.getAutomaticInteractionTrackingConfigurationState():
        AutomaticInteractionTrackingConfiguration? {
    // The as? cast yields null both when the key is absent and when the stored value has another
    // type, rather than throwing.
    return items[automaticInteractionTrackingConfigurationStateName]
            as? AutomaticInteractionTrackingConfiguration
}

internal fun automaticInteractionTrackingReducer():
        Reducer<AutomaticInteractionTrackingConfiguration> {
    // Storing a copy makes the state hold a separate instance from the one inside the action,
    // though data class copy is shallow.
    return Reducer { state, action ->
        when (action) {
            is AutomaticInteractionAction.AutomaticInteractionUpdateConfiguration -> action.automaticInteractionTrackingConfiguration.copy()
            else -> state
        }
    }
}

/**
 * Exposes the otherwise private key to code outside this file.
 */
internal fun getAutomaticInteractionTrackingConfigurationStateName(): String {
    return automaticInteractionTrackingConfigurationStateName
}
