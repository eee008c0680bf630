/*
 * Lists the system codes for proposition failures in the admin UI, numbered 40001 and 40002, both
 * at ERROR level. Each constant's constructor values are returned through the SystemCode
 * properties, and its name is also its i18n key.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodeProposition(
    override val message: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_RETRIEVING_PROPOSITION(
        "There was an error retrieving propositions.",
        40001,
        Level.ERROR,
        Components.ADMIN_UI
    ),
    ERROR_NULL_PROPOSITION_OBJECT(
        "%s was null or missing when attempting to open a proposition.",
    40002,
        Level.ERROR,
    Components.ADMIN_UI
    );

    override fun geti18nKey(): String {
        return name
    }

    override fun toString(): String {
        // Only code and key appear, for example code: 40002 and i18nKey:
        // ERROR_NULL_PROPOSITION_OBJECT. The message text is left out.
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

    override val number: Int get() {
        return code
    }
}
