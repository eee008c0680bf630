/*
 * Lists the activity lifecycle failures, each tying a message, an explicit number, a level and a
 * component to the SystemCode contract.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes for the activity lifecycle, numbered from 60001; the constant name is the i18n key.
 */
enum class SystemCodeActivityLifecycle(override val message: String, override val number: Int, override val level: Level, override val component: Components) : SystemCode {

    /**
     * Every code here is ERROR level in the STATE component, and none has a %s slot.
     */
    ACTIVITY_CREATE_ERROR("Error handling activity create.", 60001, Level.ERROR, Components.STATE),
    ACTIVITY_DESTROY_ERROR("Error handling activity destroy.", 60002, Level.ERROR, Components.STATE),
    ACTIVITY_PAUSE_ERROR("Error handling activity pause.", 60003, Level.ERROR, Components.STATE),
    ACTIVITY_RESUME_ERROR("Error handling activity resume.", 60004, Level.ERROR, Components.STATE),
    ACTIVITY_START_ERROR("Error handling activity start.", 60005, Level.ERROR, Components.STATE),
    ACTIVITY_STOP_ERROR("Error handling activity stop.", 60006, Level.ERROR, Components.STATE),
    /**
     * Numbers are set explicitly, so inserting a constant mid-list shifts ordinals but leaves
     * every number as it is.
     */
    ERROR_BINDING("Error binding the activity lifecycle.", 60007, Level.ERROR, Components.STATE),
    UPDATE_ACTIVITY_LIFECYCLE_ERROR("Error updating the activity lifecycle state.", 60008, Level.ERROR, Components.STATE);

    /**
     * Renaming a constant changes its i18n key; for example, 60001 has the key
     * ACTIVITY_CREATE_ERROR.
     */
    override fun geti18nKey(): String = name
}
