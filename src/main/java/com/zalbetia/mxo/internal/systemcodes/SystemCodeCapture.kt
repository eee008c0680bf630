/*
 * Holds the capture error codes 2700 to 2724 for preference capture, capture attributes and
 * capture activities. The attribute and activity groups mirror each other ten numbers apart:
 * fetch, fetch with HTTP code, upsert, upsert with HTTP code, illegal update, delete, delete with
 * HTTP code, null configuration, not found and configuration failure. Every entry is ERROR level,
 * and the component is ADMIN_UI for all but one.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Each constructor argument maps straight onto a SystemCode member except code, which is private
 * and surfaced through number.
 */
enum class SystemCodeCapture(override val message: String, private val code: Int, override val level: Level, override val component: Components) : SystemCode {
    ERROR_OPENING_PREFERENCES("There was an error opening preferences for capture.", 2700, Level.ERROR, Components.ADMIN_UI),
    ERROR_FETCHING_ALL_ENTRIES("There was an error fetching all preference entries.", 2701, Level.ERROR, Components.ADMIN_UI),
    ERROR_ON_DESTROY("There was an error destroying a presenter.", 2702, Level.ERROR, Components.ADMIN_UI),
    ERROR_OPENING_CREATE_PREFERENCE_CAPTURE("There was an error opening capture point create for a preference entry.", 2703, Level.ERROR, Components.ADMIN_UI),
    /**
     * The only entry tagged Components.AUTOMATIC instead of ADMIN_UI, so filtering by component
     * separates it from the rest of this enum.
     */
    MISSING_DATA_SOURCE("Attempted to find preference entry data for capture but the data source was null.", 2704, Level.ERROR, Components.AUTOMATIC),
    ERROR_FETCHING_CAPTURE_ATTRIBUTE("An error occurred fetching capture attribute configuration.", 2705, Level.ERROR, Components.ADMIN_UI),
    /**
     * Each *_HTTP_CODE variant pairs with the plain entry just above it and adds one %s slot for
     * the status; for example 2705 has no status and 2706 carries one.
     */
    ERROR_FETCHING_CAPTURE_ATTRIBUTE_HTTP_CODE("An error occurred fetching capture attribute configuration. HTTP Code: %s", 2706, Level.ERROR, Components.ADMIN_UI),
    ERROR_UPSERTING_CAPTURE_ATTRIBUTE("An error occurred upserting capture attribute configuration.", 2707, Level.ERROR, Components.ADMIN_UI),
    ERROR_UPSERTING_CAPTURE_ATTRIBUTE_HTTP_CODE("An error occurred upserting capture attribute configuration. HTTP Code %s", 2708, Level.ERROR, Components.ADMIN_UI),
    /**
     * The %s names the attribute being updated, and the message records that a null configuration
     * was passed for it.
     */
    ILLEGAL_UPDATE_CAPTURE_ATTRIBUTE("Attempted to update capture attribute %s but null was provided for a configuration.", 2709, Level.ERROR, Components.ADMIN_UI),
    ERROR_DELETING_CAPTURE_ATTRIBUTE("An error occurred deleting capture attribute configuration.", 2710, Level.ERROR, Components.ADMIN_UI),
    ERROR_DELETING_CAPTURE_ATTRIBUTE_HTTP_CODE("An error occurred deleting capture attribute configuration. HTTP Code %s", 2711, Level.ERROR, Components.ADMIN_UI),
    /**
     * Here the %s comes first and names the value that was null or missing.
     */
    ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT("%s was null or missing when attempting to open a capture attribute configuration.", 2712, Level.ERROR, Components.ADMIN_UI),
    EXISTING_CAPTURE_NOT_FOUND("Capture Point with Id %s was not found.", 2713, Level.ERROR, Components.ADMIN_UI),
    ERROR_CAPTURE_CONFIGURATION("An error occurred when configuring a capture point.", 2714, Level.ERROR, Components.ADMIN_UI),
    /**
     * Starts the activity group; each code is its attribute counterpart plus ten, so 2715 matches
     * 2705 and 2724 matches 2714.
     */
    ERROR_FETCHING_CAPTURE_ACTIVITY("An error occurred fetching capture activity configuration.", 2715, Level.ERROR, Components.ADMIN_UI),
    ERROR_FETCHING_CAPTURE_ACTIVITY_HTTP_CODE("An error occurred fetching capture activity configuration. HTTP Code: %s", 2716, Level.ERROR, Components.ADMIN_UI),
    ERROR_UPSERTING_CAPTURE_ACTIVITY("An error occurred upserting capture activity configuration.", 2717, Level.ERROR, Components.ADMIN_UI),
    ERROR_UPSERTING_CAPTURE_ACTIVITY_HTTP_CODE("An error occurred upserting capture activity configuration. HTTP Code %s", 2718, Level.ERROR, Components.ADMIN_UI),
    ILLEGAL_UPDATE_CAPTURE_ACTIVITY("Attempted to update capture activity %s but null was provided for a configuration.", 2719, Level.ERROR, Components.ADMIN_UI),
    ERROR_DELETING_CAPTURE_ACTIVITY("An error occurred deleting capture activity configuration.", 2720, Level.ERROR, Components.ADMIN_UI),
    ERROR_DELETING_CAPTURE_ACTIVITY_HTTP_CODE("An error occurred deleting capture activity configuration. HTTP Code %s", 2721, Level.ERROR, Components.ADMIN_UI),
    ERROR_NULL_CAPTURE_ACTIVITY_CONFIGURATION_OBJECT("%s was null or missing when attempting to open a capture activity configuration.", 2722, Level.ERROR, Components.ADMIN_UI),
    EXISTING_ACTIVITY_NOT_FOUND("Capture activity with Id %s was not found.", 2723, Level.ERROR, Components.ADMIN_UI),
    ERROR_ACTIVITY_CONFIGURATION("An error occurred when configuring a capture activity.", 2724, Level.ERROR, Components.ADMIN_UI);

    override fun geti18nKey(): String {
        return name
    }

    override val number: Int
        get() = code

    /**
     * Prints the class name, code and name as a four-line block, leaving out message, level and
     * component.
     */
    override fun toString(): String {
        return """
        ${this::class.java.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
