package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.locateOrNull
import java.lang.ref.WeakReference

/**
 * Uses a [WeakReference] and runs the block if the reference exists.
 *
 * Optionally a [SystemCode] can also be provided for a more indicative logging message, in case the
 * [WeakReference] contains `null`. Otherwise the debug level will be used with a `null`
 * reference message.
 *
 * This function is experimental and subject to change without notice.
 *
 * @receiver WeakReference<T>?
 * @param systemCode SystemCode?
 * @param block The code to run when a non-null [WeakReference] was provided.
 * @return R? The return value of the [block].
 */
@ExperimentalMXOInternalApi
internal inline fun <T : Any, reified R : Any?> WeakReference<T>?.use(
    systemCode: SystemCode? = null,
    block: (T) -> R
): R? {
    // The referent is read once into a local, so it cannot be collected between the check and the
    // block.
    this?.get()?.let { return block(it) }
    // Logging is skipped when no logger is registered; the null result can't tell a cleared
    // reference from a block returning null.
    ServiceLocator.instance.locateOrNull<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER)
        .also {
            if (systemCode != null) {
                it?.log(systemCode)
            } else {
                it?.debug { "WeakReference null." }
            }
        }
    return null
}
