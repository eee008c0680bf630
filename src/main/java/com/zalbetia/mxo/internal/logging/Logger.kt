/*
 * Defines a logging contract where messages are passed as lambdas, so the text is built only if an
 * implementation calls the producer. The companion object is itself a Logger whose every method
 * does nothing. The bare name Logger, DEFAULT and orDefault therefore all give a silent logger
 * when no real one is available.
 */
package com.zalbetia.mxo.internal.logging

interface Logger {

    fun verbose(error: Throwable? = null, messageProducer: (() -> String)? = null)
    fun debug(error: Throwable? = null, messageProducer: (() -> String)? = null)
    fun info(error: Throwable? = null, messageProducer: (() -> String)? = null)
    fun warn(error: Throwable? = null, messageProducer: (() -> String)? = null)
    fun error(error: Throwable? = null, messageProducer: (() -> String)? = null)
    fun assert_(error: Throwable? = null, messageProducer: (() -> String)? = null)
    /**
     * Logs a predefined SystemCode, passing messageParams on to the implementation.
     */
    fun log(systemCode: SystemCode?, error: Throwable? = null, vararg messageParams: Any?)

    companion object : Logger {
        val DEFAULT: Logger get() = this

        override fun verbose(error: Throwable?, messageProducer: (() -> String)?) {}
        override fun debug(error: Throwable?, messageProducer: (() -> String)?) {}
        override fun info(error: Throwable?, messageProducer: (() -> String)?) {}
        override fun warn(error: Throwable?, messageProducer: (() -> String)?) {}
        override fun error(error: Throwable?, messageProducer: (() -> String)?) {}
        override fun assert_(error: Throwable?, messageProducer: (() -> String)?) {}
        override fun log(systemCode: SystemCode?, error: Throwable?, vararg messageParams: Any?) {}
    }
}

/** This logger, or the Logger companion (which ignores every call) when there is none. */
fun Logger?.orDefault(): Logger = this ?: Logger
