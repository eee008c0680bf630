/*
 * Connects the configuration-success entry to the shared state. A single key, built from the state
 * class's simple name, is used by the setter, the getter and the combined-reducer registration, so
 * all three reach the same entry. The reducer builds that entry from the header and message
 * actions and removes it when it gets the clear action.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

internal val captureConfigurationSuccessStateName = CaptureConfigurationSuccessState::class.simpleName!!

/**
 * Does nothing when the receiver is null; otherwise writes the value under the shared key.
 */
internal fun ThunderheadState?.setCaptureConfigurationSuccessState(value: CaptureConfigurationSuccessState?) {
    this?.set(captureConfigurationSuccessStateName, value)
}

internal fun CombinedReducerBuilder.addCaptureConfigurationSuccessReducer() {
    addReducer(captureConfigurationSuccessStateName, captureConfigurationSuccessReducer())
}

internal fun ThunderheadState?.getCaptureConfigurationSuccessState(): CaptureConfigurationSuccessState? =
    this?.get(captureConfigurationSuccessStateName)

/**
 * Set actions copy the previous state, or an empty default when there is none. For example,
 * setting only a header h from no state gives message null and header h. Actions of any other type
 * return the previous state unchanged.
 */
internal fun captureConfigurationSuccessReducer(): Reducer<CaptureConfigurationSuccessState> =
    Reducer { previousState, action ->
        (action as? CaptureConfigurationSuccessAction)?.let { captureAction ->
            val nonNullPreviousState = previousState ?: CaptureConfigurationSuccessState()
            when (captureAction) {
                is CaptureConfigurationSuccessAction.SetConfigurationSuccessHeader ->
                    nonNullPreviousState.copy(header = captureAction.header)
                is CaptureConfigurationSuccessAction.SetConfigurationSuccessMessage ->
                    nonNullPreviousState.copy(message = captureAction.message)
                // Returning null here makes the elvis fallback run. Since copy never returns null,
                // only ClearState reaches that fallback among this type's actions.
                CaptureConfigurationSuccessAction.ClearState ->
                    null
            }
        } ?: when (action) {
            // Clearing drops the stored state entirely.
            is CaptureConfigurationSuccessAction.ClearState -> null
            else -> previousState
        }
    }
