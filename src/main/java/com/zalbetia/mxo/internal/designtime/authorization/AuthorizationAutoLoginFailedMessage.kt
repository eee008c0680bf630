/*
 * Builds a thunk that reacts to a failed automatic design-time login by showing one dialog. It
 * reads one state snapshot and does nothing while another message is on screen. When remembered
 * credentials are missing it leaves design time first, then picks a localization key from
 * connectivity, credentials and the HTTP code. OK clears the access token and the navigation stack
 * and, for client-error codes, also runs the login-screen thunk; dismissing only clears the
 * navigation stack. Both callbacks run later, outside the try, so a failure in them is not wrapped
 * in MXOException.
 */
@file:JvmName("AuthorizationAutoLoginFailedMessageKt")

package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeThunks
import com.zalbetia.mxo.internal.designtime.dialog.state.DialogAction
import com.zalbetia.mxo.internal.designtime.login.directions.openLoginScreen
import com.zalbetia.mxo.internal.designtime.ui.message.messageOnscreen
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodePokerchip
import com.zalbetia.mxo.internal.systemcodes.SystemCodeUiMessageOnly

/**
 * Builds the dialog for an auth or network failure, leaving design-time when no remembered
 * credentials exist.
 */
internal fun authorizationAutoLoginFailedMessage(code: Int): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        try {
            // One snapshot is used for every decision below, so later state changes do not alter
            // the chosen message.
            val state = getState()

            // Guard: Message onscreen mean the user will advance in the screen
            // Just wait for another auto login failed, when no message is onscreen
            if (messageOnscreen(state)) {
                // Returns without showing anything, so repeated failures while a message is
                // visible are dropped.
                return@Thunk Unit
            }

            // Remember-me counts twice: when it is false, the thunk dispatches the design-time-off
            // change before the dialog, and the code-specific keys are out of reach. For example,
            // code 401 with credentials stored but remember-me false leaves design time and, with
            // internet, shows "network_405_auto_login"; OK still opens login because 401 is a
            // client error. With remember-me true and credentials, the same 401 shows
            // "network_401_auto_login" and dispatches no mode change.
            val rememberMe =
                selectAuthorizationRememberMe(state)
            // A null value acts exactly like remember-me being false: it triggers the same mode
            // change and routes every code to the 405 key. The mode-change thunk is invoked right
            // here with the same dispatcher and getState, and its result, or Unit when that is
            // null, is dispatched. Because this happens before the dialog, the mode is already off
            // when the dialog appears, whichever button is pressed later.
            val clientCredentials =
                selectAuthorizationClientCredentials(state)
            // Connectivity only decides the message: with no internet the key is "no_internet"
            // whatever the code or credentials, but the design-time exit and the callbacks still
            // follow the code. For example, code 403 while offline shows "no_internet", yet OK
            // still clears the token and opens login. Code 503 offline shows the same key, and OK
            // only clears the token and the stack.
            val hasInternet =
                selectNetworkHasInternet(state)

            // Without remembered credentials no auto login is possible, so exit design-time
            if (clientCredentials == null || !rememberMe) {
                // Exit design-time
                dispatcher.dispatch(
                    SdkModeThunks.sdkModeChange(SdkMode.DESIGN_TIME_OFF).invoke(serviceLocator, dispatcher, getState) ?: Unit,
                )
            }

            // What to do when the message is dismissed
            val onNegativeAction: () -> Unit = {
                dispatcher.dispatch(
                    NavigationAction.UpdateNavigationStack(null),
                )
            }

            // What to do when the message is OK'd
            val onPositiveAction: () -> Unit = {
                dispatcher.dispatch(
                    AuthorizationAction.UpdateAuthenticationAccessToken(null),
                )
                dispatcher.dispatch(
                    NavigationAction.UpdateNavigationStack(null),
                )

                when (code) {
                    in HttpResponseCode.CODE_RANGE_CLIENT_ERROR -> {
                        // Only codes in the client error range reopen login, so 401, 403 and 405
                        // do but 500 and 503 do not.
                        dispatcher.dispatch(
                            openLoginScreen().invoke(serviceLocator, dispatcher, getState) ?: Unit,
                        )
                    }
                    else -> {
                        // no-op
                    }
                }
            }

            // Which message to show?
            val message =
                when {
                    // Checked first: without internet this message wins over every code-specific
                    // one.
                    !hasInternet -> {
                        "no_internet"
                    }
                    // A 405 always skips this branch and falls through to the 405 message even
                    // with remembered credentials.
                    rememberMe && clientCredentials != null && code != HttpResponseCode.CODE_405_SESSION_EXPIRED.value -> {
                        // Reached only with remembered credentials, so these keys describe an
                        // auto-login outcome.
                        when (code) {
                            // From the interceptor this branch is unreachable, since it dispatches
                            // only without credentials; other callers may reach it.
                            HttpResponseCode.CODE_401_UNAUTHORIZED.value -> {
                                "network_401_auto_login"
                            }
                            // Same as 401, with its own localization key.
                            HttpResponseCode.CODE_403_FORBIDDEN.value -> {
                                "network_403_auto_login"
                            }
                            // Server errors get their own keys but never trigger the login screen
                            // on OK.
                            HttpResponseCode.CODE_500_INTERNAL_SERVER_ERROR.value -> {
                                "network_500"
                            }
                            // Like 500, handled as a server-side failure without reopening login.
                            HttpResponseCode.CODE_503_SERVICE_UNAVAILABLE.value -> {
                                "network_503"
                            }
                            else -> {
                                "network_error"
                            }
                        }
                    }
                    else -> {
                        "network_405_auto_login"
                    }
                }

            // Show dialog message
            dispatcher.dispatch(
                DialogAction.DialogShow(
                    SystemCodeUiMessageOnly(
                        localizationKey =
                            message,
                    ),
                    null,
                    onPositiveAction,
                    onNegativeAction,
                ),
            )
        } catch (e: Exception) {
            // Any failure is rethrown wrapped with a system code, so callers see one exception
            // type.
            throw MXOException(
                e,
                SystemCodePokerchip.SHOW_INVALID_ERROR,
            )
        }
    }
