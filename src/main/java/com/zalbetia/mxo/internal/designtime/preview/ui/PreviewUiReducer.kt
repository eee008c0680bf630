/*
 * Stores PreviewUiState in the shared ThunderheadState under the state class's simple name and
 * defines the reducer that maintains it. The reducer sets the panel's open flag on open and close
 * actions, and it creates or removes the state when the SDK mode changes. It also closes the panel
 * on an orientation change and leaves the state unchanged for any other action.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.configuration.sdkModeDesignTimeModes
import com.zalbetia.mxo.internal.configuration.sdkModePreviewModes
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The same key is used for reading, writing and registering the reducer, so all three stay in
 * step.
 */
private val previewUiStateName = PreviewUiState::class.simpleName!!

internal fun ThunderheadState.setPreviewUiState(value: PreviewUiState?) {
    set(
        previewUiStateName,
        value
    )
}

internal fun CombinedReducerBuilder.addPreviewUiReducer() = addReducer(
    previewUiStateName,
    previewUiReducer()
)

internal fun ThunderheadState.getPreviewUiState(): PreviewUiState? =
    get<PreviewUiState?>(previewUiStateName)

internal fun getPreviewUiStateName() = previewUiStateName

internal fun previewUiReducer(): Reducer<PreviewUiState> = Reducer {
    state, action ->
    when (action) {
        is PreviewUiAction -> when (action) {
            // On a null state, open and close both leave it null; copy(true) sets the first
            // constructor parameter.
            PreviewUiAction.OpenPreviewPanel -> state?.copy(true)
            PreviewUiAction.ClosePreviewPanel -> state?.copy(false)
        }
        is SdkModeAction.SdkModeChange -> {
            // An existing panel state is cleared for design-time and runtime modes;
            // a missing one is created for preview modes.
            when {
                (action.sdkMode in sdkModeDesignTimeModes || action.sdkMode == SdkMode.RUNTIME) && state != null ->
                    null
                action.sdkMode in sdkModePreviewModes && state == null ->
                    PreviewUiState()
                else -> state
            }
        }
        is PhoneConfigurationAction.PhoneConfigurationUpdateOrientation ->
            if (state == null) {
                state
            } else {
                // Any orientation change closes an open panel but keeps the state object.
                state.copy(false)
            }
        else -> state
    }
}
