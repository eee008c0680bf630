package com.zalbetia.mxo.logging

/**
 * Responsible for writing log messages to a medium (Eg. filesystem, socket, etc.).
 *
 * Developers can implement this interface and provide it to [MXOLoggingConfiguration.Builder.logTo]
 * function, which enables log interception and log syslog forwarding (Eg. Papertrail):
 *
 * ```
 * mxoLoggingConfiguration {
 *   log(MXOLogLevel.ERROR).logTo(
 *     object : MXOLogWriter {
 *       override fun log(
 *         logLevel: MXOLogLevel,
 *         component: MXOLogComponent,
 *         message: String?,
 *         throwable: Throwable?
 *       ) {
 *         // do something
 *       }
 *     }
 *   )
 * }
 * ```
 */
interface MXOLogWriter {
    /**
     * Logs a message with various arguments specified by the SDK (Eg. log level, log component,
     * log message).
     *
     * @param logLevel The [MXOLogLevel] of which this log belongs to.
     * @param component The [MXOLogComponent] of which this log belongs to.
     * @param message An optional log message.
     * @param throwable An optional throwable that is to be logged.
     */
    fun log(
        logLevel: MXOLogLevel,
        component: MXOLogComponent,
        message: String?,
        throwable: Throwable?
    )
}
