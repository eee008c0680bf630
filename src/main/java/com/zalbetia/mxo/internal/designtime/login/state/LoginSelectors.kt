@file:JvmName("LoginSelectors")

package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationAuthenticationError
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationAuthenticationSystemCode
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationIsAuthenticating
import com.zalbetia.mxo.internal.designtime.touchpoints.selectIsCreatingTouchpoint
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceIsFetching
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

/**
 * Base selectors to drill into top-level state.
 */
private val root: Selector<ThunderheadState, LoginState?> = Selector { it?.loginState }

/**
 * Returns true if the login screen is explicitly open by the API
 */
private val selectLoginScreenOpen: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { state -> state?.isLoginScreenOpen ?: false }

/**
 * Returns true if any of the async login operations are running. Used by the login screen to determine when
 * to show a loading icon.
 */
val loginScreenLoading: Selector<ThunderheadState, Boolean> =
    createSafeSelector(
        selectAuthorizationIsAuthenticating,
        selectWorkspaceIsFetching,
        selectIsCreatingTouchpoint
    ) { isAuthenticating, isWorkspaceFetching, isCreatingTouchpoint ->
        isAuthenticating || isWorkspaceFetching || isCreatingTouchpoint
    }

/**
 * Determines if the login screen should be open, whether it is explicitly opened through the
 * API or implicitly by the login process
 */
val loginScreenOpen: Selector<ThunderheadState, Boolean> = createSafeSelector(
    selectLoginScreenOpen,
    loginScreenLoading
) { isLoginScreenOpen, isLoginScreenLoading ->
    isLoginScreenOpen || isLoginScreenLoading
}

/**
 * Retrieves any errors that could have been generated during the authentication flow
 */
val loginScreenErrors: Selector<ThunderheadState, Pair<SystemCode?, Throwable?>> = createSafeSelector(
    selectAuthorizationAuthenticationSystemCode,
    selectAuthorizationAuthenticationError
) { systemCode, error ->
    Pair(systemCode, error)
}
