/*
 * Builds a thunk that opens the login screen, but only when the configuration is valid and the SDK
 * is not in a runtime mode. It dispatches the open action, navigates to the login destination, and
 * starts the design-time activity only if it was not already open. Any exception is wrapped with
 * the opening-login error code.
 */
@file:JvmName("OpenLoginThunk")

package com.zalbetia.mxo.internal.designtime.login.directions

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.sdkModeIsInRuntime
import com.zalbetia.mxo.internal.designtime.login.state.LoginAction
import com.zalbetia.mxo.internal.designtime.ui.openDesignTimeActivity
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication

/**
 * Opens the [LoginScreen][LoginScopeFragment] and the [DesignTimeActivity]. Unless the SDK is in a runtime
 * mode or the Configuration is not valid, in which case the call is ignored.
 */
internal fun openLoginScreen(): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    try {
        val state = getState()
        val isValidConfig = configurationIsValid(state)
        val isRuntimeMode = sdkModeIsInRuntime(state)

        if (isValidConfig && !isRuntimeMode) {
            dispatcher.dispatch(LoginAction.OpenLoginScreen)

            // This is read from fresh state before navigateTo runs, so the check shows whether the
            // activity was open before this navigation.
            val isOpen = selectNavigationActivityOpen(getState())
            navigateTo(LoginDirections)(serviceLocator, dispatcher, getState)
            if (!isOpen) { openDesignTimeActivity()(serviceLocator, dispatcher, getState) }
        }
    } catch (e: Exception) {
        throw MXOException(e, SystemCodeAuthentication.ERROR_OPENING_LOGIN_ACTIVITY)
    }
    Unit
}
