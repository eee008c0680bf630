package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System code that only carries a message for the admin UI; the message falls back to the i18n key.
 */
data class SystemCodeUiMessageOnly(
    private val localizationKey: String?,
    private val text: String? = null
) : SystemCode {
    override val component: Components get() = Components.ADMIN_UI

    override val level: Level get() = Level.VERBOSE

    /**
     * This is empty only when both text and localizationKey are null.
     */
    override val message: String get() {
        return text ?: localizationKey.orEmpty()
    }

    /**
     * Int.MIN_VALUE keeps this code apart from the positive numbers used by the enum system codes.
     */
    override val number: Int get() = Int.MIN_VALUE

    override fun geti18nKey(): String? = localizationKey
}
