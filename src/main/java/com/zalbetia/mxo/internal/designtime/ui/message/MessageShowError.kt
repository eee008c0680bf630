package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationRememberMe
import com.zalbetia.mxo.internal.designtime.login.state.loginScreenOpen
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import java.util.concurrent.CancellationException

/**
 * Show error based on [MXOException] only when necessary. For example,
 * if the Login screen is currently open, then do not show an error.
 *
 * @param[mxoException] [MXOException] containing info about the error being shown.
 * @param[onPositiveClick] Callback for when positive button is clicked, defaults to no-op
 */
internal fun messageShowError(
    mxoException: MXOException,
    onPositiveClick: () -> Unit = {},
): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, state ->
    try {
        // Don't show error if CancellationException
        if (mxoException.cause is CancellationException) {
            // A cancelled operation is not a user-facing failure, so it returns without
            // dispatching anything.
            return@Thunk null
        }

        // Don't show error if message currently onscreen
        if (messageOnscreen(state())) {
            // Only one message is shown at a time; a second request while one is onscreen is
            // dropped, not queued.
            return@Thunk null
        }

        // Remember-me and the stored credentials are read here so the Login check below can
        // suppress the error when sign-in is not automatic.
        val loginRememberMe = selectAuthorizationRememberMe(state())
        val loginCredentials = selectAuthorizationClientCredentials(state())
        // Only show error if Login is not open OR Login is open and credentials are remembered
        if (loginScreenOpen(state()) && (!loginRememberMe || loginCredentials == null)) {
            // Login is open and would need manual sign-in, so the error is skipped: the user is
            // already being asked to log in.
            return@Thunk null
        }

        // Delegate to messageUnconditionallyShowError
        dispatcher.dispatch(
            messageUnconditionallyShowError(
                mxoException = mxoException,
                onPositiveClick = onPositiveClick,
            )(serviceLocator, dispatcher, state) ?: Unit,
        )
    } catch (throwable: Throwable) {
        // Any failure while deciding or dispatching is logged, never rethrown; without a
        // registered logger this falls back to the Logger companion.
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(throwable)
    }
}
