/*
 * Defines networking error codes reported through the shared SystemCode contract, each with a
 * fixed message, number, ERROR level and NETWORKING component.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Format: Enum(Message, Code, Level, Component, i18nKey(Auto gen. with name of enum))
 */
enum class SystemCodeHttpSystem(
    override val message: String,
    override val number: Int,
    override val level: Level,
    override val component: Components,
) : SystemCode {
    ERROR_GETTING_INSTANCE(
        message = "There was an error retrieving an instance for HttpClient.",
        number = 400,
        level = Level.ERROR,
        component = Components.NETWORKING,
    ),
    ERROR_GETTING_BASIC_CREDENTIALS(
        message = "There was an error getting Basic Credentials value for a user/pass.",
        number = 401,
        level = Level.ERROR,
        component = Components.NETWORKING,
    ),
    ;

    /**
     * The i18n key is the constant's own name, so renaming a constant changes the key returned
     * here.
     */
    override fun geti18nKey(): String = name

    /**
     * trimIndent strips the shared leading indentation and the blank first and last lines, leaving
     * a four-line block without the message.
     */
    override fun toString(): String = """
        ${this::class.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
}
