/*
 * Holds the log codes for enqueueing, sending, adding, offering and processing work requests and
 * for setting work status, numbered 3900 to 3907 and all filed under the AUTOMATIC component. Most
 * messages start with a %s slot ahead of the text, while SET_STATUS_FAILURE puts its slot at the
 * end.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Work System Codes
 */
internal enum class SystemCodeWork(
    override val message: String,
    override val number: Int,
    override val level: Level,
    override val component: Components
) : SystemCode {

    ENQUEUE_FAILURE(
        message = "%s: Error enqueueing work request.",
        number = 3900,
        level = Level.ERROR,
        component = Components.AUTOMATIC
    ),
    SEND_FAILURE(
        message = "%s: Error sending work request.",
        number = 3901,
        level = Level.ERROR,
        component = Components.AUTOMATIC
    ),
    ADD_FAILURE(
        message = "%s: Error adding work request.",
        number = 3902,
        level = Level.ERROR,
        component = Components.AUTOMATIC
    ),
    /**
     * Here the %s slot comes after the text, so the detail follows "Error setting work status."
     */
    SET_STATUS_FAILURE(
        message = "Error setting work status. %s",
        number = 3903,
        level = Level.ERROR,
        component = Components.AUTOMATIC
    ),
    OFFER_FAILURE(
        message = "%s: Error offering work.",
        number = 3904,
        level = Level.ERROR,
        component = Components.AUTOMATIC
    ),
    PROCESS_FAILURE(
        message = "%s: Error processing work.",
        number = 3905,
        level = Level.ERROR,
        component = Components.AUTOMATIC
    ),
    /**
     * WORK_MANAGER_LOG and PROCESSOR_LOG share the message pattern "WorkManager %s" and differ
     * only by number and name.
     */
    WORK_MANAGER_LOG(
        message = "WorkManager %s",
        number = 3906,
        level = Level.VERBOSE,
        component = Components.AUTOMATIC
    ),
    PROCESSOR_LOG(
        message = "WorkManager %s",
        number = 3907,
        level = Level.VERBOSE,
        component = Components.AUTOMATIC
    );

    /**
     * The constant name is the i18n key, so renaming a constant changes the key.
     */
    override fun geti18nKey(): String = name

    override fun toString(): String = """
        ${javaClass.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
}
