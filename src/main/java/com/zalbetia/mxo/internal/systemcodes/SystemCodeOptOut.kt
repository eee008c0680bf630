/*
 * Enumerates opt-out log events, with codes 900 to 908 and the OPT_OUT component. These cover
 * intercepting requests while opted out, loading and saving the setting, and URL lookups for
 * identity transfer. Message, level, component and number are all served by getters over private
 * constructor fields, and geti18nKey returns the constant name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeOptOut(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components,
) : SystemCode {
    /**
     * This is logged at DEBUG, not as an error, because a blocked request is the expected outcome
     * while optOut is true.
     */
    OPT_OUT_TRUE_NETWORK_INTERCEPTED(
        logMessage = "Successfully intercepted network request when optOut = true.",
        code = 900,
        levels = Level.DEBUG,
        components = Components.OPT_OUT,
    ),
    OPT_OUT_NETWORK_ERROR(
        logMessage = "There was an error intercepting an outbound request within an optOut context.",
        code = 901,
        levels = Level.ERROR,
        components = Components.OPT_OUT,
    ),
    LOAD_OPT_OUT_FAILURE(
        logMessage = "There was an error loading opt out.",
        code = 902,
        levels = Level.ERROR,
        components = Components.OPT_OUT,
    ),
    SAVE_OPT_OUT_FAILURE(
        logMessage = "There was an error saving opt out.",
        code = 903,
        levels = Level.ERROR,
        components = Components.OPT_OUT,
    ),
    OPT_OUT_NULL_ERROR(
        logMessage = "There was an error saving opt out.  Opt out is null.",
        code = 904,
        levels = Level.ERROR,
        components = Components.OPT_OUT,
    ),
    /**
     * Two slots: optOut first, then cityCountryDetectOff. GET_OPT_OUT_SUCCESS carries identical
     * text, so in logs only its number (905 versus 906) and its key tell the two apart.
     */
    SET_OPT_OUT_SUCCESS(
        logMessage = "Successfully setting optOut config. optOut: %s, cityCountryDetectOff %s",
        code = 905,
        levels = Level.DEBUG,
        components = Components.OPT_OUT,
    ),
    GET_OPT_OUT_SUCCESS(
        logMessage = "Successfully setting optOut config. optOut: %s, cityCountryDetectOff %s",
        code = 906,
        levels = Level.DEBUG,
        components = Components.OPT_OUT,
    ),
    ERROR_GET_URL_OR_URI(
        logMessage = "There was an error attempting to get a url/uri for identity transfer.",
        code = 907,
        levels = Level.ERROR,
        components = Components.OPT_OUT,
    ),
    OPTED_OUT(
        logMessage = "The user has opted out of tracking.",
        code = 908,
        levels = Level.WARN,
        components = Components.OPT_OUT,
    ),
    ;

    /**
     * The key is the constant name, for example "OPTED_OUT".
     */
    override fun geti18nKey(): String = name

    /**
     * The output is the class name followed by indented code and i18nKey lines. For OPTED_OUT
     * these are code: 908 and i18nKey: OPTED_OUT.
     */
    override fun toString(): String =
        """
        ${this::class.simpleName}: {
            code: ${number.toString()},
            i18nKey: ${geti18nKey()}
        }
        """.trimIndent()

    override val component: Components
        get() = components

    override val level: Level
        get() = levels

    override val message: String
        get() = logMessage

    override val number: Int
        get() = code
}
