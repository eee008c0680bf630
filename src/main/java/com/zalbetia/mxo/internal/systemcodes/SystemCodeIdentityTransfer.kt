/*
 * Lists the identity codes logged while creating an intent for an activity result contract: begin,
 * finish, error, and the modified result. Each message is a format template whose %s slots take
 * intent text, so callers must pass one argument per placeholder.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Format: Enum(Message, Code, Level, Component)
 */
enum class SystemCodeIdentityTransfer(
    override val message: String,
    override val number: Int,
    override val level: Level,
    override val component: Components,
) : SystemCode {
    BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        message = "Begin Create Intent for Activity Result Contract\nApp Intent: %s",
        number = 3300,
        level = Level.VERBOSE,
        component = Components.IDENTITY,
    ),
    FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        message = "Finish Create Intent for Activity Result Contract\nApp Intent: %s",
        number = 3301,
        level = Level.VERBOSE,
        component = Components.IDENTITY,
    ),
    ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        message = "There was an error while modifying intent in Create Intent for Activity Result Contract\nApp Intent: %s",
        number = 3302,
        level = Level.ERROR,
        component = Components.IDENTITY,
    ),
    /**
     * Takes two arguments in order: the app intent first, then the modified intent.
     */
    MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        message = "Modified Intent for Activity Result Contract\nApp Intent: %s\nModified Intent: %s",
        number = 3303,
        level = Level.DEBUG,
        component = Components.IDENTITY,
    ),
    ;

    override fun geti18nKey(): String = name

    /**
     * Unlike the sibling enums, this single-line form also includes the message template, quoted,
     * with its %s placeholders left unfilled.
     */
    override fun toString(): String =
        "${this::class.java.simpleName}: {message='$message', code=$number, i18nKey='${geti18nKey()}'}"
}
