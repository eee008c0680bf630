package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationRememberMe
import com.zalbetia.mxo.internal.designtime.login.state.loginScreenOpen
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * Show system code message based on [SystemCode] only when necessary. For example,
 * if the Login screen is currently open, then do not show a system code message.
 *
 * @param[systemCode] System code being shown.
 * @param[systemCodeArgs] System code message args.
 * @param[onPositiveClick] Callback for when positive button is clicked, defaults to no-op
 * @param[onNegativeClick] Callback for when negative button is clicked, defaults to null
 */
public fun messageShowSystemCode(
    systemCode: SystemCode,
    systemCodeArgs: List<Any>? = null,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: (() -> Unit)? = null,
): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, state ->
    try {
        // Don't show error if message currently onscreen
        if (messageOnscreen(state())) {
            // Only one message is shown at a time; a request while one is onscreen is dropped, not
            // queued.
            return@Thunk null
        }

        // These reads feed the Login check below, which mirrors messageShowError so system codes
        // and errors are suppressed under the same conditions.
        val loginRememberMe = selectAuthorizationRememberMe(state())
        val loginCredentials = selectAuthorizationClientCredentials(state())
        // Only show error if Login is not open OR Login is open and credentials are remembered
        if (loginScreenOpen(state()) && (!loginRememberMe || loginCredentials == null)) {
            // Login is open and credentials are not both remembered and present, so the user must
            // sign in manually and no system code is shown.
            return@Thunk null
        }

        // Delegate to messageUnconditionallyShowSystemCode
        dispatcher.dispatch(
            messageUnconditionallyShowSystemCode(
                systemCode = systemCode,
                systemCodeArgs = systemCodeArgs,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
            )(serviceLocator, dispatcher, state) ?: Unit,
        )
    } catch (throwable: Throwable) {
        // Failures are logged rather than propagated, so a broken message path never crashes the
        // caller.
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(throwable)
    }
}
