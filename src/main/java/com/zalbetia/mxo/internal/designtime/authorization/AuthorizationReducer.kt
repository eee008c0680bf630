/*
 * Keeps the authorization part of the shared state, stored under one key, and updates it from
 * authorization actions. The extension functions read this part, write it and register its reducer
 * with the combined reducer builder, and all three use the same key. The reducer makes a default
 * state on the first authorization action and returns a changed copy for each action. For any
 * other action it returns the incoming state unchanged.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import androidx.annotation.VisibleForTesting
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

@VisibleForTesting
internal val authorizationStateName = AuthorizationState::class.simpleName!!

internal fun ThunderheadState.setAuthorizationState(value: AuthorizationState?) {
    // Storing null is allowed; the next authorization action then starts again from a default
    // AuthorizationState.
    this[authorizationStateName] = value
}

internal fun CombinedReducerBuilder.addAuthorizationReducer() = this.add(
    key = authorizationStateName,
    nextReducer = authorizationReducer()
)

internal fun ThunderheadState.getAuthorizationState() = get<AuthorizationState?>(
    key = authorizationStateName
)

@VisibleForTesting
internal fun authorizationReducer() = Reducer<AuthorizationState?> { state, action ->

    (action as? AuthorizationAction)?.let { concreteAction ->

        // State initialization should/will only happen once.
        val stateOrDefault = state ?: AuthorizationState()

        // All other state changes will be managed below.
        when (concreteAction) {
            is AuthorizationAction.AutoLoginFailure -> {
                // Only the token and the automatic-login flag are reset; client credentials and
                // any error fields keep their values.
                stateOrDefault.copy(
                    authenticationAccessToken = null,
                    isLoggingInAutomatically = false
                )
            }
            AuthorizationAction.ClearLoginError -> {
                // Clears the same three error fields that PerformLoginStart clears, so no earlier
                // failure is still shown.
                stateOrDefault.copy(
                    systemCode = null,
                    throwable = null,
                    resultCode = null
                )
            }
            is AuthorizationAction.FetchRememberMeCredentialsFailure -> {
                // Only ends the fetch flag; credentials already in the state are kept.
                stateOrDefault.copy(isLoggingIn = false)
            }
            AuthorizationAction.AutoLoginStart -> {
                stateOrDefault.copy(isLoggingInAutomatically = true)
            }
            is AuthorizationAction.AutoLoginSuccess -> {
                stateOrDefault.copy(
                    authenticationAccessToken = concreteAction.authenticationAccessToken,
                    isLoggingInAutomatically = false
                )
            }
            is AuthorizationAction.UpdateAuthenticationAccessToken -> {
                // The manual-login flag never goes back to false. Example: false with a token
                // gives true, and a later null token leaves it true.
                stateOrDefault.copy(
                    authenticationAccessToken = concreteAction.authenticationAccessToken,
                    hasManuallyAuthenticatedOnce = stateOrDefault.hasManuallyAuthenticatedOnce ||
                        concreteAction.authenticationAccessToken != null
                )
            }
            is AuthorizationAction.FetchRememberMeCredentialsStart -> {
                stateOrDefault.copy(
                    isLoggingIn = true
                )
            }
            is AuthorizationAction.FetchRememberMeCredentialsSuccess -> {
                stateOrDefault.copy(
                    clientCredentials = concreteAction.clientCredentials,
                    isLoggingIn = false,
                    rememberMe = concreteAction.rememberMe
                )
            }
            is AuthorizationAction.PerformLoginFailure -> {
                stateOrDefault.copy(
                    authenticationAccessToken = null,
                    clientCredentials = null,
                    systemCode = concreteAction.systemCode,
                    resultCode = concreteAction.resultCode,
                    throwable = concreteAction.throwable,
                    isLoggingInAutomatically = false
                )
            }
            is AuthorizationAction.PerformLoginStart -> {
                // Sets the automatic-login flag, not isLoggingIn, and removes the previous
                // attempt's error values.
                stateOrDefault.copy(
                    systemCode = null,
                    throwable = null,
                    resultCode = null,
                    isLoggingInAutomatically = true
                )
            }
            is AuthorizationAction.PerformLoginSuccess -> {
                // Error fields are not cleared here; they were emptied when PerformLoginStart was
                // handled.
                stateOrDefault.copy(
                    authenticationAccessToken = concreteAction.authenticationAccessToken,
                    clientCredentials = concreteAction.clientCredentials,
                    hasManuallyAuthenticatedOnce = true,
                    rememberMe = concreteAction.rememberMe,
                    isLoggingInAutomatically = false
                )
            }
            is AuthorizationAction.UpdateClientCredentials -> {
                stateOrDefault.copy(clientCredentials = concreteAction.clientCredentials)
            }
            is AuthorizationAction.PersistRememberMeCredentials -> {
                // Carries the same values as PerformLoginSuccess, which the filter epic maps into
                // this action, so it writes them again without touching any flags.
                stateOrDefault.copy(
                    authenticationAccessToken = concreteAction.authenticationAccessToken,
                    clientCredentials = concreteAction.clientCredentials,
                    rememberMe = concreteAction.rememberMe
                )
            }
            is AuthorizationAction.PersistRememberMeCredentialsFailure,
            AuthorizationAction.PersistRememberMeCredentialsSuccess -> {
                // Returns the raw state rather than the default, so a null state stays null for
                // these actions.
                state // There is no direct state change related to this action.
            }
        }
    } ?: state
}
