/*
 * Lists the two log codes for turning a URL into interaction request properties or into an
 * interaction string, each tied to a severity and a component through the SystemCode interface.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodeURLUtils(
    override val message: String,
    override val number: Int,
    override val level: Level,
    override val component: Components
) : SystemCode {
    ERROR_CONVERTING_URL_TO_PROPERTIES(
        message = "There was an error attempting to convert URL query params to Interaction Request Properties.",
        number = 3100,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    /**
     * Logged at WARN under the AUTOMATIC component, while the properties conversion above is an
     * ERROR under INTERACTION.
     */
    ERROR_CONVERTING_URL_TO_INTERACTION_STRING(
        message = "There was an error attempting to convert URL to an interaction string",
        number = 3101,
        level = Level.WARN,
        component = Components.AUTOMATIC
    );

    override fun geti18nKey(): String = name

    override fun toString(): String = """
        ${javaClass.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
}
