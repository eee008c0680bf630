/*
 * Defines the fixed set of touchpoint log codes, each bundling a message, a number from 3602 to
 * 3608, a severity and the TOUCHPOINT component for the SystemCode interface. Every constant uses
 * that same component, and its name also serves as its i18n key.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Touchpoint System Codes
 */
internal enum class SystemCodeTouchpoint(
    override val message: String,
    override val number: Int,
    override val level: Level,
    override val component: Components
) : SystemCode {

    NULL_TOUCHPOINT_REPOSITORY(
        message = "Touchpoint repository was null.",
        number = 3602,
        level = Level.ERROR,
        component = Components.TOUCHPOINT
    ),
    /**
     * The message ends at "id:" with no %s slot, unlike the HTTP-code entries below.
     */
    TOUCHPOINT_CREATED(
        message = "Created touchpoint with id:",
        number = 3603,
        level = Level.DEBUG,
        component = Components.TOUCHPOINT
    ),
    TOUCHPOINT_UPSERT_FAILURE(
        message = "Error upserting touchpoint.",
        number = 3604,
        level = Level.ERROR,
        component = Components.TOUCHPOINT
    ),
    /**
     * Each of the three NETWORK_CODE entries holds one %s slot for the HTTP status code.
     */
    TOUCHPOINT_UPSERT_FAILURE_NETWORK_CODE(
        message = "Error upserting touchpoint. HTTP Code: %s",
        number = 3605,
        level = Level.ERROR,
        component = Components.TOUCHPOINT
    ),
    TOUCHPOINT_DELETE_FAILURE_NETWORK_CODE(
        message = "Error deleting touchpoint. HTTP Code: %s",
        number = 3606,
        level = Level.ERROR,
        component = Components.TOUCHPOINT
    ),
    TOUCHPOINT_GET_FAILURE_NETWORK_CODE(
        message = "Error getting touchpoints. HTTP Code: %s",
        number = 3607,
        level = Level.ERROR,
        component = Components.TOUCHPOINT
    ),
    TOUCHPOINT_GET_FAILURE(
        message = "Error getting touchpoint.",
        number = 3608,
        level = Level.ERROR,
        component = Components.TOUCHPOINT
    );

    /**
     * Returns the constant's name, so renaming a constant also changes its i18n key.
     */
    override fun geti18nKey(): String = name

    /**
     * Unlike the other code enums, this single-line form includes the message, e.g.
     * SystemCodeTouchpoint: {message='Error upserting touchpoint.', code=3604,
     * i18nKey='TOUCHPOINT_UPSERT_FAILURE'}.
     */
    override fun toString(): String =
        "${javaClass.simpleName}: {message='$message', code=$number, i18nKey='$name'}"
}
