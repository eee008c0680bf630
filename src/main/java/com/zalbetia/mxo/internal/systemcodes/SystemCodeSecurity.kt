/*
 * Holds the single security code, 72001, at ERROR level under the NETWORKING component, with no %s
 * slot.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the security, numbered from 72001; the constant name is the i18n key.
 */
enum class SystemCodeSecurity(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    SECURITY_UPDATE_SSL_FAILURE("Error updating the security provider.", 72001, Level.ERROR, Components.NETWORKING);

    /**
     * Renaming the constant changes its i18n key.
     */
    override fun geti18nKey(): String = name
}
