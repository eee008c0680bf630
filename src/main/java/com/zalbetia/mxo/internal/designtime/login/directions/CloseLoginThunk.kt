package com.zalbetia.mxo.internal.designtime.login.directions

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.sdkModePreviewModes
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.configuration.sdkModeChange
import com.zalbetia.mxo.internal.designtime.authorization.authorizationIsAuthenticated
import com.zalbetia.mxo.internal.designtime.login.state.LoginAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication

/**
 * Close login screen. If we are not authenticated in a preview SDK mode at the time the Login screen is closed,
 * the SDK Mode will be forced back to 'Off'. If we are already authenticated or the SDK Mode is not a preview
 * mode, we do not force the SDK mode to change.
 */
internal fun closeLoginScreen(): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    try {
        val state = getState()
        val sdkMode = selectSdkMode(state)
        if (sdkMode in sdkModePreviewModes && !authorizationIsAuthenticated(state)) {
            // The mode change runs before the close action is dispatched, so the screen never
            // closes while an unauthenticated preview mode stays active.
            sdkModeChange(SdkMode.DESIGN_TIME_OFF)(serviceLocator, dispatcher, getState)
        }

        dispatcher.dispatch(LoginAction.CloseLoginScreen)
    } catch (e: Exception) {
        // Any failure in the mode change or the dispatch surfaces as one error code; the close
        // action is not dispatched if the mode change throws.
        throw MXOException(e, SystemCodeAuthentication.ERROR_CLOSING_LOGIN_ACTIVITY)
    }
}
