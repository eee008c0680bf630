/*
 * Lists pokerchip errors, all ERROR level under ADMIN_UI, numbered 69001 to 69004 with no %s slot.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the pokerchip, numbered from 69001; the constant name is the i18n key.
 */
enum class SystemCodePokerchip(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    CREATE_ERROR("Error creating the pokerchip.", 69001, Level.ERROR, Components.ADMIN_UI),
    DESTROY_ERROR("Error destroying the pokerchip.", 69002, Level.ERROR, Components.ADMIN_UI),
    /**
     * 69003 and 69004 both report a failed show; only 69004 names a cause, the missing
     * draw-over-other-apps permission.
     */
    SHOW_INVALID_ERROR("The pokerchip cannot be shown.", 69003, Level.ERROR, Components.ADMIN_UI),
    SHOW_PERMISSION_ERROR("The pokerchip needs the draw over other apps permission.", 69004, Level.ERROR, Components.ADMIN_UI);

    /**
     * Keys are bare names, so 69002 here and 71001 in SystemCodePreview both have the key
     * DESTROY_ERROR.
     */
    override fun geti18nKey(): String = name
}
