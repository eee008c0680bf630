/*
 * Defines AUTOMATIC-component codes for converting objects to lists and for WebView URL
 * interaction tracking being disabled.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeCodeless(override val message: String, private val code: Int, override val level: Level, override val component: Components) : SystemCode {

    OBJECT_TO_LIST_ERROR("Error converting Object to List<T>.", 2000, Level.ERROR, Components.AUTOMATIC),
    /**
     * Logged at WARN, while the failed conversion above is an ERROR.
     */
    UNKNOWN_TYPE_TO_LIST("Unknown Type requested to be converted to List<T>.", 2001, Level.WARN, Components.AUTOMATIC),
    /**
     * Its number 16009 lies outside the 2000 block of the entries above, so the numbers in this
     * enum do not form a contiguous range.
     */
    WEB_VIEW_INTERACTION_TRACKING_DISABLED(
            "WebView URL interaction tracking is disable. Interactions will not be sent for WebViews.",
            16009,
            Level.WARN,
            Components.AUTOMATIC
    );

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
