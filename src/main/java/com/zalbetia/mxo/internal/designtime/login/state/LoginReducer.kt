package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The class's simple name is the key for both the reducer slot and the state accessors, so
 * renaming LoginState moves where this state is stored.
 */
val loginStateName: String = LoginState::class.simpleName!!

public fun ThunderheadState.setLoginState(value: LoginState?) {
    set(loginStateName, value)
}

/**
 * Yields null when the slot is empty or holds a value of another type.
 */
public val ThunderheadState.loginState: LoginState? get() = items[loginStateName] as? LoginState

public fun CombinedReducerBuilder.addLoginReducer() {
    add(loginStateName, loginReducer())
}

public fun loginReducer(): Reducer<LoginState> =
    Reducer { state, action ->
        // A `null` state means the login flow is inactive: it is cleared when switching to runtime mode and
        // created when switching away from it.
        when (action) {
            is LoginAction -> {
                // Expects a non-`null` state; use `state ?: LoginState()` to prevent from misuse (e.g., `null` returned
                // from preceding actions).
                (state ?: LoginState()).run {
                    // Any other action, including SdkModeChange, falls through and returns the
                    // incoming state, possibly null.
                    when (action) {
                        // Always update state when opening the login screen.
                        LoginAction.OpenLoginScreen -> copy(isLoginScreenOpen = true)
                        // Always update state when closing the login screen.
                        LoginAction.CloseLoginScreen -> copy(isLoginScreenOpen = false)
                    }
                }
            }
            is SdkModeAction.SdkModeChange -> if (action.sdkMode == SdkMode.RUNTIME && state != null) {
                null
            } else if (action.sdkMode != SdkMode.RUNTIME && state == null) {
                LoginState()
            } else {
                state
            }
            is AuthorizationAction.PerformLoginSuccess -> state?.copy(isLoginScreenOpen = false)
                ?: null // Can't close the login screen if we are not on the login flow (i.e., state is `null`).
            else -> state
        }
    }
