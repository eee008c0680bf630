/*
 * Lists the system codes for failures while getting propositions: 23000 with a plain message, and
 * 23001 whose message holds a slot for an HTTP code. Both are ERROR level in the admin UI
 * component. Constructor values are returned through the SystemCode properties, and logMessage is
 * exposed as message.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodePropositions(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_GETTING_PROPOSITIONS(
        "An error occurred getting propositions.",
        23000,
        Level.ERROR,
        Components.ADMIN_UI
    ),
    ERROR_GETTING_PROPOSITIONS_HTTP_CODE(
        "An error occurred getting propositions. HTTP Code: %s",
        23001,
        Level.ERROR,
        Components.ADMIN_UI
    );

    override fun geti18nKey(): String {
        return name
    }

    override fun toString(): String {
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
