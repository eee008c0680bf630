/*
 * Holds the single optimization code, 68001, at ERROR level under OPTIMIZATIONS, with no %s slot.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the optimization, numbered from 68001; the constant name is the i18n key.
 */
enum class SystemCodeOptimization(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * Renaming this constant changes its i18n key, and so any lookup that uses that key.
     */
    ERROR_CONVERTING_OPTIMIZATION_STRING_TO_KNOWN_TYPE("Error converting an optimization to a known type.", 68001, Level.ERROR, Components.OPTIMIZATIONS);

    override fun geti18nKey(): String = name
}
