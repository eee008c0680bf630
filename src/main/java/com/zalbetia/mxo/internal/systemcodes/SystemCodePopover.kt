/*
 * Defines the system code for an invalid interaction name in the admin UI. The constructor values
 * are returned through the SystemCode properties, and the private logMessage is exposed as
 * message.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodePopover(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_INVALID_INTERACTION_NAME(
        "Invalid interaction name.",
        250000,
        Level.ERROR,
        Components.ADMIN_UI
    );

    override fun geti18nKey(): String {
        return name
    }

    override fun toString(): String {
        // trimIndent strips the shared eight-space indent and drops the blank first and last
        // lines, giving "SystemCodePopover: {", then indented code: 250000 and i18nKey lines, then
        // "}". The message is not included.
        return """
        ${javaClass.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }

    override val component: Components get() {
        return components
    }

    override val level: Level get() {
        return levels
    }

    override val message: String get() {
        return logMessage
    }

    override val number: Int get() {
        return code
    }

}
