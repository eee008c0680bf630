/*
 * Holds the interaction codes that report a work request's status, result and validation outcome,
 * a new TID, an opt-out rejection and delayed handling. Every message takes the interaction as its
 * first %s, and the status, result, validator, TID and stored-result codes add a second value. The
 * four progress codes log at VERBOSE, while the rejection and delay codes log at WARN.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Format: Enum(Message, Code, Level, Component)
 */
enum class SystemCodeInteractionExchange(
    override val message: String,
    override val number: Int,
    override val level: Level,
    override val component: Components,
) : SystemCode {
    INTERACTION_WORK_STATUS(
        message = "Interaction, %s, Work Request Status: %s",
        number = 10000,
        level = Level.VERBOSE,
        component = Components.INTERACTION,
    ),
    INTERACTION_WORK_RESULT(
        message = "Interaction, %s, Work Result: %s",
        number = 10001,
        level = Level.VERBOSE,
        component = Components.INTERACTION,
    ),
    INTERACTION_VALIDATOR_RESULT(
        message = "Interaction, %s, Valid Result: %s",
        number = 10002,
        level = Level.VERBOSE,
        component = Components.INTERACTION,
    ),
    SUCCESS_TID(
        message = "Interaction, %s, success. New TID: %s",
        number = 10004,
        level = Level.VERBOSE,
        component = Components.INTERACTION,
    ),
    /**
     * Has only the interaction placeholder, so one format argument is expected.
     */
    OPT_OUT_REJECTION(
        message = "Interaction, %s, was rejected due to customer being opted out of tracking",
        number = 10006,
        level = Level.WARN,
        component = Components.INTERACTION,
    ),
    /**
     * Also one placeholder; DELAYED_SAVE_RESULT below adds the stored result as a second.
     */
    DELAYED(
        message = "Interaction: %s, will be delayed due to no internet or invalid configuration.",
        number = 10007,
        level = Level.WARN,
        component = Components.INTERACTION,
    ),
    DELAYED_SAVE_RESULT(
        message = "Interaction: %s, was delayed. Stored result: %s",
        number = 10008,
        level = Level.WARN,
        component = Components.INTERACTION,
    ),
    ;

    override fun geti18nKey(): String = name

    /**
     * Same multi-line shape as SystemCodeHttpSystem's toString, using the Java class simple name
     * and leaving out the message.
     */
    override fun toString(): String = """
        ${this::class.java.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
}
