/*
 * Defines the admin-interface error codes for activity type lookups, each constant bundling a
 * message, a numeric code, a severity and a component behind the SystemCode contract. All five
 * share level ERROR and component ADMIN_UI, numbered 56001 to 56005.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeActivityType(override val message: String, private val code: Int, override val level: Level, override val component: Components) : SystemCode {

    ERROR_RETRIEVING_ACTIVITY_TYPES("There was an error retrieving activity types.", 56001, Level.ERROR, Components.ADMIN_UI),
    /**
     * Carries one %s placeholder, so formatting it takes a single argument such as the HTTP status
     * code.
     */
    ERROR_RETRIEVING_ACTIVITY_TYPE_HTTP_CODE("There was an error retrieving a activity types. HTTP Code: %s", 56002, Level.ERROR, Components.ADMIN_UI),
    ERROR_SEARCHING_ACTIVITY_TYPE("There was an error searching for an Activity Type.", 56003, Level.ERROR, Components.ADMIN_UI),
    ERROR_SELECTING_ACTIVITY_TYPE("There was an error selecting the Activity Type.", 56004, Level.ERROR, Components.ADMIN_UI),
    ERROR_SUBMITTING_ACTIVITY_TYPE("There was an error selecting the Activity Type.", 56005, Level.ERROR, Components.ADMIN_UI);

    /**
     * Returns the constant's name, so renaming a constant also changes its translation key.
     */
    override fun geti18nKey(): String {
        return name
    }

    override val number: Int
        get() = code

    override fun toString(): String {
        return """
        ${this::class.java.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }

}
