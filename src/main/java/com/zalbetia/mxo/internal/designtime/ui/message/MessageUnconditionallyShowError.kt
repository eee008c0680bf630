/*
 * Builds a thunk that turns an MXOException's system code and arguments into localized message,
 * title and button texts, then dispatches a ShowMessage action. It does nothing when the
 * exception's cause is a cancellation or a message is already onscreen. A missing localization
 * service is logged and each text falls back to "error". Any throwable raised inside is logged,
 * not rethrown.
 */
package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.localization.Localization
import com.zalbetia.mxo.internal.localization.getSystemCodeMessage
import com.zalbetia.mxo.internal.localization.getSystemCodePositiveText
import com.zalbetia.mxo.internal.localization.getSystemCodeTitle
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title
import java.util.concurrent.CancellationException

/**
 * Skips the login-screen and remember-me checks; messageShowError calls this after those checks
 * pass.
 */
internal fun messageUnconditionallyShowError(
    mxoException: MXOException,
    onPositiveClick: () -> Unit = {},
): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, state ->
    try {
        // Don't show error if CancellationException
        if (mxoException.cause is CancellationException) {
            return@Thunk null
        }

        // Don't show error if message currently onscreen
        if (messageOnscreen(state())) {
            // Returning null dispatches nothing, so a visible message is kept as is.
            return@Thunk null
        }

        val localization =
            serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOCALIZATION)
                as? Localization

        // A missing service is only logged; execution goes on so the fallback texts below are
        // used.
        if (localization == null) {
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                null,
                Localization::class.simpleName,
            )
        }

        // If locating the dependency fails, displays the default text.
        val messageText = mxoException.run {
            // The exception's own message arguments are spread as varargs for the system code's
            // message.
            localization?.getSystemCodeMessage(
                systemCode,
                *messageArgs.toTypedArray(),
            ) ?: "error"
        }
        val title = localization?.getSystemCodeTitle(mxoException.systemCode) ?: "error"
        // Tries the code-specific button text, then the "th_error" key, then the literal "error".
        val positiveText = localization?.getSystemCodePositiveText(mxoException.systemCode)
            ?: localization?.get("th_error") ?: "error"

        dispatcher.dispatch(
            MessageAction.ShowMessage(
                message = Message(value = messageText),
                title = Title(value = title),
                positiveText = Message(value = positiveText),
                onPositiveClick = onPositiveClick,
            ),
        )
    } catch (throwable: Throwable) {
        // Falls back to Logger itself when no logger of that type is registered.
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(throwable)
    }
}
