/*
 * Log severities, converted to MXOLogLevel by name; NONE suppresses Android output.
 */
package com.zalbetia.mxo.internal.logging

enum class Level {

    VERBOSE,
    DEBUG,
    ERROR,
    WARN,
    INFO,
    ASSERT,
    NONE
}
