/*
 * Builds a thunk that opens the capture attribute preferences screen for one interaction. In
 * design time with a valid configuration, it stores the interaction id, navigates to the
 * preferences direction, and opens the design-time activity if it was closed. Failures are wrapped
 * in an MXOException.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.directions

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.CapturePreferencesActions
import com.zalbetia.mxo.internal.designtime.ui.openDesignTimeActivity
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * Navigate to Capture App Preferences Screen
 * */
internal fun navigateToCaptureAttributePreferences(interactionId: String): Thunk<ThunderheadState> =
    { componentProvider, dispatcher, getState ->
        try {
            val state = getState()

            if (configurationIsValid(state) && sdkModeIsInDesignTime(state)) {
                // Captured before navigating, so the check below reflects whether the activity was
                // open beforehand.
                val previousStateIsInDesignTimeActivity = selectNavigationActivityOpen(getState())

                // Stored first so that later thunks, such as the configuration navigation, can
                // select it from state.
                dispatcher.dispatch(CapturePreferencesActions.UpdateCaptureAttributePreferencesInteractionId(interactionId))

                navigateTo(CaptureAttributePreferencesDirections)(
                    componentProvider,
                    dispatcher,
                    getState,
                )

                // Launches the activity only when it was closed before this thunk ran, so an
                // already open activity is not started again.
                if (!previousStateIsInDesignTimeActivity) {
                    openDesignTimeActivity()(componentProvider, dispatcher, getState)
                }
            }
        } catch (exception: Exception) {
            throw MXOException(cause = exception, systemCode = SystemCodeCapture.ERROR_OPENING_PREFERENCES)
        }
    }
