/*
 * Lists interaction codes 67001 to 67030, all at ERROR level under the INTERACTION component,
 * NO_INTERACTIONS_DETECTED included. The constants sort by name, so related codes can sit apart;
 * the two main-thread checks, for example, are 67001 and 67014. Codes whose message holds %s take
 * one detail argument.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the interaction, numbered from 67001; the constant name is the i18n key.
 */
enum class SystemCodeInteraction(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * Pairs with 67014, since both report a broken main-thread rule.
     */
    ASSIGNING_PATH_ON_WRONG_THREAD("Interaction paths must be assigned on the main thread.", 67001, Level.ERROR, Components.INTERACTION),
    ATTEMPTED_EXCLUDE_NULL_VIEW("Attempted to exclude a null view.", 67002, Level.ERROR, Components.INTERACTION),
    /**
     * The fetch and save codes of the interaction configuration each come in two forms, general
     * (67003, 67011) and HTTP code (67004, 67012), each with one %s slot.
     */
    ERROR_FETCHING_INTERACTION_CONFIGURATION("Error fetching interaction configuration. %s", 67003, Level.ERROR, Components.INTERACTION),
    ERROR_FETCHING_INTERACTION_CONFIGURATION_HTTP_CODE("Error fetching interaction configuration. HTTP Code: %s", 67004, Level.ERROR, Components.INTERACTION),
    ERROR_GENERATING_ACTIVITY_INTERACTION_PATH("Error generating the activity interaction path.", 67005, Level.ERROR, Components.INTERACTION),
    /**
     * 67006, 67009 and 67010 report missing parts of a request, and none of them has a %s slot.
     */
    ERROR_INTERACTION_REQUEST_IS_NULL("The interaction request is null.", 67006, Level.ERROR, Components.INTERACTION),
    ERROR_INVALID_CODE_REQUEST("The response code request is invalid.", 67007, Level.ERROR, Components.INTERACTION),
    ERROR_MISSING_INTERACTION_PATH("The interaction path is missing.", 67008, Level.ERROR, Components.INTERACTION),
    ERROR_MISSING_PROPERTIES_REQUEST("The properties request is missing.", 67009, Level.ERROR, Components.INTERACTION),
    ERROR_RESPONSE_CODE_PATH_IS_NULL("The response code path is null.", 67010, Level.ERROR, Components.INTERACTION),
    ERROR_UPSERTING_INTERACTION_CONFIGURATION("Error saving interaction configuration. %s", 67011, Level.ERROR, Components.INTERACTION),
    ERROR_UPSERTING_INTERACTION_CONFIGURATION_HTTP_CODE("Error saving interaction configuration. HTTP Code: %s", 67012, Level.ERROR, Components.INTERACTION),
    ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE("Interactions are not sent in admin mode.", 67013, Level.ERROR, Components.INTERACTION),
    EXCLUDING_OBJECT_ON_WRONG_THREAD("Objects must be excluded on the main thread.", 67014, Level.ERROR, Components.INTERACTION),
    /**
     * The fragment detection codes 67015 to 67019 each end in ": %s", so one argument follows the
     * fixed text.
     */
    FRAGMENT_DETECTION_CLASS_NOT_FOUND("Fragment detection class not found: %s", 67015, Level.ERROR, Components.INTERACTION),
    FRAGMENT_DETECTION_ERROR("Fragment detection error: %s", 67016, Level.ERROR, Components.INTERACTION),
    FRAGMENT_DETECTION_FIELD_NOT_FOUND("Fragment detection field not found: %s", 67017, Level.ERROR, Components.INTERACTION),
    FRAGMENT_DETECTION_METHOD_NOT_FOUND("Fragment detection method not found: %s", 67018, Level.ERROR, Components.INTERACTION),
    FRAGMENT_FIND_ERROR("Error finding fragments: %s", 67019, Level.ERROR, Components.INTERACTION),
    ILLEGAL_UPDATE_INTERACTION_CONFIGURATION("Illegal interaction configuration update.", 67020, Level.ERROR, Components.INTERACTION),
    /**
     * 67021 and 67022 separate an invalid path from an invalid assignment of one, while 67008
     * covers a missing path.
     */
    INVALID_INTERACTION_PATH("The interaction path is invalid.", 67021, Level.ERROR, Components.INTERACTION),
    INVALID_INTERACTION_PATH_ASSIGNMENT("The interaction path assignment is invalid.", 67022, Level.ERROR, Components.INTERACTION),
    /**
     * The %s slot of 67023 follows "activity:", so it carries that activity's detail.
     */
    NO_FRAGMENTS_FOR_ACTIVITY("No fragments for activity: %s", 67023, Level.ERROR, Components.INTERACTION),
    NO_INTERACTIONS_DETECTED("No interactions detected.", 67024, Level.ERROR, Components.INTERACTION),
    NO_NESTED_FRAGMENT_LOCATOR_FOUND("No nested fragment locator found.", 67025, Level.ERROR, Components.INTERACTION),
    /**
     * 67026 and 67027 cover the automatic path when the activity or its root view is null.
     */
    NULL_ACTIVITY_FOR_AUTOMATIC_INTERACTION_PATH("The activity for the automatic interaction path is null.", 67026, Level.ERROR, Components.INTERACTION),
    NULL_ACTIVITY_ROOT_VIEW_FOR_AUTOMATIC_INTERACTION_PATH("The activity root view for the automatic interaction path is null.", 67027, Level.ERROR, Components.INTERACTION),
    /**
     * The outbound link codes 67028 to 67030 separate a bad URI, a bad URI scheme and a bad URL,
     * and none has a %s slot.
     */
    SEND_OUTBOUND_INVALID_URI("The outbound link URI is invalid.", 67028, Level.ERROR, Components.INTERACTION),
    SEND_OUTBOUND_INVALID_URI_SCHEME("The outbound link URI scheme is invalid.", 67029, Level.ERROR, Components.INTERACTION),
    SEND_OUTBOUND_INVALID_URL("The outbound link URL is invalid.", 67030, Level.ERROR, Components.INTERACTION);

    /**
     * Here too the key equals the name; for example, 67030 has the key SEND_OUTBOUND_INVALID_URL.
     */
    override fun geti18nKey(): String = name
}
