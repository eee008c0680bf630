/*
 * Lists configuration codes, nine at ERROR level, with MXO_INITIALIZED (62009) the only INFO one.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the configuration, numbered from 62001; the constant name is the i18n key.
 */
enum class SystemCodeConfiguration(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    ERROR_CREATING_TOUCHPOINT("Error creating the touchpoint.", 62001, Level.ERROR, Components.CONFIGURATION),
    /**
     * 62002 and 62003 each carry one %s slot after their fixed text.
     */
    ERROR_FETCHING_WORKSPACE("Error fetching the workspace. %s", 62002, Level.ERROR, Components.CONFIGURATION),
    ERROR_FETCH_ALL_RELEASES("Error fetching releases. %s", 62003, Level.ERROR, Components.CONFIGURATION),
    /**
     * Pairs with 62003: the opening words are the same, but here the %s slot follows "HTTP Code:",
     * so a 404 argument reads "HTTP Code: 404".
     */
    ERROR_FETCH_ALL_RELEASES_HTTP_CODE("Error fetching releases. HTTP Code: %s", 62004, Level.ERROR, Components.CONFIGURATION),
    ERROR_UPDATING_CONFIGURATION("Error updating the configuration.", 62005, Level.ERROR, Components.CONFIGURATION),
    ERROR_UPDATING_SDKMODE("Error updating the SDK mode.", 62006, Level.ERROR, Components.CONFIGURATION),
    INVALID_CONFIGURATION("The configuration is invalid.", 62007, Level.ERROR, Components.CONFIGURATION),
    MISSING_PARAMETERS("The configuration is missing parameters.", 62008, Level.ERROR, Components.CONFIGURATION),
    MXO_INITIALIZED("MXO SDK initialized.", 62009, Level.INFO, Components.CONFIGURATION),
    /**
     * Constants and numbers both follow the alphabetical order of the names, from 62001 to 62010.
     */
    NO_APPLICATION_CONTEXT_FOUND("No application context found.", 62010, Level.ERROR, Components.CONFIGURATION);

    override fun geti18nKey(): String = name
}
