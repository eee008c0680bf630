/*
 * Lists highlighter errors, all ERROR level under the ADMIN_UI component, none with a %s slot.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the highlighter, numbered from 65001; the constant name is the i18n key.
 */
enum class SystemCodeHighlighter(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    ERROR_CREATING_HIGHLIGHTER("Error creating the highlighter.", 65001, Level.ERROR, Components.ADMIN_UI),
    ERROR_DESTROYING_HIGHLIGHTER("Error destroying the highlighter.", 65002, Level.ERROR, Components.ADMIN_UI),
    /**
     * The group point and point variants (65003, 65004) are kept apart, so a log tells which kind
     * of delete the failed update followed.
     */
    ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_GROUP_POINT_DELETE("Error updating element highlights after a group point was deleted.", 65003, Level.ERROR, Components.ADMIN_UI),
    ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_POINT_DELETE("Error updating element highlights after a point was deleted.", 65004, Level.ERROR, Components.ADMIN_UI);

    /**
     * As elsewhere, 65001 maps to the key ERROR_CREATING_HIGHLIGHTER.
     */
    override fun geti18nKey(): String = name
}
