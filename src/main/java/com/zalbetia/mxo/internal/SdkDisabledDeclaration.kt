package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

/**
 * Guards internal blocks of code by returning null instead of throwing an exception.  Useful for guarding synchronous MXO APIs.
 *
 * @param throwErrors true to throw internal errors else does not.
 */
internal fun <T> mxoGuardSdkDisabled(throwErrors: Boolean = false, block: () -> T): T? =
    try {
        // The disabled check runs inside the try, so its exception is caught below like any block
        // failure and yields null unless throwErrors is set.
        if (MXODisabled.isDisabled) {
            throw IllegalArgumentException("MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing.")
        }
        block()
    } catch (e: MXOException) {
        val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) }
            ?: Logger
        logger.log(e)
        if (throwErrors) throw e
        null
    } catch (t: Throwable) {
        val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) }
            ?: Logger
        logger.error(t)
        if (throwErrors) throw t
        null
    }
