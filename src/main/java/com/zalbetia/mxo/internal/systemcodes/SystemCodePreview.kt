/*
 * Lists preview panel errors, all ERROR level under ADMIN_UI, numbered 71001 to 71011 with no %s
 * slot.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the preview panel, numbered from 71001; the constant name is the i18n key.
 */
enum class SystemCodePreview(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * DESTROY_ERROR shares its key with 69002 of SystemCodePokerchip, so only the number or the
     * enum type tells them apart.
     */
    DESTROY_ERROR("Error destroying the preview panel.", 71001, Level.ERROR, Components.ADMIN_UI),
    HIDE_ERROR("Error hiding the preview panel.", 71002, Level.ERROR, Components.ADMIN_UI),
    /**
     * NULL_CONTEXT is the one code here that names a missing input rather than a failed step.
     */
    NULL_CONTEXT("The preview panel context is null.", 71003, Level.ERROR, Components.ADMIN_UI),
    PANEL_INIT_ERROR("Error initialising the preview panel.", 71004, Level.ERROR, Components.ADMIN_UI),
    /**
     * The SET codes 71005 to 71010 give each panel setter its own number, so a log shows which
     * setter failed.
     */
    SET_LAUNCHPAD_ERROR("Error setting the preview launchpad.", 71005, Level.ERROR, Components.ADMIN_UI),
    SET_LIVE_ERROR("Error setting the preview live state.", 71006, Level.ERROR, Components.ADMIN_UI),
    SET_MODE_ERROR("Error setting the preview mode.", 71007, Level.ERROR, Components.ADMIN_UI),
    SET_MONITOR_URL_ERROR("Error setting the preview monitor URL.", 71008, Level.ERROR, Components.ADMIN_UI),
    SET_TID_ERROR("Error setting the preview tid.", 71009, Level.ERROR, Components.ADMIN_UI),
    SET_VISIBLE_INFO_ERROR("Error setting the preview visible information.", 71010, Level.ERROR, Components.ADMIN_UI),
    SHOW_LOADING_ERROR("Error showing the preview loading state.", 71011, Level.ERROR, Components.ADMIN_UI);

    override fun geti18nKey(): String = name
}
