/*
 * Builds a thunk that checks the login input against the current state and then dispatches either
 * a failure action with a specific system code, or a loading record followed by a login start
 * action. It reads the raw site key, the connectivity flag and the optional thinstance from one
 * state snapshot. It then checks username, password and connectivity in that order, so only the
 * first failing check is reported. Any exception raised on the way is rethrown as an MXOException
 * carrying the generic login failure code.
 */
package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.getConfigurationRawSiteKey
import com.zalbetia.mxo.internal.configuration.getSelectConfigurationThinstance
import com.zalbetia.mxo.internal.designtime.authorization.clientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.network.getSelectNetworkHasInternet
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication

@Suppress("TooGenericExceptionCaught")
internal fun performLogin(
    username: String?,
    password: String?,
    rememberMe: Boolean
): Thunk<ThunderheadState> = Thunk { _, dispatcher, getState ->
    try {
        // The state is read once so all three selectors see the same snapshot.
        val state: ThunderheadState = getState()

        val rawSiteKey: String = getConfigurationRawSiteKey().invoke(state)
        val hasInternet: Boolean = getSelectNetworkHasInternet().invoke(state)
        // A null thinstance, or a null value inside it, passes a null host name to
        // clientCredentials.
        val thinstance: Thinstance? = getSelectConfigurationThinstance().invoke(state)

        // Only the first matching branch runs: for example, an empty username while offline
        // dispatches only the missing-username failure.
        when {
            // isNullOrEmpty rejects null and "", but a blank value such as " " passes through.
            username.isNullOrEmpty() -> dispatcher.dispatch(
                AuthorizationAction.PerformLoginFailure(
                    systemCode = SystemCodeAuthentication.PERFORM_LOGIN_ERROR_MISSING_USERNAME
                )
            )
            password.isNullOrEmpty() -> dispatcher.dispatch(
                AuthorizationAction.PerformLoginFailure(
                    systemCode = SystemCodeAuthentication.PERFORM_LOGIN_ERROR_MISSING_PASSWORD
                )
            )
            !hasInternet -> dispatcher.dispatch(
                AuthorizationAction.PerformLoginFailure(
                    systemCode = SystemCodeAuthentication.PERFORM_LOGIN_ERROR_CONNECTIVITY
                )
            )
            else -> {
                // When clientCredentials returns null, a login failure is dispatched instead of a
                // start action.
                clientCredentials(
                    user = username,
                    password = password,
                    siteKey = rawSiteKey,
                    hostName = thinstance?.value?.toString()
                )?.let { clientCredentials: ClientCredentials ->
                    // The loading record is added only once credentials exist and a start action
                    // follows.
                    dispatcher.dispatch(
                        LoadingAction.AddLoadingRecord("Login")
                    )
                    dispatcher.dispatch(
                        AuthorizationAction.PerformLoginStart(
                            clientCredentials = clientCredentials,
                            rememberMe = rememberMe
                        )
                    )
                    // Returning Unit makes the let block yield a non-null value, so the elvis
                    // failure branch runs only when clientCredentials returns null.
                    Unit
                } ?: dispatcher.dispatch(
                    AuthorizationAction.PerformLoginFailure(
                        systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
                    )
                )
                Unit
            }
        }
    } catch (exception: Exception) {
        // Input problems are dispatched rather than thrown, so only exceptions from the selectors,
        // credential building or dispatching reach this wrap.
        throw MXOException(
            cause = exception,
            systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
        )
    }
}
