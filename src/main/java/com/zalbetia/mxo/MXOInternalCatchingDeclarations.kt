/*
 * Shields public accessors from exceptions: any Throwable from the block is converted to
 * MXOException unless it already is one, logged through the shared logger, and replaced by the
 * fallback's value.
 */
package com.zalbetia.mxo

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.logger
import com.zalbetia.mxo.internal.toMxoException

/**
 * Runs [block] for a public API accessor; any failure is logged and [default] answers instead, so
 * the accessor never throws into the host app.
 */
@Suppress("TooGenericExceptionCaught")
internal fun <T> runCatchingMXOInternal(default: () -> T, block: () -> T): T =
    try {
        block()
    } catch (t: Throwable) {
        // A failure inside the logger or in default() is not caught here and reaches the caller.
        ServiceLocator.instance.logger.log((t as? MXOException) ?: t.toMxoException())
        default()
    }

/**
 * [runCatchingMXOInternal] for accessors without a result.
 */
internal fun catchingMXOInternal(block: () -> Unit) = runCatchingMXOInternal(default = {}, block = block)
