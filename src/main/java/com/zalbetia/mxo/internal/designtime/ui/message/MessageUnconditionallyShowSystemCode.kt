/*
 * Builds a thunk that shows a localized dialog for a system code unless a message is already on
 * screen. It reads the Localization and Logger services from the service locator, turns the code
 * into message, title and button texts, and dispatches MessageAction.ShowMessage with the two
 * click callbacks. Any missing localization text falls back to a literal, so a dialog is still
 * dispatched even without a Localization service. Any throwable is logged and swallowed, and the
 * thunk still yields Unit.
 */
package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.localization.Localization
import com.zalbetia.mxo.internal.localization.getSystemCodeMessage
import com.zalbetia.mxo.internal.localization.getSystemCodeNegativeText
import com.zalbetia.mxo.internal.localization.getSystemCodePositiveText
import com.zalbetia.mxo.internal.localization.getSystemCodeTitle
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title

internal fun messageUnconditionallyShowSystemCode(
    systemCode: SystemCode,
    systemCodeArgs: List<Any>? = null,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: (() -> Unit)? = null
): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, state ->
    val localization: Localization? = try {
        // When messageOnscreen reports a visible message, the thunk returns at once: nothing is
        // looked up, logged or dispatched.
        if (messageOnscreen(state())) return@Thunk Unit
        // A missing or wrongly typed localization service is logged with the class's simple name
        // and becomes null, which sends every text below to its fallback.
        serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOCALIZATION) as? Localization ?: run {
            // With no registered logger, the Logger object itself does the logging.
            val logger: Logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Localization::class.simpleName)
            null
        }
    } catch (throwable: Throwable) {
        // Errors while reading state or locating services abandon the thunk after logging, so no
        // dialog is shown.
        val logger: Logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(throwable)
        return@Thunk Unit
    }

    try {
        val message = localization?.getSystemCodeMessage(systemCode, systemCodeArgs) ?: "error"
        val title = localization?.getSystemCodeTitle(systemCode) ?: "error"
        // The positive button tries the code's own text, then the "th_error" key, then the
        // literal.
        val positiveText = localization?.getSystemCodePositiveText(systemCode)
            ?: localization?.get("th_error") ?: "error"
        // Stays null when absent, which makes the negative button text null even though
        // onNegativeClick is still passed.
        val negativeText = localization?.getSystemCodeNegativeText(systemCode)

        dispatcher.dispatch(
            MessageAction.ShowMessage(
                Message(message),
                Title(title),
                Message(positiveText),
                onPositiveClick,
                negativeText?.let { Message(it) },
                onNegativeClick
            )
        )

    } catch (throwable: Throwable) {
        // Errors from text lookup or from the dispatch itself are logged here and not rethrown.
        val logger: Logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(throwable)
        Unit
    }
}
