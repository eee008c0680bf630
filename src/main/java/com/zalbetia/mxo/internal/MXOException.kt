/*
 * Defines the SDK's runtime exception, which carries a system code and format arguments and builds
 * its message from them each time it is read.
 */
package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

@PublishedApi
internal open class MXOException(
    cause: Throwable? = null,
    val systemCode: SystemCode = SystemCodeCommon.ERROR_GENERIC,
    vararg messageParams: Any?,
) : RuntimeException(cause) {
    val messageArgs: List<Any?> = messageParams.toList()

    override val message: String get() =
        try {
            // Formats the code's template with messageArgs; for example, "%s failed" with ["load"]
            // gives "load failed". A null template falls back to the superclass message, and a
            // formatting error yields a diagnostic text instead.
            systemCode.message
                ?.let { String.format(it, *messageArgs.toTypedArray()) }
                ?: super.message
        } catch (t: Throwable) {
            // Something went wrong with creating the message, provide as much info as possible.
            """
                Error formatting MXO exception message:
                ${t.message}
                Super Message:
                ${super.message}
            """.trimIndent()
        } ?: ""
}
