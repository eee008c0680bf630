/*
 * Lists preference errors, all ERROR level under the ANY component, numbered 70001 to 70008.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the preferences, numbered from 70001; the constant name is the i18n key.
 */
enum class SystemCodePreferences(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * 70001 and 70004 are the only codes with a %s slot, and 70001 takes the preferences name
     * there.
     */
    ERROR_CLEARING_SHARED_PREFERENCES_NAMED("Error clearing shared preferences named %s", 70001, Level.ERROR, Components.ANY),
    ERROR_SERIALIZING("Error serializing a preference.", 70002, Level.ERROR, Components.ANY),
    /**
     * The NULL codes 70003 to 70007 tell which object was null: the key, the preferences, the
     * shared preferences, the editor or the query.
     */
    NULL_KEY("The preference key is null.", 70003, Level.ERROR, Components.ANY),
    NULL_PREFERENCES("The preferences are null. %s", 70004, Level.ERROR, Components.ANY),
    NULL_SHARED_PREFERENCES("The shared preferences are null.", 70005, Level.ERROR, Components.ANY),
    NULL_SHARED_PREFERENCES_EDIT("The shared preferences editor is null.", 70006, Level.ERROR, Components.ANY),
    NULL_SHARED_PREFERENCES_QUERY("The shared preferences query is null.", 70007, Level.ERROR, Components.ANY),
    REMOVE_ERROR("Error removing a preference.", 70008, Level.ERROR, Components.ANY);

    override fun geti18nKey(): String = name
}
