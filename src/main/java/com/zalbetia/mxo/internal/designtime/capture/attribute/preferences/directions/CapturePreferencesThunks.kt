/*
 * Builds a thunk that opens the capture attribute configuration screen for a display element,
 * using the preference entry currently selected on the preferences screen. It reads the selected
 * entry path and the stored interaction id from state. It then runs the configuration navigation
 * thunk inline with the same provider, dispatcher and state getter.
 */
@file:JvmName("CapturePreferencesThunks")

package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.directions

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.directions.navigateToCaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.captureAttributePreferencesSelectedPreferenceEntryPath
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.selectCaptureAttributePreferencesInteractionId
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture

/**
 * Navigate to Capture Element Configuration
 * */
internal fun navigateToCaptureAttributeConfigurationForSelectedPreference(): Thunk<ThunderheadState> =
    { componentProvider, dispatcher, getState ->
        try {
            val state = getState()

            // With an invalid configuration or outside design time, the thunk does nothing: it
            // neither navigates nor throws.
            if (configurationIsValid(state) && sdkModeIsInDesignTime(state)) {
                // The selected entry's path becomes the capture path.
                val pageId =
                    captureAttributePreferencesSelectedPreferenceEntryPath(state)
                val interactionId =
                    selectCaptureAttributePreferencesInteractionId(
                        state,
                    )

                // The capture id is passed as null. The inner thunk is invoked directly, not
                // dispatched.
                navigateToCaptureAttributeConfiguration(
                    capturePath = pageId,
                    captureElementType = CaptureElementType.DISPLAY_ELEM.name,
                    interactionId = interactionId,
                    captureId = null,
                )(componentProvider, dispatcher, getState)
            }
        } catch (exception: Exception) {
            // Every failure, including one from the nested navigation thunk, surfaces under this
            // single preferences system code.
            throw MXOException(
                cause = exception,
                systemCode = SystemCodeCapture.ERROR_OPENING_PREFERENCES,
            )
        }
    }
