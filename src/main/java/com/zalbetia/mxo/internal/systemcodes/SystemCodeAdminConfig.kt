/*
 * Lists the file-logging and admin-configuration failure codes 1800 to 1810 as SystemCode values.
 * Every entry is an ERROR in the FILELOGGING component, including the ones about opening the admin
 * activity and sharing logs, so filtering by component keeps them together.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * code stays private and is exposed only through number, so callers read the numeric id through
 * the SystemCode contract and not through the constructor field.
 */
enum class SystemCodeAdminConfig(override val message: String, private val code: Int, override val level: Level, override val component: Components) : SystemCode {
    PERSIST_LOG_TO_FILE_FAILURE("There was an error persisting 'enable file logging'", 1800, Level.ERROR, Components.FILELOGGING),
    LOAD_LOG_TO_FILE_FAILURE("There was an error loading 'enable file logging'", 1801, Level.ERROR, Components.FILELOGGING),
    ENABLE_LOG_TO_FILE_LOGGER_ERROR("There was an error trying to enable the SDK file logger", 1802, Level.ERROR, Components.FILELOGGING),
    ERROR_OFFERING_MESSAGE("There was an error trying to send a message to the sdk file logger", 1803, Level.ERROR, Components.FILELOGGING),
    UNHANDLED_EXCEPTION_THROWN("An Unhandled exception has been thrown", 1804, Level.ERROR, Components.FILELOGGING),
    LOG_FILE_DIRECTORY_ERROR("There was an error with the log file directory", 1805, Level.ERROR, Components.FILELOGGING),
    /**
     * This entry and the next each expect one %s argument naming the affected log file.
     */
    LOG_FILE_WAS_NULL("A log file %s was null", 1806, Level.ERROR, Components.FILELOGGING),
    LOG_FILE_WRITER_WAS_NULL("The log file %s writer was null", 1807, Level.ERROR, Components.FILELOGGING),
    ERROR_OPENING_ACTIVITY("There was an error opening admin config activity.", 1808, Level.ERROR, Components.FILELOGGING),
    ERROR_SHARING_LOGS("There was an error sharing logs.", 1809, Level.ERROR, Components.FILELOGGING),
    LOG_FILE_CREATION_ERROR("There was an error creating the new log file.", 1810, Level.ERROR, Components.FILELOGGING);

    override fun geti18nKey(): String {
        return name
    }

    override val number: Int
        get() = code

    /**
     * trimIndent drops the blank first line and the indented last line, then strips the eight
     * shared spaces, so LOG_FILE_WAS_NULL prints as "SystemCodeAdminConfig: {", "    code: 1806,",
     * "    i18nKey: LOG_FILE_WAS_NULL" and "}" on four lines.
     */
    override fun toString(): String {
        return """
        ${this::class.java.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
