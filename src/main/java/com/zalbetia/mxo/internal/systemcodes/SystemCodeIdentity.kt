/*
 * Lists identity errors for the user profile and the tid, all ERROR level under IDENTITY.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the identity, numbered from 66001; the constant name is the i18n key.
 */
enum class SystemCodeIdentity(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    ERROR_CLEARING_USER_PROFILE("Error clearing the user profile.", 66001, Level.ERROR, Components.IDENTITY),
    /**
     * Loading (66002) and saving (66003) of the tid get separate codes, so a log shows which
     * direction failed.
     */
    ERROR_LOADING_TID("Error loading the tid.", 66002, Level.ERROR, Components.IDENTITY),
    FAILED_TO_SAVE_TID("Failed to save the tid.", 66003, Level.ERROR, Components.IDENTITY);

    override fun geti18nKey(): String = name
}
