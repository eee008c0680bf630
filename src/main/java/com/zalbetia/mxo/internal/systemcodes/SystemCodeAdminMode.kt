/*
 * Holds the one admin mode code, reported at ERROR level for the ADMIN_UI component.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the admin mode, numbered from 61001; the constant name is the i18n key.
 */
enum class SystemCodeAdminMode(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * 61001 is the only number in use, and the message has no %s slot.
     */
    ERROR_UPDATING_VIEWS("Error updating the admin mode views.", 61001, Level.ERROR, Components.ADMIN_UI);

    override fun geti18nKey(): String = name
}
