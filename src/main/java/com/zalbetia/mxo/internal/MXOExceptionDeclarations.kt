@file:JvmName("MXOExceptionKt")

package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.logging.Logger

@PublishedApi
internal fun <T : Throwable> T.toMxoException(): MXOException = MXOException(cause = this)

/**
 * Logs the code, cause and arguments separately rather than the formatted message.
 */
@PublishedApi
internal fun Logger.log(t: MXOException) {
    // Suppress all exceptions, do not crash application while logging an application exception.
    @Suppress("TooGenericExceptionCaught")
    try {
        log(
            systemCode = t.systemCode,
            error = t.cause,
            messageParams = *t.messageArgs.toTypedArray(),
        )
    } catch (cause: Throwable) {
        // If structured logging fails, the failure itself is logged instead of being rethrown.
        error(cause)
    }
}
