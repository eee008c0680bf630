/*
 * Lists thunk errors, both at ERROR level under the STATE component, numbered 73001 and 73002.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the thunk, numbered from 73001; the constant name is the i18n key.
 */
enum class SystemCodeThunk(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * 73001 reports a result of an unexpected type and is kept apart from the general middleware
     * error, 73002.
     */
    CLASS_CAST_EXCEPTION("The thunk result has an unexpected type.", 73001, Level.ERROR, Components.STATE),
    THUNK_MIDDLEWARE_ERROR("Error in the thunk middleware.", 73002, Level.ERROR, Components.STATE);

    override fun geti18nKey(): String = name
}
