/*
 * Defines the system code for an error while dispatching: 3700, at ERROR level, in the STATE
 * component. The private logMessage is exposed as message, and the other constructor values are
 * returned through their SystemCode getters.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodeStore(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {

    DISPATCH_ERROR(
        "An error occurred while dispatching.",
        3700,
        Level.ERROR,
        Components.STATE
    );

    override fun geti18nKey(): String {
        return name
    }

    override fun toString(): String {
        // The closing quotes sit deeper here than in the sibling enums. trimIndent drops that
        // blank last line, so the output is the same.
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
