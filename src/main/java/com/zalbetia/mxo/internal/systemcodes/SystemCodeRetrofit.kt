/*
 * Lists the networking system codes for Retrofit service creation and call errors, numbered 1200
 * to 1202, all at ERROR level. Constructor values are returned through the SystemCode properties,
 * and each constant's name is its i18n key.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodeRetrofit(
    override val message: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_CREATING_SERVICE(
        "Error creating a retrofit HTTP API service.",
        1200,
        Level.ERROR,
        Components.NETWORKING
    ),
    RETROFIT2_ERROR(
        "A retrofit2 error occurred.",
        1201,
        Level.ERROR,
        Components.NETWORKING
    ),
    MISSING_THINSTANCE(
        "Missing Thinstance to configure retrofit.",
        1202,
        Level.ERROR,
        Components.NETWORKING
    );

    override fun geti18nKey(): String {
        return name
    }

    override fun toString(): String {
        // Lists only code and key. For RETROFIT2_ERROR the body lines read code: 1201 and i18nKey:
        // RETROFIT2_ERROR, and the message is left out.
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
