package com.zalbetia.mxo.logging

/**
 * MXOLogLevel identifies the different types of log levels to which a log can belong.
 */
enum class MXOLogLevel {
    /**
     * Log level to write verbose messages.
     */
    VERBOSE,

    /**
     * Log level to write debugging messages.
     */
    DEBUG,

    /**
     * Log level to write error messages.
     */
    ERROR,

    /**
     * Log level to write warning messages.
     */
    WARN,

    /**
     * Log level to write informational messages.
     */
    INFO,

    /**
     * Log level to write assertion messages.
     */
    ASSERT,

    /**
     * Used to suppress logs and not log to any level.
     */
    NONE
}
