/*
 * Keeps the capture-preferences slice of ThunderheadState under one string key: the builder
 * extension registers the reducer there, and the getter and setter use the same entry. The reducer
 * turns each CapturePreferencesActions case into a copy of the current state, or null for
 * ClearState, and returns the state unchanged for any other action.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The key is the class's simple name, so renaming CapturePreferencesState changes where the slice
 * is stored.
 */
internal val capturePreferencesStateName: String = CapturePreferencesState::class.simpleName!!

internal fun ThunderheadState.setCapturePreferencesState(value: CapturePreferencesState?) {
    set(capturePreferencesStateName, value)
}

internal fun CombinedReducerBuilder.addCapturePreferencesReducer() {
    add(capturePreferencesStateName, capturePreferencesReducer())
}

internal fun ThunderheadState.getCapturePreferencesState(): CapturePreferencesState? {
    return get(capturePreferencesStateName)
}

internal fun capturePreferencesReducer(): Reducer<CapturePreferencesState?> {
    return Reducer { state: CapturePreferencesState?, action: Any ->
        val capturePreferencesActions = action as? CapturePreferencesActions

        capturePreferencesActions?.let {
            when (capturePreferencesActions) {

                is CapturePreferencesActions.PreferenceEntrySelected -> {
                    // A missing state starts from defaults, so the first update creates the slice;
                    // PreferenceEntrySelected on null gives a default state with only that entry
                    // set.
                    val oldState = state ?: CapturePreferencesState()
                    oldState.copy(selectedPreferenceEntry = capturePreferencesActions.selectedPreferenceEntry)
                }

                is CapturePreferencesActions.UpdateAppPreferenceEntries -> {
                    val oldState = state ?: CapturePreferencesState()
                    oldState.copy(preferenceEntries = capturePreferencesActions.entries)
                }

                is CapturePreferencesActions.UpdateCaptureAttributePreferencesInteractionId -> {
                    val oldState = state ?: CapturePreferencesState()
                    oldState.copy(interactionId = capturePreferencesActions.interactionId)
                }

                CapturePreferencesActions.ClearState -> {
                    null
                }
            }
        // Other actions leave the state unchanged; ClearState resets it.
        } ?: if (action == CapturePreferencesActions.ClearState) null else state
    }
}
