package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.state.StoreDispatcher
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration

/**
 * <p> Changes the sdkMode to [newSdkMode] and, when switching from a design-time mode to a
 * preview mode, registers the last design-time mode.
 *
 * <p> The sdkMode is only changed when the configuration mode is not overridden by the client
 * (Mode.USER).
 *
 * <p> A null [newSdkMode] is treated as DESIGN_TIME_OFF.
 *
 * @param newSdkMode to set.
 */
internal fun sdkModeChange(
    newSdkMode: SdkMode?
): Thunk<ThunderheadState> = Thunk { _, dispatcher: StoreDispatcher, getState ->
    try {
        val state = getState()
        val configMode = selectConfigurationMode(state)
        val sdkMode = selectSdkMode(state)

        // Compares the raw argument, so a null request while already DESIGN_TIME_OFF is not
        // skipped and dispatches an unchanged mode.
        if (sdkMode == newSdkMode) return@Thunk null

        // Only allow mode changes when the mode has not been overridden by the client
        if (configMode != Mode.USER) {
            val effectiveNewSdkMode = newSdkMode ?: SdkMode.DESIGN_TIME_OFF
            dispatcher.dispatch(SdkModeAction.SdkModeChange(effectiveNewSdkMode))

            // Uses the mode read before the first dispatch, so this is the outgoing mode, not the
            // new one.
            val isChangingFromDesignTime = sdkModeDesignTimeModes.contains(sdkMode)
            if (isChangingFromDesignTime && sdkModePreviewModes.contains(effectiveNewSdkMode)) {
                // Records the outgoing design-time mode only on a design-time to preview switch;
                // other transitions keep the stored value.
                dispatcher.dispatch(SdkModeAction.SdkModeUpdateLastDesignTimeMode(sdkMode))
            }
        }
    } catch (exception: Exception) {
        // Any failure, including from dispatch, is rethrown wrapped with ERROR_UPDATING_SDKMODE.
        throw MXOException(exception, SystemCodeConfiguration.ERROR_UPDATING_SDKMODE)
    }
}
