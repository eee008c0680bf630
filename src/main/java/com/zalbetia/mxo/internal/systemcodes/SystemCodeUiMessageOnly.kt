package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System code that only carries a message for the admin UI; the message falls back to the i18n key.
 */
data class SystemCodeUiMessageOnly(
    private val i18nKey: String?,
    private val message: String? = null
) : SystemCode {
    override fun getComponent(): Components = Components.ADMIN_UI

    override fun getLevel(): Level = Level.VERBOSE

    /**
     * This returns null only when both message and i18nKey are null.
     */
    override fun getMessage(): String? {
        return message ?: i18nKey
    }

    /**
     * Int.MIN_VALUE keeps this code apart from the positive numbers used by the enum system codes.
     */
    override fun getNumber(): Int = Int.MIN_VALUE

    override fun geti18nKey(): String? = i18nKey
}
