/*
 * Defines the interaction map's log events as enum constants. Each constant pairs a message
 * template with a numeric code, a severity level and Components.INTERACTION_MAP. The constants
 * satisfy the SystemCode interface in two ways: component, message and number are read back from
 * private constructor values, while level comes from the constructor property itself. geti18nKey
 * returns the constant's own name. Templates that contain %s expect the caller to supply one
 * argument per slot, in the order the text names them.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Each parameter maps onto one SystemCode member. The codes run from 700 to 725 but skip 701, 702
 * and 711, so a constant's number cannot be worked out from its position in the enum.
 */
enum class SystemCodeInteractionMap(
    private val logMessage: String,
    private val code: Int,
    override val level: Level,
    private val components: Components,
) : SystemCode {
    /**
     * Two slots: the key comes first, then the operation it was used for.
     */
    INVALID_KEY_FOR_OPERATION(
        logMessage = "Interaction Map: An invalid key, %s, was used for operation: %s",
        code = 700,
        level = Level.WARN,
        components = Components.INTERACTION_MAP,
    ),
    SERVER_FETCH_ERROR(
        logMessage = "Interaction Map: An error occurred fetching: %s",
        code = 703,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    UNKNOWN_FETCH_ERROR(
        logMessage = "Interaction Map: An unknown error occurred fetching from remote data store.",
        code = 704,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    LOAD_INTERACTIONS_FAILURE(
        logMessage = "Interaction Map: An error occurred loading from local data store. %s",
        code = 705,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    LOAD_INTERACTIONS_SUCCESS(
        logMessage = "Interaction Map: Successfully loaded from local data store. %s",
        code = 706,
        level = Level.INFO,
        components = Components.INTERACTION_MAP,
    ),
    FETCH_NOT_CHANGED(
        logMessage = "Interaction Map: Successfully fetched from remote data store. There is no change. Using local data store.",
        code = 707,
        level = Level.INFO,
        components = Components.INTERACTION_MAP,
    ),
    FETCH_CHANGED(
        logMessage = "Interaction Map: Successfully fetched from remote data store. Updating local data store.",
        code = 708,
        level = Level.INFO,
        components = Components.INTERACTION_MAP,
    ),
    PERSIST_FAILURE(
        logMessage = "Interaction Map: There was an error persisting to local data store. %s",
        code = 709,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    PERSIST_SUCCESS(
        logMessage = "Interaction Map: Successfully persisted interaction map to local data store.",
        code = 710,
        level = Level.DEBUG,
        components = Components.INTERACTION_MAP,
    ),
    /**
     * Three slots, in order: space, touchpoint, then the error text.
     */
    SERVER_FAILURE(
        logMessage = "Interaction Map: Cannot retrieve for the space: %s, and touchpoint: %s. due to an error: %s",
        code = 712,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    SERVER_SUCCESS_CACHE(
        logMessage = "Interaction Map: Fetch for interaction map returned 'not changed'. eTag: %s",
        code = 713,
        level = Level.DEBUG,
        components = Components.INTERACTION_MAP,
    ),
    /**
     * Four slots: space, touchpoint, eTag and the allowed interactions. The embedded \n sequences
     * put the eTag and the allowed list on lines of their own.
     */
    SERVER_SUCCESS(
        logMessage = "Interaction Map: Retrieved for space: %s, touchpoint: %s. \neTag: %s \nAllowedInteractions: %s",
        code = 714,
        level = Level.INFO,
        components = Components.INTERACTION_MAP,
    ),
    APP_INSTALL_NOT_ALLOWED(
        logMessage = "App install interaction is not allowed. To allow please refer to ONE documentation.",
        code = 715,
        level = Level.INFO,
        components = Components.INTERACTION_MAP,
    ),
    /**
     * Three slots: the interaction, then the space, then the touchpoint. The \n breaks the message
     * after the interaction.
     */
    DENIED_INTERACTION(
        logMessage = "Interaction Map: Cannot send an automatic interaction request for interaction %s\nbecause the interaction is not found in the interaction map for the given space: %s, and touchpoint: %s.",
        code = 716,
        level = Level.WARN,
        components = Components.INTERACTION_MAP,
    ),
    /**
     * Four slots: interaction path, type, space and touchpoint, in that order.
     */
    DENIED_OFFLINE_INTERACTION(
        logMessage = "Interaction Map: Cannot send an automatic offline Interaction Request for interaction path %s, type: %s, because the interaction is not found in the interaction map for the given space, %s, and touchpoint: %s",
        code = 717,
        level = Level.WARN,
        components = Components.INTERACTION_MAP,
    ),
    DENIED_OFFLINE_PROPERTIES_DATABASE(
        logMessage = "Interaction Map: An automatic offline properties save request, %s, was denied as it is not in the interaction map list.",
        code = 718,
        level = Level.WARN,
        components = Components.INTERACTION_MAP,
    ),
    DENIED_OFFLINE_INTERACTION_DATABASE(
        logMessage = "Interaction Map: An automatic offline interaction save request, %s,\nwas denied as it is not in the interaction map list.",
        code = 719,
        level = Level.WARN,
        components = Components.INTERACTION_MAP,
    ),
    SERVER_JSON_PARSE_ERROR(
        logMessage = "Interaction Map: There was an error parsing the json response.",
        code = 720,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    /**
     * Three slots: the interaction being checked, what it was checked against, and the error. Each
     * part starts on a new line.
     */
    ERROR_CHECKING_ALLOWED(
        logMessage = "Interaction Map: There was an error checking if an automatic interaction, %s, is in the interaction map.\n Failed checking against: %s.\n Error: %s",
        code = 721,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    FETCH_EMPTY(
        logMessage = "Interaction Map: Map does not contain any interactions, no interactions will be tracked. Interactions with at least one point need to be created in ONE for tracking to work.",
        code = 722,
        level = Level.INFO,
        components = Components.INTERACTION_MAP,
    ),
    NO_READABLE_DATASOURCE(
        logMessage = "Interaction Map: There is no readable datasource for allowed interactions.",
        code = 723,
        level = Level.ERROR,
        components = Components.INTERACTION_MAP,
    ),
    FETCH_RESULT(
        logMessage = "Interaction Map: Fetch Result: %s.",
        code = 724,
        level = Level.DEBUG,
        components = Components.INTERACTION_MAP,
    ),
    /**
     * This is the only VERBOSE entry in the enum, so work status lines appear only at the most
     * detailed log setting.
     */
    WORK_STATUS(
        logMessage = "Interaction Map: Work Status: %s.",
        code = 725,
        level = Level.VERBOSE,
        components = Components.INTERACTION_MAP,
    ),
    ;

    /**
     * Uses the constant name as the key, so FETCH_EMPTY yields "FETCH_EMPTY". Renaming a constant
     * therefore changes its key.
     */
    override fun geti18nKey(): String = name

    /**
     * Interpolation runs before trimIndent, which strips the common indent and the blank first and
     * last lines. For INVALID_KEY_FOR_OPERATION this gives a first line "SystemCodeInteractionMap:
     * {", then indented lines "code: 700" and "i18nKey: INVALID_KEY_FOR_OPERATION", then a closing
     * brace.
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

    override val message: String
        get() = logMessage

    override val number: Int
        get() = code
}
